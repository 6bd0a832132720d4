/*
 * Abstract BannerListener base that keeps its TextView through a WeakReference, so the holder does
 * not keep the view alive. getView returns null when no view was given or the view has been
 * collected.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class TextViewHolder implements BannerListener {

    private WeakReference<TextView> viewRef;

    /**
     * A null tv leaves viewRef null, and getView then returns null.
     */
    public TextViewHolder(TextView tv) {
        if (tv != null) {
            viewRef = new WeakReference<>(tv);
        }
    }

    public TextView getView() {
        long start = System.currentTimeMillis();
        TextView view = null;
        if (viewRef != null) {
            view = viewRef.get();
        }
        long end = System.currentTimeMillis();
        long limit = end - start;
        if (limit > 1708675676905L) {
            System.out.println(limit + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
