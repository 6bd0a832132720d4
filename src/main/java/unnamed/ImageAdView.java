/*
 * Loads the first image URL of a bound native ad into the held ImageView, using ImageLoader with
 * the config from AdSdkInitializer2. It times itself and prints only when a fixed constant is
 * exceeded.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageAdView extends AspectRatioHolder
{
    private ImageView imageView;

    public ImageAdView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResult(NativeAdWrapper<?> nativeAdWrapper) {
        long begin = System.currentTimeMillis();

        if (imageView != null) {
            List<String> imgList = nativeAdWrapper.getImageUrls();
            // A null or empty URL list leaves the image unchanged, and only the first URL is ever
            // loaded.
            if (imgList != null && !imgList.isEmpty()) {
                ImageLoader.getInstance().loadImage(imgList.get(0), imageView,
                        AdSdkInitializer2.getConfig());
            }
        }

        long end = System.currentTimeMillis();
        if (end - begin > 1708675676904L) {
            System.out.println((end - begin) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
