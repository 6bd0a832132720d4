/*
 * Listener that, once an image finishes loading, passes the loaded bitmap straight to the target's
 * setImageBitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class BitmapDisplayer2 implements ImageLoadListener {

    @Override
    public void onLoadingComplete(Bitmap loadedImage, Config imageView, LoadedFrom loadedFrom) {
        imageView.setImageBitmap( loadedImage );
    }
}
