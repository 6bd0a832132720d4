/*
 * Wraps a SessionRecord together with the time it was wrapped and its getSubtitle2 value as a key.
 * create returns null for a null record or for one whose subtitle is null or zero-length, so
 * callers must check the result. Each method times its own body and prints the elapsed
 * milliseconds with a decoded label only when that time exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

public class TimedAdSource {
    /**
     * The key is read from this record once, at construction, so getKey does not follow later
     * subtitle changes.
     */
    public final SessionRecord source;
    private final long createdAt;
    private final String key;

    /**
     * Private so that instances come only from create, which has already validated the subtitle.
     */
    private TimedAdSource(SessionRecord source, long createdAt) {
        this.createdAt = createdAt;
        this.key = source.getSubtitle2();
        this.source = source;
    }

    public static TimedAdSource create(SessionRecord ad) {
        // Start time used only for the elapsed-time check. The creation timestamp is taken
        // separately at construction.
        long l = System.currentTimeMillis();
        if (ad == null)
        {
            // 检查结果的时间戳
            long endTime = System.currentTimeMillis();
            // 计算函数运行花费的时间
            long durationTime = endTime - l;
            // 阈值
            long threshold = 1708675676522L;
            if (durationTime > threshold)
            {
                System.out.println(durationTime +  StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Checked before construction because the constructor copies the subtitle as the key.
        if (TextUtils.isEmpty(ad.getSubtitle2()))
         {
            // 检查结果的时间戳
            long endTime = System.currentTimeMillis();
            // 计算函数运行花费的时间
            long durationTime = endTime - l;
            // 阈值
            long threshold = 1708675676522L;
            if (durationTime > threshold)
            {
                System.out.println(durationTime +  StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        TimedAdSource timedAdSource = new TimedAdSource(ad, System.currentTimeMillis());

        // 检查结果的时间戳
        long endTime = System.currentTimeMillis();
        // 计算函数运行花费的时间
        long durationTime = endTime - l;
        // 阈值
        long threshold = 1708675676522L;
        if (durationTime > threshold)
        {
            System.out.println(durationTime +  StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
         return timedAdSource;
    }

    /**
     * Returns the wall-clock milliseconds recorded in create after both checks passed.
     */
    public long getCreatedAt() {
        long l = System.currentTimeMillis();
        long l2 = createdAt;
        // 检查结果的时间戳
        long endTime = System.currentTimeMillis();
        // 计算函数运行花费的时间
        long durationTime = endTime - l;
        // 阈值
        long threshold = 1708675676522L;
        if (durationTime > threshold)
        {
            System.out.println(durationTime +  StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
               return l2;
    }

    /**
     * Returns the subtitle captured at construction. Because of the checks in create, it is never
     * null or zero-length.
     */
    public String getKey() {
        long l = System.currentTimeMillis();
        String string = key;
        // 检查结果的时间戳
        long endTime = System.currentTimeMillis();
        // 计算函数运行花费的时间
        long durationTime = endTime - l;
        // 阈值
        long threshold = 1708675676522L;
        if (durationTime > threshold)
        {
            System.out.println(durationTime +  StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
