/*
 * Measures and clears app caches: it sizes one cache subdirectory recursively and formats the byte
 * count in 1024-based units, deletes that subdirectory with its contents, and clears Glide's
 * memory and disk caches on the threads Glide requires. getCacheSize and clearAppCache build the
 * same path from getCacheDir plus two fixed segments, so they act on the same directory. The
 * public methods catch exceptions and report failure as false or a fallback string instead of
 * throwing.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * 格式化单位
     *
     * @param size 大小字节
     * @return 可读单位大小
     */
    private static String formatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1. Example:
        // 1536 bytes gives kiloByte 1.5, then megaByte about 0.0015, which is below 1, so the
        // result is 1.50 with the kilo suffix.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Under 1024 bytes the raw double is printed unrounded, e.g. 512 becomes 512.0.
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes BigDecimal start from the short decimal text, so
            // HALF_UP rounding to two places turns 1.005 into 1.01 rather than acting on its
            // binary approximation.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Here the double is converted directly, so rounding acts on its exact binary value.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 计算文件夹大小
     */
    private long getDirectorySize(File file) throws Exception {
        // Sums file lengths recursively through subdirectories; listFiles returns null for a
        // non-directory or unreadable path, which contributes 0. An exception is printed and the
        // size counted so far is returned, so the result may be partial.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File value : fileList) {
                    // 如果下面还有文件
                    if (value.isDirectory()) {
                        size = size + getDirectorySize(value);
                    } else {
                        size = size + value.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除文件或文件夹
     *
     * @param filePath     要删除的文件或文件夹的路径
     * @param isContainDir 是否包含本目录
     * @return true:删除成功, false:删除失败
     */
    private boolean deleteFiles(String filePath, boolean isContainDir) {
        try {
            File file = new File(filePath);
            // 如果是文件夹遍历文件夹
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // If listFiles returns null here the loop throws, and the catch turns that into
                // false.
                for (File value : files) {
                    // 递归删除文件
                    deleteFiles(value.getAbsolutePath(), true);
                }
            }
            // 删除空文件夹
            if (isContainDir) {
                // With isContainDir false the children are removed but filePath itself is kept.
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // The directory is removed only if all its children are gone; true is returned
                    // whenever nothing threw, even if some delete calls returned false.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 清除内存缓存
     *
     * @return true:删除成功，false:删除失败
     */
    public boolean clearMemoryCache(Application application) {
        try {
            // Glide's memory cache must be cleared on the main thread, so calls from other threads
            // return false without clearing.
            if (Looper.myLooper() == Looper.getMainLooper()) { // 这里判断是否为主线程
                Glide.get(application).clearMemory();
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 清除磁盘缓存
     *
     * @return true:删除成功，false:删除失败
     */
    public boolean clearDiskCache2(final Application application) {
        try {
            // 这里要判断是否为主线程
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 在子线程中做磁盘清理
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 清除app缓存
     *
     * @param application 应用上下文
     * @return true:删除成功，false:删除失败
     */
    public boolean clearAppCache(Application application) {
        // Same path as getCacheSize, so the reported size matches what is deleted; the
        // subdirectory itself is removed as well.
        String path = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return deleteFiles(path, true);
    }

    /**
     * 获取缓存大小
     *
     * @param application 应用上下文
     * @return 可读单位缓存大小
     */
    public String getCacheSize(Application application) {
        try {
            String path = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // A missing directory has size 0 and formats as 0.0 plus the byte suffix.
            return formatSize(getDirectorySize(new File(path)));
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }

}
