/*
 * Loads one template feed ad through the Baidu native SDK for the configured position and later
 * adds its view to the page container. loadAd sends a request and keeps the first returned
 * response in expressResponse. It then prices that response, attaches interaction callbacks and
 * renders it, so the listener hears onAdLoaded only after a successful render. showAd works only
 * on the response kept by an earlier successful load. The bidding result goes back to the same
 * response: biddingSuccess when the ad is exposed, biddingFail when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduExpressAdLoader extends BaseAdLoader2 {

    /**
     * 信息流模板的 StyleType，此类型按屏幕宽度的 3/4 展示
     */
    private static final int EXPRESS_STYLE_TYPE = 41;

    /**
     * Built once in the constructor for this position and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until a load returns at least one response, and replaced on each later successful load;
     * showAd, onBiddingFail and createSdkHandle all read it.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressAdLoader(Context context, BaseDownloadService downloadService,
                                PositionConfigBean.PositionConfigItem positionConfig, AdCallback2 adListener, PageViewState pageViewState, String scene) {
        super(context, downloadService, positionConfig, adListener, pageViewState, scene);
        // positionId is read from the base class, so it is already set by the super constructor
        // when the manager is created here.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public void loadAd() {
        // The start time here and the costTime check at the end measure this method's own run time
        // and print it only when it is above the fixed limit; the same pattern repeats in every
        // method and callback below.
        long time = System.currentTimeMillis();
        // Request parameters come from the base class builder, so targeting shared with other
        // loaders stays in one place.
        RequestParameters parameters = this.buildRequestParameters().build();
        // The app SID is read from the current SdkFacade config on every load, so a changed config
        // applies to the next request.
        nativeManager.setAppSid(SdkFacade.getConfig().getBaiduAppSid());

        // Results come back through this listener, not as a return value, so loadAd itself does
        // not report success or failure.
        nativeManager.loadExpressAd(parameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int i, String s) {
                long time = System.currentTimeMillis();
                // The error text joins the SDK's numeric code and its message, so both stay
                // visible in the stored error.
                String message = i + StringCipher.decrypt(new byte[]{}, new byte[]{}) + s;
                LogUtil3.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                String errorMessage = message;
                // The message is stored before dispatchFailure so that whatever handles the
                // failure can read it.
                setErrorMessage(errorMessage);
                dispatchFailure();
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1708675677293L) {
                    System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long time = System.currentTimeMillis();
                LogUtil3.infoSimple(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, because there is no response to keep,
                // price or render.
                if (list == null || list.size() == 0) {
                    String errorMessage = StringCipher.decrypt(new byte[]{}, new byte[]{});
                    setErrorMessage(errorMessage);
                    dispatchFailure();
                    long costTime = System.currentTimeMillis() - time;
                    if (costTime > 1708675677293L) {
                        System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any further entries in the list are ignored.
                expressResponse = list.get(0);
                // The price is set only when isReady() holds; parseEcpm turns the SDK's ECPM level
                // string into the value passed to setEcpm, held here as priceCent.
                if (isReady()) {
                    double priceCent = parseEcpm(expressResponse.getECPMLevel());
                    setEcpm(priceCent);
                }
                // Callbacks are attached before render() is called, so the render success or
                // failure callback has a receiver when it fires.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long time = System.currentTimeMillis();
                        LogUtil3.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        long costTime = System.currentTimeMillis() - time;
                        if (costTime > 1708675677296L) {
                            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long time = System.currentTimeMillis();
                        LogUtil3.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long costTime = System.currentTimeMillis() - time;
                        if (costTime > 1708675677296L) {
                            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String message, int code) {
                        // A render failure is handled like a load failure: the code and message
                        // are stored and failure is dispatched, even though a response was already
                        // kept.
                        long startTime = System.currentTimeMillis();
                        String renderError = code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message;
                        LogUtil3.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + renderError);
                        String errorMessage = renderError;
                        setErrorMessage(errorMessage);
                        dispatchFailure();
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1708675677296L) {
                            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long time = System.currentTimeMillis();
                        LogUtil3.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdTimeout();
                        }
                        // On exposure the response reports a bidding win, using its own ECPM level
                        // as the price.
                        if (expressResponse != null) {
                            String priceName = StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + getPositionConfig().getAdId() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + positionId + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + expressResponse.getECPMLevel();
                            LogUtil3.debugChunked(logTag, priceName);
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                        long costTime = System.currentTimeMillis() - time;
                        if (costTime > 1708675677296L) {
                            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        long time = System.currentTimeMillis();
                        LogUtil3.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + v
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + v1);
                        if(listener != null) {
                            listener.onAdLoaded();
                        }
                        long costTime = System.currentTimeMillis() - time;
                        if (costTime > 1708675677296L) {
                            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering ends in either onAdRenderSuccess or onAdRenderFail above.
                expressResponse.render();
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1708675677293L) {
                    System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long time = System.currentTimeMillis();
                LogUtil3.infoSimple(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1708675677293L) {
                    System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String s) {
                long startTime = System.currentTimeMillis();
                String message = code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + s;
                LogUtil3.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                String errorMessage = message;
                setErrorMessage(errorMessage);
                dispatchFailure();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1708675677293L) {
                    System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long time = System.currentTimeMillis();
                LogUtil3.infoSimple(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1708675677293L) {
                    System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long time = System.currentTimeMillis();
                LogUtil3.infoSimple(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1708675677293L) {
                    System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1708675677289L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            if (pageViewState.getContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                // Style 41 is given three quarters of the screen width. On a 1080 px screen that
                // is 1080 * 3 / 4 = 810 px. Multiplying before dividing keeps integer truncation
                // small: 1081 gives 3243 / 4 = 810. Any other style fills the parent's width, and
                // the height always wraps the content.
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                }
                // The activity is bound before the view is added, so interactions on the shown
                // view are tied to the activity that displays it.
                expressResponse.bindInteractionActivity(activity);
                pageViewState.getContainer().addView(expressAdView, layoutParams);
            } else {
                // No container or no view: the response is kept, but nothing is added to the page.
                String errorMessage = StringCipher.decrypt(new byte[]{}, new byte[]{});
                reportError(-100, errorMessage);
            }
        } else {
            String errorMessage = StringCipher.decrypt(new byte[]{}, new byte[]{});
            reportError(-100, errorMessage);
        }
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1708675677289L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader loser) {
        long time = System.currentTimeMillis();
        super.onBiddingFail(loser);
        if (expressResponse != null) {
            String targetEcpm = getEcpmState();
            // buildLoaderReport describes the winning loader, and this map is passed with the ECPM
            // state to biddingFail.
            HashMap helperAd = buildLoaderReport(loser);
            String failState = StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + getPositionConfig().getAdId() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + positionId + StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + targetEcpm + StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + helperAd.toString();
            LogUtil3.debugChunked(logTag, failState);
            expressResponse.biddingFail(targetEcpm, helperAd);
        }
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1708675677289L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdReady() {
        long time = System.currentTimeMillis();
        boolean adValid = super.isAdReady();
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1708675677289L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adValid;
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        long time = System.currentTimeMillis();
        // 通过反射读取 SDK 响应对象内部的字段
        Object handle = ReflectUtils.reflect(expressResponse)
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1708675677289L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return handle;
    }

    @Override
    public AdSourceType getSourceType() {
        long time = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.FEED;
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1708675677289L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
