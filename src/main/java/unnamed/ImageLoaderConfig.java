/*
 * Wraps the library's ImageLoaderConfiguration. The Builder forwards the disk cache and downloader
 * settings to the library's own builder. build() freezes them into one object, and
 * ImageLoader.init reads it through the package-private getConfiguration.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/** The image loader's set-up made at init: where images are cached on disk and how they are fetched. */
public class ImageLoaderConfig {
    private final ImageLoaderConfiguration configuration;

    private ImageLoaderConfig(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Kept package-private so that only code in this package handles the library's configuration
     * type.
     */
    ImageLoaderConfiguration getConfiguration() {
        return configuration;
    }

    public static class Builder {
        private final ImageLoaderConfiguration.Builder builder;

        public Builder(Context context) {
            // Any option that is not set keeps the library's default when build() is called.
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        public Builder setDiskCache(DiskCache diskCache) {
            builder.diskCache(diskCache);
            return this;
        }

        public Builder setImageDownloader(ImageDownloader imageDownloader) {
            builder.imageDownloader(imageDownloader);
            return this;
        }

        public ImageLoaderConfig build() {
            // Each call builds a fresh configuration from the settings made so far.
            return new ImageLoaderConfig(builder.build());
        }
    }
}
