/*
 * A status layout that exposes its TextView and accepts an integer state.
 */
package unnamed;

import android.widget.TextView;

public interface ITextStatusView extends IStatusLayout {
    void setState(int state);

    TextView getTextView();
}
