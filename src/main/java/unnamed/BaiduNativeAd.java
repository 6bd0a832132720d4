/*
 * Adapts an SDK NativeResponse to the NativeAdWrapper contract by mapping each getter onto a
 * response field or an app string resource. bindViews chooses a root view group and registers the
 * clickable views with the response; its listener records the impression and posts shown and
 * clicked notifications back through the wrapper. prepareView looks up a method by reflection on
 * NativeAdWrapper and calls bindViews with a one-item list only when that lookup fails. getAdView
 * needs the context set in the constructor, and it builds and caches a single XNativeView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 百度广告桥接类
 */
public class BaiduNativeAd extends NativeAdWrapper<NativeResponse> {

    /**
     * Created on the first getAdView call and returned unchanged on every later call.
     */
    private XNativeView nativeView;
    /**
     * Read only by getAdView, which returns null while this is null.
     */
    private Context context;

    public BaiduNativeAd(Context context, NativeResponse adData, AdCallback2 callback) {
        super(adData, callback);
        setContext(context);
    }

    @Override
    public String getTitle() {
        // The title getter hands back the response's icon URL as it stands.
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once and cached in the inherited tagList. A non-empty main image URL
        // wins and the multi-picture URLs are then ignored. With neither present, an empty list is
        // cached.
        if (null == tagList) {
            tagList = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                tagList.add(adData.getImageUrl());
            } else if (null != adData.getMultiPicUrls() && adData.getMultiPicUrls().size() > 0) {
                tagList.addAll(adData.getMultiPicUrls());
            }
        }
        return tagList;
    }

    @Override
    public void bindViews(@NonNull ViewGroup container, @NonNull final List<View> clickableViews) {
        if (null != adData && null != clickableViews) {
            final ViewGroup viewGroup;
            if (null != clickableViews && clickableViews.size() > 0) {
                // Without a container, the root is the first clickable view if it is a ViewGroup,
                // or else its parent. The parent is cast directly, so a parent that is not a
                // ViewGroup throws ClassCastException, and a detached view gives a null root.
                if (null == container) {
                    View view = clickableViews.get(0);
                    if (view instanceof ViewGroup) {
                        viewGroup = (ViewGroup) view;
                    } else {
                        ViewParent parent = view.getParent();
                        if (null != parent) {
                            viewGroup = (ViewGroup) parent;
                        } else {
                            viewGroup = null;
                        }
                    }
                } else {
                    viewGroup = container;
                }
                // Captured so that the exposure callback records the impression against the same
                // root that was registered.
                final View targetView = viewGroup;
                // The same list serves as both the click views and the creative views.
                adData.registerViewForInteraction(viewGroup, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposed() {
                        // The impression is recorded through the static accessor before the shown
                        // notification is posted.
                        LogUtil3.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ((NativeResponse) getResponse(BaiduNativeAd.this)).recordImpression(targetView);
                        postNotifyShown();
                    }

                    @Override
                    public void onADExposureFailed(int i) {

                    }

                    @Override
                    public void onAdClick() {
                        LogUtil3.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        postNotifyClicked();
                    }

                    @Override
                    public void onADStatusChanged() {

                    }

                    @Override
                    public void onAdUnionClick() {

                    }
                });
            }
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View clickableView) {
        boolean support = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Class<NativeAdWrapper> wrapperClass = NativeAdWrapper.class;
            // getDeclaredMethod searches only NativeAdWrapper itself, not its superclasses. When
            // the method exists, prepareView does nothing more.
            wrapperClass.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            support = true;
        } catch (NoSuchMethodException e) {
            // A missing method is logged here and falls through to the bindViews fallback below.
            e.printStackTrace();
        }
        if (!support) {
            LogUtil3.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViewList = new ArrayList<>();
            clickableViewList.add(clickableView);
            bindViews(container, clickableViewList);
        }
    }

    @Override
    public int getAdLogoRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getAdRating() {
        return adData.getBaiduLogoUrl();
    }

    @Override
    public String getIconUrl() {
        // Returns a localized label rather than a URL, resolved through SdkFacade's app context
        // and not the stored context. Action type 2 gives the download text, and any other type
        // gives the detail text.
        return SdkFacade.getAppContext().getResources().getString(isVideoAd()
                ? R.string.baidu_ad_btn_ad_download
                : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getAdSource() {
        return adData.getBrandName();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View getAdView() {
        if (null == context) {
            LogUtil3.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (null == nativeView) {
            // The item is set before render() so that the view draws this response.
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(adData);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public boolean isVideoAd() {
        // Only action type 2 counts as video, and that choice also drives the label in getIconUrl.
        return adData.getAdActionType() == 2;
    }

    @Override
    public String getBody() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getButtonText() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void destroyAd() {

    }

    /**
     * Returns the wrapped ad response of the given ad; used from the interaction listener.
     */
    public static Object getResponse(BaiduNativeAd baiduNativeAd) {
        // Returns Object, so the listener casts the result back to NativeResponse before using it.
        return baiduNativeAd.adData;
    }
}
