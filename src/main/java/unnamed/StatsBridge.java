/*
 * Static pass-through to LogReporter's shared instance for reporting events and for counting,
 * saving and deleting stored records. Each call returns whatever the reporter returns. Each also
 * times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.List;

public class StatsBridge {
    public static void reportEvents(int eventType , int id , int source , List<String> entry){
        long aBoolean = System.currentTimeMillis();
        // Arguments are forwarded unchanged; nothing is checked here, so handling of null or
        // invalid values rests with the reporter.
        LogReporter.getInstance().reportEvents(eventType , id , source , entry);
        long elapsed = System.currentTimeMillis() - aBoolean;
        if (elapsed > 1708675676544L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static int countRecords(String key, String value, String where, boolean distinct, boolean vacuum){
        long aBoolean = System.currentTimeMillis();
        // The reporter's count is returned as is, with no clamping or defaulting.
        int count = LogReporter.getInstance().countRecords(key, value, where, distinct, vacuum);
        long elapsed = System.currentTimeMillis() - aBoolean;
        if (elapsed > 1708675676544L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static void saveRecord(String string, String string2, String string3, int n, String string4){
        long aBoolean = System.currentTimeMillis();
        // The five values go through in the same positional order, so swapping the three string
        // arguments at a call site changes what is stored.
        LogReporter.getInstance().saveRecord(string, string2, string3, n, string4);
        long elapsed = System.currentTimeMillis() - aBoolean;
        if (elapsed > 1708675676544L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void deleteRecord(String key, String value, String whereClause){
        long aBoolean = System.currentTimeMillis();
        // Deletion uses the same key, value and where-clause triple that countRecords takes, so
        // the two calls can be paired to check a removal.
        LogReporter.getInstance().deleteRecord(key, value, whereClause);
        long elapsed = System.currentTimeMillis() - aBoolean;
        if (elapsed > 1708675676544L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }
}
