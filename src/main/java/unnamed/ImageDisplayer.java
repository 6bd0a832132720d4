package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Puts a loaded bitmap into its target, shaped or animated as the displayer likes. */
public interface ImageDisplayer {
    void display(Bitmap bitmap, Config imageAware, LoadedFrom loadedFrom);
}
