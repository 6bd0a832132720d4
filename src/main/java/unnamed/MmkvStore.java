/*
 * Static helpers that read and write a few values in one MMKV instance, opened through
 * ProcessMmkvCache.openMmkv under a decoded instance name. Each method times its own work with
 * System.currentTimeMillis and prints the elapsed milliseconds with a decoded suffix only when
 * that exceeds a fixed constant. The keys are decoded once when the class loads. saveStringAndTime
 * pairs with getSavedTime and getSavedString through STRING_KEY and TIME_KEY, saveString with
 * getStoredString through TEXT_KEY, and saveLong with getLong2 through LONG_KEY.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    private static final String INSTANCE_NAME = StringDecryptor.decode(new byte[0], new byte[0]);
    private static final String STRING_KEY = StringDecryptor.decode(new byte[0], new byte[0]);
    private static final String TIME_KEY = StringDecryptor.decode(new byte[0], new byte[0]);
    private static final String LONG_KEY = StringDecryptor.decode(new byte[0], new byte[0]);
    private static final String TEXT_KEY = StringDecryptor.decode(new byte[0], new byte[0]);
    /**
     * Returns 0 when nothing has been stored under TIME_KEY.
     */
    public static long getSavedTime() {
        long start = System.currentTimeMillis();
        MMKV mmkv = getMmkv();
        long defaultValue = 0L;
        long result = mmkv.getLong(TIME_KEY, defaultValue);
        long elapsed = System.currentTimeMillis() - start;
        if (1708675676856L < elapsed) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return result;
    }
    /**
     * Returns an empty string when STRING_KEY has no value.
     */
    public static String getSavedString() {
        long start = System.currentTimeMillis();
        MMKV mmkv = getMmkv();
        String defaultValue = "";
        String result = mmkv.getString(STRING_KEY, defaultValue);
        long elapsed = System.currentTimeMillis() - start;
        if (1708675676856L < elapsed) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return result;
    }
    /**
     * Writes the string first and then the current wall-clock time, so getSavedTime reports when
     * the string was last saved; each write reopens the instance through getMmkv.
     */
    public static void saveStringAndTime(String data) {
        long start = System.currentTimeMillis();
        getMmkv().encode(STRING_KEY, data);
        getMmkv().encode(TIME_KEY, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (1708675676856L < elapsed) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }
    /**
     * Returns an empty string when TEXT_KEY has no value.
     */
    public static String getStoredString() {
        long start = System.currentTimeMillis();
        MMKV mmkv = getMmkv();
        String defaultValue = "";
        String result = mmkv.getString(TEXT_KEY, defaultValue);
        long elapsed = System.currentTimeMillis() - start;
        if (1708675676856L < elapsed) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return result;
    }
    /**
     * Every other method here calls this, so each read or write goes through openMmkv and its own
     * timing check.
     */
    public static MMKV getMmkv() {
        long start = System.currentTimeMillis();
        MMKV result = ProcessMmkvCache.openMmkv(INSTANCE_NAME);
        long elapsed = System.currentTimeMillis() - start;
        if (1708675676856L < elapsed) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return result;
    }
    public static void saveString(String data) {
        long start = System.currentTimeMillis();
        MMKV mmkv = getMmkv();
        mmkv.encode(TEXT_KEY, data);
        long elapsed = System.currentTimeMillis() - start;
        if (1708675676856L < elapsed) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }
    public static void saveLong(long value) {
        long start = System.currentTimeMillis();
        MMKV mmkv = getMmkv();
        mmkv.encode(LONG_KEY, value);
        long elapsed = System.currentTimeMillis() - start;
        if (1708675676856L < elapsed) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }
    /**
     * Returns 0 when LONG_KEY has never been written.
     */
    public static long getLong2() {
        long start = System.currentTimeMillis();
        MMKV mmkv = getMmkv();
        long result = mmkv.getLong(LONG_KEY, 0L);
        long elapsed = System.currentTimeMillis() - start;
        if (1708675676856L < elapsed) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return result;
    }
}
