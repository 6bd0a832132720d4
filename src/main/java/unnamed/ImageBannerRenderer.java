/*
 * Places an ad into a host container and sizes the container to fit it. onResult is the entry
 * point. If the ad has its own view, that view is added full-size and a global layout listener,
 * chosen by videoMode, resizes after layout. Otherwise the first image URL is requested through
 * loadImage and requestImage, and the bitmap reaches showBitmap through the container's message
 * queue, which sets the container height from the bitmap's shape and imageStyle. loadCount,
 * layoutListenerAdded and layoutCounter are per-instance guards that are never reset, so each
 * renderer requests one image and defers its sizing at most once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片 banner 渲染
 */
public class ImageBannerRenderer extends AspectRatioHolder {
    
    /**
     * Log tag passed to the LogUtil3 calls in this class.
     */
    public static final String TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    
    /**
     * Cap on loadImage calls per renderer: once loadCount goes above it, loadImage logs an error
     * and returns without requesting.
     */
    public static final int ONE_SHOT = 1;
    /**
     * Set in onResult to the first entry of the wrapper's image URL list; requestImage skips the
     * request when it is null or empty.
     */
    private String imageUrl;
    /**
     * Read at layout time by adjustContainerHeight and by showBitmap, where value 1 and any other
     * value take different ratio branches.
     */
    @ImageStyle
    private int imageStyle = 1;
    /**
     * Read only in onResult: 0 routes an ad view to adjustContainerHeight, 1 to
     * adjustContainerForMedia, and any other value skips resizing.
     */
    @VideoMode
    private int videoMode = 0;
    /**
     * Set the first time showBitmap finds a zero container width and never cleared, so at most one
     * layout change listener is attached per renderer.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Incremented by the deferred layout callback; only the call that reads 0 reruns showBitmap,
     * so a later callback cannot size the container again.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);
    
    
    /**
     * Host for the ad or image view; onResult returns early when it is null, and the sizing steps
     * read its width and write its layout params height.
     */
    public ViewGroup container;
    
    /**
     * Shape options read only by createImageView, in priority autoCircle, then cornerRadius above
     * 0, then customCorner.
     */
    private boolean autoCircle;
    private int cornerRadius;
    private boolean customCorner;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;
    
    /**
     * Counts loadImage calls; every constructor path sets it to 0 and nothing decrements it.
     */
    private int loadCount;
    
    /**
     * Chains through the autoCircle constructor with false, ending with cornerRadius -1, which
     * gives a plain rectangular ImageView.
     */
    public ImageBannerRenderer(ViewGroup container) {
        this(container, false);
    }
    
    /**
     * Static entry to the private loadImage, used by the failure listener. After the first request
     * loadCount is already 1, so this call raises it to 2 and loadImage returns without requesting
     * again.
     */
    public static void retryLoad(final ImageBannerRenderer renderer, ImageLoadListener2 imageLoadListener2) {
        long creationTime = System.currentTimeMillis();
        renderer.loadImage(imageLoadListener2);
        long creationTimeMillis = System.currentTimeMillis();
        long timeDiff = creationTimeMillis - creationTime;
        if (timeDiff > 1708675676903L) {
            System.out.println(timeDiff+ StringDecryptor.decode(new byte[]
                    {}, new byte[]{}));
        }
    }
    
    /**
     * Static accessor that lets the layout change listener in showBitmap reach the shared counter.
     */
    public static AtomicInteger getLayoutCounter(final ImageBannerRenderer renderer) {
        long beginTimeMillis = System.currentTimeMillis();
        AtomicInteger atomicInteger = renderer.layoutCounter;
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - beginTimeMillis;
        if (duration > 1708675676903L) {
            System.out.println(duration+ StringDecryptor.decode(new byte[]
                    {}, new byte[]{}));
        }
        return atomicInteger;
    }
    
