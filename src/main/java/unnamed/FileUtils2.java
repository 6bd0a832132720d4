/*
 * Static helpers for Android file work: copying assets out of the APK, reading and writing text
 * and byte files, gzip compression, zip extraction, path-string utilities, recursive deletion,
 * storage statistics and MediaStore-backed documents. Most methods catch their own exceptions,
 * print the stack trace and return null, false, an empty string or a partial result, so callers
 * must check return values; unzipFile, copyStream and getDisplayName let exceptions reach the
 * caller instead. Several chains share work: copyFile runs through writeStreamToFile, readText
 * through readStreamAsString and copyChars, readFileContent through readTextWithBom, and
 * saveBitmap and writeBytesToFile through prepareFile. The external-text writers funnel into
 * writeExternalTextFile, while the MediaStore reader and writer first resolve or insert a row
 * through getOrCreateMediaUri. Nearly every method also times itself with System.currentTimeMillis
 * and prints the elapsed value only past a fixed threshold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds no instance state; the only non-final static is saveValue, which isDifferentValue reads.
 */
public class FileUtils2 {

    /**
     * Joined between path segments when writeExternalTextFile and
     * readTextFromExternalStoragePrivateCache1 build their external-storage paths.
     */
    public static final String PATH_SEPARATOR = StringDecryptor.decode(new byte[]{},new byte[]{});
    public static final String DEFAULT_TEXT = StringDecryptor.decode(new byte[]{},new byte[]{});
    /**
     * Reference value that isDifferentValue compares names against; it is private and non-final.
     */
    private static String saveValue = StringDecryptor.decode(new byte[]{},new byte[]{});



