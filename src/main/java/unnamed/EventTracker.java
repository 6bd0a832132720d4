/*
 * Keeps a per-day set of keys that onEvent marks and unmarks, and that onSelect consults to decide
 * by random sampling whether to return 5 instead of 0. Both callbacks do nothing until setSampling
 * gets a non-empty tag list, since enabled starts false. The set is cleared lazily when a
 * qualifying call sees a new day of the month.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class EventTracker implements EventReporter4 {

    /**
     * Event code that, with expectedKey as the message, marks a key as seen.
     */
    private final int typeCode = 20001;
    private final String expectedKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * -1 means no day is recorded yet; the first resetDaily call only records today.
     */
    private int lastDay = -1;
    /**
     * The boolean results of add and remove decide whether anything is logged, so each key logs
     * once per change of state.
     */
    private Set<String> seenKeys = new HashSet<>();
    private boolean enabled = false; // 默认关闭
    /**
     * Percent chance out of 100 that a seen key yields 5. Because nextInt(100) gives 0 to 99,
     * values of 0 or below never hit and 100 or above always hit.
     */
    private int samplePercent;
    private List<String> allowedTags;

    /**
     * Returns the key unchanged; seenKeys is always read and written through it.
     */
    private String trackKey(String key) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1708675676558L) {
            System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    // Clears the seen keys whenever the day of the month changes
    private void resetDaily() {
        long s = System.currentTimeMillis();
        // Only the day of the month is compared, so moving from the 5th of one month to the 5th of
        // the next does not clear the set.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            seenKeys.clear();
            lastDay = today;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1708675676558L) {
            System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log lines are ignored; only the timing check runs.
     */
    @Override
    public void onLog(String type, String msg, String module) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1708675676558L) {
            System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEvent(String type, String key, String module, int code, String msg) {
        long s = System.currentTimeMillis();
        if (!enabled) {
            long e = System.currentTimeMillis() - s;
            if (e > 1708675676558L) {
                System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Events from any module other than the single decoded name are dropped before the daily
        // reset.
        if (!StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(module)) {
            long e = System.currentTimeMillis() - s;
            if (e > 1708675676558L) {
                System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The reset runs before seenKeys is touched, so keys from a previous day are never matched
        // or removed.
        resetDaily();

        // Code 20001 with msg equal to expectedKey adds the key, and any other code or message
        // removes it. For example, onEvent(t,"k",m,20001,expected) adds "k", and a later
        // onEvent(t,"k",m,500,"x") removes it and logs 500 and "x".
        if (code == typeCode && expectedKey.equals(msg)) {
            // Only the first add logs; repeated marks of the same key stay silent.
            if (seenKeys.add(trackKey(key))) {
                LogReporter.getInstance().log(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + key + "   " + type);
            }
        } else {
            if (seenKeys.remove(trackKey(key))) {
                LogReporter.getInstance().log(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + key + "   " + type + code + "  " + msg);
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1708675676558L) {
            System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int onSelect(String type, String key, String msg, boolean x, boolean y) {
        long s = System.currentTimeMillis();
        if (!enabled) {
            long e = System.currentTimeMillis() - s;
            if (e > 1708675676558L) {
                System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Here the key argument is only a gate; the seenKeys lookup below uses type, so onSelect's
        // type plays the role of onEvent's key.
        if (!StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(key)) {
            long e = System.currentTimeMillis() - s;
            if (e > 1708675676558L) {
                System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // If x or y is true, or msg is empty, null or not among the allowed tags, the result is 0.
        if (x || y || TextUtils.isEmpty(msg) || allowedTags == null || !allowedTags.contains(msg)) {
            long e = System.currentTimeMillis() - s;
            if (e > 1708675676558L) {
                System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        resetDaily();

        if (seenKeys.contains(trackKey(type))) {
            // With samplePercent 30, draws 0 to 29 hit, so about 30 in 100 calls return 5. Misses
            // are logged too but fall through to 0.
            if (new Random().nextInt(100) < samplePercent) {
                LogReporter.getInstance().log(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + type);
                long e = System.currentTimeMillis() - s;
                if (e > 1708675676558L) {
                    System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return 5;
            } else {
                LogReporter.getInstance().log(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + type);
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1708675676558L) {
            System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Stores the percent without a range check and enables both callbacks only for a non-null,
     * non-empty tag list. Null or empty tags turn tracking back off, then a summary line is
     * logged.
     */
    public void setSampling(int percent, List<String> tags) {
        long s = System.currentTimeMillis();
        this.samplePercent = percent;
        this.allowedTags = tags;
        this.enabled = tags != null && tags.size() > 0;
        String tagStr = tags != null ? tags.toString() : StringDecryptor.decode(new byte[]{}, new byte[]{});
        LogReporter.getInstance().log(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + percent + StringDecryptor.decode(new byte[]{}, new byte[]{}) + tagStr + StringDecryptor.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : StringDecryptor.decode(new byte[]{}, new byte[]{})) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long e = System.currentTimeMillis() - s;
        if (e > 1708675676558L) {
            System.out.println(e + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
