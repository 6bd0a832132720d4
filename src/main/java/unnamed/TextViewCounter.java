/*
 * Shows a count in the held TextView through a format string and hides the view when the count is
 * negative. It prints its elapsed time only above a fixed limit.
 */
package unnamed;

import android.widget.TextView;

/**
 * 计数View
 */
public class TextViewCounter extends TextViewHolder {

    public TextViewCounter(TextView anchorView) {
        super(anchorView);
    }

    @Override
    public void onStateChanged(int count) {
        long traceStart = System.currentTimeMillis();
        TextView textView = getView();
        if (textView != null) {
            // The text is set before the sign check, so a negative count is still formatted into
            // the view before it is hidden.
            textView.setText(String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), count));
        }
        if (count < 0) {
            // Any count below 0, for example -1, hides the view. Zero and positive counts leave
            // its visibility unchanged.
            ViewVisibilityUtils.hide(textView);
        }
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675676906L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
