/*
 * Wraps a KsAdSDK reward-video ad for a bidding ad framework: once bidding finishes, it loads one
 * ad through the SDK load manager, keeps the first ad returned, and later shows it full screen in
 * an activity. Load results and playback events are turned into calls on the listener inherited
 * from the base class. Load failures always run resetState, then setErrorMessage, then
 * dispatchFailure. showAd registers adPositionKey with the ActivityAdLifecycle singleton just
 * before playback, and the play-start and play-error handlers remove it, while the session record
 * from getRecord collects flags derived from that singleton. rewardAd stays null until a load
 * succeeds, so showAd and createSdkHandle rely on a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The base class supplies listener, positionId, positionConfig, getRecord, runWhenSdkReady,
 * buildSceneBuilder and the failure helpers used throughout. This subclass only adds the
 * SDK-specific load and show paths and the per-instance registration key.
 */
public class KsRewardVideoAdImpl extends KuaiShouBiddingAd {
    /**
     * Built once in the constructor and never reassigned. showAd registers it with
     * ActivityAdLifecycle, and onVideoPlayStart and onVideoPlayError remove it, so those handlers
     * find it only after showAd has run.
     */
    private String adPositionKey;
    /**
     * Holds exactly one entry, added in the constructor, and is handed with adPositionKey to
     * registerRules in showAd.
     */
    private ArrayList<String> extraKeys;
    /**
     * Null until onRewardVideoAdLoad receives a usable list or setRewardAd is called. A later
     * successful load replaces the earlier ad.
     */
    private KsRewardVideoAd rewardAd;

    /**
     * Every argument is passed to the base constructor unchanged; the parameter named
     * downloadService is the Context.
     */
    public KsRewardVideoAdImpl(Context downloadService, BaseDownloadService baseDownloadService, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adListener, PageViewState pageViewState, String str) {
        super(downloadService, baseDownloadService, positionConfigItem, adListener, pageViewState, str);
        // Key is a decoded prefix, then the position type from the config item, then this
        // instance's hashCode. The hash ties the key to this object, so two wrappers for the same
        // position type register separate keys with ActivityAdLifecycle.
        this.adPositionKey = StringDecryptor.decode(new byte[0], new byte[0]) + positionConfigItem.getAdPositionType() + hashCode();
        this.extraKeys = new ArrayList<>();
        this.extraKeys.add(StringDecryptor.decode(new byte[0], new byte[0]));
    }