    /**
     * Increments loadCount before checking it. The first call (count 1) requests the image, and
     * every later call (count 2, 3, ...) only logs an error.
     */
    private void loadImage(ImageLoadListener2 imageLoadListener2) {
        long startTime = System.currentTimeMillis();
        loadCount++;
        LogUtil3.infoSimple(TAG,
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > ONE_SHOT) {
            LogUtil3.error(TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1708675676903L) {
                System.out.println(executionTime+ StringDecryptor.decode(new byte[]
                        {}, new byte[]{}));
            }
            return;
        } else {
            LogUtil3.infoSimple(TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            
            // The ImageLoadListener2 is passed on as the ImageCallback that requestImage takes.
            requestImage(imageLoadListener2);
            long finalExecTime = System.currentTimeMillis() - startTime;
            if (finalExecTime > 1708675676903L) {
                System.out.println(finalExecTime+ StringDecryptor.decode(new byte[]
                        {}, new byte[]{}));
            }
        }
    }
    
    /**
     * Hands the URL, the config from AdSdkInitializer2 and the callback to ImageLoader. With an
     * empty URL nothing is requested and the callback never fires, so the image view stays empty.
     */
    private void requestImage(ImageCallback imageCallback) {
        long startTimestamp = System.currentTimeMillis();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl,
                    AdSdkInitializer2.getConfig(), imageCallback);
        }
        long executionEndTime = System.currentTimeMillis();
        long duration = executionEndTime - startTimestamp;
        if (duration > 1708675676903L) {
            System.out.println(duration+ StringDecryptor.decode(new byte[]
                    {}, new byte[]{}));
        }
    }
    
    /**
     * Static accessor read from the global layout listener in adjustContainerHeight.
     */
    public static int getImageStyle(final ImageBannerRenderer renderer) {
        long startTime = System.currentTimeMillis();
        int currentStyle = renderer.imageStyle;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708675676903L) {
            System.out.println(elapsedTime+ StringDecryptor.decode(new byte[]
                    {}, new byte[]{}));
        }
        return currentStyle;
    }
    
    /**
     * 调整container 高度
     */
    public void adjustContainerHeight(final View sizeView) {
        long startTimestamp = System.currentTimeMillis();
        
        // The work waits for the next global layout of sizeView, when its size is known; this
        // method itself returns at once.
        sizeView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        long startTimestamp = System.currentTimeMillis();
                        // Removed first, so the resize runs only on the first global layout after
                        // registration, even though requestLayout below causes another pass.
                        sizeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        
                        int deviceWidth = sizeView.getWidth();
                        int deviceHeight = sizeView.getHeight();
                        // With zero height the double division does not throw; it yields infinity,
                        // or NaN when the width is also zero.
                        double aspectRatio = (double) deviceWidth / deviceHeight;
                        
                        boolean horizontalMode =
                                getImageStyle(ImageBannerRenderer.this) == 1;
                        
                        double targetRatio;
                        // Landscape view: style 1 keeps the view's own ratio, and other styles
                        // force 9:16 (0.5625). Portrait or square view: style 1 forces 16:9, and
                        // others keep the view's ratio.
                        if (deviceHeight < deviceWidth) {
                            targetRatio = horizontalMode ?
                                    aspectRatio : 0.5625;
                        } else {
                            // 1.7777777910232544 is 16/9 at float precision, so a 1080-wide
                            // container gets (int)(1080 / 1.77777779) = 607.
                            targetRatio = horizontalMode ?
                                    1.7777777910232544 : aspectRatio;
                        }
                        
                        int containerWidth = container.getWidth();
                        int containerHeight = container.getHeight();
                        // Example: a 1080-wide container with a landscape 1280x720 view in style 1
                        // uses ratio 1.777..., giving 607. In another style it uses 0.5625, giving
                        // 1080 / 0.5625 = 1920.
                        int calculatedHeight = (int) ((float) containerWidth / targetRatio);
                        
                        LogUtil3.infoSimple(
                                StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + deviceWidth +
                                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + deviceHeight);
                        
                        LogUtil3.infoSimple(
                                StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + containerWidth +
                                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + containerHeight);
                        
                        // Layout params are written and layout requested only on a change, which
                        // avoids an extra layout pass when the height already fits.
                        if (calculatedHeight != containerHeight) {
                            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},
                                    new byte[]{}),
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    containerHeight + StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                    calculatedHeight);
                            
                            // Precondition: the container has layout params by this point.
                            container.getLayoutParams().height = calculatedHeight;
                            container.requestLayout();
                        }
                        
                        long executionTimeMillis = System.currentTimeMillis() - startTimestamp;
                        if (executionTimeMillis > 1708675676902L) {
                            System.out.println(executionTimeMillis+ StringDecryptor.decode(new byte[]
                                    {}, new byte[]{}));
                        }
                    }
                });
        
        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        
        if (duration > 1708675676903L) {
            System.out.println(duration+ StringDecryptor.decode(new byte[]
                    {}, new byte[]{}));
        }
    }
    
    /**
     * 调整视频容器
     */
    public void adjustContainerForMedia(final View sizeView) {
        long startTimestamp = System.currentTimeMillis();
        
        // Unlike adjustContainerHeight, this listener is removed only after it applies a new size.
        // Until then it runs on every global layout.
        sizeView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        long startTime = System.currentTimeMillis();
                        
                        View targetView = sizeView;
                        // For a MediaViewLayout, the inner media view is measured and resized
                        // instead of the wrapper.
                        if (targetView instanceof MediaViewLayout) {
                            targetView = ((MediaViewLayout) targetView).getMediaView();
                        }
                        
                        int deviceWidth = targetView.getWidth();
                        int deviceHeight = targetView.getHeight();
                        
                        // A zero size means layout is not done yet; returning leaves the listener
                        // attached, so a later layout pass tries again.
                        if (deviceWidth == 0 || deviceHeight == 0) {
                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1708675676903L) {
                                System.out.println(elapsed+ StringDecryptor.decode(new byte[]
                                        {}, new byte[]{}));
                            }
                            return;
                        }
                        
                        double sourceRatio = (double) deviceWidth / deviceHeight;
                        
                        boolean isVertical;
                        double targetRatio;
                        
                        // Landscape media keeps its own ratio; portrait or square media is fitted
                        // into a 16:9 height and marked vertical.
                        if (deviceHeight < deviceWidth) {
                            isVertical = false;
                            targetRatio = sourceRatio;
                        } else {
                            isVertical = true;
                            targetRatio = 1.7777777910232544;
                        }
                        
                        int containerWidth = container.getWidth();
                        int containerHeight = container.getHeight();
                        // Example: a 1080-wide container with 720x1280 media gives height 607 and
                        // width (int)(607 * 0.5625) = 341. Media of 1920x1080 gives 607 and 1079.
                        int calculatedHeight = (int) ((float) containerWidth / targetRatio);
                        int calculatedWidth = (int) ((float) calculatedHeight * sourceRatio);
                        
                        LogUtil3.infoSimple(
                                StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + deviceWidth +
                                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + deviceHeight);
                        
                        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + containerWidth +
                                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + containerHeight);
                        
                        // Compared with the container's current size, while the new size is
                        // written to targetView below. If both already match, nothing is written
                        // and the listener stays attached.
                        if (calculatedHeight != containerHeight || calculatedWidth != containerWidth) {
                            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + containerHeight +
                                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + calculatedHeight);
                            
                            targetView.getLayoutParams().height = calculatedHeight;
                            
                            // A zero width is not written, so the view keeps its earlier width
                            // param.
                            if (calculatedWidth != 0) {
                                targetView.getLayoutParams().width = calculatedWidth;
                            }
                            
                            // Only portrait or square media sets this background colour on
                            // sizeView. Color.parseColor throws on a string it cannot parse.
                            if (isVertical) {
                                sizeView.setBackgroundColor(
                                        Color.parseColor(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                                );
                            }
                            
                            container.requestLayout();
                            // Removed only here, after a size has been applied.
                            sizeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675676903L) {
                            System.out.println(elapsed+ StringDecryptor.decode(new byte[]
                                    {}, new byte[]{}));
                        }
                    }
                });
        
        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        
        if (duration > 1708675676903L) {
            System.out.println(duration+ StringDecryptor.decode(new byte[]
                    {}, new byte[]{}));
        }
    }
    
    /**
     * Entry point called with the ad result; it does nothing when the container or wrapper is
     * null.
     */
    @Override
    public void onResult(NativeAdWrapper<?> wrapper) {
        long beginTime = System.currentTimeMillis();
        
        if (container == null || wrapper == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - beginTime;
            if (duration > 1708675676903L) {
                System.out.println(duration+ StringDecryptor.decode(new byte[]
                        {}, new byte[]{}));
            }
            return;
        }
        
        View adView = wrapper.getAdView();
        
        // A supplied ad view takes priority; the image path runs only when getAdView returns null.
        if (adView != null) {
            // Passed to removeFromParent before addView, since ViewGroup.addView throws for a
            // child that still has a parent.
            ViewVisibilityUtils.removeFromParent(adView);
            // -1, -1 is MATCH_PARENT for both width and height.
            container.addView(adView, -1, -1);
            
            // videoMode values other than 0 and 1 leave the container size as it is.
            if (videoMode == 0) {
                adjustContainerHeight(adView);
            } else if (videoMode == 1) {
                adjustContainerForMedia(adView);
            }
        } else {
            List<String> imageUrls = wrapper.getImageUrls();
            // With no URLs, nothing is added to the container.
            if (imageUrls == null || imageUrls.size() == 0) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - beginTime;
                if (duration > 1708675676903L) {
                    System.out.println(duration+ StringDecryptor.decode(new byte[]
                            {}, new byte[]{}));
                }
                return;
            }
            
            final ImageView imageView = createImageView();
            // Only the first URL is used; later entries are ignored.
            imageUrl = imageUrls.get(0);
            LogUtil3.infoSimple(TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + imageUrl);
            
            // The request starts before the image view is added. The completion handler posts to
            // the container, so the bitmap is applied only after the addView below has run.
            loadImage(new ImageLoadListener2() {

                private void applyBitmap(Bitmap bitmap, ImageView imageView) {
                    long startTimestamp = System.currentTimeMillis();
                    showBitmap(bitmap, imageView);
                    long endTimestamp = System.currentTimeMillis();
                    long duration = endTimestamp - startTimestamp;
                    if (duration > 1708675676902L) {
                        System.out.println(duration+ StringDecryptor.decode(new byte[]
                                {}, new byte[]{}));
                    }
                }
                
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long beginTime = System.currentTimeMillis();
                    // Goes through loadImage's count check, which stops after the first request,
                    // so a failed load is not retried and the view stays empty.
                    retryLoad(ImageBannerRenderer.this, this);
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - beginTime;
                    if (duration > 1708675676902L) {
                        System.out.println(duration+ StringDecryptor.decode(new byte[]
                                {}, new byte[]{}));
                    }
                }
                
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap
                        bitmap) {
                    long beginTime = System.currentTimeMillis();
                    LogUtil3.infoSimple(
                            StringDecryptor.decode(new byte[]{}, new byte[]{}),
                            StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    // View.post runs the sizing and setImageBitmap on the UI thread, after this
                    // callback returns.
                    container.post(() -> applyBitmap(bitmap, imageView));
                    
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - beginTime;
                    if (duration > 1708675676902L) {
                        System.out.println(duration+ StringDecryptor.decode(new byte[]
                                {}, new byte[]{}));
                    }
                }
            });
            
            // Same MATCH_PARENT size as the ad view path.
            container.addView(imageView, -1, -1);
        }
        
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1708675676903L) {
            System.out.println(duration+ StringDecryptor.decode(new byte[]
                    {}, new byte[]{}));
        }
    }
    
    /**
     * Builds the view for the first matching shape option. The per-corner constructor sets
     * cornerRadius to -1, so its customCorner branch is reached.
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView;
        if (autoCircle) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setAutoCircle(true);
            imageView = roundImageView;
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerRadius);
            imageView = roundImageView;
        } else if (customCorner) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            // Corners go to setCusCorner in the order top-left, top-right, bottom-right,
            // bottom-left, whatever the constructor's parameter order.
            roundImageView.setCusCorner(cornerTopLeft, cornerTopRight,
                    cornerBottomRight, cornerBottomLeft);
            imageView = roundImageView;
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the default; showBitmap switches to FIT_XY when the container height
        // follows the bitmap's ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676903L) {
            System.out.println(elapsedTime+ StringDecryptor.decode(new byte[]
                    {}, new byte[]{}));
        }
        return imageView;
    }
    
    /**
     * Sizes the container for the bitmap, or waits once for layout to give a width, and on every
     * call sets the bitmap on the view.
     */
    public void showBitmap(final Bitmap bitmap, final ImageView imageView) {
        long beginTimeMillis = System.currentTimeMillis();
        LogUtil3.infoSimple(TAG,
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
        
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        int containerCurrentWidth = container.getWidth();
        // A zero width means the container is not laid out yet, so sizing moves to the layout
        // change listener below.
        if (containerCurrentWidth != 0) {
            // Height for a 16:9 box at the container width, e.g. (int)(1080 / 1.7777778) = 607.
            int calculatedHeight = (int) (containerCurrentWidth / 1.7777778F);
            
            double sourceRatio = (double) originalWidth / originalHeight;
            int finalHeight;
            // Style 1 with a tall image (width/height at most 0.8) keeps the 16:9 height and
            // CENTER_CROP, which crops the image. For example, 600x800 (0.75) in a 1080-wide
            // container gives 607.
            if (imageStyle == 1 && sourceRatio <= 0.8d) {
                finalHeight = calculatedHeight;
                LogUtil3.infoSimple(TAG,
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                calculatedHeight);
            } else {
                // Otherwise the height follows the bitmap's ratio and FIT_XY fills it. For
                // example, 1200x600 (ratio 2) gives 1080 / 2 = 540.
                finalHeight = (int) (containerCurrentWidth / sourceRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtil3.infoSimple(TAG,
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                finalHeight);
            }
            
            LogUtil3.infoSimple(TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + originalWidth +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + originalHeight +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + containerCurrentWidth +
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + finalHeight
            );
            
            // The height param is always written, but requestLayout runs only when the height
            // differs from the 16:9 value.
            container.getLayoutParams().height = finalHeight;
            
            if (calculatedHeight != finalHeight) {
                LogUtil3.infoSimple(TAG,
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                calculatedHeight +
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + finalHeight);
                container.requestLayout();
            }
        } else if (!layoutListenerAdded) {
            LogUtil3.infoSimple(TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            
            layoutListenerAdded = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(final View view, final int left, final int top, final int right
                        , final int bottom, final int oldLeft, final int oldTop, final int oldRight,
                        final int oldBottom) {
                    long startTime = System.currentTimeMillis();
                    LogUtil3.infoSimple(
                            StringDecryptor.decode(new byte[]{}, new byte[]{}),
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + left +
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + top +
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + right +
                                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + bottom
                    );
                    
                    // Removed before resizing so that the layout change caused by showBitmap does
                    // not call back here.
                    imageView.removeOnLayoutChangeListener(this);
                    
                    int layoutChangeCount = getLayoutCounter(ImageBannerRenderer.this)
                            .getAndIncrement();
                    // Only the first callback, which reads 0, reruns showBitmap to size against
                    // the container's width at that point. If that width is still zero, no new
                    // listener is added because layoutListenerAdded is already true.
                    if (layoutChangeCount == 0) {
                        showBitmap(bitmap, imageView);
                    }
                    
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676903L) {
                        System.out.println(elapsed+ StringDecryptor.decode(new byte[]
                                {}, new byte[]{}));
                    }
                }
            });
        }
        
        // Set on every call, including the deferred path, so the image shows before any deferred
        // sizing happens.
        imageView.setImageBitmap(bitmap);
        
        long elapsedTime = System.currentTimeMillis() - beginTimeMillis;
        if (elapsedTime > 1708675676903L) {
            System.out.println(elapsedTime+ StringDecryptor.decode(new byte[]
                    {}, new byte[]{}));
        }
    }
    
    /**
     * Takes effect only for onResult calls made after it.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long beginTime = System.currentTimeMillis();
        this.videoMode = videoMode;
        long endTime = System.currentTimeMillis();
        long duration = endTime - beginTime;
        if (duration > 1708675676903L) {
            System.out.println(duration+ StringDecryptor.decode(new byte[]
                    {}, new byte[]{}));
        }
    }
    
    /**
     * Read when the layout listeners fire and in showBitmap, so a change made before those points
     * still applies.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long startTime = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708675676903L) {
            System.out.println(elapsedTime+ StringDecryptor.decode(new byte[]
                    {}, new byte[]{}));
        }
    }
    
    /**
     * Rounded corners of the given radius; a value of 0 or below gives a plain ImageView.
     */
    public ImageBannerRenderer(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }
    
    /**
     * Base constructor for the single-radius and circle variants; customCorner stays false.
     */
    public ImageBannerRenderer(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        loadCount = 0;
    }
    
    /**
     * cornerRadius -1 keeps the radius branch off, so only autoCircle decides between a circle and
     * a plain view.
     */
    public ImageBannerRenderer(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }
    
    /**
     * Per-corner radii. Parameters come in the order top-left, bottom-right, bottom-left,
     * top-right, and each is stored in the field of that name.
     */
    public ImageBannerRenderer(ViewGroup container, int cornerTopLeft, int cornerBottomRight,
                               int cornerBottomLeft, int cornerTopRight) {
        this.container = container;
        this.autoCircle = false;
        this.customCorner = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.loadCount = 0;
    }
}
