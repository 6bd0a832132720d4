/*
 * Holds the inputs for decoding one image: its URIs, memory cache key, target size, scale types,
 * downloader and its extra, the EXIF flag and decoding options. The constructor reads these from
 * an ImageOptions once, so values set on that ImageOptions later are not seen. It also copies the
 * decoding options field by field into a fresh Options object, and only on runtimes new enough to
 * have each field.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory.Options;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * Contains all information which is necessary for decoding image.
 */
public class ImageDecodingInfo {
    private final String imageUri;
    private final String originalUri;
    private final ImageSize targetSize;
    private final ImageScaleType imageScaleType;
    private final ViewScaleType viewScaleType;
    private final ImageDownloader downloader;
    private final Object extraForDownloader;
    private final boolean considerExif;

    /**
     * This Options object belongs to this instance. The getter returns the same object, so changes
     * a caller makes to it also apply to later users of this info.
     */
    private final Options decodingOptions;
    private final String memoryCacheKey;

    public ImageDecodingInfo(String imageUri, String memoryCacheKey, String originalUri, ImageSize targetSize, ViewScaleType viewScaleType, ImageDownloader downloader, ImageOptions options) {
        this.memoryCacheKey = memoryCacheKey;
        this.imageUri = imageUri;
        this.originalUri = originalUri;
        this.targetSize = targetSize;
        imageScaleType = options.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        extraForDownloader = options.getExtraForDownloader();
        considerExif = options.isConsiderExif();
        // The target Options must exist before copyOptions writes into it. If getDecodingOptions()
        // returns null, the copy throws NullPointerException.
        decodingOptions = new Options();
        copyOptions(options.getDecodingOptions(), decodingOptions);
    }

    /**
     * inBitmap and inMutable exist only from API 11, so copyOptions calls this only when SDK_INT
     * is 11 or higher.
     */
    @TargetApi(11)
    private void copyApi11Fields(Options srcOptions, Options targetOptions) {
        targetOptions.inBitmap = srcOptions.inBitmap;
        targetOptions.inMutable = srcOptions.inMutable;
    }

    /**
     * inPreferQualityOverSpeed exists from API 10, so copyOptions calls this only when SDK_INT is
     * at least 10.
     */
    @TargetApi(10)
    private void copyApi10Fields(Options srcOptions, Options targetOptions) {
        targetOptions.inPreferQualityOverSpeed = srcOptions.inPreferQualityOverSpeed;
    }

    /**
     * Plain assignment, so object fields such as inTempStorage, inPreferredConfig and inBitmap are
     * shared with the source, not cloned.
     */
    private void copyOptions(Options srcOptions, Options targetOptions) {
        targetOptions.inDensity = srcOptions.inDensity;
        targetOptions.inDither = srcOptions.inDither;
        targetOptions.inInputShareable = srcOptions.inInputShareable;
        targetOptions.inJustDecodeBounds = srcOptions.inJustDecodeBounds;
        targetOptions.inPreferredConfig = srcOptions.inPreferredConfig;
        targetOptions.inPurgeable = srcOptions.inPurgeable;
        targetOptions.inSampleSize = srcOptions.inSampleSize;
        targetOptions.inScaled = srcOptions.inScaled;
        targetOptions.inScreenDensity = srcOptions.inScreenDensity;
        targetOptions.inTargetDensity = srcOptions.inTargetDensity;
        targetOptions.inTempStorage = srcOptions.inTempStorage;

        // On an API 11 or newer device both helpers run, API 10 first. On API 10 only the first
        // runs. Below 10 only the basic fields above are copied.
        int version = Build.VERSION.SDK_INT;
        if (version >= 10) {
            copyApi10Fields(srcOptions, targetOptions);
        }
        if (version >= 11) {
            copyApi11Fields(srcOptions, targetOptions);
        }
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    public boolean isConsiderExif() {
        return considerExif;
    }

    public String getImageUri() {
        return imageUri;
    }

    public ImageSize getTargetSize() {
        return targetSize;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public Object getExtraForDownloader() {
        return extraForDownloader;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }

    public ImageScaleType getImageScaleType() {
        return imageScaleType;
    }

    public String getOriginalUri() {
        return originalUri;
    }

    public Options getDecodingOptions() {
        return decodingOptions;
    }
}
