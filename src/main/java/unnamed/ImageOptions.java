/*
 * Wraps the library's DisplayImageOptions for one image request. The Builder sets only memory and
 * disk caching, so the other getters report the library's defaults. ImageLoader passes the wrapped
 * options to the engine through the package-private getDisplayOptions.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** How one image is shown: memory/disk caching and decoding, made with {@link Builder}. */
public class ImageOptions {
    private final DisplayImageOptions options;

    private ImageOptions(DisplayImageOptions options) {
        this.options = options;
    }

    /**
     * Package-private; ImageLoader hands this to the engine on each display or load.
     */
    DisplayImageOptions getDisplayOptions() {
        return options;
    }

    /**
     * Everything from here to isCacheOnDisk reads straight from the wrapped options.
     */
    public BitmapFactory.Options getDecodingOptions() {
        return options.getDecodingOptions();
    }

    public Object getExtraForDownloader() {
        return options.getExtraForDownloader();
    }

    public ImageScaleType getImageScaleType() {
        return options.getImageScaleType();
    }

    public boolean isConsiderExif() {
        return options.isConsiderExifParams();
    }

    public boolean isCacheInMemory() {
        return options.isCacheInMemory();
    }

    public boolean isCacheOnDisk() {
        return options.isCacheOnDisk();
    }

    public static class Builder {
        /**
         * Each Builder owns one library builder, so its setters change only the options this
         * Builder builds.
         */
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public Builder setCacheInMemory(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public Builder setCacheOnDisk(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        /**
         * Caching flags that were never set keep the library's defaults.
         */
        public ImageOptions build() {
            return new ImageOptions(builder.build());
        }
    }
}
