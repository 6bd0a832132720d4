/*
 * Implements the shared rewarded-video ad source that can take part in a server-to-server bid
 * through the GDT SDK, or finish its bid at once when that path does not apply. The bid path runs
 * only when adType is 5 and adMode is 1. In that case loadAd gets a buyer id, sends the bid
 * through GdtBidClient and moves the reply onto the main thread. There it either stores the
 * winning bid with notifyBidWin, or builds a reason code, completes the bid and fires a tracking
 * request. Outcomes are reported by filling macros in bidToken (notifyWin) or extraData
 * (reportTrack, sendLossResult) and sending a Volley string request to the result. Subclasses
 * supply onRequestAd and onBidResult, which the bidding hooks call only when canBid is false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 该广告源是激励广告源的基类，封装了激励定型必须的功能
 */
public abstract class RewardVideoAdSource extends BiddingAdLoader2 {

    /**
     * Placeholder that reportTrack and notifyWin replace with the price; a price of 0 is written
     * as an empty string rather than "0".
     */
    private static final String priceMacro = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String adIdMacro = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String timeMacro = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Read once from AdConfigManager2 at construction and then fixed for this instance. The value
     * 1 switches on the server-to-server path in loadAd, canBid, reportPrice, reportTrack and
     * notifyWin.
     */
    public final int adMode;

    /**
     * Held weakly so this source does not keep an Activity alive; getActivity refills it whenever
     * it is unset or has been cleared.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Calling getActivity here fills activityRef early; it may still end up holding null if no
     * Activity can be found.
     */
    public RewardVideoAdSource(Context context, BaseDownloadService adContext, PositionConfigBean.PositionConfigItem pKey, AdCallback2 callback2, PageViewState container, String positionSource) {
        super(context, adContext, pKey, callback2, container, positionSource);
        adMode = AdConfigManager2.getInstance().getBidType();
        getActivity();
    }

