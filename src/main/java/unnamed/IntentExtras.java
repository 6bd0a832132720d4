package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Iterator;

/** Intent helpers of the web launchers: copy a page's JSON arguments into extras, open a page. */
public final class IntentExtras {

    private IntentExtras() {
    }

    /** every key of data as an extra, keeping booleans and numbers typed so getXxxExtra reads them */
    public static void putAll(Intent intent, JSONObject data) {
        if (intent == null || data == null) {
            return;
        }
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = data.opt(key);
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value != null && value != JSONObject.NULL) {
                intent.putExtra(key, value.toString());
            }
        }
    }

    /** a non-empty value as a string extra */
    public static void putString(Intent intent, String key, String value) {
        if (intent != null && !TextUtils.isEmpty(value)) {
            intent.putExtra(key, value);
        }
    }

    /** opens url with the app that views it (the browser for web pages) */
    public static void openPage(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil3.printException("IntentExtras", e);
        }
    }
}
