/*
 * Adapts a Baidu NativeResponse to the NativeAdWrapper contract. Its getters map wrapper fields
 * onto response fields, and bindViews registers the ad's views with the Baidu SDK. The listener
 * installed there records the impression on the bound container and then forwards exposure and
 * click events to postNotifyShown and postNotifyClicked. prepareView is a fallback path that binds
 * a single click view through bindViews only when a reflective lookup on the base wrapper fails.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdWrapper<NativeResponse> {

    public BaiduNativeAd2(NativeResponse adData, AdCallback2 adCallback) {
        super(adData, adCallback);
    }

    @Override
    public String getTitle() {
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once and cached in tagList, so later calls return the same list even
        // if it stayed empty. A single image URL wins over the multi-picture list, so a response
        // that has both yields only one entry.
        if (tagList == null) {
            tagList = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                tagList.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                tagList.addAll(adData.getMultiPicUrls());
            }
        }
        return tagList;
    }

    @Override
    public void bindViews(@NonNull ViewGroup adView, @NonNull final List<View> injectViews) {
        // With no views to register there is nothing to bind, so the call does nothing.
        if (adData == null || injectViews == null || injectViews.size() <= 0) {
            return;
        }
        // A null container falls back to the first injected view when it is a ViewGroup, and
        // otherwise to that view's parent.
        if (adView == null) {
            if (injectViews.get(0) instanceof ViewGroup) {
                adView = (ViewGroup) injectViews.get(0);
            } else if (injectViews.get(0).getParent() != null) {
                adView = (ViewGroup) injectViews.get(0).getParent();
            }
        }
        // adView may be reassigned above, so it is not effectively final; this copy lets the
        // anonymous listener capture it for recordImpression.
        final View impressionView = adView;
        // The same list is passed for both view arguments, so every injected view is registered in
        // both roles.
        adData.registerViewForInteraction(adView, injectViews, injectViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposureFailed(int reasonCode) {
            }

            @Override
            public void onADStatusChanged() {
            }

            @Override
            public void onAdUnionClick() {
            }

            @Override
            public void onADExposed() {
                LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                adData.recordImpression(impressionView);
                postNotifyShown();
            }

            @Override
            public void onAdClick() {
                LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                postNotifyClicked();
            }
        });
    }

    @Override
    public void prepareView(@NonNull ViewGroup adView, @NonNull View clickView) {
        boolean isOverwrite = false;
        // Bind the single click view here only when the base wrapper lacks the looked-up (ViewGroup, List) method
        try {
            NativeAdWrapper.class.getDeclaredMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isOverwrite = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // This path wraps clickView in a one-element list, so only that view is registered.
        if (!isOverwrite) {
            LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            List<View> injectViews = new ArrayList<>();
            injectViews.add(clickView);
            bindViews(adView, injectViews);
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
        return SdkFacade.getAppContext().getResources().getString(isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getAdSource() {
        return adData.getBrandName();
    }

    @Override
    public boolean isVideoAd() {
        // Action type 2 is the value that isVideoAd reports, and getIconUrl uses it to choose
        // between the download and detail labels.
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
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void destroyAd() {
    }
}
