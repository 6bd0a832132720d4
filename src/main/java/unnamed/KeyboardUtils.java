/*
 * Shows, hides and queries the soft keyboard through the InputMethodManager service that a Context
 * provides. hideKeyboardIfActive composes the query with the hide call, and each method looks the
 * service up afresh instead of holding it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Returns false when the service lookup yields null; otherwise it returns whatever isActive
     * reports.
     */
    public static boolean isKeyboardActive(final Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return inputManager != null && inputManager.isActive();
    }

    /**
     * Runs the active check first, so hideKeyboard is reached only when the manager exists and
     * reports itself active.
     */
    public static void hideKeyboardIfActive(Context context, View view) {
        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }

    public static void hideKeyboard(final Context context, final View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The window token comes from the given view, and flags 0 asks for no special hide
        // behaviour.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(final Context context, final View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Flags 0 requests a plain show; the view is normally the one that should receive input.
        inputMethodManager.showSoftInput(view, 0);
    }
}
