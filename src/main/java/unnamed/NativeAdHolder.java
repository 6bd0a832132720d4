/*
 * Wraps a NativeUnifiedADData from the com.qq.e ads library as a NativeAdWrapper, exposing its
 * text, images and optional video view, and binding it into a caller's layout. bindViews is the
 * central step. It reuses a NativeAdContainer found among the container's ancestors or inserts a
 * new one, then registers click views with the ad data. It also forwards exposure and click events
 * to the inherited notify methods, and reports errors with this holder's ad id, slot id and source
 * tag. A MediaView is bound only if getAdView has already created it, so for video ads getAdView
 * must run before bindViews.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeAdHolder extends NativeAdWrapper<NativeUnifiedADData> {
    /**
     * Computed once per class load by FloatConverter.pxToDp from 15f, and used as both the width
     * and the height of the placeholder click view that bindViews adds.
     */
    private static final int ICON_SIZE_DP = FloatConverter.pxToDp(15f);

    private final String adId;
    private final String slotId;
    private final String sourceTag;
    /**
     * Null when the short constructor is used. bindViews then builds a default VideoOption the
     * first time it binds a media view, and keeps it.
     */
    private VideoOption videoOption;
    /**
     * Created lazily by getAdView, and only for pattern type 2. While it stays null, bindViews
     * skips media binding.
     */
    private MediaView mediaView;

    public NativeAdHolder(NativeUnifiedADData adData, String adId, String slotId, String sourceTag, AdCallback2 adCallback) {
        // Passes a null VideoOption, so a default one is built later if a media view gets bound.
        this(adData, null, adId, slotId, sourceTag, adCallback);
    }

    public NativeAdHolder(NativeUnifiedADData adData, VideoOption videoOption, String adId, String slotId, String sourceTag, AdCallback2 adCallback) {
        super(adData, adCallback);
        this.adId = adId;
        this.slotId = slotId;
        this.sourceTag = sourceTag;
        this.videoOption = videoOption;
    }

    @Override
    public void bindViews(@NonNull final ViewGroup adContainer, @NonNull List<View> views) {
        if (adContainer == null && views != null && views.size() > 0) {
            return;
        }
        final Context context = adContainer.getContext();

        // When an ancestor container is found, the caller's views are registered as the click
        // views unchanged.
        NativeAdContainer nativeAdContainer = findAdContainer(adContainer);
        List<View> clickViews = views;
        // Without an existing container, a new one is added to fill adContainer and a tiny
        // placeholder view becomes the only registered click view. This branch reads views.get(0),
        // so views must not be empty here.
        if (nativeAdContainer == null) {
            nativeAdContainer = new NativeAdContainer(context);
            adContainer.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View icon = new View(context);
            clickViews = new ArrayList<>();
            clickViews.add(icon);
            nativeAdContainer.addView(icon, ICON_SIZE_DP, ICON_SIZE_DP);
            final View iconOn = icon;
            // 点击首个视图时转发给容器内的占位视图
            views.get(0).setOnClickListener(v -> {
                iconOn.performClick();
                // The caller's view is also handed to the SensorsData auto-track helper, so the
                // click is still recorded.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Logs the number of views the caller passed in. This differs from the number of
        // registered click views when the placeholder path was taken.
        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}) + views.size());

        adData.bindAdToView(context, nativeAdContainer, null, clickViews);
        adData.setNativeAdEventListener(new NativeADEventListener() {
            // Exposure and click callbacks go to the wrapper's inherited notify methods.
            @Override
            public void onADExposed() {
                postNotifyShown();
            }

            @Override
            public void onADClicked() {
                postNotifyClicked();
            }

            @Override
            public void onADError(AdError adError) {
                // Joins the error code and message around a decoded separator. It then reports the
                // result with type 1 and this holder's ad id, slot id and source tag, which are
                // read through the static accessors on NativeAdHolder.this.
                String errorMsg = adError.getErrorCode() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                StatsReporter2.getInstance(SdkFacade.getAppContext())
                        .reportAdError(1, getAdId(NativeAdHolder.this), getSlotId(NativeAdHolder.this), getSourceTag(NativeAdHolder.this),
                                errorMsg);
            }

            @Override
            public void onADStatusChanged() {

            }
        });
        // mediaView is set only if getAdView ran earlier for a pattern type 2 ad. For any other
        // ad, no media listener is bound.
        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            // Every media callback is empty, so video playback produces no notifications from this
            // holder.
            adData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoResume() {

                }
            });
        }
    }

    /**
     * These static accessors let the anonymous error listener in bindViews read this holder's
     * identifiers.
     */
    public static String getAdId(NativeAdHolder holder) {
        return holder.adId;
    }

    public static String getSlotId(NativeAdHolder holder) {
        return holder.slotId;
    }

    public static String getSourceTag(NativeAdHolder holder) {
        return holder.sourceTag;
    }

    /**
     * 向上最多查找 6 层父布局
     *
     * @param adContainer 广告顶层布局
     * @return 找到的 NativeAdContainer，找不到返回 null
     */
    private NativeAdContainer findAdContainer(ViewGroup adContainer) {
        // The search starts at the direct parent, so adContainer itself is never checked. With
        // limit 6, the loop tests the parent, drops limit to 5 and moves up one level, and so on.
        // It tests at most six ancestors, returning null after the sixth fails or as soon as the
        // chain ends.
        ViewParent parent = adContainer.getParent();
        int limit = 6;
        do {
            if (parent instanceof NativeAdContainer) {
                return (NativeAdContainer) parent;
            }
            if (parent == null) {
                return null;
            }
            limit--;
            parent = parent.getParent();
        } while (limit > 0);
        return null;
    }

    @Override
    public String getTitle() {
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in the inherited tagList field. Later calls return the same list
        // without reading the ad data again.
        if (tagList == null) {
            tagList = new ArrayList<>();
            List<String> imgList = adData.getImgList();
            // When the image list is null or empty, the list holds just the single getImgUrl
            // value.
            if (imgList == null || imgList.isEmpty()) {
                tagList.add(adData.getImgUrl());
            } else {
                tagList.addAll(imgList);
            }
        }
        return tagList;
    }

    @Override
    public void prepareView(@NonNull ViewGroup adContainer, @NonNull View adView) {
        boolean hasNewFlag = false;
        try {
            // Reflective check for a method declared directly on NativeAdWrapper that takes a
            // ViewGroup and a List. getDeclaredMethod ignores inherited methods, so only
            // NativeAdWrapper's own declarations count.
            NativeAdWrapper.class.getDeclaredMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasNewFlag = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when the lookup throws is adView bound alone as the click view through bindViews.
        // If the method exists, prepareView does nothing more.
        if (!hasNewFlag) {
            LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(adView);
            bindViews(adContainer, views);
        }
    }

    @Override
    public int getAdLogoRes() {
        return 0;
    }

    @Override
    public String getIconUrl() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getButtonText() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdSource() {
        return adData.getTitle();
    }

    @Override
    public View getAdView() {
        // Pattern type 2 gets a MediaView built on the application context, which is reused on
        // later calls. Every other type returns null.
        if (adData.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(SdkFacade.getAppContext());
            }
            return mediaView;
        }
        return null;
    }

    @Override
    public boolean isVideoAd() {
        return adData.isAppAd();
    }

    @Override
    public void destroyAd() {
        if (adData != null) {
            // Exceptions thrown by destroy are caught here, so they do not reach the caller.
            try {
                adData.destroy();
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    @Override
    public String getBody() {
        // Uses the app name from getAppMiitInfo when that info exists and its name is not empty.
        // Otherwise it falls back to the ad title.
        return adData.getAppMiitInfo() == null || TextUtils.isEmpty(adData.getAppMiitInfo().getAppName()) ?
                adData.getTitle() :
                adData.getAppMiitInfo().getAppName();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }
}
