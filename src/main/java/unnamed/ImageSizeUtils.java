package unnamed;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * Provides calculations with image sizes, scales, frames
 */
public final class ImageSizeUtils {

    private static final int DEFAULT_MAX_SIZE = 2048;

    /** Maximum acceptable image size. */
    private static Handler2 maxImageSize;

    static {
        // Query the GPU's maximum texture size, but never go below the default
        final int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        final int maxSize = Math.max(maxTextureSize[0], DEFAULT_MAX_SIZE);
        maxImageSize = new Handler2(maxSize, maxSize);
    }

    private ImageSizeUtils() {
    }

    /**
     * @param imageSize Original image size
     * @return Maximum scale for image size to avoid {@link OutOfMemoryError}
     */
    public static int getMaxDownscale(Handler2 imageSize) {
        final int originalWidth = imageSize.getWidth();
        final int originalHeight = imageSize.getHeight();
        final int maxWidth = maxImageSize.getWidth();
        final int maxHeight = maxImageSize.getHeight();

        final int widthScale = (int) Math.ceil((float) originalWidth / maxWidth);
        final int heightScale = (int) Math.ceil((float) originalHeight / maxHeight);

        return Math.max(widthScale, heightScale);
    }

    /**
     * Computes minimal scale value for destination {@code View} ({@code targetSize}) in compare with source image
     * ({@code imageSize}).<br /> Input imageSize just show what image size should be. For example, it can be size of
     * image get from Web without its loading.<br /> If you need to load drawable image or load image to ImageView at
     * first you need compute it's size (compute it manually or load image into memory and then subsample loaded image).
     *
     * @param imageSize Image size
     * @param targetSize View target size
     * @param viewScaleType Scale type for View
     * @param powerOf2Scale <b>true</b> - if scales need to be expressed as a power of 2 - (1, 1/2, 1/4, 1/8, ...)
     * @return Computed scale size
     */
    public static float computeScale(Handler2 imageSize, Handler2 targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        final int srcWidth = imageSize.getWidth();
        final int srcHeight = imageSize.getHeight();
        final int targetWidth = targetSize.getWidth();
        final int targetHeight = targetSize.getHeight();

        final float widthScale = (float) srcWidth / targetWidth;
        final float heightScale = (float) srcHeight / targetHeight;

        int destWidth;
        int destHeight;
        if (viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale || viewScaleType == ViewScaleType.CROP && widthScale < heightScale) {
            destWidth = targetWidth;
            destHeight = (int) (srcHeight / widthScale);
        } else {
            destWidth = (int) (srcWidth / heightScale);
            destHeight = targetHeight;
        }

        float scale = 1;
        if (!powerOf2Scale && (destWidth < srcWidth && destHeight < srcHeight) || (powerOf2Scale && (destWidth != srcWidth && destHeight != srcHeight))) {
            scale = destWidth / (float) srcWidth;
        }
        return scale;
    }

    /**
     * Computes sample size for downscaling image size ({@code srcSize}) to view size ({@code targetSize}), then
     * enlarges it if needed so that the downscaled image fits into the maximal acceptable image size.
     *
     * @param srcSize Original (image) size
     * @param targetSize Target (view) size
     * @param viewScaleType {@link ViewScaleType}
     * @param powerOf2Scale {@code true} - if sample size be a power of 2 (1, 2, 4, 8, ...)
     * @return Computed sample size according to image and view bounds.
     */
    public static int computeSampleSize(Handler2 srcSize, Handler2 targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        final int srcWidth = srcSize.getWidth();
        final int srcHeight = srcSize.getHeight();
        final int targetWidth = targetSize.getWidth();
        final int targetHeight = targetSize.getHeight();

        int scale = 1;
        switch (viewScaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            case CROP:
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            default:
                break;
        }


        if (scale < 1) {
            scale = 1;
        }

        scale = considerMaxTextureSize(srcWidth, srcHeight, scale, powerOf2Scale);

        return scale;
    }


    public static Handler2 getImageSize(Config options, Handler2 defSize){
        int w = options.getWidth();
        int h = options.getHeight();
        if (w <= 0){
            w = defSize.getWidth();
        }
        if (h <= 0){
            h = defSize.getHeight();
        }

        return new Handler2(w, h);
    }

    /**
     * Computes maximal sample size for downscaling image to align it with {@link #maxImageSize maximal acceptable image
     * size}.
     *
     * @param imageWidth Width of image
     * @param imageHeight Height of image
     * @param scale Defined sample size
     * @param powerOf2Scale Defines if sample size must be a power of 2
     * @return Appropriate scale to scale image
     */
    private static int considerMaxTextureSize(int imageWidth, int imageHeight, int scale, boolean powerOf2Scale) {
        final int maxWidth = maxImageSize.getWidth();
        final int maxHeight = maxImageSize.getHeight();

        int sdScale = scale;
        while ((imageWidth / sdScale) > maxWidth || (imageHeight / sdScale) > maxHeight) {
            if (powerOf2Scale) {
                sdScale *= 2;
            } else {
                sdScale++;
            }
        }

        return sdScale;
    }
}
