/*
 * Image-load listener that always sets the loaded bitmap on the target and then, depending on
 * where the image came from, fades the wrapped view in with a decelerating alpha animation. Three
 * flags choose which sources (network, disc cache, memory cache) trigger the fade.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class FadeInDisplayer implements ImageLoadListener {

    private final int     durationMs;
    private final boolean fromNetwork;
    private final boolean fromDiscCache;
    private final boolean fromMemoryCache;

    /**
     * Fades for all three sources.
     */
    public FadeInDisplayer(int durationMs) {
        this(durationMs, true, true, true);
    }

    public FadeInDisplayer(int durationMs, boolean fromNetwork, boolean fromDiscCache, boolean fromMemoryCache) {
        this.durationMs = durationMs;
        this.fromNetwork = fromNetwork;
        this.fromDiscCache = fromDiscCache;
        this.fromMemoryCache = fromMemoryCache;
    }

    @Override
    public void onLoadingComplete(Bitmap loadedImage, Config imageView, LoadedFrom loadedFrom) {
        imageView.setImageBitmap(loadedImage);
        // && binds tighter than ||, so each flag pairs with its own source; for example, with
        // fromMemoryCache false, a memory-cache hit is shown at once without animation.
        if (fromNetwork && loadedFrom == LoadedFrom.NETWORK
            || fromDiscCache && loadedFrom == LoadedFrom.DISC_CACHE
            || fromMemoryCache && loadedFrom == LoadedFrom.MEMORY_CACHE) {
            fadeIn(imageView.getWrappedView(), durationMs);
        }
    }

    public static void fadeIn(View view, int durationMs) {
        // A null wrapped view is skipped, so the bitmap is still set but nothing animates.
        if (view != null) {
            AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
            fadeImage.setDuration(durationMs);
            fadeImage.setInterpolator(new DecelerateInterpolator());
            view.startAnimation(fadeImage);
        }
    }
}
