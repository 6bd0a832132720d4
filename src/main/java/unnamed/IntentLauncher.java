/*
 * Starts Android activities from a URI, a package name or a fixed target, sending each start
 * through try/catch helpers that turn a thrown exception into a false return instead of a crash.
 * The URI methods take their intent action, and for openScheme a URI prefix, from
 * StringDecryptor.decode, then pass the intent to startActivitySafely. openStore falls back to
 * openScheme when its first start fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentLauncher {
    public static boolean openScheme(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return false;
        }
        // str is appended to the decoded prefix rather than parsed on its own, so callers pass
        // only the part after that prefix.
        Uri uri = Uri.parse(StringDecryptor.decode(new byte[]{}, new byte[]{}) + str);
        Intent intent = new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}), uri);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the start work from a
        // non-Activity context such as an application or service context.
        intent.setFlags(268435456);
        return startActivitySafely(context, intent);
    }

    public static boolean openUrl(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return false;
        }
        Uri parse = Uri.parse(str);
        if (parse != null) {
            Intent intent = new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}), parse);
            intent.setFlags(268435456);
            return startActivitySafely(context, intent);
        }
        return false;
    }

    // The formatted string is built but not used.
    public static void sendFormattedReport(String str, String str2, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        // A null str, an encoding failure or a format mismatch lands in the empty catch, so the
        // method returns quietly.
        String format = StringDecryptor.decode(new byte[]{}, new byte[]{});
        try {
            String.format(
                    format,
                    URLEncoder.encode(str, StringDecryptor.decode(new byte[]{}, new byte[]{})),
                    str2,
                    Boolean.valueOf(z), Boolean.valueOf(z2),
                    Boolean.valueOf(z3), Boolean.valueOf(z4),
                    Boolean.valueOf(z5));
        } catch (Exception e) {

        }
    }

    /**
     * Runs one decode call and discards its result.
     */
    public static void warmUp() {
        StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    public static void openStore(Context context) {
        String str = StringDecryptor.decode(new byte[]{}, new byte[]{});
        // If this start fails, openScheme retries with another decoded value and applies its own
        // null and empty checks.
        if (!startActivitySafely(context, new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}), Uri.parse(str)))) {
            openScheme(context, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean launchApp(Context context, String str) {
        try {
            // getLaunchIntentForPackage gives null for a package with no launch activity, and the
            // resulting exception becomes a false return.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(str));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int i) {
        try {
            // i is the request code handed back to the activity's onActivityResult.
            activity.startActivityForResult(intent, i);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void prepare() {
        // Like warmUp, this calls decode once and ignores the result.
        StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
}
