/*
 * A Dialog that keeps a SelectionListener for reporting a chosen string value.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class SelectionDialog extends Dialog {
    private SelectionListener listener;

    public SelectionDialog(final Context context, String title) {
        // Only the context reaches Dialog; title is not passed on here.
        super(context);
    }

    public void setSelectionListener(SelectionListener listener) {
        long startTime = System.currentTimeMillis();
        // Each call replaces the previously stored listener.
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677931L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface SelectionListener {
        void onSelected(String value);
    }
}
