/*
 * Loads and shows a Baidu reward video ad for one configured position, and passes the SDK's
 * RewardVideoAd listener events on to the loader framework inherited from BaseAdLoader2. loadAd
 * builds the SDK object, sets the app sid, user id, extra info and request parameters, and then
 * starts the request. After that the anonymous listener drives everything: it stores the eCPM on
 * load, confirms a bid win on show, and on a load or download failure calls markLoadFailed and
 * then loadNext. The rewardVideoAd field is the shared state that show, onBiddingFail and
 * createSdkHandle all read, so loadAd must run first. The static helpers at the bottom read the
 * listener, adUnitId, codeId or rewardVideoAd fields for the inner listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Each instance holds one SDK ad object at a time, and a later loadAd call replaces it. Callbacks
 * from an earlier object still reach this loader through the captured outer reference, and
 * getRewardVideoAd then returns the newer object.
 */
public class RewardVideoLoader extends BaseAdLoader2 {

    /**
     * Null until loadAd runs. show dereferences it with no check, while onAdShow and onBiddingFail
     * skip their SDK calls when it is null.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument to BaseAdLoader2 unchanged. The SDK ad object is not created here but
     * in loadAd.
     */
    public RewardVideoLoader(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem adConfigItem,
                             AdCallback2 callback, PageViewState pageViewState,
                             String positionId) {
        super(context, downloadService, adConfigItem, callback, pageViewState, positionId);
    }

