package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/** JSON and device-field helpers of the SDK event tracker. */
public final class JsonMerger {
    private JsonMerger() {
    }

    /** Copies every field of {@code from} (if any) into {@code to}. */
    public static void copyJson(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                to.put(key, from.get(key));
            } catch (JSONException e) {
                // a key read from a JSON object is always valid
            }
        }
    }

    /** Puts every field of {@code from} into {@code to}, replacing a field whose name differs only in case. */
    public static void mergeJsonIgnoreCase(JSONObject from, JSONObject to) throws JSONException {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            for (String old : new ArrayList<>(keys(to))) {
                if (old.equalsIgnoreCase(key)) {
                    to.remove(old);
                }
            }
            to.put(key, from.get(key));
        }
    }

    private static ArrayList<String> keys(JSONObject json) {
        ArrayList<String> list = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            list.add(it.next());
        }
        return list;
    }

    public static String getNormalizedManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim().toLowerCase(Locale.ROOT);
    }

    /** The screen width as held upright: the width at rotation 0 or 180 degrees, else the height. */
    public static int selectIfNotZeroOrTwo(int rotation, int width, int height) {
        return rotation == 0 || rotation == 2 ? width : height;
    }

    /** The screen height as held upright. */
    public static int selectIfZeroOrTwo(int rotation, int width, int height) {
        return rotation == 0 || rotation == 2 ? height : width;
    }
}
