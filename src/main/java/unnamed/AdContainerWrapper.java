/*
 * Wraps another NativeAdLayout and hands out a NativeAdContainer as its media container. The
 * constructor puts that container into the view tree where the wrapped layout's media container
 * sat, then nests the original inside it. Every other accessor and setter forwards to the wrapped
 * layout and times the call with the wall clock. It prints the elapsed milliseconds with a decoded
 * suffix only when they pass a fixed threshold. The wrapped layout's media container must exist at
 * construction, because the constructor reads it at once.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class AdContainerWrapper implements NativeAdLayout {

    /**
     * Receives every forwarded call; after construction its media container is the only child of
     * container.
     */
    public final NativeAdLayout wrapped;
    /**
     * Created in the constructor, placed in the tree in place of the original media container, and
     * returned by getMediaContainer.
     */
    public final NativeAdContainer container;

    public AdContainerWrapper(NativeAdLayout underlying) {
        this.wrapped = underlying;
        ViewGroup orig = wrapped.getMediaContainer();
        container = new NativeAdContainer(orig.getContext());
        // With no parent there is nothing to swap into, so the new container stays detached and
        // only wraps the original.
        if (orig.getParent() != null) {
            ViewGroup o = (ViewGroup) orig.getParent();
            // The index must be read before removeView, which shifts later children down.
            // Re-adding at that index keeps sibling order: a media view at index 2 leaves its
            // wrapper at index 2.
            int index = o.indexOfChild(orig);
            o.removeView(orig);
            // The wrapper takes over the original's layout params so it fills exactly the slot the
            // media view had.
            o.addView(container, index, orig.getLayoutParams());
            // The original gets new MATCH_PARENT params only after its old ones were passed on, so
            // it fills the wrapper.
            orig.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // In both branches the original becomes the wrapper's child; addView throws for a view
        // that still has a parent, which is why removal comes first.
        container.addView(orig);
    }

    /**
     * Like the other forwarding methods, this times the delegate call with currentTimeMillis; a
     * wall-clock change can make elapsed negative, which never triggers the print.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = wrapped.getTitleView();
        long elapsed = System.currentTimeMillis() - start;
        // Output happens only when elapsed exceeds this fixed constant; the message is elapsed
        // followed by the decoded text.
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView view = wrapped.getDescriptionView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView view = wrapped.getIconView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The NonNull promise rests on the wrapped layout, since its view is returned as is.
     */
    @NonNull
    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        View view = wrapped.getAdView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Setters pass the value through unchanged and return nothing, so only the timing wraps them.
     */
    @Override
    public void setSkipButtonVisible(boolean arg0) {
        long start = System.currentTimeMillis();
        wrapped.setSkipButtonVisible(arg0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView view = wrapped.getLogoView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = wrapped.getBannerContainer();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Returns the wrapped layout's context, while the wrapper container was built from the media
     * container's context.
     */
    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context context = wrapped.getContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setVideoMuted(boolean muted) {
        long start = System.currentTimeMillis();
        wrapped.setVideoMuted(muted);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        long start = System.currentTimeMillis();
        wrapped.setFullScreen(fullScreen);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        TextView view = wrapped.getCtaView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Unlike the rest, this does not call the wrapped layout: it returns the wrapper, so callers
     * adding ad content here get the NativeAdContainer, with the original view inside it.
     */
    @Override
    public <T extends ViewGroup> T getMediaContainer() {
        long start = System.currentTimeMillis();
        NativeAdContainer adContainer = container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast: binding T to a ViewGroup type that NativeAdContainer is not makes the
        // assignment at the call site throw ClassCastException.
        return (T) adContainer;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = wrapped.getCloseView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverView() {
        long start = System.currentTimeMillis();
        ImageView view = wrapped.getCoverView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = wrapped.getLayoutId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Hands the ad wrapper straight to the wrapped layout; this class keeps no reference to it.
     */
    @Override
    public void setNativeDate(NativeAdWrapper<?> nativeAdWrapper) {
        long start = System.currentTimeMillis();
        wrapped.setNativeDate(nativeAdWrapper);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677108L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
