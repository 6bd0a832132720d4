/*
 * Adapts a KsNativeAd to the NativeAdWrapper contract. Each getter reads one value from the
 * wrapped adData, which the superclass constructor stores, and hands it back under the wrapper's
 * method name. bindViews registers views with the SDK and forwards the SDK's show and click
 * callbacks to postNotifyShown and postNotifyClicked. getImageUrls caches its list in tagList, and
 * prepareView can route into bindViews. Every method except the constructor, listener methods
 * included, runs the same start/elapsed timing block around its work.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * adData and tagList are not declared in this class, so they come from NativeAdWrapper and are
 * shared with it.
 */
public class KsNativeAdWrapper extends NativeAdWrapper<KsNativeAd> {
    public KsNativeAdWrapper(KsNativeAd ksNativeAd, AdCallback2 adCallback2) {
        super(ksNativeAd, adCallback2);
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String appIconUrl = this.adData.getAppIconUrl();
        // Elapsed-time check; only prints for an implausibly long duration
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676201L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Only a null tagList triggers a rebuild, so an empty list from an earlier call stays
        // cached.
        if (this.tagList == null) {
            this.tagList = new ArrayList();
            List<KsImage> imageList = this.adData.getImageList();
            if (imageList != null) {
                for (KsImage ksImage : imageList) {
                    this.tagList.add(ksImage.getImageUrl());
                }
            }
        }
        List<String> imageUrls = this.tagList;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676201L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public void bindViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long startTime = System.currentTimeMillis();
        if (this.adData != null && list != null && list.size() > 0) {
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    // getParent returns a ViewParent, so this cast throws ClassCastException if
                    // the parent is not a ViewGroup.
                    viewGroup = (ViewGroup) view.getParent();
                }
            }
            // The anonymous listener reaches this wrapper through KsNativeAdWrapper.this, so SDK
            // callbacks keep notifying it for as long as the SDK holds the listener.
            this.adData.registerViewForInteraction(viewGroup, list, new KsNativeAd.AdInteractionListener() {
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676200L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                @Override
                public void onAdClicked(View clickedView, KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    KsNativeAdWrapper.this.postNotifyClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676197L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    KsNativeAdWrapper.this.postNotifyShown();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676200L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676200L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675676200L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676201L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        boolean methodFound;
        // Falls back to bindViews only when the base class lacks the looked-up method
        try {
            // getDeclaredMethod searches only methods declared on NativeAdWrapper itself,
            // non-public ones included. It ignores overrides in this subclass and methods
            // inherited from NativeAdWrapper's superclasses.
            NativeAdWrapper.class.getDeclaredMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            methodFound = true;
        } catch (NoSuchMethodException e) {
            // The stack trace is printed before the fallback runs, so each fallback call also
            // writes to standard error.
            e.printStackTrace();
            methodFound = false;
        }
        if (!methodFound) {
            LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // The single view becomes the whole clickable list. viewGroup passes through
            // unchanged, so if it is null, bindViews can recover a container from this view.
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            bindViews(viewGroup, arrayList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676201L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdLogoRes() {
        long startTime = System.currentTimeMillis();
        // The logo resource is fixed and does not depend on adData, so every ad gets the same one.
        int adLogoRes = R.drawable.ygsdk_kuaishou_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676201L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adLogoRes;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String actionDescription = this.adData.getActionDescription();
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecryptor.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676201L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return actionDescription;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String buttonText = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676203L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        String adSource = this.adData.getAdSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676202L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    public KsNativeAd getNativeAd() {
        long startTime = System.currentTimeMillis();
        KsNativeAd nativeAd = this.adData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676203L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl kSAdVideoPlayConfigImpl = new KSAdVideoPlayConfigImpl();
        kSAdVideoPlayConfigImpl.setVideoSoundEnable(false);
        View videoView = this.adData.getVideoView(SdkFacade.getAppContext(), kSAdVideoPlayConfigImpl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676203L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        boolean videoAd = this.adData.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676201L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return videoAd;
    }

    @Override
    public void destroyAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676201L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String appName = this.adData.getAppName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676201L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String adDescription = this.adData.getAdDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676201L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }
}
