/*
 * Static helpers that report events through SdkFacade.reportJson, each as a JSON object holding an
 * event key and a value under decoded field names. reportLongWithFlag and reportCombinedEvent
 * forward to the long and boolean reporters with a fixed decoded key, and reportCombinedEvent also
 * logs its arguments. describeFlag maps a flag to one of two decoded labels.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {

    public static void reportBooleanEvent(String eventKey, boolean value) {
        long t = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // A JSONException during put is only printed; the event is still reported with whatever
        // fields were added before it.
        try {
            params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), eventKey);
            params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.reportJson(StringDecryptor.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675676943L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLongEvent(String eventKey, long value) {
        long t = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            // Same two-field layout as reportBooleanEvent, with a long value in place of the
            // boolean.
            params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), eventKey);
            params.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.reportJson(StringDecryptor.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675676943L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String describeFlag(int flag) {
        long t = System.currentTimeMillis();
        // Only 1 selects the first label; 0, negative numbers and every other value get the
        // second.
        String desc = (flag == 1) ? StringDecryptor.decode(new byte[]{}, new byte[]{})
                : StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675676943L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    public static void reportLongWithFlag(boolean isMain, long uptimeMillis, int flag) {
        long t = System.currentTimeMillis();
        // Sends uptimeMillis through reportLongEvent under a fixed decoded key.
        reportLongEvent(StringDecryptor.decode(new byte[]{}, new byte[]{}), uptimeMillis);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675676943L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportCombinedEvent(boolean isMain, int flag, long value) {
        long t = System.currentTimeMillis();
        // All three arguments appear in the log line, but only isMain is sent as a reported event.
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + isMain + StringDecryptor.decode(new byte[]{}, new byte[]{}) + flag + StringDecryptor.decode(new byte[]{}, new byte[]{}) + value);
        reportBooleanEvent(StringDecryptor.decode(new byte[]{}, new byte[]{}), isMain);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675676943L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
