/*
 * Opens a settings screen chosen by device maker: the value from getManufacturer is compared in
 * turn with decoded names, and the first match picks either an explicit component or an intent
 * action. When nothing matches, it falls back to a decoded action with a URI built from this app's
 * package name. A successful start shows a toast. Any exception during setup or launch is logged
 * and answered with a second launch that uses a decoded action alone.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class AutoStartHelper {
    public static void openAutoStartSettings(Context context) {
        Intent intent = new Intent();
        try {
            // NEW_TASK lets the launch work when the given context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{})+getManufacturer());
            ComponentName componentName = null;
            // The comparisons use equals, so each match is exact and case-sensitive, and only the
            // first matching branch runs.
            if (getManufacturer().equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                componentName = new ComponentName(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                // This branch sets only an action, so componentName stays null and the system
                // resolves the intent by its action.
                intent.setAction(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                // unflattenFromString returns null when its string is not in package/class form,
                // which leaves the intent with no explicit component.
                componentName = ComponentName.unflattenFromString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                componentName = new ComponentName(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else {
                Log.e(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                intent.setAction(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // Builds the URI from a decoded scheme and this app's package name, with no
                // fragment.
                Uri uri = Uri.fromParts(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
                intent.setData(uri);
            }
            // Runs after every branch; a null value here leaves the intent to be resolved by
            // action.
            intent.setComponent(componentName);
            context.startActivity(intent);
            // Reached only when startActivity returned without throwing.
            ToastUtils3.show(context, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(StringDecryptor.decode(new byte[]{}, new byte[]{}), e.getLocalizedMessage());
            // The fallback intent is built fresh, so the flag and data set above are not carried
            // over; an exception thrown here is not caught and reaches the caller.
            context.startActivity(new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{})));
        }

    }

    /**
     * Reads the Build.MANUFACTURER constant, which is called once per comparison and gives the
     * same value each time.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
