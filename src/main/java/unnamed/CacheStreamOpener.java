/*
 * Opens the cached body stored for a key in a cache directory, and inflates it when the stored
 * headers mark it as gzip. The key's hash picks a metadata file and a body file. The metadata file
 * is scanned first to decide how to wrap the body, and any failure gives null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class CacheStreamOpener {

    private static final int GZIP_FLAG = 1;
    private static final int PLAIN_FLAG = 0;

    public static InputStream openCachedStream(File file, String key) {
        boolean isGzip;
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Entry files are named by the key's MD5 in lowercase hex, which is 32 characters, with
        // ".0" added for the metadata file and ".1" for the body file.
        String hex = ByteString.encodeUtf8(key.toString()).md5().hex();
        File metadataFile = new File(file.getAbsolutePath(), hex + ".0");
        File bodyFile = new File(file.getAbsolutePath(), hex + ".1");
        if (!metadataFile.exists() || !bodyFile.exists()) {
            return null;
        }
        try {
            // The metadata file holds the cached headers; look for a gzip content encoding
            BufferedReader bufferedReader = new BufferedReader(new FileReader(metadataFile), 1024);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    // This is a case-sensitive substring test on each line, so a lowercase
                    // "content-encoding: gzip" is not detected and the body is returned as raw
                    // bytes.
                    if (readLine.contains("Content-Encoding") && readLine.contains("gzip")) {
                        isGzip = true;
                        break;
                    }
                } else {
                    isGzip = false;
                    break;
                }
            }
            FileInputStream fileInputStream = new FileInputStream(bodyFile);
            if (!isGzip) {
                return fileInputStream;
            }
            Source source = Okio.source(bodyFile);
            return Okio.buffer(new GzipSource(source)).inputStream();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