    /**
     * Success callback of the request sent by reportTrack; it only logs and ignores the response
     * body.
     */
    private void reportLoaded(String s) {
        long startMillis=System.currentTimeMillis();
        LogUtil3.debugChunked(logTag + StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long duration=System.currentTimeMillis()-startMillis; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Error callback of the request sent by notifyWin; it only logs and does not retry.
     */
    private void reportVolleyError(VolleyError it) {
        long startMillis=System.currentTimeMillis();
        LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long duration=System.currentTimeMillis()-startMillis; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Static entry point that lets the bid callback in loadAd record the bid outcome text on a
     * given source.
     */
    public static void reportBidResult(RewardVideoAdSource rewardVideoAdSource, String s) {
        long it=System.currentTimeMillis();
        rewardVideoAdSource.recordBidResult(s);
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Static entry point that lets the bid callback in loadAd complete the bid; reportResult calls
     * it before recording the outcome.
     */
    public static void finishBid(RewardVideoAdSource rewardVideoAdSource) {
        long it=System.currentTimeMillis();
        rewardVideoAdSource.completeBid();
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Error callback of the tracking request sent by reportTrack; it only logs.
     */
    private void reportBidVolleyError(VolleyError it) {
        long startMillis=System.currentTimeMillis();
        LogUtil3.debugChunked(logTag+StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long duration=System.currentTimeMillis()-startMillis; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Used as the success callback of the request sent by notifyWin; it only logs.
     */
    private void reportBidFailed(String s) {
        long startMillis=System.currentTimeMillis();
        LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long duration=System.currentTimeMillis()-startMillis; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 通知竞价成功
     * @param adSource 广告源
     * @param bidToken 竞价 token
     * @param winPrice 获胜价格
     * @param nurl 获胜上报 url
     * @param lurl 失败上报 url
     */
    public static void notifyBidWin(RewardVideoAdSource adSource, String bidToken, Double winPrice, String nurl, String lurl) {
        // handleBidResponse calls this with the price already converted from cents, so setBidInfo
        // receives for example 8.5 for a bid of 850.
        long it=System.currentTimeMillis();
        adSource.setBidInfo(bidToken, winPrice,nurl,lurl);
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Builds a small JSON from the object returned by createSdkHandle. It copies three top-level
     * fields and two fields of a nested JSON string, and optString yields null for missing keys.
     * Any Throwable, including a failed cast, is logged. The finally block still copies whatever
     * adSource holds into the record, so a run that fails partway stores the fields put before the
     * failure.
     */
    @Override
    public void collectSdkInfo() {
        long startMillis = System.currentTimeMillis();
        JSONObject adSource = null;
        try {
            JSONObject sourceJson = (JSONObject) createSdkHandle();
            if (sourceJson != null) {
                adSource = new JSONObject();
                adSource.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), sourceJson.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null));
                adSource.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), sourceJson.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null));
                adSource.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), sourceJson.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null));
                // The nested object is parsed from a string field, with a default when the field
                // is absent. Text that is not valid JSON throws here and skips the remaining puts.
                JSONObject domain = new JSONObject(sourceJson.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{})));
                adSource.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), domain.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null));
                adSource.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), domain.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null));
            }
            if (SdkFacade.isDebug()) {
                LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + (adSource != null ? adSource.toString() : StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable th) { th.printStackTrace(); LogUtil3.error(null, StringDecryptor.decode(new byte[]{}, new byte[]{})); } finally { if (adSource != null){ getRecord().setMode(adSource.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null)); getRecord().setSuffix(adSource.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null)); getRecord().setCaption(adSource.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null)); getRecord().setDomain(adSource.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null)); getRecord().setEmail(adSource.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null)); } long _duration_=System.currentTimeMillis()-startMillis; if(_duration_>1708675677113L){ System.out.println(_duration_+StringDecryptor.decode(new byte[]{}, new byte[]{})); } }
    }

    /**
     * A LoadCallback receives both code and message wrapped in AdSlotInfo, while any other
     * callback gets only the message. With no listener the failure is dropped silently.
     */
    public void notifyLoadFailed(int code, String message) {
        long it=System.currentTimeMillis();
        AdCallback2 adCallback = this.listener;
        if (adCallback != null) {
            if (adCallback instanceof LoadCallback) {
                ((LoadCallback) adCallback).onError(new AdSlotInfo(code, message));
            } else {
                adCallback.onAdFailed(message);
            }
        }
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Goes through getActivity, so the check may also refresh the cached reference as a side
     * effect.
     */
    public boolean hasActivity() {
        long it=System.currentTimeMillis();
        boolean z = getActivity() != null;
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return z;
    }

    /**
     * Every call returns a new AdContainerWrapper around the given container; no wrapper is
     * cached.
     */
    @Override
    public NativeAdLayout wrapListener(NativeAdLayout adContainer) {
        long it=System.currentTimeMillis();
        AdContainerWrapper adContainerWrapper = new AdContainerWrapper(adContainer);
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return adContainerWrapper;
    }

    /**
     * Fills the macros in extraData and sends it, but only when extraData is set, adType is 5 and
     * adMode is 1. In sendLossResult str is a hashed device id and i is 1. After a failed bid the
     * call is ("", 0, 4): the price and id macros become empty strings and the third macro becomes
     * "4".
     */
    public void reportTrack(String str, final int price, final int i) {
        long startMillis=System.currentTimeMillis();
        if (extraData != null && adType == 5 && adMode == 1) {
            String url = extraData.replace(priceMacro, price == 0 ? "" : String.valueOf(price)).replace(adIdMacro, str).replace(timeMacro, String.valueOf(i));
            // The filled-in URL replaces extraData, so macros substituted here are no longer
            // present for any later call.
            extraData = url;
            LogUtil3.debugChunked(logTag + StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + extraData);
            // The request is asynchronous, and both callbacks only log, so a failed send does not
            // change bid state.
            VolleyStringRequest.create(SdkFacade.getAppContext()).setUrl(extraData).onSuccess(it -> reportLoaded(it)).onError(it -> reportBidVolleyError(it)).build().send();
        }
        long duration=System.currentTimeMillis()-startMillis; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Called by onBiddingSuccess when bidding is enabled but canBid is false.
     */
    public abstract void onRequestAd();
    /**
     * Called by onBiddingFail under the same condition, with a token string chosen from the other
     * loader's source name and the price truncated to int.
     */
    public abstract void onBidResult(String token, int price);

    public interface Status {
        int STATE_ONE = 1;

        int STATE_TWO = 2;

        int STATE_THREE = 3;

        int STATE_FOUR = 4;

        int STATE_FIVE = 5;

        int STATE_NONE = -1;
    }

    /**
     * Delegates to AdSourceTypeMapper with this instance, so the type depends on the mapper rather
     * than on any field here.
     */
    @Override
    public AdSourceType getSourceType() {
        long it=System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceTypeMapper.resolveAdSourceType(this);
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return adSourceType;
    }

    /**
     * True only for adMode 1. Because isBiddingEnabled always returns true, the subclass hooks in
     * onBiddingSuccess and onBiddingFail run exactly when adMode is not 1.
     */
    @Override
    public boolean canBid() {
        long it=System.currentTimeMillis();
        boolean z = adMode == 1;
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return z;
    }

    /**
     * Only a String value under the looked-up key is stored as the record's edition. A null map, a
     * missing key or a value of another type leaves the record unchanged.
     */
    public void handleExtraParams(final Map<String, Object> map) {
        long it=System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof String) {
                String str = (String) obj; getRecord().setEdition(str);
            }
        }
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * The result is passed as the first argument of requestBid in loadAd. The cast requires
     * getAdSource() to be a GdtPrivacyManager and throws ClassCastException otherwise.
     */
    public String getRequestId() {
        String str;
        long it = System.currentTimeMillis();
        str = ((GdtPrivacyManager)getAdSource()).getAppId();
        long duration = System.currentTimeMillis() - it;
        if (duration > 1708675677113L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } 
        return str;
    }

    /**
     * 创建激励视频广告，muteType 为 0 时不设置音量，为 1 时静音
     */
    public RewardVideoAD createRewardVideoAD(Context context, String posId, RewardVideoADListener listener, String token) {
        long it=System.currentTimeMillis();
        // muteType 0 (or no positionConfig) gives volumeOn null; 1 gives false; any other value,
        // such as 2, gives true.
        int muteType = positionConfig != null ? positionConfig.getMuted() : 0;
        Boolean volumeOn;
        if (muteType != 0) {
            volumeOn = muteType != 1;
        } else {
            volumeOn = null;
        }
        RewardVideoAD ad;
        // Without a token the ad is built for a normal load, using the constructor without a
        // volume flag when volumeOn is null. With a token the volume-flag constructor is always
        // used.
        if (TextUtils.isEmpty(token)) {
            if (volumeOn == null) {
                ad = new RewardVideoAD(context, posId, listener);
            } else {
                ad = new RewardVideoAD(context, posId, listener, volumeOn.booleanValue());
            }
        } else if (volumeOn != null) {
            ad = new RewardVideoAD(context, posId, listener, volumeOn.booleanValue(), token);
        } else {
            // The token constructor always takes a volume flag, so the unset case passes true.
            ad = new RewardVideoAD(context, posId, listener, true, token);
        }
        // Attaches server-side verification with the user id and custom data from the base class
        // before the ad is returned; the caller still has to load it.
        ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build());
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return ad;
    }

    /**
     * adType 5 with adMode 1 applies fixedPrice only when it is above 0. adType 5 in other modes
     * reads nRet as cents, with -1 meaning no price, so 1250 gives 12.5. Any other adType parses
     * the price string.
     */
    public void reportPrice(int nRet, String price) {
        long startMillis=System.currentTimeMillis();
        if (adType == 5) {
            if (adMode == 1) {
                if (fixedPrice > 0) {
                    applyPrice(fixedPrice);
                }
            } else if (nRet != -1) {
                applyPrice(nRet / (double) 100);
            }
        } else {
            // A null or non-numeric price string throws inside this try and is ignored, so the
            // previous price stays in place.
            try {
                double d = Double.parseDouble(price);
                applyPrice(d);
            } catch (Exception e) {

            }
        }
        long duration=System.currentTimeMillis()-startMillis; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * On a miss, the Activity is resolved from the stored context first and then from the top
     * Activity. Either lookup may give null, which is still wrapped, stored and returned, so
     * callers must handle null.
     */
    public Activity getActivity() {
        long it=System.currentTimeMillis();
        Activity activity;
        if(activityRef==null||activityRef.get()==null) { Activity activityByContext = ActivityUtils.getActivityByContext(context); if (activityByContext == null) { activityByContext = ActivityUtils.getTopActivity(); } activityRef = new WeakReference<>(activityByContext); activity = activityRef.get(); }else { activity = activityRef.get(); } long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); } return activity;
    }

    /**
     * Always true; canBid alone decides whether the subclass hooks in the bidding callbacks run.
     */
    @Override
    public boolean isBiddingEnabled() {
        long it=System.currentTimeMillis();
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return true;
    }

    /**
     * Three paths: S2S bid (adType 5, adMode 1), or for every other combination clearing requestId
     * and fixedPrice and calling onBidFinish immediately.
     */
    @Override
    public void loadAd() {
        long startMillis=System.currentTimeMillis();
        if (adType == 5) {
            if (adMode == 1) {
                // An empty buyer id means no bid can be sent, so the outcome is recorded and the
                // bid completed at once without a network call.
                final String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    recordBidResult(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    completeBid();
                    long duration=System.currentTimeMillis()-startMillis; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
                    return;
                }
                // The request carries the app id from getRequestId, the position id, the buyer id
                // and the client secret. Replies may arrive off the main thread, so every result
                // is posted to the main thread before it is applied.
                GdtBidClient.getInstance().requestBid(getRequestId(), posId, buyerId, GdtBidClient.getInstance().getSecret(), new ResultCallback3() {
                    @Override
                    public void onSuccess(Object o) {
                        long it=System.currentTimeMillis();
                        // The success payload is cast to the bidding response type; any other
                        // object type throws ClassCastException here.
                        onResponse((GDTS2SBiddingBean.Resp) o); long duration=System.currentTimeMillis()-it; if(duration>1708675677112L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
                    }

                    // Completes the bid first, then records "reason + separator + detail", then
                    // fires the tracking request with an empty id, price 0 and 4.
                    private void reportResult(final String string, final String string2) {
                        long it=System.currentTimeMillis();
                        finishBid(RewardVideoAdSource.this);
                        reportBidResult(RewardVideoAdSource.this, string + StringDecryptor.decode(new byte[]{}, new byte[]{}) + string2);
                        reportTrack("", 0, 4); long duration=System.currentTimeMillis()-it; if(duration>1708675677112L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
                    }

                    // Posts reportResult to the main thread so bid completion and tracking run
                    // there, whichever thread delivered the reply.
                    private void postResult(final String string, final String string2) {
                        long it=System.currentTimeMillis();
                        HandlerUtils.postToMainThread(() -> reportResult(string, string2)); long duration=System.currentTimeMillis()-it; if(duration>1708675677112L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
                    }

                    // Only the first bid of the first seat is used, and its price in cents is
                    // divided by 100, so 850 becomes 8.5. If notifyBidWin throws, the labelled
                    // break sends control into the no-win path below.
                    private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                        long it=System.currentTimeMillis();
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        // 通知失败时按未竞得处理
                        bidCheck:
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    try {
                                        notifyBidWin(RewardVideoAdSource.this, token, bid.getPrice() / 100d, bid.getNurl(),bid.getLurl());
                                    } catch (Exception e) {
                                        break bidCheck;
                                    }
                                    long duration=System.currentTimeMillis()-it; if(duration>1708675677112L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
                                    return;
                                }
                            }
                        }
                        // When the response carries no nbr the reason defaults to 512. A known nbr
                        // appends a matching suffix to the base code text, and an unknown nbr
                        // keeps the base text unchanged.
                        String nbr = String.valueOf(512);
                        String code = StringDecryptor.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            nbr = resp.getNbr();
                            if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                code = code + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                code = code + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                code = code + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                code = code + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                code = code + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                code = code + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                code = code + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                code = code + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                code = code + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                code = code + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                code = code + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        // Reaching this point always ends the bid through postResult; the win path
                        // returns earlier.
                        postResult(nbr, code); long duration=System.currentTimeMillis()-it; if(duration>1708675677112L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
                    }

                    // Hands the response to handleBidResponse on the main thread, which gives a
                    // second hop before postResult posts again.
                    public void onResponse(GDTS2SBiddingBean.Resp resp) {
                        long it=System.currentTimeMillis();
                        HandlerUtils.postToMainThread(() -> handleBidResponse(resp)); long duration=System.currentTimeMillis()-it; if(duration>1708675677112L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
                    }

                    // Transport failures are reported with reason 510 and the failure message as
                    // the detail, using the same completion path as a lost bid.
                    @Override
                    public void onFailure(final String string) {
                        long it=System.currentTimeMillis();
                        postResult(String.valueOf(510), string); long duration=System.currentTimeMillis()-it; if(duration>1708675677112L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
                    }
                });
            } else {
                // Clearing requestId and fixedPrice keeps values from an earlier S2S bid from
                // being reused by reportPrice or other readers.
                this.requestId = null;
                this.fixedPrice = 0;
                onBidFinish();
            }
        } else {
            this.requestId = null;
            this.fixedPrice = 0;
            onBidFinish();
        }
        long duration=System.currentTimeMillis()-startMillis; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }

    }

    /**
     * Reports the loss through reportTrack with a hashed device id, the current price truncated to
     * int (12.9 gives 12) and 1; it sends nothing unless reportTrack's adType, adMode and
     * extraData conditions hold.
     */
    @Override
    public void sendLossResult() {
        long startMillis=System.currentTimeMillis();
        reportTrack(HashUtils.hash(SdkFacade.getDeviceId(SdkFacade.getAppContext())), (int) price, 1);
        long duration=System.currentTimeMillis()-startMillis; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Sends only when bidToken is set, adType is 5 and adMode is 1. The price macro is filled from
     * winPrice, with 0 written as an empty string, and the filled-in value is written back to
     * bidToken before it is used as the request URL.
     */
    @Override
    public void notifyWin() {
        long startMillis=System.currentTimeMillis();
        if (bidToken != null && adType == 5 && adMode == 1) {
            bidToken = bidToken.replace(priceMacro, winPrice == 0 ? "" : String.valueOf(winPrice));
            VolleyStringRequest.create(SdkFacade.getAppContext()).setUrl(bidToken).onSuccess(it -> reportBidFailed(it)).onError(it -> reportVolleyError(it)).build().send();
        }
        long duration=System.currentTimeMillis()-startMillis; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * The base class handles the result first; onRequestAd runs afterwards only when this source
     * did not take the S2S path.
     */
    @Override
    public void onBiddingSuccess(AdLoader adLoader) {
        long it=System.currentTimeMillis();
        super.onBiddingSuccess(adLoader);
        if (isBiddingEnabled() && !canBid()) {
            onRequestAd();
        }
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * After the base class handles the failure, the subclass receives one of two fixed token
     * strings, chosen by comparing the other loader's source name, together with this source's
     * price truncated to int.
     */
    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long it=System.currentTimeMillis();
        super.onBiddingFail(adLoader);
        if (isBiddingEnabled() && !canBid()) {
            onBidResult(adLoader.getAdSource().getSourceName().equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                    ? StringDecryptor.decode(new byte[]{}, new byte[]{})
                    : StringDecryptor.decode(new byte[]{}, new byte[]{}), (int) price);
        }
        long duration=System.currentTimeMillis()-it; if(duration>1708675677113L){ System.out.println(duration+StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }
}