    /**
     * Streams an asset into the app's private files directory under the same name, using a 1 KB
     * buffer flushed after every chunk, and returns the resulting path. The path is computed after
     * the finally block, so it is returned even when opening or copying failed and the file may be
     * absent or truncated; callers needing certainty can check fileExists. MODE_PRIVATE without an
     * append flag replaces any earlier file of that name.
     */
    public static String copyAssetToPrivateFiles(Context context, String srcPath) {
        long startTime = System.currentTimeMillis();
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            AssetManager assetManager = context.getAssets();
            in = assetManager.open(srcPath);
            // openFileOutput takes a file name relative to getFilesDir, which is why the returned
            // path is rebuilt below with new File(getFilesDir(), srcPath) rather than taken from
            // the stream.
            fos = context.openFileOutput(srcPath, Context.MODE_PRIVATE);
            int length = -1;
            byte[] buf = new byte[1024];
            while ((length = in.read(buf)) != -1) {
                fos.write(buf, 0, length);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (fos != null) {
                    fos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String path = new File(context.getFilesDir(), srcPath).getPath();

        // Each method ends with this pattern: the milliseconds since entry are compared with a
        // fixed constant and printed, followed by a StringDecryptor string, only when they exceed
        // it; otherwise nothing is printed.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return path;
    }



    /**
     * Renders the timestamp with the device's locale-aware date format followed by its time
     * format, separated by one space. Both formats come from the user's system settings through
     * the Context, so the same timeMillis can print differently on two devices or after a settings
     * change.
     */
    public static String formatDateTime(Context context, long timeMillis) {
        long startTime = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timeMillis);
        String text = dateFormat.format(date) + " " + timeFormat.format(date);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return text;
    }







    /**
     * Returns the trimmed text of a raw resource, taken from a single read call into a 128-byte
     * buffer, so at most 128 bytes are decoded with the platform default charset. A null context
     * returns null before touching resources; a missing resource id is caught as a Throwable and
     * also yields null, as does a resource whose first read returns nothing.
     */
    public static String readRawResource(Context context, int resId) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        String text = null;
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(resId);
            if (is != null) {
                byte[] buffer = new byte[128];
                // Only this one read is used; a 300-byte resource gives back at most its first 128
                // bytes, and read may return fewer than that.
                int numReadenBytes = is.read(buffer);
                if (numReadenBytes > 0)
                    text = new String(buffer, 0, numReadenBytes).trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return text;
    }







    /**
     * Total size in bytes of a file or, for a directory, of everything beneath it. It calls
     * getFolderSize with no filter, and getFolderSize calls back here for each child, so the two
     * methods recurse through the whole tree together; a null or missing file contributes 0.
     */
    public static long getFileSize(File f) {
        long startTime = System.currentTimeMillis();
        long size = getFolderSize(f, null);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return size;
    }




    /**
     * Creates an empty file and reports success. The checks run in order: an existing file is
     * either kept (overwrite false, result false) or deleted, then names ending in the separator
     * are refused as directory paths, then missing parent directories are created, and finally
     * createNewFile runs. Each outcome prints a message, and an IOException from createNewFile
     * gives false.
     */
    public static boolean createFile(String filename, boolean overwrite) {
        long startTime = System.currentTimeMillis();

        File file = new File(filename);
        if (file.exists()) {
            if (!overwrite) {
                System.out.println(StringDecryptor.decode(new byte[]{},new byte[]{}) + filename + StringDecryptor.decode(new byte[]{},new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675677498L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            // With overwrite set the old file is removed so createNewFile can succeed; the delete
            // result is not checked, so a failed delete later shows up as createNewFile returning
            // false.
            file.delete();
        }

        // A trailing separator marks a directory path, which this method does not create; for
        // example "logs/today/" returns false here.
        if (filename.endsWith(File.separator)) {
            System.out.println(StringDecryptor.decode(new byte[]{},new byte[]{}) + filename + StringDecryptor.decode(new byte[]{},new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }

        // mkdirs builds the whole missing chain of parents; if it fails the file cannot be
        // created, so the method stops with false.
        if (!file.getParentFile().exists()) {
            System.out.println(StringDecryptor.decode(new byte[]{},new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecryptor.decode(new byte[]{},new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675677498L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
        }


        try {
            if (file.createNewFile()) {
                System.out.println(StringDecryptor.decode(new byte[]{},new byte[]{}) + filename + StringDecryptor.decode(new byte[]{},new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675677498L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
                }
                return true;
            } else {
                System.out.println(StringDecryptor.decode(new byte[]{},new byte[]{}) + filename + StringDecryptor.decode(new byte[]{},new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675677498L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecryptor.decode(new byte[]{},new byte[]{}) + filename + StringDecryptor.decode(new byte[]{},new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }

    }




    /**
     * Sums file lengths under a path. For a plain file the filter is ignored and its length
     * returned; for a directory only the direct children the filter accepts are counted, and each
     * goes through getFileSize, which recurses without any filter. With a filter accepting names
     * ending in ".txt", a directory holding a.txt (10 bytes) and sub/ (holding b.txt, 5 bytes)
     * returns 10, because "sub" itself is rejected.
     */
    public static long getFolderSize(File file, FilenameFilter filter) {
        long startTime = System.currentTimeMillis();
        if (file != null && file.exists()) {
            long size = 0;
            if (!file.isDirectory()) {
                size = file.length();
            } else {
                File[] files = file.listFiles(filter);
                // listFiles returns null when the directory cannot be read, and that case simply
                // counts as size 0.
                if (files != null) {
                    for (File f : files) {
                        size += getFileSize(f);
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return size;
        } else {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
    }




    /**
     * Reads a whole file into a byte array sized from File.length(), cast to int, so the file must
     * fit in an int-sized array. The array is filled by a single read on the buffered stream. Any
     * exception, including a missing file, leaves buf null, so the method returns null.
     */
    public static byte[] readFileBytes(String filename) {
        long startTime = System.currentTimeMillis();
        byte[] buf = null;
        FileInputStream fip = null;
        DataInputStream dis = null;
        BufferedInputStream bis = null;
        try {
            File file = new File(filename);
            fip = new FileInputStream(file);
            dis = new DataInputStream(fip);
            bis = new BufferedInputStream(dis);
            buf = new byte[(int) file.length()];
            bis.read(buf);
            fip.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return buf;
    }










    /**
     * Ensures the directory exists and then places an empty marker file inside it, named by a
     * StringDecryptor string. Each step is skipped when its target is already present, so repeated
     * calls change nothing; mkdirs and createNewFile failures are only printed.
     */
    public static void createNoMediaDir(String dir) {
        long startTime = System.currentTimeMillis();

        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }

        File noMediaFile = new File(dir, StringDecryptor.decode(new byte[]{},new byte[]{}));
        if (!noMediaFile.exists()) {

            try {

                noMediaFile.createNewFile();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }




    /**
     * Returns true when name differs from saveValue. The comparison is case-sensitive and calls
     * equals on name, so a null argument throws NullPointerException instead of returning true.
     */
    public static boolean isDifferentValue(String name) {
        long startTime = System.currentTimeMillis();
        boolean ret;


        ret = !name.equals(saveValue);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }




    /**
     * Deletes one fixed child of dir, named by a StringDecryptor string, if it exists; the rest of
     * dir is left alone, and a failed delete goes unnoticed because its boolean result is ignored.
     */
    public static void deleteFileInDirectory(String dir) {
        long startTime = System.currentTimeMillis();
        File file = new File(dir, StringDecryptor.decode(new byte[]{},new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }


    public static String decompressToString(byte[] data) {
        // The gzip check below reads data[0] and data[1] outside the try block, so an array
        // shorter than two bytes throws ArrayIndexOutOfBoundsException to the caller.
        long startTime = System.currentTimeMillis();
        // 8075 is 0x1F8B, the gzip magic number
        boolean gzipped = readUnsignedShort(new byte[]{data[0], data[1]}) == 8075;
        // Lines are appended without their line breaks, so the text "a\nb" comes back as "ab"; any
        // failure after the header check returns whatever was collected up to that point.
        StringBuilder builder = new StringBuilder();
        try {
            InputStream in = new ByteArrayInputStream(data);
            // Wrapping only when the header matches lets one method read both plain and compressed
            // input; for bytes 0x1F, 0x8B, readUnsignedShort gives 31 * 256 + 139 = 8075.
            if (gzipped) {
                in = new GZIPInputStream(in);
            }
            // The charset name comes from a StringDecryptor string; an unsupported name throws
            // inside the try, and the method then returns an empty string.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StringDecryptor.decode(new byte[]{},new byte[]{})), 1000);
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String text = builder.toString();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return text;
    }




    /**
     * Copies an asset into a private app directory obtained through assetStoragePath and returns
     * that absolute path. The path stays null if assetStoragePath is never reached, for example
     * when the asset cannot be opened. A failure later in the copy still returns the path of a
     * possibly partial file. The 1 KB loop flushes after every chunk, as copyAssetToPrivateFiles
     * does.
     */
    public static String copyAssetToStorage(Context context, String srcPath) {
        long startTime = System.currentTimeMillis();
        OutputStream out = null;
        InputStream in = null;

        String filePath = null;

        try {
            AssetManager assetManager = context.getAssets();
            in = assetManager.open(srcPath);

            // srcPath is appended to the directory as given, so an asset path with subfolders such
            // as "a/b.txt" needs those subfolders to exist; assetStoragePath creates only the top
            // directory.
            filePath = assetStoragePath(context, srcPath);
            out = new FileOutputStream(new File(filePath));
            int length = -1;
            byte[] buf = new byte[1024];
            while ((length = in.read(buf)) != -1) {
                out.write(buf, 0, length);
                out.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return filePath;
    }


    // Big-endian 16-bit value from the first two bytes
    public static int readUnsignedShort(byte[] in) {
        // The first byte is shifted into the high eight bits and the second is masked to 0-255
        // before the OR; for {0x12, 0x34} this gives 0x1200 | 0x34 = 4660. Only the first two
        // elements are read, so the array needs at least two.
        long startTime = System.currentTimeMillis();
        int value = (in[0] << 8) | (in[1] & 0xff);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }


    // Recreates an empty file of this name in the app's private directory and returns its path
    private static String assetStoragePath(Context context, String srcPath) {
        long startTime = System.currentTimeMillis();
        StringDecryptor.decode(new byte[]{},new byte[]{});
        // Context.getDir creates the named private directory when needed and returns it, so the
        // exists and mkdirs check below acts as a second guard.
        String dirPath = context.getDir(StringDecryptor.decode(new byte[]{},new byte[]{}), Context.MODE_PRIVATE).getAbsolutePath();
        File file = new File(dirPath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(dirPath + File.separator + srcPath);
            // Only an existing file is deleted and recreated empty; when none exists nothing is
            // created here, and the caller's FileOutputStream creates it.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String path = file.getAbsolutePath();
        Log.i(StringDecryptor.decode(new byte[]{},new byte[]{}), StringDecryptor.decode(new byte[]{},new byte[]{}) + path);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return path;
    }

    /**
     * Reports whether the path exists, treating any exception as absent; File's constructor throws
     * NullPointerException for a null path, so null yields false here.
     */
    public static boolean fileExists(String path) {
        long startTime = System.currentTimeMillis();
        boolean exists = false;

        try {
            File file = new File(path);
            exists = file.exists();
        } catch (Exception e) {
            exists = false;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return exists;
    }


    /**
     * Gzips the whole input in memory. The bytes are taken from the ByteArrayOutputStream only
     * after the GZIPOutputStream is closed, because closing writes the remaining deflate data and
     * the gzip trailer; reading earlier would give an incomplete stream. A write failure is
     * printed and the method still returns the bytes produced by the close.
     */
    public static byte[] gzipCompress(byte[] input) {
        long startTime = System.currentTimeMillis();

        byte[] compressed = null;

        GZIPOutputStream gzipos = null;
        ByteArrayOutputStream os = null;

        try {
            os = new ByteArrayOutputStream();
            gzipos = new GZIPOutputStream(os);
            gzipos.write(input);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzipos != null) {
                try {
                    gzipos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // os is null only when constructing it failed, in which case the method returns null.
        if (os != null) {
            compressed = os.toByteArray();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return compressed;
    }



    /**
     * Replaces a file's contents with text encoded in the platform default charset;
     * FileOutputStream truncates an existing file and creates a missing one, but not its parent
     * directories, and any error is only printed.
     */
    public static void overwriteFileText(String path, String text) {
        long startTime = System.currentTimeMillis();
        try {
            FileOutputStream fout = new FileOutputStream(path);
            fout.write(text.getBytes());
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Copies src to dst by handing an open stream to writeStreamToFile, which deletes any existing
     * dst and syncs the new one. Returns false when src cannot be opened or the copy fails. The
     * inner finally closes the source stream on both paths, and IOExceptions here are dropped
     * without printing.
     */
    public static boolean copyFile( File src, File dst ) {
        long startTime = System.currentTimeMillis();
        boolean ret = false;


        try {
            InputStream in = new FileInputStream(src);
            try {
                ret = writeStreamToFile(in, dst);
            } finally {
                in.close();
            }
        } catch (IOException e) {

        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Copies a file by path, first creating dst's parent directories and an empty dst when dst is
     * missing. A missing source returns at once without touching dst. Copy errors are swallowed
     * silently, so the only sign of failure is a missing or short destination file. Output is
     * flushed before it is closed.
     */
    public static void copyFileByPath(String srcPath, String dstPath) {
        long startTime = System.currentTimeMillis();
        File src = new File(srcPath);
        if (!src.exists()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        File dst = new File(dstPath);
        if (!dst.exists()) {
            dst.getParentFile().mkdirs();
            try {
                dst.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675677498L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[4096];
            int read;
            // The loop ends on a read result of 0 or -1; with a non-empty buffer a FileInputStream
            // returns -1 only at end of file.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Copies until end of stream with a 4 KB buffer and returns the number of bytes moved; neither
     * stream is closed, so the caller owns both. A 10,000-byte input typically takes reads of
     * 4096, 4096 and 1808 bytes and returns 10,000.
     */
    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        long startTime = System.currentTimeMillis();
        byte[] buffer = new byte[4096];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return count;
    }

    /**
     * Writes the rest of input to file and returns true once everything was written, flushed and
     * closed. Any existing file is deleted first. The finally block flushes and then calls
     * getFD().sync() so the data reaches the device before close; a sync failure is ignored, while
     * a write or close failure skips the success flag and yields false. The input stream is not
     * closed here.
     */
    public static boolean writeStreamToFile( InputStream input, File file ) {
        long startTime = System.currentTimeMillis();
        boolean ret = false;

        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4 * 1024]; // You might want to increase this value :)
                int read;

                // The >= 0 test keeps looping on a zero-length read; only -1 ends the copy.
                while((read=input.read(buffer)) >= 0){
                    output.write(buffer, 0, read);
                }

            }
            finally {
                output.flush();
                try {
                    output.getFD().sync();
                } catch (IOException e) {
                }
                output.close();
            }

            ret = true;
        } catch (IOException e) {
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes text to a file, creating parent directories and the file when missing; append selects
     * whether FileWriter adds to the end or truncates first. FileWriter encodes with the platform
     * default charset. An IOException is printed and the method returns normally.
     */
    public static void writeTextToFile(String filename, String text, boolean append) {
        long startTime = System.currentTimeMillis();

        File file = null;
        FileWriter fw = null;

        try {
            file = new File(filename);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }

            if (!file.exists()) {
                file.createNewFile();
            }

            fw = new FileWriter(filename, append);
            fw.write(text);
            fw.close();

        } catch ( IOException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }




    /**
     * Appends by calling writeTextToFile with append set, so missing parents and the file are
     * created the same way.
     */
    public static  void appendTextToFile(String filename, String text) {
        long startTime = System.currentTimeMillis();
        writeTextToFile(filename, text, true);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }



    /**
     * Delegates to readTextFromExternalStoragePrivateCache1 and returns its result unchanged,
     * which is an empty string on any failure.
     */
    public static String readTextFromExternalStoragePrivateCache(Context context, String filename) {
        long startTime = System.currentTimeMillis();

        String text = readTextFromExternalStoragePrivateCache1(context, filename);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return  text;
    }




    /**
     * Schedules an append of text to path on the shared BackgroundExecutor instance and returns
     * without waiting for it. Each task appends rather than overwrites, so repeated calls add to
     * the file; the order in which several calls land depends on that executor.
     */
    public static void writeTextAsync(final String path, final String text) {
        long startTime = System.currentTimeMillis();

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                writeTextToFile(path, text, true);
                long runDuration = System.currentTimeMillis() - runStartTime;
                if (runDuration > 1708675677497L) {
                    System.out.println(runDuration + StringDecryptor.decode(new byte[]{},new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }



    /**
     * Chooses a unit by comparing against powers of 1024: 1073741824 is 1024^3 and 1048576 is
     * 1024^2. For megabytes and kilobytes a different format string is picked when the scaled
     * value exceeds 100. Example: 5,242,880 bytes reaches the 1048576 branch, value 5.0 is not
     * above 100, so the second format string is applied to 5.0.
     */
    public static String formatFileSize(long size) {
        long startTime = System.currentTimeMillis();
        if (size >= 1073741824L) {
            String text = String.format(StringDecryptor.decode(new byte[]{},new byte[]{}), Float.valueOf((float) size / 1073741824L));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return text;
        }
        if (size >= 1048576L) {
            float value = (float) size / 1048576L;
            String text = String.format(value > 100.0F
                    ? StringDecryptor.decode(new byte[]{},new byte[]{})
                    : StringDecryptor.decode(new byte[]{},new byte[]{}), Float.valueOf(value));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return text;
        }
        if (size >= 1024L) {
            float value = (float) size / 1024L;
            String text = String.format(value > 100.0F
                    ? StringDecryptor.decode(new byte[]{},new byte[]{})
                    : StringDecryptor.decode(new byte[]{},new byte[]{}), Float.valueOf(value));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return text;
        }
        // Below 1024 the raw byte count is formatted as a Long; 512 bytes stays 512 with no
        // scaling.
        String text = String.format(StringDecryptor.decode(new byte[]{},new byte[]{}), Long.valueOf(size));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return text;
    }



    /**
     * Returns everything before the last dot, so "a.b.txt" gives "a.b". Without any dot the result
     * is an empty string rather than the input, unlike stripExtension. Only '.' is searched, so a
     * dot in a directory name also counts, as in "v1.2/readme" giving "v1".
     */
    public static String removeExtension(String filename) {
        long startTime = System.currentTimeMillis();
        String value = "";

        int index = filename.lastIndexOf('.');
        if (index != -1) {
            value = filename.substring(0, index);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }


    /**
     * Returns the text after the last dot, so "a.b.txt" gives "txt" and "name." gives an empty
     * string; with no dot the result is also empty. A null filename throws NullPointerException.
     */
    public static String getFileExtension(String filename) {
        long startTime = System.currentTimeMillis();
        String value = "";

        int index = filename.lastIndexOf('.');
        if (index != -1) {
            value = filename.substring(index + 1, filename.length());
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }


    // Returns the extension, or the input itself when there is none
    public static String getExtensionOrName(String str) {
        long startTime = System.currentTimeMillis();
        if (str != null && str.length() > 0) {
            int pos = str.lastIndexOf('.');
            // The upper bound excludes a trailing dot, so "name." is returned whole instead of an
            // empty extension, while "arch.tar.gz" gives "gz".
            if (pos > -1 && pos < str.length() - 1) {
                String extension = str.substring(pos + 1);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675677498L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
                }
                return extension;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    /**
     * Checks whether an asset can be opened: true when open succeeds, false with a printed stack
     * trace on any exception such as FileNotFoundException. The opened stream is closed in
     * finally, and the checked path is logged afterwards whatever the outcome.
     */
    public static boolean assetExists(Context context, String path) {
        long startTime = System.currentTimeMillis();

        boolean exists = false;
        InputStream in = null;
        try {
            AssetManager assetManager = context.getAssets();
            if (assetManager != null) {
                in = assetManager.open(path);
            }
            exists = true;
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        } finally {


            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }





        Log.i(StringDecryptor.decode(new byte[]{},new byte[]{}), StringDecryptor.decode(new byte[]{},new byte[]{}) + path);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }

        return exists;

    }

    /**
     * Compares the current external storage state with a StringDecryptor string; calling equals on
     * the constant side means a null state gives false instead of throwing.
     */
    public static boolean isExternalStorageMounted() {
        long startTime = System.currentTimeMillis();
        boolean ret = false;



        String state = Environment.getExternalStorageState();
        if (StringDecryptor.decode(new byte[]{},new byte[]{}).equals(state)) {
            ret = true;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Loads the icon of an APK file on disk. getPackageArchiveInfo parses the archive and gives
     * null when it cannot, which leads to a null result. sourceDir and publicSourceDir are set to
     * the file so loadIcon reads resources from that archive. An OutOfMemoryError while loading
     * the icon is caught and also gives null.
     */
    public static Drawable getApkIcon(Context context, String filename) {
        long startTime = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(filename,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = filename;
            appInfo.publicSourceDir = filename;
            try {
                Drawable icon = appInfo.loadIcon(pm);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675677498L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
                }
                return icon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }



    /**
     * Deletes the file at path and returns delete's result. Null, empty or whitespace-only paths
     * and paths that do not exist give false. File.delete removes a directory only when it is
     * empty, which deleteRecursively and deleteDirectoryContents depend on for their leaves.
     */
    public static boolean deleteFile(String path) {
        long startTime = System.currentTimeMillis();
        boolean ret = false;

        if (path != null && !"".equals(path.trim())) {
            File file = new File(path);
            if (file.exists()) {
                ret = file.delete();
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }



    /**
     * Writes a live bitmap to filename at quality 100 in the given format and returns compress's
     * result. prepareFile with append false first deletes any previous file and recreates it, with
     * its parent directories, before the stream opens. A null or recycled bitmap returns false
     * without touching the file system; errors are printed and give false.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filename, Bitmap.CompressFormat format) {
        long startTime = System.currentTimeMillis();
        boolean saved = false;
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                prepareFile(filename, false);
                OutputStream out = new FileOutputStream(filename);
                saved = bitmap.compress(format, 100, out);
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return saved;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    /**
     * Reads a whole file as text through readStreamAsString with a StringDecryptor charset name.
     * Null or empty names and missing files return null without opening anything. The return
     * inside try still runs the finally block, so the stream is closed and timing checked on every
     * path; an exception also yields null.
     */
    public static String readText(String filename) {
        long startTime = System.currentTimeMillis();

        if (filename == null || "".equals(filename)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }

        File file = new File(filename);
        if (!file.exists()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }

        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            String text = FileUtils2.readStreamAsString(is, StringDecryptor.decode(new byte[]{},new byte[]{}));
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
        }
    }


    /**
     * Reads a file through readTextWithBom, so its byte order mark picks the charset and each line
     * comes back followed by "\n". A missing file returns an empty string.
     */
    public static String readFileContent(String filename) {
        long startTime = System.currentTimeMillis();
        String text = "";
        FileInputStream is = null;

        try {
            is = new FileInputStream(filename);
            text = readTextWithBom(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return text;
    }






    /**
     * Decodes the whole stream with the named charset by copying characters into a StringWriter
     * through copyChars. An unknown encoding or a read error returns null. Closing the
     * InputStreamReader also closes the caller's stream, so it cannot be reused afterwards.
     */
    public static String readStreamAsString(InputStream is, String encoding)  {
        long startTime = System.currentTimeMillis();
        String result = null;
        Reader reader = null;


        try {
            Writer writer = new StringWriter();
            reader = new InputStreamReader(is, encoding);
            copyChars(reader, writer);

            result = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Moves characters in 4096-char chunks until read returns -1 and returns the total count;
     * neither side is closed here.
     */
    private static int copyChars(Reader input, Writer output) throws IOException {
        long startTime = System.currentTimeMillis();
        char[] buffer = new char[4 * 1024];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return count;
    }





    /**
     * Returns total and available bytes of the external storage volume when its state equals a
     * StringDecryptor string, otherwise null. StatFs throws IllegalArgumentException for an
     * unusable path, which is caught and also yields null.
     */
    public static StorageInfo getStorageInfo() {

        long startTime = System.currentTimeMillis();

        StorageInfo storageInfo = null;
        String state = Environment.getExternalStorageState();

        if (state.equals(StringDecryptor.decode(new byte[]{},new byte[]{}))) {
            File path = Environment.getExternalStorageDirectory();
            try {
                StatFs statFs = new StatFs(path.getPath());
                // The int block counts are widened into long locals, so the products below are
                // computed in long; 1,000,000 blocks of 4096 bytes give 4,096,000,000, more than
                // an int product could hold.
                long blocks = statFs.getBlockCount();
                long blockSize = statFs.getBlockSize();
                long availableBlocks = statFs.getAvailableBlocks();
                statFs.getFreeBlocks();

                storageInfo = new StorageInfo();
                storageInfo.totalBytes = blocks * blockSize;
                storageInfo.availableBytes = availableBlocks * blockSize;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }

        return storageInfo;
    }


    /**
     * Path of the primary external storage directory, returned whether or not it is mounted;
     * isExternalStorageMounted gives the mount check separately.
     */
    public static String getExternalStoragePath()
    {
        long startTime = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return path;
    }

    /**
     * Everything before the last '/', so "dir/sub/f.txt" gives "dir/sub". Only '/' is searched,
     * not File.separator; a name without a slash, or one like "/f.txt", gives an empty string.
     */
    public static String getParentPath(String filename) {
        long startTime = System.currentTimeMillis();
        String path = "";
        int index = filename.lastIndexOf('/');
        if (index != -1) {
            path = filename.substring(0, index);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return path;
    }

    /**
     * Everything after the last '/', so "dir/f.txt" gives "f.txt" and "dir/" gives an empty
     * string. A bare name with no slash also gives an empty string, not the name itself.
     */
    public static String getFileName(String filename) {
        long startTime = System.currentTimeMillis();
        String name = "";
        int index = filename.lastIndexOf('/');
        if (index != -1) {
            name = filename.substring(index + 1);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return name;
    }


    /**
     * Makes sure filename exists as a file and returns its File. With append false an existing
     * file is deleted so it is recreated empty; when it did not exist, a sibling named filename
     * plus a StringDecryptor suffix is removed instead. With append true an existing file keeps
     * its contents. Creation errors are only printed, so the returned File may not exist.
     */
    public static File prepareFile(String filename, boolean append) {
        long startTime = System.currentTimeMillis();

        File file = new File(filename);

        if (!append) {
            if (file.exists()) {
                file.delete();

            } else {
                File tmp = new File(filename + StringDecryptor.decode(new byte[]{},new byte[]{}));
                if (tmp.exists()) {
                    tmp.delete();
                }
            }

        }

        // Parents are created before createNewFile because createNewFile throws IOException when
        // the parent directory is missing.
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                }

                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return file;
    }


    /**
     * Deletes the entries directly inside a directory through deleteFile and then the path itself,
     * returning the final delete result. Because deleteFile removes directories only when empty, a
     * non-empty subdirectory stays and makes the last delete fail, giving false. Null, empty or
     * missing paths give false, and a plain file path is simply deleted.
     */
    public static boolean deleteDirectoryContents(String path) {
        long startTime = System.currentTimeMillis();


        if (path == null || "".equals(path)) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {


            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                String filepath = f.getAbsolutePath();
                deleteFile(filepath);
            }
        }

        boolean ret = file.delete();


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }

        return ret;
    }


    /**
     * Detects a byte order mark, picks a charset for it and reads the whole stream line by line,
     * appending "\n" after each line, so a non-empty result ends with a newline. The marks are
     * tested in order EF BB BF, FF FE, FE FF, FF FF, with a default charset otherwise. A stream
     * shorter than three bytes leaves the missing bytes zero, which matches no mark. Closing the
     * reader also closes the caller's stream.
     */
    public static String readTextWithBom(InputStream in) {
        long startTime = System.currentTimeMillis();
        String text = "";
        BufferedReader bufferedReader = null;
        try {
            BufferedInputStream bis = new BufferedInputStream(in);
            // Marking before the peek and resetting after it hands the same bytes, mark included,
            // to the reader; the mark limit of 4 covers the 3 bytes read.
            bis.mark(4);
            byte[] first3bytes = new byte[3];
            bis.read(first3bytes);
            bis.reset();
            // Choose the charset from the byte order mark
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB
                    && first3bytes[2] == (byte) 0xBF) {

                bufferedReader = new BufferedReader(new InputStreamReader(bis, StringDecryptor.decode(new byte[]{},new byte[]{})));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE) {

                bufferedReader = new BufferedReader(new InputStreamReader(bis,StringDecryptor.decode(new byte[]{},new byte[]{})));
            } else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF) {

                bufferedReader = new BufferedReader(new InputStreamReader(bis, StringDecryptor.decode(new byte[]{},new byte[]{})));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF) {

                bufferedReader = new BufferedReader(new InputStreamReader(bis, StringDecryptor.decode(new byte[]{},new byte[]{})));
            } else {

                bufferedReader = new BufferedReader(new InputStreamReader(bis, StringDecryptor.decode(new byte[]{},new byte[]{})));
            }

            // Lines are joined with "\n" whatever terminator the input used, so "a\r\nb" becomes
            // "a\nb\n".
            String str = bufferedReader.readLine();
            while (str != null) {
                text = text + str + "\n";
                str = bufferedReader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return text;
    }

    /**
     * Removes the last dot and what follows; pos < length holds for any found dot, so "name."
     * gives "name" and ".hidden" gives an empty string. Null, empty or dot-free input is returned
     * unchanged, whereas removeExtension returns "" without a dot.
     */
    public static String stripExtension(String str) {
        long startTime = System.currentTimeMillis();

        if (str != null && str.length() > 0) {
            int pos = str.lastIndexOf('.');
            if (pos > -1 && pos < str.length()) {
                String stripped = str.substring(0, pos);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675677498L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
                }
                return stripped;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }


    /**
     * Creates dir and any missing parents when absent; the mkdirs result is ignored, so a failure
     * goes unreported.
     */
    public static void createDirectory(String dir) {
        long startTime = System.currentTimeMillis();
        File file = new File(dir);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Lists the absolute paths of regular files directly inside path, skipping subdirectories
     * without descending into them. Returns null when path is missing or not a directory, and an
     * empty list for an empty directory. The order is whatever listFiles yields. An exception
     * part-way is printed and the partly filled list is returned.
     */
    public static ArrayList<String> listFilePaths(String path) {
        long startTime = System.currentTimeMillis();


        ArrayList<String> paths = new ArrayList<String>();



        try {
            File directory = new File(path);

            if (directory.exists() && directory.isDirectory()) {
                File[] files = directory.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        String filepath = files[i].getAbsolutePath();
                        paths.add(filepath);
                    }
                }
            } else {
                paths = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }


        return paths;

    }


    /**
     * Extracts the entries of a zip into targetDir, recreating its folder layout. Entries with
     * empty names or containing a StringDecryptor substring are skipped, and each remaining entry
     * must resolve, after canonicalisation, inside targetDir or it is skipped too. Directory
     * entries become folders; file entries get their parent folders created and are copied in 1 KB
     * chunks, replacing any existing file. Exceptions are not caught and reach the caller.
     */
    public static void unzipFile(String zipFile, String targetDir) throws Exception {
        long startTime = System.currentTimeMillis();



        String strEntry;

        ZipFile zf = null;
        zf = new ZipFile(zipFile);
        // The base is canonicalised once so isInsideDirectory can compare it directly against each
        // entry's canonical path.
        File baseDir = new File(targetDir + File.separator).getCanonicalFile();
        for (Enumeration<? extends ZipEntry> emu = zf.entries(); emu.hasMoreElements(); ) {
            ZipEntry entry = emu.nextElement();

            String entryName = entry.getName();

            if (!(TextUtils.isEmpty(entryName) || entryName.contains(StringDecryptor.decode(new byte[]{},new byte[]{}))) ) {
                strEntry = targetDir + File.separator + entryName;

                // Rejects names that climb out of the target: an entry "../x" resolves beside
                // targetDir and is skipped rather than written.
                if (!isInsideDirectory(baseDir, new File(strEntry))) {
                    continue;
                }

                if (entry.isDirectory()) {
                    File dir = new File(strEntry);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                } else {
                    // strEntry contains the separator joined in above, so the index is at least
                    // the length of targetDir and the prefix is the entry's parent directory.
                    int index = strEntry.lastIndexOf(File.separator);
                    String path = strEntry.substring(0, index);
                    File dir = new File(path);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    BufferedOutputStream out= null;
                    out= new BufferedOutputStream(
                            new FileOutputStream(targetDir + File.separator + entryName));
                    InputStream in = zf.getInputStream(entry);
                    BufferedInputStream inBuff = new BufferedInputStream(
                            in);
                    int inInt;
                    byte[] buffer = new byte[1024];
                    while ((inInt = inBuff.read(buffer)) != -1)
                    {
                        out.write(buffer, 0, inInt);
                    }
                    out.close();
                }
            }
        }
        zf.close();



        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }



    /**
     * True when target's canonical path equals baseDir's path or lies beneath it. Only target is
     * resolved here, so baseDir must already be canonical. The separator-terminated prefix stops
     * sibling names from matching: with base "/tmp/out", "/tmp/outside/f" fails while "/tmp/out/f"
     * passes.
     */
    private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
        String basePath = baseDir.getPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * Replaces pfilename with data: prepareFile with append false deletes any old file and
     * recreates it, with parents, and then the bytes are written, flushed and closed. Returns true
     * only when all of that finishes; any exception is printed and gives false.
     */
    public static boolean writeBytesToFile(byte[] data, String pfilename){
        long startTime = System.currentTimeMillis();
        boolean written = false;
        try {
            File file = prepareFile(pfilename, false);
            FileOutputStream fos = new FileOutputStream(file);

            fos.write(data);
            fos.flush();
            fos.close();
            written = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return written;
    }


    /**
     * Deletes a directory tree depth-first and returns whether the directory itself was removed.
     * Files go through deleteFile and subdirectories through recursion. The first failure stops
     * the loop and returns false, leaving the remaining entries in place. A missing path or a
     * plain file returns false.
     */
    public static boolean deleteRecursively(String path) {

        long startTime = System.currentTimeMillis();

        // The separator is appended before the File is built; for an existing directory the File
        // still refers to that directory.
        if (!path.endsWith(File.separator)) {
            path += File.separator;
        }
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {

            long endTime = System.currentTimeMillis(); // 获取结束时间
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }

            return false;
        }
        File[] files = dirFile.listFiles();
        boolean flag = true;
        for (int i = 0; i < files.length; i++) {

            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } else {
                flag = deleteRecursively(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) {

            long endTime = System.currentTimeMillis(); // 获取结束时间
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }

            return false;
        }

        boolean ret = dirFile.delete();


        long endTime = System.currentTimeMillis(); // 获取结束时间
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }


        return ret;
    }


    /**
     * Writes text into a MediaStore document found or created by getOrCreateMediaUri. In append
     * mode append_text is added to text and the stream is opened in a second mode; otherwise the
     * channel is truncated to length 0 first, so a shorter text leaves no trailing bytes of the
     * old content. Returns true once the bytes are written to the channel, false when no URI is
     * available or an IOException occurs.
     */
    private static boolean writeTextToMediaUri(Context context, String filename, String text, boolean append, String append_text){
        long startTime = System.currentTimeMillis();



        Uri uri = getOrCreateMediaUri(context, filename);
        if (uri==null) {


            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }

            return false;
        }





        // getDisplayName runs an extra query, so it is only called when LogUtil3 reports logging
        // as enabled.
        if (LogUtil3.isEnabled()) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},new byte[]{}), StringDecryptor.decode(new byte[]{},new byte[]{}) + getDisplayName(context, uri) + StringDecryptor.decode(new byte[]{},new byte[]{}) + uri.toString());
        }

        OutputStream os = null;
        FileChannel fc = null;
        try {

            if (!append) {
                os = context.getContentResolver().openOutputStream(uri, StringDecryptor.decode(new byte[]{},new byte[]{}));

            }else {
                os = context.getContentResolver().openOutputStream(uri, StringDecryptor.decode(new byte[]{},new byte[]{}));
                text += append_text;
            }









            if (os != null) {
                // The stream is cast to FileOutputStream to reach its FileChannel; truncation and
                // the write both go through that channel rather than the stream.
                fc = ((FileOutputStream) os).getChannel();
                if (!append) {
                    fc.truncate(0);
                }
                fc.write(ByteBuffer.wrap(text.getBytes()));

                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (fc != null) {
                    try {
                        fc.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675677498L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
                }

                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }

        return false;
    }

    /**
     * Appends through writeExternalText with append true. status_success is passed in the
     * append_text slot, so the text written is append_text followed by status_success; "done" and
     * ";ok" append "done;ok".
     */
    public static boolean appendExternalText(Context context, String filename, String append_text, String status_success ){
        long startTime = System.currentTimeMillis();


        boolean result = writeExternalText(context, filename, append_text, true, status_success);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }

    /**
     * Overwrites the external text file with new_text; the empty suffix is ignored because append
     * is false.
     */
    public static boolean overwriteExternalText(Context context, String filename, String new_text ){
        long startTime = System.currentTimeMillis();


        boolean result = writeExternalText(context, filename, new_text, false, "");


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }


    /**
     * Forwards every argument unchanged to writeExternalTextFile and returns its result.
     */
    private static boolean writeExternalText(Context context, String filename, String text, boolean append, String append_text ){
        long startTime = System.currentTimeMillis();

        boolean result = writeExternalTextFile(context, filename, text, append, append_text);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }


    /**
     * Writes text to a file under the external storage root, inside a subfolder named by a
     * StringDecryptor string, with segments joined by PATH_SEPARATOR. Missing parent folders are
     * created, FileWriter appends or truncates according to append, and in append mode append_text
     * is concatenated before the single write. Returns true when write and close both succeed. On
     * success the path and full text are logged through LogUtil3.
     */
    private static boolean writeExternalTextFile(Context context, String filename, String text, boolean append, String append_text ){
        long startTime = System.currentTimeMillis();


        String filepath = Environment.getExternalStorageDirectory().getPath();
        filepath += PATH_SEPARATOR + StringDecryptor.decode(new byte[]{},new byte[]{});
        filepath += PATH_SEPARATOR + filename;

        File file = null;
        FileWriter fw = null;
        boolean written = false;

        try {
            file = new File(filepath);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
            }

            fw = new FileWriter(file, append);
            // Concatenating first keeps text and suffix in one write call, so "a" with suffix "b"
            // lands as "ab".
            if (append) {
                text += append_text;
            }
            fw.write(text);
            written = true;

            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},new byte[]{}), StringDecryptor.decode(new byte[]{},new byte[]{}) + filepath + StringDecryptor.decode(new byte[]{},new byte[]{}) + text);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    // A close failure can mean buffered characters never reached the file, so the
                    // earlier success flag is withdrawn.
                    written = false;
                    e.printStackTrace();
                }
            }
        }


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }

        return written;
    }


    /**
     * Finds the MediaStore Files row for filename or inserts a new one, returning its content URI.
     * The volume name passed to getContentUri depends on whether the device runs API 29 (Q) or
     * later. On a query hit the row id becomes an item URI; otherwise a row is inserted with
     * filename, a second fixed value and a relative path under DIRECTORY_DOCUMENTS. Returns null
     * when the insert fails or any exception occurs; a non-null cursor is closed in finally.
     */
    public static Uri getOrCreateMediaUri(Context context, String filename) {
        long startTime = System.currentTimeMillis();




        Uri uri = null;
        ContentResolver resolver = context.getContentResolver();

        Uri collection = null;
        int sdk_version = android.os.Build.VERSION.SDK_INT;

        if (sdk_version >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Files.getContentUri(StringDecryptor.decode(new byte[]{},new byte[]{}));
        } else {
            collection = MediaStore.Files.getContentUri(StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(collection, new String[]{}, StringDecryptor.decode(new byte[]{},new byte[]{}), new String[]{filename}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is used when several rows match.
                long id = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decode(new byte[]{},new byte[]{})));






                if (sdk_version >= Build.VERSION_CODES.Q) {
                    uri = MediaStore.Files.getContentUri(StringDecryptor.decode(new byte[]{},new byte[]{}), id);
                } else {
                    uri = MediaStore.Files.getContentUri(StringDecryptor.decode(new byte[]{},new byte[]{}), id);
                }

            } else {
                ContentValues cv = new ContentValues();
                cv.put(StringDecryptor.decode(new byte[]{},new byte[]{}), filename);


                cv.put(StringDecryptor.decode(new byte[]{},new byte[]{}), StringDecryptor.decode(new byte[]{},new byte[]{}));


                if (sdk_version >= Build.VERSION_CODES.Q) {

                    cv.put(StringDecryptor.decode(new byte[]{},new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecryptor.decode(new byte[]{},new byte[]{}));


                } else {

                    cv.put(StringDecryptor.decode(new byte[]{},new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecryptor.decode(new byte[]{},new byte[]{}));
                }



                // insert returns null when the provider does not create the row, and that null
                // becomes the method's result.
                uri = resolver.insert(collection, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675677498L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }

        return uri;
    }

    /**
     * Reads one column from the first row of a query on uri and returns it, or null when the
     * cursor is null or empty. Exceptions from the query reach the caller, since only a finally
     * block is present; the cursor is closed either way.
     */
    private static String getDisplayName(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();


        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(uri, new String[]{}, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {

                name = cursor.getString(cursor.getColumnIndex(StringDecryptor.decode(new byte[]{},new byte[]{})));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }

        }
        return name;
    }





    /**
     * Reads a MediaStore document line by line, appending "\n" after each line. It gets the URI
     * through getOrCreateMediaUri, so reading a name that has no row inserts a new entry as a side
     * effect. Returns an empty string when no URI can be obtained or an IOException occurs.
     */
    private static String readMediaStoreText(Context context, String filename){
        long startTime = System.currentTimeMillis();



        Uri uri = getOrCreateMediaUri(context, filename);
        if (uri == null) {


            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }

            return "";
        }





        if (LogUtil3.isEnabled()) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},new byte[]{}), StringDecryptor.decode(new byte[]{},new byte[]{}) + getDisplayName(context, uri) + StringDecryptor.decode(new byte[]{},new byte[]{}) + uri.toString());
        }

        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);

            // InputStreamReader without a charset decodes with the platform default, unlike the
            // explicit UTF-8 in readTextFromExternalStoragePrivateCache1.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            String s;
            while ((s = reader.readLine()) != null) {
                sb.append(s).append("\n");
            }

            String data = sb.toString();

            return data;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }

        }

        return "";
    }





    /**
     * Reads a whole file under the external storage root, inside a subfolder named by a
     * StringDecryptor string, and decodes it as UTF-8. Parent folders are created even though this
     * only reads. The content comes from one read into a buffer sized from File.length, and is
     * then logged together with the path through LogUtil3. Any IOException gives an empty string.
     */
    public static String readTextFromExternalStoragePrivateCache1(Context context, String filename) {
        long startTime = System.currentTimeMillis();

        FileInputStream inputStream = null;
        try {
            String filepath = Environment.getExternalStorageDirectory().getPath() + PATH_SEPARATOR + StringDecryptor.decode(new byte[]{},new byte[]{}) + PATH_SEPARATOR + filename;

            File file = new File(filepath);

            File parentFile = file.getParentFile();
            if (parentFile != null) {
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
            }

            // canRead is false for a missing file as well as an unreadable one, so both cases
            // return an empty string before any stream is opened.
            if (!file.canRead()) {
                return "";
            }

            inputStream = new FileInputStream(file);
            byte[] buf = new byte[(int) file.length()];
            inputStream.read(buf);
            String text = new String(buf, StandardCharsets.UTF_8);


            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},new byte[]{}), StringDecryptor.decode(new byte[]{},new byte[]{}) + filepath + StringDecryptor.decode(new byte[]{},new byte[]{}) + text);

            return text;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675677498L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Byte totals filled in by getStorageInfo: totalBytes is block count times block size, and
     * availableBytes is available blocks times block size.
     */
    public static class StorageInfo {
        public long availableBytes;
        public long totalBytes;
    }

}
