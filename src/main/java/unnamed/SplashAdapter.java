/*
 * Adapts a Baidu SplashAd to the BaseAdLoader2 loader contract. loadAd builds request parameters
 * sized to the screen, creates the SplashAd with an interaction listener, stores it in the
 * splashAd field, sets the app sid and starts the load. The listener callbacks reach back into the
 * adapter through the static accessors at the bottom, which read the shared listener, tag,
 * adSlotId and splashAd fields. A cache success records the eCPM and reports the ad as loaded, and
 * a failure reports the error and hands over to loadNext. Presenting reports a bidding win,
 * onBiddingFail reports a loss, and showAd and destroy act on the stored SplashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class SplashAdapter extends BaseAdLoader2 {
    /**
     * Holds the SDK object built by the most recent loadAd call and stays null until then. destroy
     * and onBiddingFail check for null, but showAd does not, so showAd expects loadAd to have run
     * first.
     */
    private SplashAd splashAd;

    public SplashAdapter(Context context, BaseDownloadService baseDownloadService, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback2, PageViewState pageViewState, String str) {
        super(context, baseDownloadService, positionConfigItem, adCallback2, pageViewState, str);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Width and height come from Configuration in dp, not pixels, so a 360 by 800 dp screen
        // requests 360 by 800 whatever its density. Three extra key and value pairs are added to
        // the builder inherited from buildRequestParameters.
        RequestParameters.Builder builder = buildRequestParameters().setHeight(context.getResources().getConfiguration().screenHeightDp).setWidth(context.getResources().getConfiguration().screenWidthDp).addExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{})).addExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{})).addExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The application context goes to the SDK rather than the adapter's own context, so the
        // SDK object does not keep a possibly short-lived Activity context. The anonymous listener
        // refers to SplashAdapter.this, so every callback acts on this adapter instance.
        SplashAd splashAd = new SplashAd(context.getApplicationContext(), adSlotId, builder.build(), new SplashInteractionListener() { 

            @Override 
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708675677293L) {
                    System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708675677293L) {
                    System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil3.infoSimple(getTagForCacheSuccess(SplashAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // The eCPM is recorded only when the base class reports the ad ready. parseEcpm
                // turns the SDK's eCPM level string into a number, which is boxed to Double and
                // stored through setEcpm.
                if (isReady()) {
                    reportEcpm(SplashAdapter.this, Double.valueOf(SplashAdapter.this.parseEcpm(getSplashAd(SplashAdapter.this).getECPMLevel())));
                }
                // getCacheSuccessListener and getLoadedListener both return the same listener
                // field, so this null check guards the onAdLoaded call that follows.
                if (getCacheSuccessListener(SplashAdapter.this) != null) {
                    getLoadedListener(SplashAdapter.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708675677293L) {
                    System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                // Clicks are logged under the adapter tag before being passed on.
                LogUtil3.infoSimple(getTagForClick(SplashAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // getClickListener and getClickedListener read the same listener field, so the
                // click is forwarded only when a listener was supplied.
                if (getClickListener(SplashAdapter.this) != null) {
                    getClickedListener(SplashAdapter.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708675677293L) {
                    System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long startTime = System.currentTimeMillis();
                LogUtil3.infoSimple(getTagForDismiss(SplashAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // Both accessors return the listener field, so onAdClosed is called only when a
                // listener exists.
                if (getDismissListener(SplashAdapter.this) != null) {
                    getClosedListener(SplashAdapter.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708675677293L) {
                    System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long startTime = System.currentTimeMillis();
                // The SDK error message is appended to a fixed prefix so the log line carries the
                // cause.
                LogUtil3.error(getTagForFailure(SplashAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The failure is recorded through onLoadFailed first, and loadNext is called only
                // after that, so the base class has the error before the next source is tried.
                notifyLoadFailed(SplashAdapter.this, errorMsg);
                invokeFallback(SplashAdapter.this);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708675677293L) {
                    System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                long startTime = System.currentTimeMillis();
                // Presentation is logged under the adapter tag before the listener and the bidding
                // report are handled.
                LogUtil3.infoSimple(getTagForPresent(SplashAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // When a listener exists, the presentation is passed to it through its onAdTimeout
                // method.
                if (getPresentListener(SplashAdapter.this) != null) {
                    getExposureListener(SplashAdapter.this).onAdTimeout();
                }
                // On presentation, this ad counts as the bidding winner: the page state, slot id
                // and eCPM level are logged, and biddingSuccess is called with the SDK's own eCPM
                // level.
                if (getSplashAd(SplashAdapter.this) != null) {
                    LogUtil3.debugChunked(getTagForPresentBid(SplashAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}) + SplashAdapter.this.getPageState() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdSlotId(SplashAdapter.this) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + getSplashAd(SplashAdapter.this).getECPMLevel());
                    getSplashAd(SplashAdapter.this).biddingSuccess(getSplashAd(SplashAdapter.this).getECPMLevel());
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708675677293L) {
                    System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // Closing the landing page is only logged; no listener is told.
                LogUtil3.infoSimple(getTagForLpClosed(SplashAdapter.this), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708675677293L) {
                    System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The field is assigned before load() so that callbacks started by the load see a non-null
        // ad through getSplashAd.
        this.splashAd = splashAd;
        // The app sid from the global SDK configuration is set on the ad before load() sends the
        // request.
        splashAd.setAppSid(SdkFacade.getConfig().getBaiduAppSid());
        splashAd.load();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first and then the SDK ad is released. The field is not
        // cleared, so it still refers to the destroyed object afterwards.
        super.destroy();
        SplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            splashAd.destroy();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing needs a container view from the page state. With a container the SDK draws into
        // it. Without one, nothing is shown and an error is logged and reported.
        if (pageViewState.getContainer() != null) {
            splashAd.show(pageViewState.getContainer());
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1708675677282L) {
                System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // This path is taken only when the page state has no container to show the splash in.
        LogUtil3.error(this.tag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        reportError(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base class handles the loss first. The SDK is told only if an ad was created, using
        // the eCPM state from the base class and a report map built from the winning loader.
        super.onBiddingFail(adLoader);
        if (splashAd != null) {
            String ecpmState = getEcpmState();
            HashMap report = buildLoaderReport(adLoader);
            LogUtil3.debugChunked(tag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getPageState() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adSlotId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmState + StringDecryptor.decode(new byte[]{}, new byte[]{}) + report.toString());
            // The same ecpmState and report that were just logged are handed to the SDK as the
            // reason for the lost bid.
            splashAd.biddingFail(ecpmState, report);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        // Bidding support is taken unchanged from the base class.
        boolean biddingEnabled = super.isBiddingEnabled();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return biddingEnabled;
    }

    @Override
    public Object createSdkHandle() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Two named fields are read by reflection, first from splashAd and then from the object
        // held in that field. The value from the second read is returned. A missing field, or a
        // null splashAd, makes ReflectUtils throw, which reaches the caller through the throws
        // clause.
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecryptor.decode(new byte[]{}, new byte[]{})).get()).field(StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        // This adapter always reports the SPLASH source type.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * The static accessors below give the anonymous listener access to adapter fields. All of the
     * listener accessors return the same listener field, and all of the tag accessors return the
     * same tag field.
     */
    public static AdCallback2 getDismissListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    public static String getTagForCacheSuccess(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.tag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getTagForPresentBid(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.tag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getTagForPresent(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.tag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used only as the null check before onAdLoaded; it returns the same listener as
     * getLoadedListener.
     */
    public static AdCallback2 getCacheSuccessListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    public static String getTagForFailure(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.tag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used as the null check before the presentation callback; it returns the same object as
     * getExposureListener.
     */
    public static AdCallback2 getPresentListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    public static String getTagForClick(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.tag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback2 getClosedListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    public static AdCallback2 getClickedListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Passes the SDK error text to the base class onLoadFailed unchanged.
     */
    public static void notifyLoadFailed(SplashAdapter splashAdapter, String str) {
        long startTime = System.currentTimeMillis();
        splashAdapter.onLoadFailed(str);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForLpClosed(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.tag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the slot id for the presentation bidding log line.
     */
    public static String getAdSlotId(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.adSlotId;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback2 getExposureListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Runs the base class loadNext. It is called from onAdFailed after the failure has been
     * recorded.
     */
    public static void invokeFallback(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        splashAdapter.loadNext();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field as it stands, so it is null before loadAd has stored the ad. onAdPresent
     * checks for that, while onAdCacheSuccess dereferences it only after isReady passes.
     */
    public static SplashAd getSplashAd(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        SplashAd splashAd = splashAdapter.splashAd;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    public static AdCallback2 getClickListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    public static AdCallback2 getLoadedListener(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = splashAdapter.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    public static String getTagForDismiss(SplashAdapter splashAdapter) {
        long startTime = System.currentTimeMillis();
        String str = splashAdapter.tag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the parsed eCPM through the base class setEcpm. It is called only from
     * onAdCacheSuccess when the ad is ready.
     */
    public static void reportEcpm(SplashAdapter splashAdapter, Double d) {
        long startTime = System.currentTimeMillis();
        splashAdapter.setEcpm(d);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708675677282L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
