/*
 * Decides a sign-in status from four values in user preferences: a sign day, a progress count, a
 * first-day date string and a JSON list of records. The record whose lastLetter matches the last
 * character of the cached device id supplies a (firstDay, firstTime) pair. The method counts the
 * days since the stored date and can advance or reset the streak. resolveStatus then turns that
 * pair into a condition on day and progress.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public  class SignInChecker {

    public static final String prefsKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * 尝试签到
     * @param fixme 是否签到
     */
    public static boolean trySignIn(boolean fixme) {
        // Missing ints default to -1 and missing strings to "". These values make the guard below
        // fail.
        PrefsManager prefs = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        int lastSignDay = prefs.getInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
        int progress = prefs.getInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1);
        String firstDay = prefs.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}), "");
        String records = prefs.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}), "");
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String stateChar = StringDecryptor.decode(new byte[]{}, new byte[]{}) + lastSignDay + StringDecryptor.decode(new byte[]{}, new byte[]{}) + progress + StringDecryptor.decode(new byte[]{}, new byte[]{}) + firstDay;
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String recordsChar = StringDecryptor.decode(new byte[]{}, new byte[]{}) + records;
        // All four stored values must be present; otherwise the method falls through and returns
        // false.
        if (!TextUtils.isEmpty(firstDay) && lastSignDay != -1 && progress != -1 && !TextUtils.isEmpty(records)) {
            try {
                // Malformed JSON throws here and is caught below, which returns false.
                List<ReadingRecord> parseArray = JSON.parseArray(records, ReadingRecord.class);
                if (parseArray == null) {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                String my = DeviceInfo.getCachedDeviceId(DeviceAppUtils.getApplication());
                if (TextUtils.isEmpty(my)) {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                // The last character of the device id selects the record, and the first match
                // wins. An id ending in "7" picks the record whose lastLetter is "7".
                String localChar = my.substring(my.length() - 1);
                Integer localFirstDay = null;
                Integer localFirstStatus = null;
                for (ReadingRecord record : parseArray) {
                    if (localChar.equals(record.lastLetter)) {
                        localFirstDay = record.firstDay;
                        localFirstStatus = record.firstTime;
                        StringDecryptor.decode(new byte[]{}, new byte[]{});
                        recordsChar = StringDecryptor.decode(new byte[]{}, new byte[]{}) + record.lastLetter + StringDecryptor.decode(new byte[]{}, new byte[]{}) + localFirstDay + StringDecryptor.decode(new byte[]{}, new byte[]{}) + localFirstStatus;
                        break;
                    }
                }
                // If no record matches, both values stay null and the result is false.
                if (localFirstDay != null && localFirstStatus != null) {
                    String now = DateFormatUtils.formatDate(new Date());
                    int daysBetween = DateFormatUtils.daysBetween(now, firstDay);
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    recordsChar = StringDecryptor.decode(new byte[]{}, new byte[]{}) + now + StringDecryptor.decode(new byte[]{}, new byte[]{}) + firstDay + StringDecryptor.decode(new byte[]{}, new byte[]{}) + daysBetween;
                    // -1 is treated as a failed date calculation.
                    if (daysBetween == -1) {
                        StringDecryptor.decode(new byte[]{}, new byte[]{});
                        StringDecryptor.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                    if (fixme) {
                        int newProgress;
                        // The pre-increment makes daysBetween one larger before the comparison.
                        // With daysBetween 2 it becomes 3: a stored sign day of 3 raises progress
                        // by one, while a stored 2 saves 3 as the new sign day and resets progress
                        // to 1.
                        if (lastSignDay == ++daysBetween) {
                            newProgress = progress + 1;
                        } else {
                            prefs.putInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), daysBetween);
                            lastSignDay = daysBetween;
                            newProgress = 1;
                        }
                        // Progress is written in both branches, and commit2 persists both values
                        // before the status check.
                        prefs.putInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), newProgress);
                        prefs.commit2();
                        StringDecryptor.decode(new byte[]{}, new byte[]{});
                        recordsChar = StringDecryptor.decode(new byte[]{}, new byte[]{}) + newProgress + StringDecryptor.decode(new byte[]{}, new byte[]{}) + lastSignDay;
                        progress = newProgress;
                    }
                    // When the flag is false, the stored sign day and progress are passed in
                    // unchanged.
                    boolean resolveStatus = resolveStatus(localFirstDay, localFirstStatus, lastSignDay, progress);
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    recordsChar = StringDecryptor.decode(new byte[]{}, new byte[]{}) + resolveStatus;
                    return resolveStatus;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        return false;
    }

    /**
     * firstDay sets the test on lastSignDay (0 means above 1, 1 means exactly 1, 2 means none).
     * firstStatus sets the test on progress the same way. Both tests must hold. For example, (1,
     * 0, 1, 3) gives true and (0, 1, 1, 1) gives false.
     */
    public static boolean resolveStatus(int firstDay, int firstStatus, int lastSignDay, int progress) {
        if (firstDay == 0 && firstStatus == 0) {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            return lastSignDay > 1 && progress > 1;
        } else if (firstDay == 0 && firstStatus == 1) {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            return lastSignDay > 1 && progress == 1;
        } else if (firstDay == 0 && firstStatus == 2) {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            return lastSignDay > 1;
        } else if (firstDay == 1 && firstStatus == 0) {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            return lastSignDay == 1 && progress > 1;
        } else if (firstDay == 1 && firstStatus == 1) {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            return lastSignDay == 1 && progress == 1;
        } else if (firstDay == 1 && firstStatus == 2) {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            return lastSignDay == 1;
        } else if (firstDay == 2 && firstStatus == 0) {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            return progress > 1;
        } else if (firstDay == 2 && firstStatus == 1) {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            return progress == 1;
        } else if (firstDay != 2 || firstStatus != 2) {
            return false;
        } else {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }
}