    /**
     * Reached from onVideoPlayError with the SDK error code and a message built from the second
     * code. A null listener gets nothing. A LoadCallback gets the pair wrapped in an AdSlotInfo
     * through onProgress, and any other listener type gets onAdRewarded instead.
     */
    public void notifyVideoError(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback = this.listener;
        if (adCallback != null) {
            if (adCallback instanceof LoadCallback) {
                ((LoadCallback) adCallback).onProgress(new AdSlotInfo(i, str));
            } else {
                adCallback.onAdRewarded();
            }
        }
        // Elapsed wall-clock milliseconds for the call are printed to standard output only if they
        // exceed the constant beside them. The same pattern ends nearly every method below, each
        // with its own constant, and never changes the result.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Entry point for loading: the SDK request is not started here but wrapped in a Runnable
     * handed to runWhenSdkReady, so requestRewardAd runs on whatever schedule that base method
     * applies.
     */
    @Override
    public void onBidFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(new Runnable() {
            public void run() {
                KsRewardVideoAdImpl.this.requestRewardAd();
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676210L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the SDK's AdInfo object from the loaded ad. It must be called after a successful
     * load, because a null rewardAd makes getClass throw a NullPointerException. getDeclaredField
     * looks only at the runtime class itself, not its superclasses, so a missing field raises
     * NoSuchFieldException, and a value of another type raises ClassCastException at the cast. The
     * method declares Throwable, so callers must handle these.
     */
    @Override
    public Object createSdkHandle() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // the SDK keeps its ad info in a private field, read through reflection
        Field declaredField = this.rewardAd.getClass().getDeclaredField(StringDecryptor.decode(new byte[0], new byte[0]));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.rewardAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adInfo;
    }

    /**
     * Issues a single reward-video load using the scene built by the base class's
     * buildSceneBuilder. The outcome arrives only through the anonymous listener:
     * onRewardVideoAdLoad on success or an empty result, and onError on SDK failure.
     */
    private void requestRewardAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil3.error(KsRewardVideoAdImpl.this.positionId, StringDecryptor.decode(new byte[0], new byte[0]));
                // A null list, an empty list, or a null first element all count as a failed load
                // and take the same three-step failure path as onError. Only index 0 is ever used,
                // so for a list of three ads the second and third are dropped.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    KsRewardVideoAdImpl.this.resetState();
                    KsRewardVideoAdImpl.this.setErrorMessage(StringDecryptor.decode(new byte[0], new byte[0]));
                    KsRewardVideoAdImpl.this.dispatchFailure();
                } else {
                    // The ad is stored before applyRewardExtras and onAdLoaded run, so a listener
                    // that calls showAd from onAdLoaded already finds rewardAd set.
                    KsRewardVideoAdImpl.this.rewardAd = list.get(0);
                    KsRewardVideoAdImpl ksRewardVideoAdImpl = KsRewardVideoAdImpl.this;
                    // The ad's media extra info is applied before the listener hears of the load.
                    // Moving this after onAdLoaded would let a show start before the extras are in
                    // place.
                    ksRewardVideoAdImpl.applyRewardExtras(ksRewardVideoAdImpl.rewardAd.getMediaExtraInfo());
                    if (KsRewardVideoAdImpl.this.listener != null) {
                        KsRewardVideoAdImpl.this.listener.onAdLoaded();
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708675676209L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                // No work beyond the timing check; the ad is taken from onRewardVideoAdLoad, not
                // from this second list.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708675676209L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
                }
            }

            @Override // com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the SDK code and message joined by decoded separators, under this
                // instance's positionId.
                LogUtil3.error(KsRewardVideoAdImpl.this.positionId, StringDecryptor.decode(new byte[0], new byte[0]) + i + StringDecryptor.decode(new byte[0], new byte[0]) + str);
                // resetState runs first and setErrorMessage before dispatchFailure, so the
                // dispatched failure carries the text built from the code and message, for example
                // code 40003 with message "no fill" becomes 40003 + separator + "no fill".
                KsRewardVideoAdImpl.this.resetState();
                KsRewardVideoAdImpl.this.setErrorMessage(i + StringDecryptor.decode(new byte[0], new byte[0]) + str);
                KsRewardVideoAdImpl.this.dispatchFailure();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708675676209L) {
                    System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Always reports ready, whether or not an ad has loaded. showAd does its own null and
     * isAdEnable checks.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Unconditionally opts this ad into bidding.
     */
    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Plays the loaded ad in the given activity. If there is no ad, isAdEnable reports false, or
     * activity is null, the method returns after timing and fires no listener callback, so the
     * caller hears nothing in those cases.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.rewardAd != null && this.rewardAd.isAdEnable()) {
            if (activity != null) {
                // The interaction listener is attached before showRewardVideoAd, so callbacks
                // raised as playback begins are not missed. A fresh listener replaces any earlier
                // one on each show.
                this.rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                    public void onExtraRewardVerify(@KsExtraRewardType int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(KsRewardVideoAdImpl.this.positionId, StringDecryptor.decode(new byte[0], new byte[0]) + i);
                        if (i == 1) {
                            if (KsRewardVideoAdImpl.this.listener != null && (KsRewardVideoAdImpl.this.listener instanceof LoadCallback)) {
                                ((LoadCallback) KsRewardVideoAdImpl.this.listener).onLoaded(new AdErrorInfo());
                            }
                        } else {
                            LogUtil3.warn(KsRewardVideoAdImpl.this.positionId, StringDecryptor.decode(new byte[0], new byte[0]) + i + StringDecryptor.decode(new byte[0], new byte[0]));
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1708675676210L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                    public void onPageDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(KsRewardVideoAdImpl.this.positionId, StringDecryptor.decode(new byte[0], new byte[0]));
                        if (KsRewardVideoAdImpl.this.listener != null) {
                            // The record's verified flag is copied from
                            // ActivityAdLifecycle.getTouchRepeated before the callbacks, so
                            // listeners reading the record see it updated. With a null listener
                            // the record is not touched at all.
                            KsRewardVideoAdImpl.this.getRecord().setVerified(ActivityAdLifecycle.getInstance().getTouchRepeated());
                            // onAdStart is always delivered before onAdClosed, both from this
                            // dismiss event.
                            KsRewardVideoAdImpl.this.listener.onAdStart();
                            KsRewardVideoAdImpl.this.listener.onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1708675676209L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                    public void onRewardVerify() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(KsRewardVideoAdImpl.this.positionId, StringDecryptor.decode(new byte[0], new byte[0]));
                        if (KsRewardVideoAdImpl.this.listener != null) {
                            KsRewardVideoAdImpl.this.listener.onAdShow();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1708675676210L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                    public void onAdClicked() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(KsRewardVideoAdImpl.this.positionId, StringDecryptor.decode(new byte[0], new byte[0]));
                        if (KsRewardVideoAdImpl.this.listener != null) {
                            KsRewardVideoAdImpl.this.getRecord().setVerified(ActivityAdLifecycle.getInstance().getTouchRepeated());
                            KsRewardVideoAdImpl.this.listener.onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1708675676209L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                    public void onRewardStepVerify(int i, int i2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1708675676210L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                    public void onVideoPlayStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(KsRewardVideoAdImpl.this.positionId, StringDecryptor.decode(new byte[0], new byte[0]));
                        // removeMatchedKey returns whether the key registered in showAd was
                        // matched and removed, and that boolean becomes the record's flag. Because
                        // the key is removed here, a second play-start for the same registration
                        // would store false.
                        boolean removeMatchedKey = ActivityAdLifecycle.getInstance().removeMatchedKey(KsRewardVideoAdImpl.this.adPositionKey);
                        KsRewardVideoAdImpl.this.getRecord().setFlag(removeMatchedKey);
                        // recordOnce receives a decoded name and the record's prefix, and its
                        // boolean becomes the record's enabled value. Unlike dismiss and click,
                        // both record updates happen even when listener is null.
                        boolean z = ActivityAdLifecycle.getInstance().recordOnce(StringDecryptor.decode(new byte[0], new byte[0]), KsRewardVideoAdImpl.this.getRecord().getPrefix());
                        KsRewardVideoAdImpl.this.getRecord().setEnabled(z);
                        if (KsRewardVideoAdImpl.this.listener != null) {
                            // Playback start is delivered to the listener as onAdTimeout.
                            KsRewardVideoAdImpl.this.listener.onAdTimeout();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1708675676210L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                    public void onVideoPlayEnd() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(KsRewardVideoAdImpl.this.positionId, StringDecryptor.decode(new byte[0], new byte[0]));
                        if (KsRewardVideoAdImpl.this.listener != null) {
                            KsRewardVideoAdImpl.this.listener.onAdExpired();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1708675676210L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                    public void onVideoSkipToEnd(long j) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.infoSimple(KsRewardVideoAdImpl.this.positionId, StringDecryptor.decode(new byte[0], new byte[0]));
                        if (KsRewardVideoAdImpl.this.listener != null) {
                            KsRewardVideoAdImpl.this.listener.onSkippedVideo();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1708675676210L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                    public void onVideoPlayError(int i, int i2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Removes this instance's registration first, so a failed play leaves no
                        // key behind in ActivityAdLifecycle. The boolean result is discarded here,
                        // unlike in onVideoPlayStart.
                        ActivityAdLifecycle.getInstance().removeMatchedKey(KsRewardVideoAdImpl.this.adPositionKey);
                        LogUtil3.infoSimple(KsRewardVideoAdImpl.this.positionId, StringDecryptor.decode(new byte[0], new byte[0]) + i + StringDecryptor.decode(new byte[0], new byte[0]) + i2);
                        // The two codes go into the base log joined by a separator, then
                        // notifyVideoError receives i as the code and a message ending in i2, for
                        // example i=2, i2=5 gives code 2 and a message whose last character is 5.
                        KsRewardVideoAdImpl.this.appendLog(i + StringDecryptor.decode(new byte[0], new byte[0]) + i2);
                        KsRewardVideoAdImpl.this.notifyVideoError(i, StringDecryptor.decode(new byte[0], new byte[0]) + i2);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1708675676209L) {
                            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
                        }
                    }
                });
                // Playback is requested in portrait, with showLandscape set to false.
                KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                // A null positionConfig counts as mode 0.
                int i = positionConfig != null ? positionConfig.getMuted() : 0;
                // Mode 0 leaves the SDK's default sound setting alone. Every other value sets it,
                // so mode 2, for example, gives i != 1 as true and sound stays enabled.
                if (i != 0) {
                    // sound mode 1 plays muted
                    build.setVideoSoundEnable(i != 1);
                }
                // Registration must come before showRewardVideoAd, because onVideoPlayStart and
                // onVideoPlayError remove this key. Registering after the show call could let
                // those handlers run before the key exists.
                ActivityAdLifecycle.getInstance().registerRules(this.adPositionKey, this.extraKeys);
                this.rewardAd.showRewardVideoAd(activity, build);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The static helpers from here to the end each read a field, write rewardAd, or call one base
     * method on the given instance, wrapped in the timing check. Many have identical bodies and
     * differ only in name. Passing a null instance throws a NullPointerException.
     */
    public static SessionRecord getSessionForClick(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        SessionRecord sessionRecord = ksRewardVideoAdImpl.getRecord();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return sessionRecord;
    }

    /**
     * Returns the base positionId unchanged; the sibling getPositionIdFor methods below have the
     * same body.
     */
    public static String getPositionIdForDismiss(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdImpl.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns null until a load has succeeded or setRewardAd has stored an ad.
     */
    public static KsRewardVideoAd getRewardAd(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        KsRewardVideoAd ksRewardVideoAd = ksRewardVideoAdImpl.rewardAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return ksRewardVideoAd;
    }

    /**
     * May return null, since every listener use in this class is guarded by a null check. The
     * other getListenerFor helpers return the same field.
     */
    public static AdCallback2 getListenerForExtraReward(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    public static String getPositionIdForLoadError(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdImpl.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Stores the ad and returns the same reference, so a caller can assign and use it in one
     * expression. Storing null makes showAd skip playback and createSdkHandle throw.
     */
    public static KsRewardVideoAd setRewardAd(KsRewardVideoAdImpl ksRewardVideoAdImpl, KsRewardVideoAd ksRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoAdImpl.rewardAd = ksRewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return ksRewardVideoAd;
    }

    /**
     * Same positionId read as the other positionId helpers.
     */
    public static String getPositionIdForSkip(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdImpl.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns the base session record, the same object onVideoPlayStart updates with flag and
     * enabled.
     */
    public static SessionRecord getSessionForPrefix(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        SessionRecord sessionRecord = ksRewardVideoAdImpl.getRecord();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return sessionRecord;
    }

    /**
     * Returns the key that showAd registers and the play handlers remove, letting outside code
     * match it against ActivityAdLifecycle entries.
     */
    public static String getAdPositionKey(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdImpl.adPositionKey;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Another plain getRecord read, identical to the other getSessionFor helpers.
     */
    public static SessionRecord getSessionForEnabled(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        SessionRecord sessionRecord = ksRewardVideoAdImpl.getRecord();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return sessionRecord;
    }

    /**
     * Only appends to the base log. Unlike onVideoPlayError, it neither removes the key nor
     * notifies the listener.
     */
    public static void callRecordVideoError(KsRewardVideoAdImpl ksRewardVideoAdImpl, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoAdImpl.appendLog(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the record whose flag comes from removeMatchedKey in onVideoPlayStart.
     */
    public static SessionRecord getSessionForFlag(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        SessionRecord sessionRecord = ksRewardVideoAdImpl.getRecord();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return sessionRecord;
    }

    /**
     * Plain listener read; the caller must null-check before invoking it.
     */
    public static AdCallback2 getListenerForPlayEnd(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Performs only the first step of the load-failure sequence. To match onRewardVideoAdLoad's
     * empty-list path, a caller must follow it with callRecordErrorOnEmpty.
     */
    public static void callResetStateOnEmpty(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoAdImpl.resetState();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Plain listener read, same body as getListenerForLoaded.
     */
    public static AdCallback2 getListenerForLoadCheck(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Plain listener read; onPageDismiss invokes onAdStart then onAdClosed on this object.
     */
    public static AdCallback2 getListenerForDismissStart(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Same positionId read as the other positionId helpers.
     */
    public static String getPositionIdForClick(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdImpl.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Plain listener read, identical to getListenerForDismissStart.
     */
    public static AdCallback2 getListenerForDismissCheck(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Plain listener read; onVideoPlayStart delivers onAdTimeout to this object.
     */
    public static AdCallback2 getListenerForPlayStart(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Returns the record whose verified flag onPageDismiss refreshes.
     */
    public static SessionRecord getSessionForDismiss(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        SessionRecord sessionRecord = ksRewardVideoAdImpl.getRecord();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return sessionRecord;
    }

    /**
     * Same body as callResetStateOnEmpty; the onError path pairs it with callRecordErrorOnError.
     */
    public static void callResetStateOnError(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoAdImpl.resetState();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Plain listener read with the same body as getListenerForPlayStart.
     */
    public static AdCallback2 getListenerForPlayStartCheck(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Plain listener read; a successful load calls onAdLoaded on it.
     */
    public static AdCallback2 getListenerForLoaded(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Plain listener read; onExtraRewardVerify checks it for LoadCallback before use.
     */
    public static AdCallback2 getListenerForExtraRewardCheck(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Plain listener read, same body as getListenerForRewardVerify.
     */
    public static AdCallback2 getListenerForRewardVerifyCheck(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Same positionId read; onExtraRewardVerify logs its warning under this id.
     */
    public static String getPositionIdForExtraRewardWarn(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdImpl.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Sets the message before dispatching, the same order used in onError, so whatever
     * dispatchFailure reports carries this text. It does not call resetState;
     * callResetStateOnError covers that step.
     */
    public static void callRecordErrorOnError(KsRewardVideoAdImpl ksRewardVideoAdImpl, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoAdImpl.setErrorMessage(str);
        ksRewardVideoAdImpl.dispatchFailure();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Plain listener read; onAdClosed is the last callback onPageDismiss delivers.
     */
    public static AdCallback2 getListenerForClose(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Plain listener read, same body as getListenerForPlayEnd.
     */
    public static AdCallback2 getListenerForPlayEndCheck(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Same positionId read as getPositionIdForExtraRewardWarn.
     */
    public static String getPositionIdForExtraReward(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdImpl.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same positionId read; onVideoPlayError logs its two codes under this id.
     */
    public static String getPositionIdForPlayError(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdImpl.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same positionId read as the other positionId helpers.
     */
    public static String getPositionIdForRewardVerify(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdImpl.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same positionId read; onVideoPlayStart logs under this id before updating the record.
     */
    public static String getPositionIdForPlayStart(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdImpl.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same positionId read as the other positionId helpers.
     */
    public static String getPositionIdForPlayEnd(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdImpl.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same positionId read; requestRewardAd's load callback logs with it as error level.
     */
    public static String getPositionIdForLoaded(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdImpl.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Plain listener read, same body as getListenerForSkip.
     */
    public static AdCallback2 getListenerForSkipCheck(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Plain listener read; onVideoSkipToEnd calls onSkippedVideo on it.
     */
    public static AdCallback2 getListenerForSkip(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Same body as callRecordErrorOnError: message first, then dispatch, with no resetState.
     */
    public static void callRecordErrorOnEmpty(KsRewardVideoAdImpl ksRewardVideoAdImpl, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoAdImpl.setErrorMessage(str);
        ksRewardVideoAdImpl.dispatchFailure();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Plain listener read; onAdClicked forwards clicks to this object.
     */
    public static AdCallback2 getListenerForClick(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Plain listener read, same body as getListenerForClick.
     */
    public static AdCallback2 getListenerForClickCheck(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676211L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Plain listener read; onRewardVerify calls onAdShow on it.
     */
    public static AdCallback2 getListenerForRewardVerify(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }

    /**
     * Plain listener read, the same body as every other getListenerFor helper.
     */
    public static AdCallback2 getListenerForExtraRewardType(KsRewardVideoAdImpl ksRewardVideoAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksRewardVideoAdImpl.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708675676212L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adCallback2;
    }
}
