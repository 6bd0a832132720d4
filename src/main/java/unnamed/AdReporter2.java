/*
 * Builds small JSON event payloads and passes each to EventReporter.sendReport under a decoded
 * report name, while the nested interfaces hold integer codes and decoded names and keys. Each
 * method creates its own JSONObject, so calls share no state.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter2 {
    public static void reportCode(int event) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), event);
            // The state label is added only when it is non-empty, so a null or blank label leaves
            // the payload with just the event code.
            if (!TextUtils.isEmpty(SdkFacade.getConfig().getStateLabel())) {
                jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), SdkFacade.getConfig().getStateLabel());
            }
        } catch (JSONException e) {
            // A failed put is only logged; the report below is still sent with whatever fields
            // were added before the failure.
            e.printStackTrace();
        }
        EventReporter.sendReport(StringDecryptor.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    public static void reportProgress(int code, int prev) {
        JSONObject jsonObject = new JSONObject();
        try {
            // prev and code go under separate decoded keys, so the order of the arguments at the
            // call site decides which key gets which number.
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), prev);
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.sendReport(StringDecryptor.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    public static void reportCounter(int inner, int counter) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), counter);
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), inner);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.sendReport(StringDecryptor.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    public interface EventTypes {
        int firstEvent = 1;
        int secondEvent = 2;
        int thirdEvent = 3;
        int fourthEvent = 4;
        int fifthEvent = 5;
        int sixthEvent = 6;
    }

    public interface StatusCodes {
        int firstCode = 1;
        int secondCode = 2;
    }

    public interface ActionTypes {
        int firstType = 1;
        int secondType = 2;
        int thirdType = 3;
        int fourthType = 4;
    }

    public interface ReportNames {
        /**
         * Decoded once, when the interface is first initialized, and then shared as constants.
         */
        String nameA = StringDecryptor.decode(new byte[]{}, new byte[]{});
        String nameB = StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    public interface ReportKeys {
        String keyA = StringDecryptor.decode(new byte[]{}, new byte[]{});
        String keyB = StringDecryptor.decode(new byte[]{}, new byte[]{});
        String keyC = StringDecryptor.decode(new byte[]{}, new byte[]{});
        String keyD = StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
}
