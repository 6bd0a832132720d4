/*
 * Static helpers for Android file work: reading text from files, app assets or possibly
 * GZIP-compressed byte arrays, writing bytes, strings or bitmaps to paths, and deleting directory
 * trees. The writers call ensureFileExists first, so missing parent directories and the target
 * file exist before a stream opens. Each reader and writer catches exceptions, prints the stack
 * trace and reports failure through a null, partial or false result instead of throwing, closing
 * its streams through closeQuietly. Deletion is mutually recursive: deleteFileOrDirectory empties
 * a path through deleteDirectoryContents and then deletes the path itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils4 {
    /**
     * Returns false when the path is missing or is not a directory. Returns true only if at least
     * one subdirectory was found; a directory holding just two files has both deleted but still
     * returns false.
     */
    public static boolean deleteDirectoryContents(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return false;
        } else if (!dir.isDirectory()) {
            return false;
        } else {
            String[] tempList = dir.list();
            File temp = null;
            boolean isDelete = false;
            for (String tempString : tempList) {
                // Avoids a doubled separator: "/a/" gives "/a/x" and "/a" gives "/a" + separator +
                // "x".
                if (dirPath.endsWith(File.separator)) {
                    temp = new File(dirPath + tempString);
                } else {
                    temp = new File(dirPath + File.separator + tempString);
                }
                if (temp.isFile()) {
                    temp.delete();
                }
                if (temp.isDirectory()) {
                    // Subdirectory paths here are joined with the decoded string rather than the
                    // separator check above.
                    deleteDirectoryContents(dirPath + StringDecryptor.decode(new byte[]{}, new byte[]{}) + tempString);//先删除目录内的文件
                    deleteFileOrDirectory(dirPath + StringDecryptor.decode(new byte[]{}, new byte[]{}) + tempString);//再删除空目录
                    // The flag records only that a subdirectory was handled, not whether any
                    // delete call succeeded.
                    isDelete = true;
                }
            }
            return isDelete;
        }
    }

    /**
     * Returns null for an empty path or when creation throws; an existing file is returned as is,
     * so calling this before writing never truncates.
     */
    public static File ensureFileExists(final String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        try {
            final File file = new File(path);
            final File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            return file;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Returns null for an empty path or a missing file. Every line gets a trailing "\n", even the
     * last one, and a read error returns whatever text was gathered so far. The reader uses the
     * platform default charset.
     */
    public static String readFileToString(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(new FileInputStream(file));
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }

        return sb.toString();
    }

    /**
     * Swallows and prints close failures so cleanup in finally blocks cannot throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Expects at least two bytes; shorter input fails on the index reads, which sit outside the
     * try. Lines are appended with no separator, so the line breaks of the text are dropped.
     */
    public static String decompressToString(byte[] inputBytes) {
        byte[] buffer = new byte[2];
        buffer[0] = inputBytes[0];
        buffer[1] = inputBytes[1];
        // Builds the big-endian first two bytes, e.g. 0x1f and 0x8b give 0x1f00 | 0x8b = 0x1f8b,
        // the GZIP header, so the stream is unzipped; any other start is read as plain text.
        int head = ((buffer[0] << 8) | (buffer[1] & 0xff));
        // GZIP magic number
        boolean isGzip = head == 0x1f8b;
        InputStream input = null;
        StringBuilder sb = new StringBuilder();
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(inputBytes);
            if (isGzip) {
                input = new GZIPInputStream(in);
            } else {
                input = in;
            }

            BufferedReader r = new BufferedReader(new InputStreamReader(input, StringDecryptor.decode(new byte[]{}, new byte[]{})), 1000);
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                sb.append(line);
            }
            input.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(input);
        }

        return sb.toString();
    }

    /**
     * Returns null when the context is null or the asset path empty; otherwise reads like
     * readFileToString, with a newline after every line.
     */
    public static String readAssetToString(Context context, String assetPath) {
        if (context == null
                || TextUtils.isEmpty(assetPath)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(context.getResources().getAssets().open(assetPath));
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }

        return sb.toString();
    }

    /**
     * When append is false the file is overwritten. If ensureFileExists returns null, the
     * FileOutputStream constructor throws on the null File and the method returns false.
     */
    public static boolean writeBytesToFile(byte[] data, String filePath, boolean append) {
        boolean success = false;
        if (data == null
                || TextUtils.isEmpty(filePath)) {
            return false;
        }

        FileOutputStream fos = null;
        try {
            final File file = ensureFileExists(filePath);
            fos = new FileOutputStream(file, append);
            fos.write(data);
            fos.flush();
            success = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(fos);
        }

        return success;
    }

    /**
     * A recycled bitmap is rejected up front. The result is whatever compress reports, at quality
     * 100.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        boolean success = false;

        if (bitmap == null
                || bitmap.isRecycled()
                || TextUtils.isEmpty(filePath)
                || format == null) {
            return false;
        }

        FileOutputStream fos = null;
        try {
            ensureFileExists(filePath);
            fos = new FileOutputStream(filePath);
            success = bitmap.compress(format, 100, fos);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(fos);
        }


        return success;
    }

    /**
     * Empty content is rejected, so this cannot be used to clear a file to zero length.
     */
    public static boolean writeStringToFile(String filePath, String content, boolean append) {
        boolean success = false;

        if (TextUtils.isEmpty(filePath)
                || TextUtils.isEmpty(content)) {
            return false;
        }

        FileWriter writer = null;
        try {
            ensureFileExists(filePath);
            writer = new FileWriter(filePath, append);
            writer.write(content);
            success = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(writer);
        }

        return success;
    }

    /**
     * For a plain file the contents step returns false at once and only the delete runs; for a
     * directory its contents go first, since File.delete does not remove a non-empty directory.
     */
    public static void deleteFileOrDirectory(String fileOrDirPath) {
        try {
            deleteDirectoryContents(fileOrDirPath);
            File file = new File(fileOrDirPath);
            file.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
