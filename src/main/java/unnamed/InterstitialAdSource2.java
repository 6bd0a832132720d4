/*
 * Adapts a Tencent UnifiedInterstitialAD to the host's reward-video ad source: onBidFinish builds
 * the SDK ad for the current activity, applies the mute setting and starts a full-screen load, and
 * showAd later displays it. SDK callbacks are passed on to the inherited listener field, mostly
 * through static getters that each just return that field. Price, extra info and failure are
 * handed back to the base class through reportPrice, handleExtraParams, markPending and
 * notifyLoadFailed. Bid outcomes come in through onRequestAd and onBidResult and go to the SDK as
 * win or loss notices, and createSdkHandle pulls the ad's extra JSON out of SDK objects by
 * reflection. The interstitialAD field is the shared state, and the methods that null-check it do
 * nothing until onBidFinish has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Tencent unified interstitial ad source, loaded and shown as a full screen ad.
 */
public class InterstitialAdSource2 extends RewardVideoAdSource {

    /**
     * The SDK ad, replaced on each onBidFinish call that finds an activity; it stays null before
     * that call or when no activity is found, so showAd, destroy, onRequestAd, onBidResult and
     * configureVideoOption skip their SDK calls.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument straight to RewardVideoAdSource; no SDK object is built here, that
     * waits for onBidFinish.
     */
    public InterstitialAdSource2(Context context,
                                       BaseDownloadService downloadService,
                                       PositionConfigBean.PositionConfigItem item,
                                       AdCallback2 callback,
                                       PageViewState pageViewState,
                                       String delayShowMinTime2) {
        super(context, downloadService, item, callback, pageViewState, delayShowMinTime2);

    }

