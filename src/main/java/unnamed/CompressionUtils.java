/*
 * String compression helpers built on java.util.zip: raw or wrapped deflate in deflateString and
 * inflateString, and a single-entry zip archive in zipString and unzipString. Every method
 * converts text with the shared charset, so each pair only round-trips when both sides use it.
 * Failures print a stack trace and yield null instead of throwing. A null input or an empty string
 * also yields null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class CompressionUtils {

    /**
     * Charset name used for every string and byte conversion in this class; compressing and
     * decompressing both depend on it.
     */
    public static final String charset = StringDecryptor.decode(new byte[]{},
            new byte[]{});

    /**
     * 压缩字符串
     */
    public static byte[] deflateString(String str, int level, boolean nowrap) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            int byteLength = str.getBytes(charset).length;
            // The output buffer is the input byte length plus 10 plus a quarter rounded up: 100
            // input bytes give 100 + 10 + 25 = 135 bytes.
            double addCount = Math.ceil(byteLength * 0.25F);
            byte[] bytes = new byte[byteLength + 10 + new Double(addCount).intValue()];
            Deflater deflater = new Deflater(level, nowrap);
            deflater.setInput(str.getBytes(charset));
            deflater.finish();
            // A single deflate call after finish writes into that buffer, and the returned count
            // trims the array to the compressed size.
            int length = deflater.deflate(bytes);
            deflater.end();
            bytes = Arrays.copyOf(bytes, length);
            return bytes;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解压字符串
     */
    public static String inflateString(byte[] bytes, int bufferSize, boolean nowrap) {
        if (bytes == null) {
            return null;
        }
        try {
            // nowrap must match the value used when compressing, since it decides whether a zlib
            // header and checksum are expected.
            Inflater inflater = new Inflater(nowrap);
            inflater.setInput(bytes);
            byte[] resultByte = new byte[bufferSize];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int resultLength;
            // Chunks of up to bufferSize bytes are copied out until inflate produces nothing,
            // which happens once the data ends or more input is needed. A malformed stream throws,
            // and the method returns null.
            while ((resultLength = inflater.inflate(resultByte)) > 0) {
                out.write(resultByte, 0, resultLength);
            }
            inflater.end();
            return out.toString(charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * byte数组转String
     */
    public static String unzipString(byte[] gzip) {
        if (gzip == null) {
            return null;
        }
        ByteArrayOutputStream out = null;
        ByteArrayInputStream bis = null;
        ZipInputStream zis = null;
        String result = null;
        try {
            byte[] buffer = new byte[1024];
            out = new ByteArrayOutputStream();
            bis = new ByteArrayInputStream(gzip);
            zis = new ZipInputStream(bis);
            // This positions the stream at the first entry. Only that entry is read, because read
            // returns -1 at its end.
            zis.getNextEntry();
            while (true) {
                int length = zis.read(buffer);
                if (length == -1) {
                    break;
                } else {
                    out.write(buffer, 0, length);
                }
            }
            result = out.toString(charset);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Streams are closed innermost first, each in its own try, so one failing close does
            // not skip the others.
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private static final String UNCOMPRESS_ZIP_NAME = StringDecryptor.decode(new byte[]{},
            new byte[]{});

    /**
     * 字符串转成压缩的 byte 数组
     *
     * @param string
     * @return null 表示压缩失败
     */
    public static byte[] zipString(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        ByteArrayOutputStream out = null;
        ZipOutputStream zipout = null;
        try {
            out = new ByteArrayOutputStream();
            zipout = new ZipOutputStream(out);
            // The archive holds exactly one entry under a fixed name, which unzipString reads back
            // as the first entry.
            ZipEntry ze = new ZipEntry(UNCOMPRESS_ZIP_NAME);
            zipout.putNextEntry(ze);
            zipout.write(string.getBytes(charset));
            zipout.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zipout != null) {
                try {
                    zipout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // the zip stream is closed first so the archive is complete
        return out.toByteArray();
    }
}
