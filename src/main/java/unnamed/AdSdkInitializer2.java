/*
 * Sets up the process-wide ImageLoader with a file disk cache and a custom downloader, and holds
 * one shared display-options object. initSdk builds the loader config in one chain. Cache file
 * names come from the anonymous FileNameGenerator, which appends a decoded suffix and, when the
 * URI's last path segment has an extension, that segment as well. Streams come from a
 * BaseImageDownloader subclass that turns an IOException into a null stream. After the singleton
 * is initialized, FileUtils2.createNoMediaDir is called on the cache path. The options are built
 * once when the class loads, and getConfig hands out that same instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AdSdkInitializer2 {
    /**
     * Built once in the static block with memory and disk caching both on.
     */
    private static final ImageOptions config;

    static {
        config = new ImageOptions.Builder()
                .setCacheInMemory(true)
                .setCacheOnDisk(true)
                .build();
    }

    public static void initSdk(Context context) {
        long startTime = System.currentTimeMillis();
        // The cache directory is read through a typed null reference
        ImageLoaderConfig imageLoaderConfig = new ImageLoaderConfig.Builder(context)
                .setDiskCache(new FileDiskCache(new File(((StoragePaths2.BaseDir) null).subDir), null, new FileNameGenerator() {
                    @Override
                    public String generate(String imageUri) {
                        long startTime = System.currentTimeMillis();
                        // TextUtils.isEmpty already covers null, so both checks lead here: the
                        // name is only the decoded string, with no part taken from super.generate.
                        if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                            String result = StringDecryptor.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1708675677487L) {
                                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                        String fileName = Uri.parse(imageUri).getLastPathSegment();
                        if (fileName != null) {
                            String extension = FileUtils2.getExtensionOrName(fileName);
                            // This branch runs only when the helper returns something other than
                            // the segment itself. For pic.png the name becomes
                            // super.generate(uri), then the decoded separator, then pic.png.
                            if (extension != null && !extension.equals(fileName)) {
                                String result = super.generate(imageUri) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + fileName;
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1708675677487L) {
                                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                }
                                return result;
                            }
                        }
                        // Default name: the superclass's name for the URI with only the decoded
                        // suffix appended.
                        String result = super.generate(imageUri) + StringDecryptor.decode(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675677487L) {
                            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }))
                .setImageDownloader(new BaseImageDownloader(context) {
                    @Override
                    public InputStream getStream(String imageUri, Object extra) throws IOException {
                        long startTime = System.currentTimeMillis();
                        try {
                            // The actual fetch is left to BaseImageDownloader.
                            InputStream result = super.getStream(imageUri, extra);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1708675677487L) {
                                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        } catch (IOException e) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1708675677487L) {
                                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                            // The IOException is swallowed and reported as a null stream, so code
                            // reading this stream has to check for null instead of catching.
                            return null;
                        }
                    }
                })
                .build();
        // Registers the finished config with the ImageLoader singleton; the downloader and name
        // generator above take effect from here.
        ImageLoader.getInstance().init(imageLoaderConfig);
        // Runs after init and receives the same subDir path that the disk cache was built on.
        FileUtils2.createNoMediaDir(((StoragePaths2.BaseDir) null).subDir);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677487L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean checkPermissions() {
        long startTime = System.currentTimeMillis();
        // True only when both decoded permission names are granted for the application context; &&
        // skips the second check once the first is denied.
        boolean result = ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecryptor.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecryptor.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677487L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every call returns the same reference built in the static block, not a new object.
     */
    public static ImageOptions getConfig() {
        long startTime = System.currentTimeMillis();
        ImageOptions currentConfig = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677487L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return currentConfig;
    }
}
