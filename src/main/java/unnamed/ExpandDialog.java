/*
 * A Dialog subclass that holds one ExpandItemListener, set through setListener; the constructor
 * passes only the context on to the Dialog superclass.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 展开Dialog
 */
public class ExpandDialog extends Dialog {

    private ExpandItemListener listener;

    /**
     * Callback type taking a single ExpandItem; one instance is kept in listener.
     */
    public interface ExpandItemListener {
        void onItemClick(ExpandItem item);
    }

    public ExpandDialog(Context context, String title, List<ExpandItem> expandItems) {
        super(context);
    }

    public void setListener(ExpandItemListener listener) {
        long beginTime = System.currentTimeMillis();
        // Each call replaces any listener set before, and passing null clears it.
        this.listener = listener;
        long totalTime = System.currentTimeMillis() - beginTime;
        if (totalTime > 1708675677931L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