    /**
     * Starts one request whose result arrives later through the listener below, not as a return
     * value. Success reaches callers through onAdLoaded forwarding to the listener. Failure
     * reaches them through markLoadFailed followed by loadNext.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is an anonymous inner class, so every callback reaches loader state through
        // RewardVideoLoader.this and the static helpers at the end of the class. codeId comes from
        // the base class and is the slot id given to the SDK.
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {

            // Forwards a click only when a listener is set. getClickListener and
            // getClickListenerHolder both return the same listener field, so the null check covers
            // the call.
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getClickTag(RewardVideoLoader.this),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(RewardVideoLoader.this) != null) {
                    getClickListenerHolder(RewardVideoLoader.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677295L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On close, the listener gets two calls in a fixed order: onAdStart, then onAdClosed.
            // When no listener is set, both calls are skipped and only the log line runs.
            @Override
            public void onAdClose(float close) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getCloseTag(RewardVideoLoader.this),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getCloseCallback(RewardVideoLoader.this) != null) {
                    getCloseListener(RewardVideoLoader.this).onAdStart();
                    getCloseListenerHolder(RewardVideoLoader.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677295L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Failure path: the SDK reason is logged under the ad unit id and recorded through
            // reportError, which calls markLoadFailed. closeAd then calls loadNext, so the failure
            // is recorded before loadNext runs.
            @Override
            public void onAdFailed(String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.error(getAdUnitId(RewardVideoLoader.this),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + reason);
                reportError(RewardVideoLoader.this, reason);
                closeAd(RewardVideoLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677295L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The eCPM is parsed and stored before the load listener is notified, so a listener
            // reacting to onAdLoaded already finds this ad's value set. When isReady() is false,
            // no eCPM is stored, but the listener is still notified.
            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getLoadedTag(RewardVideoLoader.this),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoLoader.this.isReady()) {
                    RewardVideoLoader loader = RewardVideoLoader.this;
                    // parseEcpm turns the SDK's eCPM level into a double. reportEcpm receives it
                    // boxed as a Double and hands it to setEcpm.
                    double cost = loader.parseEcpm(getRewardVideoAd(loader).getECPMLevel());
                    reportEcpm(RewardVideoLoader.this, cost);
                }
                if (getLoadListener(RewardVideoLoader.this) != null) {
                    getLoadedListener(RewardVideoLoader.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677295L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // When a listener is set, it is notified through onAdTimeout. Then, if the SDK object
            // exists, the source label, code id and eCPM level are logged and the SDK is told it
            // won the bid.
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getShowLogTag(RewardVideoLoader.this),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getShowListenerHolder(RewardVideoLoader.this) != null) {
                    getShowListener(RewardVideoLoader.this).onAdTimeout();
                }
                if (getRewardVideoAd(RewardVideoLoader.this) != null) {
                    LogUtil3.debugChunked(getEcpmTag(RewardVideoLoader.this),
                            StringDecryptor.decode(new byte[]{}, new byte[]{})
                            + RewardVideoLoader.this.getAdSource().getLabel()
                            + StringDecryptor.decode(new byte[]{}, new byte[]{})
                            + getCodeId(RewardVideoLoader.this)
                            + StringDecryptor.decode(new byte[]{}, new byte[]{})
                            + getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());

                    // The win price sent back to the SDK is its own reported eCPM level, read
                    // again from the field rather than kept from the log line above.
                    getRewardVideoAd(RewardVideoLoader.this).biddingSuccess(getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677295L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the skip to onSkippedVideo when a listener exists. Nothing else changes: a
            // skip neither marks failure nor calls loadNext.
            @Override
            public void onAdSkip(float skip) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getSkipTag(RewardVideoLoader.this),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerHolder(RewardVideoLoader.this) != null) {
                    getSkipListener(RewardVideoLoader.this).onSkippedVideo();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677295L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // There are three outcomes. Rewarded with a listener set calls onAdShow. Not rewarded
            // with a listener that is a LoadCallback calls onError with code -500. Any other
            // listener type, or no listener, gets nothing beyond the first log line.
            @Override
            public void onRewardVerify(boolean rewarded) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getRewardTag(RewardVideoLoader.this),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + rewarded);
                if (getRewardListener(RewardVideoLoader.this) != null) {
                    if (rewarded) {
                        LogUtil3.infoSimple(getRewardVerifyTag(RewardVideoLoader.this),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        getRewardListenerHolder(RewardVideoLoader.this).onAdShow();
                    } else if (getRewardCallback(RewardVideoLoader.this) instanceof LoadCallback) {
                        ((LoadCallback) getRewardCallback(RewardVideoLoader.this))
                                .onError(new AdSlotInfo(-500,
                                StringDecryptor.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677295L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Same failure handling as onAdFailed, but with a fixed reason in place of an SDK
            // message. reportDownloadError calls markLoadFailed, then discardAd calls loadNext.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.error(getDownloadFailTag(RewardVideoLoader.this),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                reportDownloadError(RewardVideoLoader.this,
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                discardAd(RewardVideoLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677295L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. A successful download changes no state and notifies no listener.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getDownloadTag(RewardVideoLoader.this),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677295L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video completion is forwarded to the shared listener as onAdExpired when a listener
            // is set.
            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.infoSimple(getCompleteTag(RewardVideoLoader.this),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (getCompleteListenerHolder(RewardVideoLoader.this) != null) {
                    getCompleteListener(RewardVideoLoader.this).onAdExpired();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708675677295L) {
                    System.out.println(l
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app sid is read from the global SdkFacade config on every loadAd call rather than
        // stored in this loader.
        rewardVideoAd.setAppSid(SdkFacade.getConfig().getBaiduAppSid());

        // The policy value 3 and the user id are handed to the SDK as they are.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        // getExtraInfo and buildRequestParameters come from the base class. Their results are
        // applied to this ad object only.
        rewardVideoAd.setExtraInfo(getExtraInfo(true));
        RequestParameters ads = buildRequestParameters().build();
        rewardVideoAd.setRequestParameters(ads);
        // load() is the last step, so the request is made only after the app sid, policy, user id,
        // extra info and request parameters above are all set on the object.
        rewardVideoAd.load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Precondition: loadAd must have run. rewardVideoAd is dereferenced with no null check, so
     * calling show first throws NullPointerException.
     */
    @Override
    public void show(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAd.show();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The base class handles the bid loss first. The SDK is told only when an ad object exists, so
     * a loss reported before loadAd does nothing here beyond the super call.
     */
    @Override
    public void onBiddingFail(AdLoader biddingAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBiddingFail(biddingAdLoader);
        if (rewardVideoAd != null) {
            // The same ecpmState and report map go both into the debug log and to biddingFail, so
            // the log shows exactly what the SDK receives.
            String ecpmState = getEcpmState();
            HashMap loaderReport = buildLoaderReport(biddingAdLoader);
            LogUtil3.debugChunked(adUnitId,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + getAdSource().getLabel()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpmState
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loaderReport.toString());

            rewardVideoAd.biddingFail(ecpmState, loaderReport);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base check and returns super.isReady2 unchanged.
     */
    @Override
    public boolean isReady2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean flag = super.isReady2();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Reads a field of the SDK ad object by reflection, then a field of that value, and returns
     * the inner value. loadAd must have run first. If a field is not found, ReflectUtils throws
     * and the Throwable passes to the caller.
     */
    @Override
    public Object createSdkHandle() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object reward = ReflectUtils.reflect(rewardVideoAd).field(StringDecryptor.decode(new byte[]{},
                new byte[]{})).get();
        Object value = ReflectUtils.reflect(reward).field(StringDecryptor.decode(new byte[]{},
                new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns REWARD_VIDEO every time, independent of configuration or load state.
     */
    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns true every time, whether or not an ad has loaded.
     */
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Called from onAdFailed and records the SDK reason through markLoadFailed. Its body matches
     * reportDownloadError.
     */
    public static void reportError(RewardVideoLoader rewardVideoLoader, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoLoader.markLoadFailed(reason);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every listener accessor in this class, this one included, returns the same listener field.
     * Each name is used from a different callback; this one is the onSkippedVideo call in
     * onAdSkip.
     */
    public static AdCallback2 getSkipListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Calls loadNext after onAdFailed has recorded the failure. discardAd does the same after a
     * download failure.
     */
    public static void closeAd(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoLoader.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adUnitId, which serves as the tag for the load error log. Every helper ending in Tag
     * below returns this same field.
     */
    public static String getAdUnitId(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoLoader.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Log tag for onAdLoaded, which is the ad unit id.
     */
    public static String getLoadedTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoLoader.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Reads the field at call time, so callbacks get whichever SDK object the latest loadAd
     * stored, or null before any load.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = rewardVideoLoader.rewardVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Log tag for the first line of onRewardVerify, which is the ad unit id.
     */
    public static String getRewardTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoLoader.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Log tag for onAdClose, which is the ad unit id.
     */
    public static String getCloseTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoLoader.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns the listener that onAdShow calls onAdTimeout on. onAdShow's null check reads the
     * same field through getShowListenerHolder.
     */
    public static AdCallback2 getShowListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677283L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Used only for the null check in onAdSkip, which pairs with the call through getSkipListener
     * on the same field.
     */
    public static AdCallback2 getSkipListenerHolder(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the listener that playCompletion calls onAdExpired on, after checking it through
     * getCompleteListenerHolder.
     */
    public static AdCallback2 getCompleteListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Log tag for onVideoDownloadSuccess, which is the ad unit id.
     */
    public static String getDownloadTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoLoader.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Log tag for the eCPM line in onAdShow, written just before biddingSuccess.
     */
    public static String getEcpmTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoLoader.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Log tag for the rewarded branch of onRewardVerify, written just before onAdShow is
     * forwarded.
     */
    public static String getRewardVerifyTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoLoader.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Used for the outer null check in onRewardVerify. When it returns null, neither the reward
     * nor the error branch runs.
     */
    public static AdCallback2 getRewardListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Used twice in onRewardVerify: once for the instanceof LoadCallback test and once for the
     * cast. Both read the same field value.
     */
    public static AdCallback2 getRewardCallback(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Used only for the null check in onAdClick, which guards the onAdClicked call made through
     * getClickListenerHolder.
     */
    public static AdCallback2 getClickListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Called from onVideoDownloadFailed with a fixed reason. Its body matches reportError: both
     * call markLoadFailed.
     */
    public static void reportDownloadError(RewardVideoLoader rewardVideoLoader, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoLoader.markLoadFailed(reason);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check for onAdShow. When it returns null, the bid win is still reported to the SDK,
     * because that step has its own separate check.
     */
    public static AdCallback2 getShowListenerHolder(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677283L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Null check for playCompletion, guarding the onAdExpired call.
     */
    public static AdCallback2 getCompleteListenerHolder(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the listener for the first of the two close calls, onAdStart, which runs before
     * onAdClosed.
     */
    public static AdCallback2 getCloseListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Log tag for onAdClick, which is the ad unit id.
     */
    public static String getClickTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoLoader.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Calls loadNext after a video download failure, once reportDownloadError has marked the load
     * failed.
     */
    public static void discardAd(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoLoader.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for the first log line in onAdShow, which is the ad unit id.
     */
    public static String getShowLogTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoLoader.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677283L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns the listener that the rewarded branch of onRewardVerify calls onAdShow on.
     */
    public static AdCallback2 getRewardListenerHolder(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the listener that onAdClick calls onAdClicked on.
     */
    public static AdCallback2 getClickListenerHolder(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the listener for the second close call, onAdClosed.
     */
    public static AdCallback2 getCloseListenerHolder(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Log tag for onAdSkip, which is the ad unit id.
     */
    public static String getSkipTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoLoader.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Log tag for playCompletion, which is the ad unit id.
     */
    public static String getCompleteTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoLoader.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Null check for onAdLoaded. It runs after the eCPM step, so the eCPM is stored even when no
     * listener is set.
     */
    public static AdCallback2 getLoadListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Null check for onAdClose. When it returns null, both close calls are skipped.
     */
    public static AdCallback2 getCloseCallback(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the listener that onAdLoaded calls onAdLoaded on, after the eCPM has been stored.
     */
    public static AdCallback2 getLoadedListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = rewardVideoLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Log tag for onVideoDownloadFailed, which is the ad unit id.
     */
    public static String getDownloadFailTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = rewardVideoLoader.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Stores the parsed eCPM through setEcpm. It is called only from onAdLoaded, and only when
     * isReady() is true. The argument there is an autoboxed double, so it is never null from that
     * call.
     */
    public static void reportEcpm(RewardVideoLoader rewardVideoLoader, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoLoader.setEcpm(ecpm);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId, the slot id given to the RewardVideoAd constructor in loadAd, for the eCPM
     * log line in onAdShow.
     */
    public static String getCodeId(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = rewardVideoLoader.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675677284L) {
            System.out.println(l
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }
}
