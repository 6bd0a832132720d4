/*
 * Gives every ImageCallback step an empty body, so a subclass overrides only the steps it cares
 * about. The class is abstract, so it is always used through a subclass.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/** An {@link ImageCallback} whose steps do nothing unless overridden. */
public abstract class ImageLoadListener2 implements ImageCallback {
    @Override
    public void onLoadingStarted(String uri, View view) {
    }

    @Override
    public void onLoadingFailed(String uri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String uri, View view) {
    }
}
