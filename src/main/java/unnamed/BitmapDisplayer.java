package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Shows a loaded bitmap with rounded corners (radius) inside a margin (inset) of an ImageView. */
public class BitmapDisplayer implements ImageDisplayer {
    protected final int radius;
    protected final int inset;

    public BitmapDisplayer(int radius, int inset) {
        this.radius = radius;
        this.inset = inset;
    }

    @Override
    public void display(Bitmap bitmap, Config config, LoadedFrom loadedFrom) {
        if (!(config instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        config.setImageDrawable(new BaseDrawable(bitmap, inset, radius));
    }
}
