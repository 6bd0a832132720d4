/*
 * Estimates server time: setServerTime stores a server timestamp with the device's
 * elapsedRealtime, and getServerTime adds the time elapsed since then, so wall-clock changes don't
 * affect it. Until setServerTime is called, both bases hold Integer.MIN_VALUE and getServerTime
 * returns System.currentTimeMillis. isSameTimeSlot separately groups timestamps into day-long
 * slots split at hour 16.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerTimeUtils {

    private static long serverTimeBase = Integer.MIN_VALUE;
    private static long elapsedBase = Integer.MIN_VALUE;

    private static final long dayMillis = TimeUnit.DAYS.toMillis(1);
    private static final long hourMillis = TimeUnit.HOURS.toMillis(1);

    public static void setServerTime(long serverTime) {
        long start = System.currentTimeMillis();
        serverTimeBase = serverTime;
        elapsedBase = SystemClock.elapsedRealtime();
        long gap = System.currentTimeMillis() - start;
        if(gap > 1708675677501L){
            System.out.println(gap+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    // 以每天 16 点为分界，判断两个时间戳是否落在同一时段
    public static boolean isSameTimeSlot(long timeStamp, long timeStamp1) {
        long start = System.currentTimeMillis();
        long mod = dayMillis;
        long day1 = (timeStamp / mod) * mod;
        long day2 = (timeStamp1 / mod) * mod;

        mod = hourMillis;
        // Days and hours are counted from the epoch, not local time. For example, 15:00 and 17:00
        // on one day give day1 and day1 + dayMillis, so they differ, while 17:00 and 10:00 the
        // next day match.
        long slot1 = (timeStamp % dayMillis) / mod >= 16 ? day1 + dayMillis : day1;
        long slot2 = (timeStamp1 % dayMillis) / mod >= 16 ? day2 + dayMillis : day2;
        boolean result = slot1 == slot2;
        long gap = System.currentTimeMillis() - start;
        if(gap > 1708675677501L){
            System.out.println(gap+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static long getServerTime() {
        long start = System.currentTimeMillis();
        if (serverTimeBase == Integer.MIN_VALUE || elapsedBase == Integer.MIN_VALUE) {
            long now = System.currentTimeMillis();
            long gap = System.currentTimeMillis() - start;
            if(gap > 1708675677501L){
                System.out.println(gap+StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return now;
        }
        // If the base is 1,000,000, set at elapsed 5,000 and read at elapsed 8,000, the result is
        // 1,003,000.
        long offset = SystemClock.elapsedRealtime() - elapsedBase;
        long result = serverTimeBase + offset;
        long gap = System.currentTimeMillis() - start;
        if(gap > 1708675677501L){
            System.out.println(gap+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

}