    /**
     * Returns the source's inherited listener as is, which may be null; it does no lookup of its
     * own.
     */
    public static AdCallback2 getLoadedCheckListener(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 loadCallback = source.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    /**
     * Returns the inherited listener; onADClosed uses it only as the null check before calling the
     * close-check and close-notify getters, which return the same object.
     */
    public static AdCallback2 getCloseListener(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 loadCallback = source.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    /**
     * Returns the inherited listener; onADReceive first null-checks the field directly, then calls
     * onAdLoaded on the value returned here, which is that same field.
     */
    public static AdCallback2 getLoadedListener(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 loadCallback = source.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    /**
     * Returns the inherited listener; onVideoComplete uses it as the null check before forwarding
     * through getVideoListener.
     */
    public static AdCallback2 getVideoCompleteListener(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 loadCallback = source.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    /**
     * Runs markPending on the given source; onNoAD calls this before reportError, so markPending
     * has run by the time the load failure is reported.
     */
    public static void resetAfterFailure(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        source.markPending();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the flag onto the source and returns the same value, so setLoaded(s, true) yields
     * true and leaves s.loaded true.
     */
    public static boolean setLoaded(InterstitialAdSource2 source, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        source.loaded = loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns the inherited listener; onADClicked calls onAdClicked on it after
     * getClickCheckListener's null check, and both getters return the same field.
     */
    public static AdCallback2 getClickListener(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 loadCallback = source.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    /**
     * Returns the inherited listener; onADExposure uses it only to test for null before calling
     * getExposureListener.
     */
    public static AdCallback2 getExposureCheckListener(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 loadCallback = source.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    /**
     * Returns the inherited listener; onVideoComplete calls onAdExpired on the value returned
     * here.
     */
    public static AdCallback2 getVideoListener(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 loadCallback = source.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    /**
     * Sets the SDK ad's video sound options from the position config; it does nothing while
     * interstitialAD is null, so it must run after the ad is constructed.
     */
    private void configureVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            // Zero leaves the SDK's default video settings untouched; only 1 mutes, so a value of
            // 1 sets both flags true while any other non-zero value, such as 2, sets both false.
            if (positionConfig.getMuted() != 0) {
                boolean isMute = positionConfig.getMuted() == 1;
                // One flag drives both autoplay and the detail page, so the two always share the
                // same sound setting.
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(isMute)
                        .setDetailPageMuted(isMute)
                        .build();
                interstitialAD.setVideoOption(videoOption);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener; onADClicked uses it only for the null check before
     * getClickListener.
     */
    public static AdCallback2 getClickCheckListener(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 loadCallback = source.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    /**
     * Returns the inherited listener; onADExposure calls onAdTimeout on the value returned here.
     */
    public static AdCallback2 getExposureListener(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 loadCallback = source.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    /**
     * Returns the source's SDK ad, which is null until onBidFinish has created it.
     */
    public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAD = source.interstitialAD;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAD;
    }

    /**
     * Hands the message to the source's notifyLoadFailed; onNoAD builds that message from the SDK
     * error's code and text.
     */
    public static void reportError(InterstitialAdSource2 source, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        source.notifyLoadFailed(msg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener; onADClosed calls onAdStart on it.
     */
    public static AdCallback2 getCloseCheckListener(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 loadCallback = source.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    /**
     * Returns the inherited listener; onADClosed calls onAdClosed on it right after onAdStart.
     */
    public static AdCallback2 getCloseNotifyListener(InterstitialAdSource2 source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 loadCallback = source.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    /**
     * Builds the SDK listener, creates the SDK ad for the current activity and starts a
     * full-screen load; the result arrives later through onADReceive or onNoAD, not as a return
     * value.
     */
    @Override
    public void onBidFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad must be tied to an activity; without one the source is marked pending and the
        // failure reported before any SDK object exists, so interstitialAD keeps whatever value it
        // had.
        if (getActivity() == null) {
            String msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
            LogUtil3.infoSimple(logTag, msg);
            markPending();
            notifyLoadFailed(msg);
            //查看debug信息
            if (SdkFacade.isDebug()) {
                // The toast only shows in debug mode and repeats the logged message together with
                // the ad name.
                Toast.makeText(context,
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + adName + " " + msg,
                        Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708675677118L) {
                System.out.println(l
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here skips listener creation and the load, so no SDK callback will follow
            // for this call.
            return;
        }
        // The anonymous listener is an inner class of this source, so its callbacks read and write
        // the interstitialAD, loaded and listener fields of the enclosing instance.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            // Runs when the SDK has an ad: records price and extra info, marks the source loaded,
            // tells the listener, then attaches the video listener.
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // Price and extra info are taken from the SDK ad before load is signalled, so the
                // base class holds them by the time the listener hears onAdLoaded.
                reportPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                handleExtraParams(interstitialAD.getExtraInfo());

                // The flag is set before the listener callback, so code reacting to onAdLoaded
                // already sees the source as loaded.
                loaded = true;
                if (listener != null) {
                    InterstitialAdSource2.getLoadedListener(InterstitialAdSource2.this).onAdLoaded();
                }

                // The video listener is attached only once the ad has been received, so video
                // events the SDK raises before this point reach no listener from this class.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    // Video init, loading, start, pause, page open and page close are logged only
                    // and not forwarded to the ad listener.
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677117L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677117L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}) + l);
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1708675677117L) {
                            System.out.println(l1 + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677117L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677117L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        // Video completion goes to the listener as onAdExpired, after a null check
                        // done through a separate getter that reads the same field.
                        AdCallback2 adListener = InterstitialAdSource2.getVideoCompleteListener(InterstitialAdSource2.this);
                        if (adListener != null) {
                            InterstitialAdSource2.getVideoListener(InterstitialAdSource2.this).onAdExpired();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677117L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Error text and code are appended only when adError is not null;
                        // otherwise an empty string is added and the log holds the fixed message
                        // alone.
                        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{})
                                + (adError != null ? StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677117L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677117L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1708675677117L) {
                            System.out.println(l + StringDecryptor.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677118L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only; load success was already signalled in onADReceive, so caching adds no
            // further callback.
            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677118L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only; the listener hears of display through onADExposure instead.
            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677118L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is passed to the listener as onAdTimeout, and only when a listener is set.
            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdSource2.getExposureCheckListener(InterstitialAdSource2.this) != null) {
                    InterstitialAdSource2.getExposureListener(InterstitialAdSource2.this).onAdTimeout();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677118L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Clicks go to the listener's onAdClicked, and only when a listener is set.
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdSource2.getClickCheckListener(InterstitialAdSource2.this) != null) {
                    InterstitialAdSource2.getClickListener(InterstitialAdSource2.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677118L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Takes no action and logs nothing.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677118L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            //当广告关闭后回调该函数
            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdSource2.getCloseListener(InterstitialAdSource2.this) != null) {
                    InterstitialAdSource2.getCloseCheckListener(InterstitialAdSource2.this).onAdStart();
                    InterstitialAdSource2.getCloseNotifyListener(InterstitialAdSource2.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677118L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Load failure: tracks the event with reportTrack("", 0, 3), logs the SDK message,
            // then runs markPending before notifyLoadFailed; error is read with no null check.
            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                InterstitialAdSource2.this.reportTrack("", 0, 3);
                LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                resetAfterFailure(InterstitialAdSource2.this);
                // The failure message is the error code, a fixed separator and the SDK message
                // joined in that order; code 5004 with message "x" gives "5004", the separator,
                // then "x".
                reportError(InterstitialAdSource2.this, error.getErrorCode() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677118L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success and failure take no action, as the listener hears nothing about
            // rendering.
            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677118L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677118L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty; in that case the three-argument
        // constructor is used, otherwise the five-argument one carries requestId with null as its
        // fourth argument.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, posId, adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, posId, adListener , null, requestId);
        }
        // Video options are applied after construction because configureVideoOption does nothing
        // while interstitialAD is null; called earlier, it would reach no ad or only the previous
        // one.
        configureVideoOption();
        // The load is asynchronous; success and failure come back on adListener, and showAd should
        // only follow onADReceive.
        interstitialAD.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the SDK a win notice with the inherited winPrice, and only when an SDK ad has been
     * created.
     */
    @Override
    public void onRequestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the extra JSON that fetchExtraInfo reads by reflection; any exception it raises,
     * such as a NullPointerException before the ad exists, propagates to the caller.
     */
    @Override
    public Object createSdkHandle() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = fetchExtraInfo();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Runs the base class teardown first, then releases the SDK ad if one was created; the field
     * itself is left unchanged.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the loaded ad full screen on the given activity; before onBidFinish has created the ad
     * this does nothing and reports nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports bidding as enabled, so the base flow sends this source's win and loss notices
     * through onRequestAd and onBidResult.
     */
    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * On a lost bid, logs the ad name, position id, winning ad id and price, then sends a loss
     * notice with ecpm, the fixed reason value 1 and adId.
     */
    @Override
    public void onBidResult(String adId, int ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdInfo().getName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + posId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpm);
            interstitialAD.sendLossNotification(ecpm, 1, adId);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports REWARD_VIDEO as the source type, the same type as the parent class name suggests,
     * even though the SDK object is an interstitial.
     */
    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    // Walks the SDK's internal objects by reflection to reach the ad's extra JSON data
    public JSONObject fetchExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // A local copy of the field is used; if it is null, the getClass call on the next line
        // throws a NullPointerException.
        UnifiedInterstitialAD interstitialAD = this.interstitialAD;
        // The first field is read on the class two levels above the ad's runtime class, so it must
        // be declared exactly there.
        Object level1 = FieldReader.readField(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The second through fourth reads each look up a field on the previous object's own
        // runtime class; a null at any level makes the next getClass call throw.
        Object level2 = FieldReader.readField(level1, level1.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        Object level3 = FieldReader.readField(level2, level2.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        Object level4 = FieldReader.readField(level3, level3.getClass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The last field is read on the superclass of level4's class, and the cast throws a
        // ClassCastException if the value there is not a JSONObject.
        JSONObject object = (JSONObject) FieldReader.readField(level4, level4.getClass().getSuperclass(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Always returns true, with no dependence on the ad's state or on any field.
     */
    public boolean isAsync() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677118L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
