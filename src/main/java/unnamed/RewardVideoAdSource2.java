/*
 * Wraps one Baidu rewarded video ad as a BaseAdLoader2 and turns SDK events into calls on the
 * shared AdCallback2 listener. loadAd must run first: it builds the RewardVideoAd, registers an
 * anonymous listener, applies app SID, user id, extra info and request parameters, then starts an
 * asynchronous load, and showAd later calls show on that same object. The listener reports the ad
 * as loaded only when its video material has downloaded, storing the eCPM first, while load or
 * download failures record an error message and destroy the loader. Bidding outcomes go back to
 * the SDK: a win when the ad shows, a loss through onBiddingFail. The static accessors read or set
 * base-class state (logTag, listener, codeId, error message, eCPM) for the listener methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * The SDK object is kept in rewardVideoAd, which stays null until loadAd assigns it; onAdShow and
 * onBiddingFail check it for null before using it.
 */
public class RewardVideoAdSource2 extends BaseAdLoader2 {

    // 激励视频对象
    private RewardVideoAd rewardVideoAd;
    
    /**
     * Keeps no state of its own: every argument goes to BaseAdLoader2, whose context and codeId
     * fields loadAd later hands to the SDK, and whose listener and logTag fields the event
     * handlers read.
     */
    public RewardVideoAdSource2(Context context, BaseDownloadService adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 listener, PageViewState adContainer, String codeId) {
        
        super(context, adContext, positionConfigItem, listener, adContainer, codeId);
    }

    
    /**
     * Delegates to the inherited destroy(); onAdFailed calls it only after the failure reason has
     * been stored.
     */
    public static void destroyAd(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        rewardVideoAdSource2.destroy();
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * Returns the inherited logTag, the same field every LogTag and ReportTag accessor here
     * returns; onAdClose logs under it.
     */
    public static String getCloseLogTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        String field = rewardVideoAdSource2.logTag;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Same delegation to destroy() as destroyAd; onVideoDownloadFailed uses it, so a download
     * failure also ends the loader.
     */
    public static void releaseResources(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        rewardVideoAdSource2.destroy();
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * Supplies logTag for the bidding-success log written in onAdShow.
     */
    public static String getShowReportTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        String field = rewardVideoAdSource2.logTag;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Returns the inherited listener field; every Listener and Callback accessor reads this one
     * field, so a null check made through one accessor guards a call made through another.
     */
    public static AdCallback2 getCloseListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        AdCallback2 field = rewardVideoAdSource2.listener;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Supplies logTag for onAdSkip.
     */
    public static String getSkipLogTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        String field = rewardVideoAdSource2.logTag;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Reads the same listener field; onAdClick calls onAdClicked through it after the null check
     * done with getClickCallback.
     */
    public static AdCallback2 getClickListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        AdCallback2 field = rewardVideoAdSource2.listener;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Returns the SDK object stored by loadAd, or null if loadAd has not run; onAdShow and
     * onVideoDownloadSuccess read the eCPM level through it.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        RewardVideoAd field = rewardVideoAdSource2.rewardVideoAd;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Listener used by playCompletion to report that the video finished.
     */
    public static AdCallback2 getCompletionListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        AdCallback2 field = rewardVideoAdSource2.listener;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    public static String getShowLogTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        String field = rewardVideoAdSource2.logTag;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    public static AdCallback2 getShowCallback(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        AdCallback2 field = rewardVideoAdSource2.listener;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Null-check side of the loaded notification in onVideoDownloadSuccess; the call itself goes
     * through getLoadedCallback.
     */
    public static AdCallback2 getLoadedListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        AdCallback2 field = rewardVideoAdSource2.listener;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Supplies logTag for onVideoDownloadSuccess.
     */
    public static String getDownloadSuccessLogTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        String field = rewardVideoAdSource2.logTag;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    public static AdCallback2 getSkipCallback(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        AdCallback2 field = rewardVideoAdSource2.listener;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Supplies logTag for the error log in onVideoDownloadFailed.
     */
    public static String getDownloadFailLogTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        String field = rewardVideoAdSource2.logTag;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Forwards to the inherited setErrorMessage; onAdFailed passes the SDK's message s unchanged.
     */
    public static void setFailReason(RewardVideoAdSource2 rewardVideoAdSource2, String str) {
        long methodStartTime = System.currentTimeMillis();
        rewardVideoAdSource2.setErrorMessage(str);
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    public static String getLoadedLogTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        String field = rewardVideoAdSource2.logTag;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    public static AdCallback2 getCloseCallback(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        AdCallback2 field = rewardVideoAdSource2.listener;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Same forwarding as setFailReason, but used by onVideoDownloadFailed with a message built by
     * StringDecoder rather than one from the SDK.
     */
    public static void setErrorReason(RewardVideoAdSource2 rewardVideoAdSource2, String str) {
        long methodStartTime = System.currentTimeMillis();
        rewardVideoAdSource2.setErrorMessage(str);
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    public static AdCallback2 getShowListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        AdCallback2 field = rewardVideoAdSource2.listener;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    public static AdCallback2 getClickCallback(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        AdCallback2 field = rewardVideoAdSource2.listener;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    public static AdCallback2 getSkipListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        AdCallback2 field = rewardVideoAdSource2.listener;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    public static String getCompletionLogTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        String field = rewardVideoAdSource2.logTag;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Returns the inherited codeId, the id passed to the RewardVideoAd constructor and written
     * into both bidding logs.
     */
    public static String getCodeId(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        String field = rewardVideoAdSource2.codeId;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    public static AdCallback2 getLoadedCallback(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        AdCallback2 field = rewardVideoAdSource2.listener;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    public static String getClickLogTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        String field = rewardVideoAdSource2.logTag;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    public static AdCallback2 getCompletionCallback(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        AdCallback2 field = rewardVideoAdSource2.listener;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    public static String getFailLogTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long methodStartTime = System.currentTimeMillis();
        String field = rewardVideoAdSource2.logTag;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    
    /**
     * Passes the boxed value to the inherited setEcpm; onVideoDownloadSuccess supplies it from
     * parseEcpm.
     */
    public static void setEcpm(RewardVideoAdSource2 rewardVideoAdSource2, Double d) {
        long methodStartTime = System.currentTimeMillis();
        rewardVideoAdSource2.setEcpm(d);
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    // 广告加载
    @Override
    public void loadAd() {

        long methodStartTime = System.currentTimeMillis();
        // Each call builds a fresh RewardVideoAd bound to this loader's context and codeId and
        // overwrites the field; the anonymous listener reaches outer state only through the static
        // accessors with RewardVideoAdSource2.this.
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {
            
            // 广告点击
            @Override
            public void onAdClick() {
                long methodStartTime = System.currentTimeMillis();
                AdLogger.infoSimple(getClickLogTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getClickCallback and getClickListener read the same field, so this check covers
                // the call below; with no listener the click is only logged.
                if (getClickCallback(RewardVideoAdSource2.this) != null) {
                    getClickListener(RewardVideoAdSource2.this).onAdClicked();
                }
                long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                if (methodExecutionTime > 1708675677293L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            
            // 广告关闭
            @Override
            public void onAdClose(float v) {
                long methodStartTime = System.currentTimeMillis();
                AdLogger.infoSimple(getCloseLogTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Close is forwarded the same way as click; the float v from the SDK is not used.
                if (getCloseListener(RewardVideoAdSource2.this) != null) {
                    getCloseCallback(RewardVideoAdSource2.this).onAdClosed();
                }
                long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                if (methodExecutionTime > 1708675677293L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            
            // 广告加载失败
            @Override
            public void onAdFailed(String s) {
                long methodStartTime = System.currentTimeMillis();
                // Logs the SDK's failure text s at error level under logTag.
                AdLogger.error(getFailLogTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The error message is stored before destroy runs, so the reason is already
                // recorded when the base-class cleanup happens; this handler itself calls no
                // listener method.
                setFailReason(RewardVideoAdSource2.this, s);
                destroyAd(RewardVideoAdSource2.this);
                long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                if (methodExecutionTime > 1708675677293L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            
            // 广告资源加载完毕
            @Override
            public void onAdLoaded() {
                long methodStartTime = System.currentTimeMillis();
                // Only logs: the loaded callback is held back until onVideoDownloadSuccess, so
                // callers are not told the ad is ready before its video material is available.
                AdLogger.infoSimple(getLoadedLogTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                if (methodExecutionTime > 1708675677293L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            
            // 广告展示
            @Override
            public void onAdShow() {
                long methodStartTime = System.currentTimeMillis();
                AdLogger.infoSimple(getShowLogTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The show notification goes to the listener first, then the bidding win is
                // reported.
                if (getShowCallback(RewardVideoAdSource2.this) != null) {
                    getShowListener(RewardVideoAdSource2.this).onAdShow();
                }

                // 竞价成功上报
                if (getRewardVideoAd(RewardVideoAdSource2.this) != null) {
                    // Logs the app key from getDownloadService, the codeId and the eCPM level
                    // before the win is reported.
                    AdLogger.debugChunked(getShowReportTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDownloadService().getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(RewardVideoAdSource2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(RewardVideoAdSource2.this).getECPMLevel());
                    // Reports a bidding win using the ad's own eCPM level, so the SDK receives the
                    // same value that was just logged.
                    getRewardVideoAd(RewardVideoAdSource2.this).biddingSuccess(getRewardVideoAd(RewardVideoAdSource2.this).getECPMLevel());
                }
                long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                if (methodExecutionTime > 1708675677293L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            
            // 广告跳过
            @Override
            public void onAdSkip(float v) {
                long methodStartTime = System.currentTimeMillis();
                AdLogger.infoSimple(getSkipLogTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Skip is forwarded as onSkippedVideo; the float v from the SDK is not used.
                if (getSkipListener(RewardVideoAdSource2.this) != null) {
                    getSkipCallback(RewardVideoAdSource2.this).onSkippedVideo();
                }
                long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                if (methodExecutionTime > 1708675677293L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            
            // 素材下载失败
            @Override
            public void onVideoDownloadFailed() {
                long methodStartTime = System.currentTimeMillis();
                AdLogger.error(getDownloadFailLogTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Download failure marks the loader failed and then releases it; this handler
                // never calls onAdLoaded, so a listener sees no loaded event for this load.
                setErrorReason(RewardVideoAdSource2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseResources(RewardVideoAdSource2.this);
                long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                if (methodExecutionTime > 1708675677293L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            
            // 素材下载完成
            @Override
            public void onVideoDownloadSuccess() {
                long methodStartTime = System.currentTimeMillis();
                AdLogger.infoSimple(getDownloadSuccessLogTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The eCPM is stored only when the inherited isReady() is true; otherwise it stays
                // as before, and the loaded callback below still fires.
                if (isReady()) {
                    // parseEcpm turns the SDK's eCPM level into the Double that setEcpm stores.
                    setEcpm(RewardVideoAdSource2.this, parseEcpm(getRewardVideoAd(RewardVideoAdSource2.this).getECPMLevel()));
                }

                // The loaded notification is sent after the eCPM step, so a listener reacting to
                // onAdLoaded sees any value just set.
                if (getLoadedListener(RewardVideoAdSource2.this) != null) {
                    getLoadedCallback(RewardVideoAdSource2.this).onAdLoaded();
                }
                long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                if (methodExecutionTime > 1708675677293L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            
            // 播放完成
            @Override
            public void playCompletion() {
                long methodStartTime = System.currentTimeMillis();
                AdLogger.infoSimple(getCompletionLogTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (getCompletionListener(RewardVideoAdSource2.this) != null) {
                    // End of playback is forwarded as onAdComplete when a listener is set.
                    getCompletionCallback(RewardVideoAdSource2.this).onAdComplete();
                }
                long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                if (methodExecutionTime > 1708675677293L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            
            // 服务端校验
            @Override
            public void onRewardVerify(boolean b) {
                long methodStartTime = System.currentTimeMillis();
                long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                if (methodExecutionTime > 1708675677293L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app SID comes from AdManager's global config, not from positionConfigItem; every
        // setter runs before load(), so the request carries these values.
        rewardVideoAd.setAppSid(AdManager.getConfig().getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // getUserId, buildExtraInfo(true) and buildRequestParameters come from the base class;
        // build() is called here so the SDK receives finished request parameters.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // load() gives no result directly; success and failure arrive later through the listener
        // methods above.
        rewardVideoAd.load();
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    // 广告展示
    @Override
    public void showAd(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        // Precondition: loadAd must have run, since rewardVideoAd is used without a null check;
        // the activity argument is not passed to the SDK.
        rewardVideoAd.show();
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    // 竞价失败上报
    @Override
    public void onBiddingFail(AdLoader result) {
        long methodStartTime = System.currentTimeMillis();
        // Base-class bidding-fail handling runs first, then the SDK is told.
        super.onBiddingFail(result);
        // No SDK report is made when loadAd never created the ad.
        if (rewardVideoAd != null) {
            String ecpmState = getEcpmState();
            // ecpmState and the report map built from result are both logged and passed to
            // biddingFail, so the log matches what the SDK receives.
            HashMap adxParams = buildLoaderReport(result);
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getDownloadService().getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmState + StringDecoder.decode(new byte[]{}, new byte[]{}) + adxParams.toString());
            rewardVideoAd.biddingFail(ecpmState, adxParams);
        }
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    @Override
    public boolean isAdReady() {
        long methodStartTime = System.currentTimeMillis();
        // Adds nothing to the base-class readiness check; its result is returned unchanged.
        boolean isReady4 = super.isAdReady();
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady4;
    }

    
    // 通过反射取出 SDK 内部的广告对象
    @Override
    public Object createSdkHandle() throws Throwable {
        long methodStartTime = System.currentTimeMillis();
        // Reads one field of rewardVideoAd by reflection, then one field of that object, with both
        // names produced by StringDecoder; a missing field or failed access surfaces as a
        // Throwable, which the signature passes on to callers.
        Object sdkHandle = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkHandle;
    }

    
    @Override
    public AdSourceType getSourceType() {
        long methodStartTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1708675677288L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
