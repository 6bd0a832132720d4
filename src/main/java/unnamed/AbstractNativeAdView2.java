/*
 * A base class for native ad views. It inflates a layout and fills its title, subtitle, icon,
 * call-to-action, description and cover views from a NativeAdWrapper, then hands the view tree to
 * that wrapper for display and click registration. Subclasses supply the layout id and the
 * individual child views. Views a subclass does not supply are returned as null and skipped. An
 * optional shake overlay is either inflated into a subclass-provided container or laid over the
 * banner after its first layout pass.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 抽象原生广告视图基类
// - 实现通用的广告展示逻辑和视图处理
// - 各方法附带耗时检查输出
public abstract class AbstractNativeAdView2 implements NativeAdLayout {
    /**
     * Passed as the attachToRoot argument of LayoutInflater.inflate: true attaches the inflated
     * layout to the given parent, false only uses the parent for layout params.
     */
    public static final boolean ENABLED_FLAG = true;
    public static final boolean DISABLED_FLAG = false;
    /**
     * Written only by the interface setters below. This class never reads these flags itself, so
     * any effect they have depends on code outside this class.
     */
    public boolean closeable;
    public boolean clickable;
    public boolean reportEnabled;
    /**
     * The application context rather than the caller's context is kept, so this object does not
     * hold an Activity alive. It is what getContext returns.
     */
    private Context appContext;
    /**
     * Root of the inflated layout. It is what getMediaContainer returns and the view handed to the
     * wrapper's showAdView.
     */
    public ViewGroup bannerContainer;
    // the inflated layout, as the style views name it
    public ViewGroup rootView, mRootView, root, contentView, container, adView;
    /**
     * Read only in setNativeDate. When true, a shake layer is inflated into getShakeContainer(),
     * or is overlaid when no container exists and shakeStyle is 51.
     */
    private boolean shakeEnabled;
    /**
     * Receives the bound wrapper in setNativeDate. It is set by default from the logo view in
     * initImageView.
     */
    public PlaybackListener adListener;
    private int shakeStyle;
    /**
     * Both are filled by setExtras and used as the title and description fallback when the
     * wrapper's own text is empty.
     */
    private String primaryText;
    private String fallbackText;

    // - 初始化广告容器和上下文
    public AbstractNativeAdView2(Context context, ViewGroup container){
        this.appContext = context.getApplicationContext();
        // The layout is inflated with attachToRoot false, so the caller must add bannerContainer
        // to a parent itself. That parent is also needed by showShakeLayer.
        this.bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), container, DISABLED_FLAG);
        // Every alias refers to the same inflated root view, so none of them can differ from
        // bannerContainer after construction.
        this.rootView = this.mRootView = this.root = this.contentView = this.container = this.adView = bannerContainer;
        initImageView();
    }

    // - 扩展设置
    @Override
    public void setSkipButtonVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.closeable = visible;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void setVideoMuted(boolean muted) {
        long startTime = System.currentTimeMillis();
        this.reportEnabled = muted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void setFullScreen(boolean fullScreen) {
        long startTime = System.currentTimeMillis();
        this.clickable = fullScreen;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = this.appContext;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public <T extends ViewGroup> T getMediaContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return (T) group;
    }

    // 初始化
    public void initImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = getLogoView();
        if (imageView != null) {
            setAdListener(new ImageAdView(imageView));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any listener installed by initImageView. Passing null disables the onResult
     * callback in setNativeDate.
     */
    public void setAdListener(PlaybackListener playbackListener) {
        long startTime = System.currentTimeMillis();
        this.adListener = playbackListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdWrapper<?> nativeAdWrapper) {
        long startTime = System.currentTimeMillis();
        StatusLogger.i(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (null == nativeAdWrapper) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676908L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TextView title = getTitleView();
        if (title != null) {
            title.setText(resolveTitle(nativeAdWrapper));
        }

        TextView desc = getSubtitleView();
        if (desc != null) {
            String body = nativeAdWrapper.getAdCaption();
            // An empty or null caption hides the subtitle with GONE so it takes no space. A
            // non-empty one makes it visible again, which matters when the view is rebound.
            if(TextUtils.isEmpty(body)) {
                desc.setVisibility(View.GONE);
            } else {
                desc.setVisibility(View.VISIBLE);
                desc.setText(body);
            }
        }

        // The icon source is chosen in this order: a non-zero drawable resource id from
        // getAdLogoRes, else a URL string from getAdRating loaded through ImageLoader, else the
        // icon view is hidden.
        if (nativeAdWrapper.getAdLogoRes() != 0) {
            ImageView icon = getIconView();
            if(icon != null) {
                icon.setImageResource(nativeAdWrapper.getAdLogoRes());
            }
            ViewVisibilityUtils.show(icon);
        } else {
            if(!TextUtils.isEmpty(nativeAdWrapper.getAdRating())) {
                ImageView icon = getIconView();
                if(icon != null) {
                    ImageLoader.getInstance().displayImage(nativeAdWrapper.getAdRating(), icon, AdSdkInitializer2.getConfig());
                }
                ViewVisibilityUtils.show(icon);
            } else {
                ViewVisibilityUtils.hide(getIconView());
            }
        }

        TextView ctaButton = getCtaView();
        if (ctaButton != null) {
            // The call-to-action text is taken from getIconUrl as it stands.
            ctaButton.setText(nativeAdWrapper.getIconUrl());
        }

        TextView subtitleBodyText = getDescriptionView();
        if (subtitleBodyText != null) {
            subtitleBodyText.setText(resolveDescription(nativeAdWrapper));
        }

        // Runs after text and icon are bound but before the shake layer and cover image. The
        // listener therefore sees the wrapper before the image load for the cover starts.
        if(this.adListener != null) {
            this.adListener.onResult(nativeAdWrapper);
        }

        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                // set shake view
                LayoutInflater inflater = LayoutInflater.from(shakeContainer.getContext());
                // Here the shake layer is attached directly inside the subclass-provided
                // container, so no layout pass is awaited.
                inflater.inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, ENABLED_FLAG);
            } else {
                if(shakeStyle == 51) {
                    showShakeLayer();
                }
            }
        }

        // The cover URL comes from getTitle and falls back to the first entry of getImageUrls. For
        // example, if getTitle is empty and the list holds two URLs, the first one is loaded.
        ImageView mediaView = getCoverView();
        if(mediaView != null) {
            String imageUrl = nativeAdWrapper.getTitle();
            if(TextUtils.isEmpty(imageUrl)) {
                List<String> imageUrls = nativeAdWrapper.getImageUrls();
                if(imageUrls != null && imageUrls.size() > 0) {
                    imageUrl = imageUrls.get(0);
                }
            }

            // Only null leads to INVISIBLE, which keeps the cover's space in the layout. An empty
            // title with no image list leaves imageUrl empty but non-null, so that case still
            // takes the visible branch.
            if (imageUrl != null) {
                mediaView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imageUrl, mediaView, AdSdkInitializer2.getConfig());
            } else {
                mediaView.setVisibility(View.INVISIBLE);
            }
        }

        ViewGroup nativeAdContainer = getBannerContainer();

        // The layout id and this renderer are stored as tags on the container, so code holding
        // only the view can recover both.
        nativeAdContainer.setTag(R.id.tag_layout_id, getLayoutId());
        nativeAdContainer.setTag(R.id.tag_native_render, this);

        // click view
        List<View> clickViewList = collectClickViews();
        ViewGroup mediaViewContainer = getMediaContainer();

        // The callback is set before showAdView and registerViews, so the wrapper can call back
        // into this object during either call.
        nativeAdWrapper.setAdCallback(this);
        nativeAdWrapper.showAdView(nativeAdContainer, mediaViewContainer);
        nativeAdWrapper.registerViews(nativeAdContainer, clickViewList);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    // - 处理点击查看列表
    public List<View> collectClickViews() {
        long startTime = System.currentTimeMillis();
        ArrayList<View> clickables = new ArrayList<>();
        addIfNotNull(clickables, getCtaView());
        addIfNotNull(clickables, getBannerContainer());
        addIfNotNull(clickables, getCoverView());
        addIfNotNull(clickables, getTitleView());
        addIfNotNull(clickables, getDescriptionView());
        addIfNotNull(clickables, getAdView());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return clickables;
    }

    public void addIfNotNull(List<View> views, View view) {
        long startTime = System.currentTimeMillis();
        if(view != null) {
            views.add(view);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    // shake
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setShakeEnabled(boolean enable) {
        long startTime = System.currentTimeMillis();
        this.shakeEnabled=enable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeStyle(int shakeStyle) {
        long startTime = System.currentTimeMillis();
        this.shakeStyle = shakeStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public PlaybackListener getAdListener() {
        long startTime = System.currentTimeMillis();
        PlaybackListener listener = this.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Uses the wrapper's getBody text and falls back to the extras text. The result is null when
     * both are empty and setExtras never supplied values.
     */
    private String resolveTitle(NativeAdWrapper<?> nativeAdWrapper) {
        long startTime = System.currentTimeMillis();
        String cardTitle = nativeAdWrapper.getBody();
        if(TextUtils.isEmpty(cardTitle)) {
            cardTitle = resolveFallbackText();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return cardTitle;
    }

    private String resolveDescription(NativeAdWrapper<?> wrapper) {
        long startTime = System.currentTimeMillis();
        String cardSubtitle = wrapper.getDescription();
        if(TextUtils.isEmpty(cardSubtitle)) {
            cardSubtitle = resolveFallbackText();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return cardSubtitle;
    }

    /**
     * primaryText wins when non-empty, otherwise fallbackText is returned even if it is null or
     * empty.
     */
    private String resolveFallbackText() {
        long startTime = System.currentTimeMillis();
        String text = !TextUtils.isEmpty(primaryText) ? primaryText : fallbackText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * A null or empty map leaves both earlier values untouched. A non-empty map overwrites both,
     * setting either to null when its key is absent.
     */
    public void setExtras(Map<String, String> extraData) {
        long startTime = System.currentTimeMillis();
        if(null != extraData && extraData.size() > 0) {
            primaryText = extraData.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            fallbackText = extraData.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            StatusLogger.d(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + primaryText + StringDecryptor.decode(new byte[]{}, new byte[]{}) + fallbackText);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The default is null, so setNativeDate skips the caption step unless a subclass overrides
     * this.
     */
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 在横幅容器上方叠加摇一摇浮层
    private void showShakeLayer() {
        long startTime = System.currentTimeMillis();
        StatusLogger.d(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        ViewGroup banner = getBannerContainer();
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long navigateStartTime = System.currentTimeMillis();
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup) banner.getParent();
                View shakeLayer = LayoutInflater
                        .from(banner.getContext())
                        .inflate(R.layout.yg_sdk_layout_shake_layer, parent, DISABLED_FLAG);
                parent.addView(shakeLayer,new ViewGroup.LayoutParams(banner.getMeasuredWidth(), banner.getMeasuredHeight()));
                shakeLayer.setX(banner.getX());
                shakeLayer.setY(banner.getY());
                long navigateDuration = System.currentTimeMillis() - navigateStartTime;
                if (navigateDuration > 1708675676907L) {
                    System.out.println(navigateDuration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676908L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
