/*
 * Adapts one ad SDK TTNativeAd to the app's NativeAdWrapper interface. Each getter reads a single
 * field of the wrapped ad, in some cases a field other than the one its name suggests. bindViews
 * registers the container and click views with the SDK and turns its click and show callbacks into
 * postNotifyClicked and postNotifyShown. prepareView routes into bindViews only when a reflective
 * lookup on NativeAdWrapper fails. destroyAd releases the SDK object once the wrapper is finished
 * with it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAdWrapper extends NativeAdWrapper<TTNativeAd> {

    /**
     * Set from the constructor's third argument and kept public.
     */
    public AdLoader adLoader;

    public CsjNativeAdWrapper(TTNativeAd adData, AdCallback2 adCallback, AdLoader ad) {
        super(adData, adCallback);
        adLoader = ad;
    }

    @Override
    public String getTitle() {
        long auto__ = System.currentTimeMillis();
        // Returns the image URL of the ad's icon, not its title text, or null when the ad has no
        // icon.
        TTImage icon = adData.getIcon();
        if (null != icon) {
            String imgUrl = icon.getImageUrl();
            long auto_2 = System.currentTimeMillis() - auto__;
            if (auto_2 > 1708675677046L) {
                System.out.println(auto_2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return imgUrl;
        }

        long auto__3 = System.currentTimeMillis() - auto__;
        if (auto__3 > 1708675677046L) {
            System.out.println(auto__3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getAdCaption() {
        long auto__ = System.currentTimeMillis();
        String adCaption = "";
        // Media extra info is a loosely typed map. A missing entry, a non-JSONObject entry or any
        // other exception in the lookup leaves the caption as an empty string, never null.
        Map<String, Object> infolist = adData.getMediaExtraInfo();
        if (infolist != null) {
            try {
                JSONObject imageInfo =
                        (JSONObject) infolist.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                adCaption = imageInfo.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                adCaption = "";
            }
        }

        long auto_2 = System.currentTimeMillis() - auto__;
        if (auto_2 > 1708675677046L) {
            System.out.println(auto_2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCaption;
    }

    @Override
    public List<String> getImageUrls() {
        long auto__ = System.currentTimeMillis();
        // The list is built once and cached in tagList, so later calls return that same list even
        // if the ad's images change. A null image list from the SDK yields an empty list.
        if (tagList == null) {
            tagList = new ArrayList<>();
            List<TTImage> imageList = adData.getImageList();
            if (imageList != null) {
                for (TTImage it : imageList) {
                    tagList.add(it.getImageUrl());
                }
            }
        }

        long auto_2 = System.currentTimeMillis() - auto__;
        if (auto_2 > 1708675677046L) {
            System.out.println(auto_2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return tagList;
    }

    @Override
    public void bindViews(@NonNull ViewGroup adContainerView, @NonNull List<View> clickViewList) {
        long auto__ = System.currentTimeMillis();
        // Returns without registering when there is no ad or no click view, so no click or show
        // callbacks will ever arrive for this call.
        if (adData == null) {

            long auto_2 = System.currentTimeMillis() - auto__;
            if (auto_2 > 1708675677046L) {
                System.out.println(auto_2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (clickViewList == null || clickViewList.size() <= 0) {

            long auto_3 = System.currentTimeMillis() - auto__;
            if (auto_3 > 1708675677046L) {
                System.out.println(auto_3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ViewGroup container = adContainerView;
        // Fallback when no container is given: use the first click view if it is a ViewGroup,
        // otherwise its parent. If it is neither and has no parent, container stays null.
        if (adContainerView == null) {
            View firstClickView = clickViewList.get(0);
            if (firstClickView instanceof ViewGroup) {
                container = (ViewGroup) firstClickView;
            } else if (firstClickView.getParent() != null) {
                container = (ViewGroup) firstClickView.getParent();
            }
        }

        // Two separate copies go to the SDK as the click list and the creative list, so neither
        // shares storage with the caller's list or with the other.
        List<View> clickList = new ArrayList<>(clickViewList);
        List<View> creativeViewList = new ArrayList<>(clickViewList);
        // The download listener is attached before registration, so it is already in place when
        // the first interaction happens.
        adData.setDownloadListener(new DownloadListenerImpl());
        adData.registerViewForInteraction(container, clickList, creativeViewList, new TTNativeAd.AdInteractionListener() {

            @Override
            
            public void onAdClicked(View view, TTNativeAd ad) {
                long auto__ = System.currentTimeMillis();
                // Both the normal click and the creative click report through postNotifyClicked,
                // so listeners see one kind of click event.
                postNotifyClicked(); // 点击

                long auto_2 = System.currentTimeMillis() - auto__;
                if (auto_2 > 1708675677055L) {
                    System.out.println(auto_2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                long auto__ = System.currentTimeMillis();
                //点击

                postNotifyClicked();

                long auto_2 = System.currentTimeMillis() - auto__;
                if (auto_2 > 1708675677055L) {
                    System.out.println(auto_2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            
            public void onAdShow(TTNativeAd ad) {
                long auto__ = System.currentTimeMillis();
                //展示

                postNotifyShown();

                long auto_2 = System.currentTimeMillis() - auto__;
                if (auto_2 > 1708675677055L) {
                    System.out.println(auto_2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long auto_4 = System.currentTimeMillis() - auto__;
        if (auto_4 > 1708675677046L) {
            System.out.println(auto_4 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup adContainerView, @NonNull View clickView) {
        long auto__ = System.currentTimeMillis();
        Class<?> clz = NativeAdWrapper.class;
        boolean overrideBindViews = false;
        try {
            // Looks up a method on NativeAdWrapper itself, taking ViewGroup and List, by a decoded
            // name. Only when that lookup throws NoSuchMethodException does this wrapper bind the
            // single click view itself.
            clz.getDeclaredMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            overrideBindViews = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!overrideBindViews) {
            //基类没有该方法时，默认走穿山甲的绑定
            LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            List<View> lists = new ArrayList<>();
            // Wraps the single click view in a one-element list so it fits the list-based
            // bindViews.
            lists.add(clickView);
            bindViews(adContainerView, lists);
        }

        long auto_2 = System.currentTimeMillis() - auto__;
        if (auto_2 > 1708675677046L) {
            System.out.println(auto_2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdLogoRes() {
        long auto__ = System.currentTimeMillis();
        
        // A fixed drawable from this ad source's resources, the same for every ad.
        int auto_2 = R.drawable.ygsdk_csj_ad_tag;
                long auto_3 = System.currentTimeMillis() - auto__;
        if (auto_3 > 1708675677046L) {
            System.out.println(auto_3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return auto_2;
    }

    @Override
    public String getIconUrl() {
        long auto__ = System.currentTimeMillis();
        // Returns the ad's button text, with a decoded default when it is null or empty, rather
        // than any icon URL.
        String but = adData.getButtonText();
        if (TextUtils.isEmpty(but)) {
            but = StringDecryptor.decode(new byte[]{}, new byte[]{});
        }

        long auto_2 = System.currentTimeMillis() - auto__;
        if (auto_2 > 1708675677046L) {
            System.out.println(auto_2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return but;
    }

    @Override
    public String getAdSource() {
        long auto__ = System.currentTimeMillis();
        String auto_2 = adData.getSource();
                long auto_3 = System.currentTimeMillis() - auto__;
        if (auto_3 > 1708675677046L) {
            System.out.println(auto_3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return auto_2;
    }


    @Override
    public View getAdView() {
        long auto__ = System.currentTimeMillis();
        View auto_2 = adData.getAdView();
                long auto_3 = System.currentTimeMillis() - auto__;
        if (auto_3 > 1708675677046L) {
            System.out.println(auto_3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return auto_2;
    }

    @Override
    public boolean isVideoAd() {
        long auto__ = System.currentTimeMillis();
        // True only when the SDK interaction type equals 4; any other value reports false.
        boolean auto_2 = adData.getInteractionType() == 4;
                long auto_3 = System.currentTimeMillis() - auto__;
        if (auto_3 > 1708675677046L) {
            System.out.println(auto_3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return auto_2;
    }

    @Override
    public void destroyAd() {
        long auto__ = System.currentTimeMillis();
        // Any exception from the SDK's destroy is swallowed, so calling this twice or on a broken
        // ad never propagates an error.
        try {
            adData.destroy();
        } catch (Exception e) {

        }

        long auto_2 = System.currentTimeMillis() - auto__;
        if (auto_2 > 1708675677046L) {
            System.out.println(auto_2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBody() {
        long auto__ = System.currentTimeMillis();
        // Body text is taken from the ad's title.
        String auto_2 = adData.getTitle();
                long auto_3 = System.currentTimeMillis() - auto__;
        if (auto_3 > 1708675677046L) {
            System.out.println(auto_3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return auto_2;
    }

    @Override
    public String getDescription() {
        long auto__ = System.currentTimeMillis();
        String auto_2 = adData.getDescription();
                long auto_3 = System.currentTimeMillis() - auto__;
        if (auto_3 > 1708675677046L) {
            System.out.println(auto_3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return auto_2;
    }

    @Override
    public String getButtonText() {
        long auto__ = System.currentTimeMillis();
        // Every ad gets the same decoded constant; the SDK's own button text is not used here.
        String auto_2 = StringDecryptor.decode(new byte[]{}, new byte[]{});
                long auto_3 = System.currentTimeMillis() - auto__;
        if (auto_3 > 1708675677046L) {
            System.out.println(auto_3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return auto_2;
    }

}
