/*
 * Keeps a few persisted values (timestamps, an integer counter and a boolean flag) behind static
 * helpers that hold no fields, so all shared state lives in the store. Each method works through a
 * SharedPrefsStore built for that call and reads or writes one entry, or delegates to another
 * helper that does. refreshDaily is the periodic check: when no timestamp is stored, or the stored
 * time and the current time format to different date strings, it clears the flag through
 * updateState, which also restamps the time. The counter is read by getStoredCount, written by
 * setStoredCount or saveCount, lowered by decrementCount and tested by isCountExhausted.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class UsageTracker {
    /**
     * Decides whether to reset the flag by formatting both instants with the same pattern and
     * comparing strings, so the reset granularity is set entirely by that pattern. Because
     * updateState restamps the time, a second call within the same formatted period finds equal
     * strings and does nothing.
     */
    public static void refreshDaily(Context context) {
        long requestTime = System.currentTimeMillis();
        long timerTimestamp = getLastTimestamp(context);
        // Zero or negative means nothing usable was stored, so the reset runs unconditionally and
        // also writes the first timestamp.
        if (timerTimestamp <= 0) {
            updateState(context, false);
        } else {
            try {
                // Any exception from building the formatter or formatting is swallowed, which
                // leaves the flag and timestamp untouched for this call.
                SimpleDateFormat countSdf = new SimpleDateFormat(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                String countDate1 = countSdf.format(Long.valueOf(timerTimestamp));
                String countDate2 = countSdf.format(Long.valueOf(System.currentTimeMillis()));
                if (!countDate1.equals(countDate2)) {
                    updateState(context, false);
                }
            } catch (Exception ignored) {
            }
        }
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the stored long as is, without clamping, so callers must handle zero or negative
     * values themselves, as refreshDaily does.
     */
    public static long getLastTimestamp(Context context) {
        long requestTime = System.currentTimeMillis();
        long distance = new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{})).getLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return distance;
    }

    /**
     * Overwrites the stored long with the current wall-clock time, whatever was there before.
     */
    public static void markUpdated(Context context) {
        long requestTime = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{})).putLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the raw stored int, and isCountExhausted and decrementCount both build on this
     * value.
     */
    public static int getStoredCount(Context context) {
        long requestTime = System.currentTimeMillis();
        int countVal = new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{})).getInt(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return countVal;
    }


    /**
     * Writes the flag first and then the timestamp, so a caller that checks the timestamp
     * afterwards sees the moment of this change.
     */
    public static void updateState(Context context, boolean z) {
        long requestTime = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{})).putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), z);
        saveTimestamp(context);
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Unconditional write of the current time, which updateState relies on after every flag
     * change.
     */
    public static void saveTimestamp(Context context) {
        long requestTime = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{})).putLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same unconditional write of the current time as saveTimestamp, overwriting any earlier
     * value.
     */
    public static void touchTimestamp(Context context) {
        long requestTime = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{})).putLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Falls back to false when the entry is absent, so an uninitialized store reads as flag
     * cleared.
     */
    public static boolean isFlagSet(Context context) {
        long requestTime = System.currentTimeMillis();
        boolean b = new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{})).getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Clamps the stored value at 0, so a negative entry reads as 0, while a positive one passes
     * through unchanged.
     */
    public static long getSafeTimestamp(Context context) {
        long requestTime = System.currentTimeMillis();
        long max = Math.max(new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{})).getLong(StringDecryptor.decode(new byte[]{}, new byte[]{})), 0L);
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676821L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return max;
    }

    /**
     * Read-modify-write in two separate store calls; a count at Integer.MIN_VALUE wraps to
     * Integer.MAX_VALUE by int overflow.
     */
    public static void decrementCount(Context context) {
        long requestTime = System.currentTimeMillis();
        // Example: a stored 3 becomes 2, and a stored 0 becomes -1, which isCountExhausted still
        // reports as exhausted.
        setStoredCount(context, getStoredCount(context) - 1);
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Converts the age of the clamped timestamp into whole hours, and returns 0 when none is
     * stored.
     */
    public static int getHoursElapsed(Context context) {
        long requestTime = System.currentTimeMillis();
        long millis = getSafeTimestamp(context);
        // After clamping, this is reached only when the stored value is 0 or negative, so no age
        // is computed from a missing time.
        if (millis <= 0) {
            long responseTime = System.currentTimeMillis();

            long duration = responseTime - requestTime;
            if (duration > 1708675676822L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }
        // Integer division truncates: 5,400,000 ms (1.5 h) gives 1 and 3,599,999 ms gives 0. A
        // stored time in the future gives a negative result.
        int i = (int) ((System.currentTimeMillis() - millis) / 1000 / 3600);
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    /**
     * Stores n as given, with no range check, so negative counts are possible.
     */
    public static void setStoredCount(Context context, int n) {
        long requestTime = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{})).putInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), n);
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Plain read with no clamping, unlike getSafeTimestamp.
     */
    public static long readTimestamp(Context context) {
        long requestTime = System.currentTimeMillis();
        long j = new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{})).getLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return j;
    }

    /**
     * Returns a positive stored interval unchanged and otherwise a default.
     */
    public static int getIntervalSeconds(Context context) {
        long requestTime = System.currentTimeMillis();
        int i = new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{})).getInt(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Zero or negative falls back to 86400, the number of seconds in a day: a stored 0 yields
        // 86400, and a stored 3600 yields 3600.
        int j = i > 0 ? i : 86400;
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676821L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Writes n without validation through a locally held store instance.
     */
    public static void saveCount(Context context, int n) {
        long requestTime = System.currentTimeMillis();
        SharedPrefsStore sharedPrefsStore = new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        sharedPrefsStore.putInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), n);
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676821L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * True for zero and for any negative count, so decrements past zero still read as exhausted.
     */
    public static boolean isCountExhausted(Context context) {
        long requestTime = System.currentTimeMillis();
        boolean b = getStoredCount(context) <= 0;
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Plain read returning the stored long unchanged.
     */
    public static long getSavedTimestamp(Context context) {
        long requestTime = System.currentTimeMillis();
        long j = new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{})).getLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676822L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return j;
    }

    /**
     * Seeds the timestamp only once: a positive stored value is left in place, so repeated calls
     * keep the first recorded time.
     */
    public static void initTimestampIfMissing(Context context) {
        long requestTime = System.currentTimeMillis();
        SharedPrefsStore sharedPrefsStore = new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Zero or negative counts as missing here, matching the checks in refreshDaily and
        // getHoursElapsed.
        if (sharedPrefsStore.getLong(StringDecryptor.decode(new byte[]{}, new byte[]{})) <= 0) {
            sharedPrefsStore.putLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        }
        long responseTime = System.currentTimeMillis();

        long duration = responseTime - requestTime;
        if (duration > 1708675676821L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }


}
