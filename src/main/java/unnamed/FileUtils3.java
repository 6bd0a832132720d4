/*
 * Static file helpers append timestamped lines to a log file, pick a cache directory, delete files
 * and directory trees, sum file sizes, write bitmaps to a path or the image gallery, and read text
 * files. Most literal strings (file names, tags, messages, keys, actions) come from
 * StringDecryptor.decrypt calls. Failures are mostly caught and printed or logged instead of
 * thrown, so callers see false, an empty string, null or simply nothing written. The gallery save
 * picks a MediaStore insert on Android Q and above, and a direct file write plus media
 * registration and broadcast below that.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * 文件工具类
 */
public class FileUtils3 {

    /**
     * The tag is passed to appendToFile as its file path, so it names the log file itself; each
     * call adds one line of the form "<current time> <logText>".
     */
    public static void appendLog(String tag, String logText){
        StringBuilder sb = new StringBuilder();
        sb.append(TimeFormatter.getCurrentTime());
        sb.append(" ");
        sb.append(logText);
        appendToFile(tag, sb.toString());
    }

    /**
     * 获取磁盘缓存路径
     *
     * @return
     */
    public static String getDiskCacheDir(Context context) {
        String cachePath = null;
        // The external cache is tried when the storage state equals a decrypted constant or the
        // external storage is not removable. It is used only if getExternalCacheDir returned an
        // existing directory.
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null && externalCacheDir.exists()) {
                cachePath = externalCacheDir.getPath();
            }
        }

        // Falls back to the internal cache; if neither directory exists the method returns null.
        if (cachePath == null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                cachePath = cacheDir.getPath();
            }
        }
        return cachePath;
    }

    /**
     * 删除指定文件
     *
     * @param filePath
     * @return
     */
    public static boolean deleteFile(String filePath) {
        boolean res = false;
        // A null or blank path, or a missing file, returns false just like a failed delete, so
        // false does not tell these cases apart.
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                res = file.delete();
            }
        }
        return res;
    }

    /**
     * 确保存在目录
     *
     * @param dir
     */
    public static void ensureDirectory(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // The mkdirs result is ignored; if it fails, the createNewFile below throws and the
            // exception is only printed.
            file.mkdirs();
        }
        // Also makes sure a file whose name comes from a decrypted constant exists inside the
        // directory.
        File file1 = new File(dir, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (!file1.exists()) {
            try {
                file1.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 追加内容到文件
     *
     * @param filePath
     * @param text     内容
     */
    public static void appendToFile(String filePath, String text){
        File file = new File(filePath);
        // If createNewFile fails, the write is still attempted, because the FileOutputStream below
        // can create the file on its own.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        BufferedWriter writer = null;
        try {
            // Opening with append set to true keeps earlier content; each call adds text and then
            // a line separator.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            writer.write(text, 0, text.length());
            writer.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } finally {
            if (writer != null) {
                try {
                    // Closing the BufferedWriter flushes the buffered text; without it the
                    // appended line could be lost.
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }

    }

    /**
     * 删除指定目录
     *
     * @param dir
     * @return
     */
    public static boolean deleteDirectory(String dir) {
        //如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator)) {
            // Adds a trailing separator when missing, e.g. "/a/b" becomes "/a/b/".
            dir = dir + File.separator;
        }

        File dirFile = new File(dir);

        //判断dir对应的文件是否存在，或者是否是一个文件夹
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            // A missing path or a plain file returns false and nothing is deleted.
            return false;
        }
        boolean flag = true;

        // listFiles returns null on an I/O error; then no children are removed and the final
        // delete succeeds only if the directory is already empty.
        File[] files = dirFile.listFiles();
        if(files!=null) {
            //遍历该目录下的文件对象
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isFile()) {
                    flag = deleteFile(file.getAbsolutePath());
                    // Stops at the first child that cannot be removed and returns false without
                    // deleting the directory; children already removed stay removed.
                    if ( !flag ) break;
                } else {
                    //是目录，递归调用
                    flag = deleteDirectory(file.getAbsolutePath());
                    if ( !flag )break;
                }
            }
        }
        if ( !flag )return false;
        // The directory itself is deleted only after all its children are gone, since File.delete
        // refuses non-empty directories.
        if (dirFile.delete()) {
            return true;
        }
        return false;
    }

    /**
     * 计算指定文件或目录的总大小
     *
     * @param file
     * @return
     */
    public static long getFileSize(File file) {
        // A null filter lists every entry, so the whole tree is counted.
        return getFileSizeFiltered(file, null);
    }

    public static long getFileSizeFiltered(File file, FilenameFilter filter) {
        long totalSize = 0;
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] fList = file.listFiles(filter);
                if (fList != null) {
                    for (File f : fList) {
                        // The recursive call goes through getFileSize with no filter, so the
                        // filter only picks top-level entries. For example, a filter that accepts
                        // just directory "a" counts everything under "a", including entries the
                        // filter would reject.
                        totalSize += getFileSize(f);
                    }
                }
            } else {
                // A plain file gives its length; a missing file, a null argument or an unreadable
                // directory gives 0.
                totalSize = file.length();
            }
        }
        return totalSize;
    }

    /**
     * 保存bitmpp资源到指定路径
     *
     * @param bitmap
     * @param imgPath
     * @param format
     */
    public static void saveBitmap(Bitmap bitmap, String imgPath, Bitmap.CompressFormat format) {
        FileOutputStream fos = null;
        try {
            File imgFile = new File(imgPath);
            // Creates missing parent directories and the file first; errors here are only printed,
            // and a still-missing path makes the FileOutputStream below throw, which is also just
            // printed.
            if(!imgFile.exists()){
                try {
                    File imgDirFile = imgFile.getParentFile();
                    if(imgDirFile != null && (!imgDirFile.exists())){
                        imgDirFile.mkdirs();
                    }
                    imgFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            fos = new FileOutputStream(imgPath);
            // Quality 100 is the maximum for lossy formats; PNG ignores the quality value.
            bitmap.compress(format, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos!=null){
                try {
                    fos.flush();
                    fos.close();
                }catch (IOException e){
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * 读取文件内容
     *
     * @param fName
     * @return
     */
    public static String readTextFile(String fName) {
        // Returns "" for a directory, a missing file or an immediate read error. If an error
        // happens mid-read, the lines read so far are returned.
        String content = "";
        File file = new File(fName);
        if (!file.isDirectory()) {
            InputStream instream = null;
            try {
                instream = new FileInputStream(file);
                // Uses the platform default charset.
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);

                String line = "";
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    // Every line, including the last, gets "\n"; the lines "a" and "b" give
                    // "a\nb\n", and original line endings become "\n".
                    content += line + "\n";
                }

            } catch (Exception e) {
                Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e.getMessage());

            } finally {
                if (instream != null) {
                    try {
                        instream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return content;
    }

    /**
     * 保存图片到相册
     * @param mContext
     * @param bitmap
     * @param saveTip
     * @param subDir
     */
    public static void saveImageToGallery(Context mContext, Bitmap bitmap, boolean saveTip, String subDir, Bitmap.CompressFormat format){

        // Without the permission named by the decrypted constant, only a short toast is shown and
        // nothing is saved.
        if (PermissionUtils.isGranted(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The resolver comes from DeviceAppUtils.getApplication(), not from mContext.
                ContentResolver resolver = DeviceAppUtils.getApplication().getContentResolver();
                // 设置文件参数到ContentValues中
                ContentValues values = new ContentValues();
                String fileExt;
                // The extension constant depends only on whether the format is PNG.
                if(format == Bitmap.CompressFormat.PNG){
                    fileExt = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }else{
                    fileExt = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
                // All ContentValues keys, and most values, are decrypted constants. The only plain
                // parts are subDir, fileExt and Environment.DIRECTORY_PICTURES.
                values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), subDir + StringDecryptor.decrypt(new byte[]{}, new byte[]{})+fileExt);
                values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})+fileExt);
                values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), subDir);
                values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
                // 使用ContentResolver创建需要的空文件
                Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null Uri means MediaStore created no entry, and a toast is shown instead.
                if (insertUri != null) {
                    // The try-with-resources closes the stream after writing.
                    try (OutputStream os = resolver.openOutputStream(insertUri)) {
                        if (os != null) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                            ToastUtils3.show(mContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    } catch (IOException e) {

                    }
                } else {
                    ToastUtils3.show(mContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            } else {
                //保存的路径
                String subDNameRoot = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                // The path is built as external storage root, then decrypted constants around
                // subDir, then a decrypted suffix. Build.BRAND is compared exactly with equals, so
                // the brand check is case-sensitive.
                String subDNameBrand = StringDecryptor.decrypt(new byte[]{}, new byte[]{})+subDir+StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String fName="";
                if (Build.BRAND.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    fName = Environment.getExternalStorageDirectory().getPath() + subDNameBrand;
                } else if (Build.BRAND.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    fName = Environment.getExternalStorageDirectory().getPath() + subDNameRoot+subDir+StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                } else {
                    fName = Environment.getExternalStorageDirectory().getPath() + subDNameRoot +subDir+StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
                File mFile =  new File(fName);
                try {
                    File dirFile = mFile.getParentFile();
                    // Creates the parent directories and the empty file; errors are only printed,
                    // and the stream opened next fails if the path is still missing.
                    if(!dirFile.exists()){
                        dirFile.mkdirs();
                    }
                    if(!mFile.exists()){
                        mFile.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    FileOutputStream fos = new FileOutputStream(mFile);
                    boolean isSuccess =  bitmap.compress(format, 100, fos);
                    try {
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The toast appears only when compress reported success and the caller asked
                    // for it with saveTip.
                    if(isSuccess&&saveTip){
                        ToastUtils3.show(mContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // If the file cannot be opened, the method returns before registering the
                    // image or sending the broadcast.
                    return;
                }
                try {
                    ContentValues values = new ContentValues();
                    // Registers the written file with MediaStore by its absolute path; a failure
                    // is printed and the broadcast is still sent.
                    values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), mFile.getAbsolutePath());
                    values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                Uri uri = Uri.fromFile(new File(mFile.getPath()));
                intent.setData(uri);
                mContext.sendBroadcast(intent);
            }
        } else {
            ToastUtils.showShort(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLastPathSegment(String path){
        // split treats the decrypted delimiter as a regex and drops trailing empty segments. A
        // path ending in the delimiter still yields its last non-empty segment; a path made only
        // of delimiters yields an empty array and so returns null; "" returns "".
        String[] values = path.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if(values!=null && values.length>0){
            return values[values.length-1];
        }
        return null;
    }
}
