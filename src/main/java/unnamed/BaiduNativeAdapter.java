/*
 * Adapts one Baidu NativeResponse, held in the inherited adData, to the NativeAdWrapper contract
 * that the rest of the SDK reads. Most getters forward a single response field, though the pairing
 * is by code rather than by name: getTitle yields the icon URL, getBody the title and getIconUrl a
 * button-label string resource. bindViews registers the caller's views with the response and turns
 * its exposure and click callbacks into postNotifyShown and postNotifyClicked. prepareView can
 * forward to bindViews, and getAdView lazily builds a video view from the stored context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance wraps exactly one response, which is passed to the superclass at construction, and
 * builds its image list and video view at most once.
 */
public class BaiduNativeAdapter extends NativeAdWrapper<NativeResponse> {

    /**
     * The only reader is getAdView; while it is null, getAdView returns null for video ads.
     */
    private Context context;
    /**
     * Created on the first successful getAdView call and reused afterwards, so every later caller
     * receives the same view instance.
     */
    public XNativeView videoView;

    public BaiduNativeAdapter(Context context, NativeResponse nativeResponse, AdCallback2 listener) {
        super(nativeResponse, listener);
        setContext(context);
    }

    @Override
    public String getTitle() {
        final long startAt = System.currentTimeMillis();
        // Returns the response's icon URL, not its title text.
        final String string = adData.getIconUrl();
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677289L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public List<String> getImageUrls() {
        final long startAt = System.currentTimeMillis();
        // The list lives in an inherited field, so it is built on the first call only; later calls
        // return that same list object even if it came out empty.
        if (tagList == null) {
            tagList = new ArrayList<>();
            // A single image URL wins; the multi-picture list is used only when the single URL is
            // empty, so the result holds either one URL, all the multi URLs, or none.
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                tagList.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                tagList.addAll(adData.getMultiPicUrls());
            }
        }
        final List<String> list = tagList;
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677289L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public int getAdLogoRes() {
        final long startAt = System.currentTimeMillis();
        // Always a bundled drawable id, the same for every ad, regardless of response content.
        final int var = R.mipmap.ygsdk_baidu_ad_logo;
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677289L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public String getAdRating() {
        final long startAt = System.currentTimeMillis();
        LogUtil3.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getBaiduLogoUrl());
        // Returns the Baidu logo URL, not a rating value.
        final String string = adData.getBaiduLogoUrl();
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677289L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getIconUrl() {
        final long startAt = System.currentTimeMillis();
        int id;
        // The label depends on isVideoAd, which tests only the action type.
        if (isVideoAd()) {
            id = R.string.baidu_ad_btn_ad_download;
        } else {
            id = R.string.baidu_ad_btn_ad_detail;
        }
        // The string is resolved through SdkFacade's application context rather than the context
        // field, so this works even when setContext was given null.
        final String string = SdkFacade.getAppContext().getResources().getString(id);
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677290L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getAdSource() {
        final long startAt = System.currentTimeMillis();
        // Returns the response's brand name.
        final String string = adData.getBrandName();
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677290L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public void bindViews(@NonNull final ViewGroup viewGroup, @NonNull final List<View> list) {
        final long startAt = System.currentTimeMillis();
        // With no response or no views there is nothing to register, so the method returns before
        // any listener is attached.
        if (adData == null || list == null || list.size() <= 0) {
            final long endAt = System.currentTimeMillis();
            final long useAt = endAt - startAt;
            if (useAt > 1708675677289L) {
                System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The fallback only runs for a null viewGroup: the first view is used if it is itself a
        // ViewGroup, otherwise its parent; a parentless leaf view leaves the container null.
        ViewGroup clickView = viewGroup;
        if (clickView == null) {
            final View v = list.get(0);
            if (v instanceof ViewGroup) {
                clickView = (ViewGroup) v;
            } else if (v.getParent() != null) {
                clickView = (ViewGroup) v.getParent();
            } else {
                clickView = null;
            }
        }

        // Copied into a final local so the anonymous listener can pass the same container to
        // recordImpression.
        final ViewGroup finalClickView = clickView;
        // The same list is passed in both view positions, so every supplied view is treated alike
        // by the response.
        adData.registerViewForInteraction(clickView, list, list,
                new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposed() {
                        final long startAt = System.currentTimeMillis();
                        LogUtil3.warn(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ((NativeResponse) BaiduNativeAdapter.getNativeResponse(BaiduNativeAdapter.this)).recordImpression(finalClickView);
                        postNotifyShown();
                        final long endAt = System.currentTimeMillis();
                        final long useAt = endAt - startAt;
                        if (useAt > 1708675677288L) {
                            System.out.println(
                                    useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADStatusChanged() {
                        final long startAt = System.currentTimeMillis();
                        LogUtil3.warn(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long endAt = System.currentTimeMillis();
                        final long useAt = endAt - startAt;
                        if (useAt > 1708675677288L) {
                            System.out.println(
                                    useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        final long startAt = System.currentTimeMillis();
                        LogUtil3.warn(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only this click callback posts a click; onAdUnionClick and
                        // onADStatusChanged just log, and onADExposureFailed ignores its code.
                        postNotifyClicked();
                        final long endAt = System.currentTimeMillis();
                        final long useAt = endAt - startAt;
                        if (useAt > 1708675677288L) {
                            System.out.println(
                                    useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        final long startAt = System.currentTimeMillis();
                        LogUtil3.warn(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long endAt = System.currentTimeMillis();
                        final long useAt = endAt - startAt;
                        if (useAt > 1708675677288L) {
                            System.out.println(
                                    useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADExposureFailed(int i) {
                        final long startAt = System.currentTimeMillis();
                        final long endAt = System.currentTimeMillis();
                        final long useAt = endAt - startAt;
                        if (useAt > 1708675677288L) {
                            System.out.println(
                                    useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677289L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        final long startAt = System.currentTimeMillis();
        boolean isOverride = false;
        // The method name comes from StringDecoder, so the reflective check below depends on what
        // that call returns.
        final String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Binds here only when the base class does not declare the (ViewGroup, List) method
        try {
            // getDeclaredMethod sees only methods declared directly on NativeAdWrapper, not
            // inherited ones; the exception is printed and then treated as "not declared".
            NativeAdWrapper.class.getDeclaredMethod(methodName, ViewGroup.class,
                    List.class);
            isOverride = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            isOverride = false;
        }
        if (!isOverride) {
            LogUtil3.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // bindViews needs a List, so the single click view is wrapped in a one-element list.
            List<View> list = new ArrayList<>();
            list.add(clickView);
            bindViews(adContainer, list);
        }
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677289L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContext(Context context) {
        final long startAt = System.currentTimeMillis();
        this.context = context;
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677289L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        final long startAt = System.currentTimeMillis();
        // Only responses with a non-empty video URL and a positive duration get a view; image ads
        // return null here.
        if (TextUtils.isEmpty(adData.getVideoUrl()) || adData.getDuration() <= 0) {
            LogUtil3.infoSimple(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endAt = System.currentTimeMillis();
            final long useAt = endAt - startAt;
            if (useAt > 1708675677290L) {
                System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (context == null) {
            LogUtil3.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endAt = System.currentTimeMillis();
            final long useAt = endAt - startAt;
            if (useAt > 1708675677290L) {
                System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Built once and cached; progress display is turned on, the bar is styled, the response is
        // attached, and render is called only after setNativeItem.
        if (this.videoView == null) {
            XNativeView nativeView = new XNativeView(context);
            this.videoView = nativeView;
            nativeView.setShowProgress(true);
            this.videoView.setProgressBarColor(-7829368);
            this.videoView.setProgressBackgroundColor(-16777216);
            this.videoView.setProgressHeightInDp(1);
            this.videoView.setNativeItem(adData);
            this.videoView.render();
        }
        final XNativeView xNativeView = this.videoView;
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677290L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xNativeView;
    }

    @Override
    public boolean isVideoAd() {
        final long startAt = System.currentTimeMillis();
        // True only when the action type equals 2; any other value counts as non-video.
        final boolean boolean1 = adData.getAdActionType() == 2;
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677290L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean1;
    }

    @Override
    public String getBody() {
        final long startAt = System.currentTimeMillis();
        final String string = adData.getTitle();
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677289L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getDescription() {
        final long startAt = System.currentTimeMillis();
        final String string = adData.getDesc();
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677289L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getButtonText() {
        final long startAt = System.currentTimeMillis();
        // A fixed string from StringDecoder, independent of the response.
        final String var = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677290L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public void destroyAd() {
        final long startAt = System.currentTimeMillis();
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677289L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that returns adData as Object; the exposure callback casts it back to
     * NativeResponse.
     */
    public static Object getNativeResponse(BaiduNativeAdapter adapter) {
        final long startAt = System.currentTimeMillis();
        final Object response = adapter.adData;
        final long endAt = System.currentTimeMillis();
        final long useAt = endAt - startAt;
        if (useAt > 1708675677289L) {
            System.out.println(useAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }
}
