/*
 * One shared facade over Universal Image Loader's singleton engine. init hands the engine the
 * configuration built by ImageLoaderConfig. Each display or load call then passes the request's
 * DisplayImageOptions taken from ImageOptions. The engine must be initialised before any display
 * or load.
 */
package unnamed;

import android.widget.ImageView;

/** Loads images for ads and screens into views or callbacks, through the memory and disk caches set at init. */
public class ImageLoader {
    public static final String TAG = ImageLoader.class.getSimpleName();
    private static final ImageLoader INSTANCE = new ImageLoader();
    private final com.nostra13.universalimageloader.core.ImageLoader engine =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void init(ImageLoaderConfig config) {
        engine.init(config.getConfiguration());
    }

    public void displayImage(String uri, ImageView imageView, ImageOptions options) {
        engine.displayImage(uri, new ImageViewAware(imageView), options.getDisplayOptions());
    }

    public void loadImage(String uri, ImageView imageView, ImageOptions options) {
        // This overload does exactly what displayImage does.
        displayImage(uri, imageView, options);
    }

    public void loadImage(String uri, ImageOptions options, ImageCallback callback) {
        // No view is involved here, so the bitmap and failures reach only the callback.
        engine.loadImage(uri, options.getDisplayOptions(), callback);
    }

    /**
     * New load tasks wait until resume() is called.
     */
    public void pause() {
        engine.pause();
    }

    public void resume() {
        engine.resume();
    }
}
