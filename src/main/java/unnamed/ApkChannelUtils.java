/*
 * Reads packaging tags stored in the installed APK. Every public read first gets the APK path from
 * the Context's ApplicationInfo.sourceDir, then passes that File to ApkChannelReader, which
 * returns either a RequestInfo or a key-value map. getChannel goes through getChannelOrDefault and
 * then readApkChannelInfo, while getMetaValue goes through readApkChannelMap. Nothing is cached,
 * so each call reads the APK file again. A missing path or reader result comes back as null, or as
 * the caller's default in getChannelOrDefault.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 读取打包的tag channel 的工具类
 */

public final class ApkChannelUtils {

    /**
     * Static-only utility; the private constructor prevents instances.
     */
    private ApkChannelUtils() {
    }

    /**
     * 读取打包工具配置的默认 tag.channel
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        long start = System.currentTimeMillis();
        // Delegates with a null default, so null comes back when no channel info can be read.
        String channel = ApkChannelUtils.getChannelOrDefault(context, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675678716L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Returns the installed APK's path, or null when ApplicationInfo is null or reading it throws,
     * since every Throwable is caught.
     */
    @Nullable

    private static String getSourceDir(@NonNull Context context) {
        long start = System.currentTimeMillis();
        String sourceDir = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                sourceDir = appInfo.sourceDir;
            }
        } catch (Throwable e) {
            // 读取失败时返回 null
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675678716L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return sourceDir;
    }

    /**
     * 读取打包工具配置的 tag
     *
     * @param key tag 对应的 key
     */
    @Nullable
    public static String getMetaValue(@NonNull Context context, @NonNull String key) {
        long start = System.currentTimeMillis();
        // The whole tag map is read on each call, so even a single key lookup goes through
        // ApkChannelReader on the APK file.
        Map<String, String> tagMap = ApkChannelUtils.readApkChannelMap(context);
        if (tagMap == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675678716L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Map.get gives null for an absent key, so a missing tag and a missing map both yield
        // null.
        String value = tagMap.get(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675678716L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 使用ApkChannelReader读取打包工具配置的 tag
     */
    @Nullable
    public static RequestInfo readApkChannelInfo(@NonNull Context context) {
        long start = System.currentTimeMillis();
        String sourceDir = getSourceDir(context);
        // TextUtils.isEmpty covers both null and zero-length paths, so the reader is never handed
        // a File built from an empty path.
        if (TextUtils.isEmpty(sourceDir)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675678716L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A null result from the reader passes straight through to the caller.
        RequestInfo info = ApkChannelReader.readChannelInfo(new File(sourceDir));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675678716L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * 使用ApkChannelReader读取打包工具配置的 tag
     */
    @Nullable
    public static Map<String, String> readApkChannelMap(@NonNull Context context) {
        long start = System.currentTimeMillis();
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675678716L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Uses the same path check as readApkChannelInfo, but the reader returns all tags as a
        // map.
        Map<String, String> tagMap = ApkChannelReader.readChannelMap(new File(sourceDir));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675678716L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return tagMap;
    }

    /**
     * 读取打包工具配置的默认 tag.channel
     *
     * @param defaultChannel 读取不到渠道信息的时候，返回默认值
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        long start = System.currentTimeMillis();
        RequestInfo info = ApkChannelUtils.readApkChannelInfo(context);
        // The default is used only when no RequestInfo could be read at all.
        if (info == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675678716L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return defaultChannel;
        }
        // The channel is the RequestInfo's getUrl() value, returned as is, so a found info whose
        // value is null gives null rather than defaultChannel.
        String channel = info.getUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675678716L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }
}
