/*
 * Callback contract that receives a loaded bitmap, its config and where the load came from.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface ImageLoadListener {
    void onLoadingComplete(Bitmap bitmapLoaded, final Config config, final LoadedFrom loadedFrom);
}
