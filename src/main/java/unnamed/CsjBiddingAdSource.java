/*
 * Adapts one TTAdSdk ad placement to server-side bidding. loadAd sends the subclass's bid token
 * through CsjBiddingClient. The response callback stores the returned markup in bidAdm and hands
 * the price and the win and loss URL lists to setBidInfo, or reports a coded failure. Failures are
 * posted to the main thread and, unless the loader is destroyed, mark it pending and send loss
 * notices. finishLoad writes the price into the markup, which buildAdSlot then passes to the SDK
 * with withBid. Notices go out as Volley string requests to URL lists parsed from JSON in
 * inherited fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses must supply getBidToken and can override getAdObject, which returns null here, so the
 * class-name record in collectSdkInfo only happens once a subclass returns a real ad object.
 */
public abstract class CsjBiddingAdSource extends BiddingAdLoader2 {
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder; nothing in this class
     * sets it.
     */
    public boolean renderControlEnabled;
    /**
     * Ad markup from the last bid response. handleResponse writes it on every response, even a
     * failed one, finishLoad fills the price into it, and buildAdSlot passes it to withBid when it
     * is non-empty.
     */
    public String bidAdm;

    public CsjBiddingAdSource(Context context, BaseDownloadService baseDownloadService, PositionConfigBean.PositionConfigItem config, AdCallback2 callback, PageViewState pageViewState, String sessionId) {
        super(context, baseDownloadService, config, callback, pageViewState, sessionId);
    }

    /**
     * Success listener for the loss-notice requests sent by sendLossResult; the response body is
     * ignored and only a fixed debug line is logged.
     */
    private void onImpressionSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil3.debugChunked(logTag + StringEncodeUtils.decode(new byte[]{}, new byte[]{}),
                StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        // The println runs only when the measured span exceeds the fixed threshold, so normal
        // behaviour is just the logging above; the same check closes every method here.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the requests sent by reportWinNotices; the Volley error is not inspected.
     */
    private void onReportError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil3.debugChunked(logTag + StringEncodeUtils.decode(new byte[]{}, new byte[]{}),
                StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss-notice requests sent by sendLossResult; the error is not
     * inspected.
     */
    private void onImpressionError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil3.debugChunked(logTag + StringEncodeUtils.decode(new byte[]{}, new byte[]{}),
                StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the requests sent by notifyWin; the body is ignored.
     */
    private void onClickSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil3.debugChunked(logTag, StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the requests sent by reportWinNotices.
     */
    private void onReportSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil3.debugChunked(logTag + StringEncodeUtils.decode(new byte[]{}, new byte[]{}),
                StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from the bid callback to setBidInfo, taking the markup, the parsed price, and
     * the win and loss URL lists already serialized to JSON strings.
     */
    public static void sendBidResult(CsjBiddingAdSource ad, String adm, Double price, String winUrl, String lossUrl) {
        long startTime = System.currentTimeMillis();
        ad.setBidInfo(adm, price, winUrl, lossUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread through postReport. A destroyed loader drops the report entirely;
     * otherwise it is marked pending, the code and message are logged, and loss notices are sent.
     */
    private void reportWhenReady(String code, String msg) {
        long startTime = System.currentTimeMillis();
        if (destroyed) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677070L) {
                System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        markPending();
        logPending(code + StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + msg);
        sendLossResult();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onClickError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil3.debugChunked(logTag, StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills AdDebugUtils records from the JSON handle returned by createSdkHandle, which is cast
     * to JSONObject, so a handle of another type ends in the catch block.
     */
    @Override
    public void collectSdkInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject innerJson = null;
        try {
            JSONObject outerJson = (JSONObject) createSdkHandle();
            if (outerJson != null && outerJson.has(StringEncodeUtils.decode(new byte[]{}, new byte[]{}))) {
                // The inner object is assigned before the two puts. If a put throws, the finally
                // block still records whatever innerJson holds.
                innerJson = new JSONObject(outerJson.optString(StringEncodeUtils.decode(new byte[]{}, new byte[]{}),
                        StringEncodeUtils.decode(new byte[]{}, new byte[]{})));
                innerJson.put(StringEncodeUtils.decode(new byte[]{}, new byte[]{}),
                        outerJson.optString(StringEncodeUtils.decode(new byte[]{}, new byte[]{}), null));
                innerJson.put(StringEncodeUtils.decode(new byte[]{}, new byte[]{}),
                        outerJson.optString(StringEncodeUtils.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            // Any Throwable, including a failed cast or malformed inner JSON, is logged here. The
            // class name is then recorded only when getAdObject is non-null.
            LogUtil3.error(null, StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
            if (getAdObject() != null) {
                AdDebugUtils.recordClassName(getAdObject().getClass().getName());
            }
        } finally {
            // This runs after both the normal path and the catch path, but only once the inner
            // object exists. An outer object lacking the key leaves innerJson null and nothing is
            // recorded.
            if (innerJson != null) {
                AdDebugUtils.recordTitle(innerJson.optString(StringEncodeUtils.decode(new byte[]{}, new byte[]{}), null));
                AdDebugUtils.recordDesc(innerJson.optString(StringEncodeUtils.decode(new byte[]{}, new byte[]{}), null));
                AdDebugUtils.recordPrice(innerJson.optString(StringEncodeUtils.decode(new byte[]{}, new byte[]{}), null));
                AdDebugUtils.recordCreative(innerJson.optString(StringEncodeUtils.decode(new byte[]{}, new byte[]{}), null));
                AdDebugUtils.recordSource(innerJson.optString(StringEncodeUtils.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        // Divides winPrice by 1000 and then by 100; for example, winPrice 250000 gives 250000 /
        // 1000 = 250, then 2.5.
        double bidPriceCent = winPrice / 1000.0 / 100.0;

        if (bidAdm != null && !AdConfigManager2.getInstance().isForceRefresh()) { // no bid, no ad markup
            // Replaces a fixed placeholder in the markup with that price text, so buildAdSlot
            // sends markup that already carries the price. A forced refresh skips this step and
            // leaves bidAdm as it was.
            bidAdm = bidAdm.replace(StringEncodeUtils.decode(new byte[]{}, new byte[]{}), String.valueOf(bidPriceCent));
            LogUtil3.debugChunked(logTag, StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + getAdPositionId() + StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + getEcpm() + StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + bidPriceCent + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil3.debugChunked(logTag, StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + getAdPositionId() + StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + getEcpm() + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
        // The superclass completion runs last, so any rewrite of bidAdm is done before it.
        super.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new TTAdNative for this loader's context on each call.
     */
    public TTAdNative createAdNative2() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adNative;
    }

    /**
     * Requests a server-side bid with the bid token; without bidding support the fallback is used.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // When canBid is false, no bid request is made and onBidFinish is called directly.
        if (canBid()) {
            if (TextUtils.isEmpty(getBidToken())) {
                // A missing bid token is reported as code 504 through the main-thread path and
                // stops the load.
                postReport(String.valueOf(504), StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677070L) {
                    System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            CsjBiddingClient client = CsjBiddingClient.Holder.INSTANCE;
            String bidToken = getBidToken();
            String position = positionId;
            String codeId = this.codeId;
            String adType = String.valueOf(this.adType);
            ResultCallback3 callback = new ResultCallback3() {
                // Runs on the main thread. Success needs the status code to equal a fixed value
                // and the markup to be non-empty; every other response, or a price that fails to
                // parse, is reported through postReport.
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long st = System.currentTimeMillis();
                    String code = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    CsjBiddingAdSource.this.bidAdm = resp.getAdm();
                    if (StringEncodeUtils.decode(new byte[]{}, new byte[]{}).equals(code)
                            && !TextUtils.isEmpty(CsjBiddingAdSource.this.bidAdm)) {
                        try {
                            // The price goes through String.valueOf and then Double.parseDouble,
                            // so a value that is not numeric text throws and falls to the 512
                            // branch below.
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeUrlList = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrlList = resp.getLossNoticeUrlList();
                            CsjBiddingAdSource ad = CsjBiddingAdSource.this;
                            // The win and loss URL lists are stored as JSON array strings;
                            // reportWinNotices, notifyWin and sendLossResult later parse such
                            // arrays back with JSON.parseArray.
                            sendBidResult(ad, ad.bidAdm, price, JSON.toJSONString(winNoticeUrlList),
                                    JSON.toJSONString(lossNoticeUrlList));
                            long elapsed = System.currentTimeMillis() - st;
                            if (elapsed > 1708675677036L) {
                                System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            // Turns a parse failure into code 512, which then takes the same
                            // failure report as a non-success status.
                            code = String.valueOf(512);
                        }
                    }
                    String desc = resp.getDesc();
                    // Falls back to a fixed message when the response gives no description.
                    CsjBiddingAdSource.this.postReport(code,
                            TextUtils.isEmpty(desc) ? StringEncodeUtils.decode(new byte[]{}, new byte[]{}) : desc);
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1708675677036L) {
                        System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Hands the response to the main thread so that bidAdm and the loader state change
                // on that thread.
                public void onResponse(CSJS2SBiddingBean.Resp resp) {
                    long st = System.currentTimeMillis();
                    HandlerUtils.postToMainThread(() -> handleResponse(resp));
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1708675677036L) {
                        System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String msg) {
                    long st = System.currentTimeMillis();
                    String finalMsg = TextUtils.isEmpty(msg) ? StringEncodeUtils.decode(new byte[]{}, new byte[]{}) : msg;
                    // Network-level failures are reported as code 510, with a fixed message when
                    // msg is empty.
                    CsjBiddingAdSource.this.postReport(String.valueOf(510), finalMsg);
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1708675677036L) {
                        System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long st = System.currentTimeMillis();
                    // The result is cast to the protobuf response type, so any other object would
                    // throw ClassCastException here.
                    onResponse((CSJS2SBiddingBean.Resp) result);
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1708675677036L) {
                        System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };

            // When the config flag is on, the request also carries the ad type; otherwise the
            // simpler call omits it.
            if (AdConfigManager2.getInstance().isEnabled()) {
                client.requestBidding(bidToken, position, codeId, adType, callback);
            } else {
                client.requestBiddingSimple(bidToken, position, codeId, callback);
            }
        } else {
            onBidFinish();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the inherited bidToken field as a JSON array of URLs, replaces a fixed substring in
     * each, logs it and requests it. A null result from parsing sends nothing.
     */
    public void reportWinNotices() {
        long startTime = System.currentTimeMillis();
        List<String> winList = JSON.parseArray(bidToken, String.class);
        if (winList != null) {
            for (String url : winList) {
                String noticeUrl = url.replace(StringEncodeUtils.decode(new byte[]{}, new byte[]{}),
                        StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
                LogUtil3.debugChunked(logTag + StringEncodeUtils.decode(new byte[]{}, new byte[]{}),
                        StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + noticeUrl);
                VolleyStringRequest.create(SdkFacade.getAppContext())
                        .setUrl(noticeUrl)
                        .setSuccessListener(this::onReportSuccess)
                        .setErrorListener(this::onReportError)
                        .build()
                        .send();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendLossResult() {
        long startTime = System.currentTimeMillis();
        if (extraData != null && canBid()) {
            AdLoader lowerLoader = this.lowerLoader;
            String winnerName;
            // Maps the lower loader's source name to one of five fixed winner names; an unmatched
            // name, or no lower loader at all, gives an empty string.
            if (lowerLoader != null) {
                String sourceName = lowerLoader.getAdSource().getSourceName();
                if (sourceName.equals(StringEncodeUtils.decode(new byte[]{}, new byte[]{}))) {
                    winnerName = StringEncodeUtils.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringEncodeUtils.decode(new byte[]{}, new byte[]{}))) {
                    winnerName = StringEncodeUtils.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringEncodeUtils.decode(new byte[]{}, new byte[]{}))) {
                    winnerName = StringEncodeUtils.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringEncodeUtils.decode(new byte[]{}, new byte[]{}))) {
                    winnerName = StringEncodeUtils.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringEncodeUtils.decode(new byte[]{}, new byte[]{}))) {
                    winnerName = StringEncodeUtils.decode(new byte[]{}, new byte[]{});
                } else {
                    winnerName = "";
                }
            } else {
                winnerName = "";
            }

            List<String> lossList = JSON.parseArray(extraData, String.class);
            if (lossList != null) {
                for (String url : lossList) {
                    // Each URL gets its placeholders replaced by the price and the source name before it is requested.
                    String noticeUrl = url.replace(StringEncodeUtils.decode(new byte[]{}, new byte[]{}),
                            StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
                    String priceText = String.valueOf(lossPrice);
                    // The order of the replacements matters: the first rewrite happens before the
                    // price and winner placeholders are filled. The price text is
                    // String.valueOf(lossPrice), so a lossPrice of 150 inserts "150".
                    String lossUrl = noticeUrl.replace(StringEncodeUtils.decode(new byte[]{}, new byte[]{}), priceText)
                            .replace(StringEncodeUtils.decode(new byte[]{}, new byte[]{}), winnerName);
                    LogUtil3.debugChunked(logTag + StringEncodeUtils.decode(new byte[]{}, new byte[]{}),
                            StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + String.valueOf(lossPrice)
                            + StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + winnerName);
                    // Each URL is sent as its own request with the same listeners, so one failing
                    // notice does not stop the rest.
                    VolleyStringRequest.create(SdkFacade.getAppContext())
                            .setUrl(lossUrl)
                            .setSuccessListener(this::onImpressionSuccess)
                            .setErrorListener(this::onImpressionError)
                            .build()
                            .send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyWin() {
        long startTime = System.currentTimeMillis();
        if (bidToken != null && canBid()) {
            List<String> clickList = JSON.parseArray(bidToken, String.class);
            if (clickList != null) {
                for (String url : clickList) {
                    VolleyStringRequest.create(SdkFacade.getAppContext())
                            .setUrl(url)
                            .setSuccessListener(this::onClickSuccess)
                            .setErrorListener(this::onClickError)
                            .build()
                            .send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for failure reports. Posting to the main thread means reportWhenReady runs
     * later, after the current call returns, and sees the destroyed flag at that time.
     */
    public final void postReport(String code, String msg) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> reportWhenReady(code, msg));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a single-ad slot sized to the app screen: the image size in pixels and the express
     * view size in dp.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // The variable names stand as given, but the first value is the screen width and the
        // second is the screen height.
        int landHeight = ScreenUtils.getAppScreenWidth();
        int portraitHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(landHeight, portraitHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(landHeight), SizeUtils.px2dp(portraitHeight))
                .setUserID(getUserId())
                .setMediaExtra(getExtraInfo())
                .setOrientation(1);

        // Subclass or config adjustments run before the render-control and bid settings, so they
        // cannot undo those two.
        configureSlotBuilder(builder);

        if (renderControlEnabled) {
            builder.supportRenderControl();
        }

        // With no markup, withBid is not called and the slot is built without bid markup.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }

        // Splash slots take the container's size once it has been laid out.
        if (getSourceType() == AdSourceType.SPLASH && this.pageViewState != null) {
            ViewGroup container = this.pageViewState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                } else {
                    builder.setImageAcceptedSize(landHeight, portraitHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(landHeight), SizeUtils.px2dp(portraitHeight));
                }
            }
        }

        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Logs two entries from the SDK parameter map and records each one only when it is a String; a
     * null map does nothing.
     */
    public void reportMapParams(Map<String, Object> mapParams) {
        long startTime = System.currentTimeMillis();
        if (mapParams != null) {
            Object csjAid = mapParams.get(StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
            Object klAdid = mapParams.get(StringEncodeUtils.decode(new byte[]{}, new byte[]{}));

            LogUtil3.debugChunked(logTag + StringEncodeUtils.decode(new byte[]{}, new byte[]{}), StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + csjAid);
            LogUtil3.debugChunked(logTag + StringEncodeUtils.decode(new byte[]{}, new byte[]{}), StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + klAdid);

            if (csjAid instanceof String) {
                AdDebugUtils.recordPrimaryParam((String) csjAid);
            }
            if (klAdid instanceof String) {
                AdDebugUtils.recordSecondaryParam((String) klAdid);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the ad switch is on, tags the slot with the group key and sequence number; otherwise it
     * only logs the code id.
     */
    public void configureSlotBuilder(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isAdSwitchOn()) {
            LogUtil3.debug(logTag, StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + codeId + StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + groupKey + StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + groupSequence);
            builder.setPrimeRit(groupKey).setAdloadSeq(groupSequence);
        } else {
            LogUtil3.debug(logTag, StringEncodeUtils.decode(new byte[]{}, new byte[]{}) + codeId + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base version returns null; subclasses holding an ad object override it.
     */
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Must return the token sent to the bidding server; null or empty makes loadAd report code
     * 504.
     */
    public abstract String getBidToken();

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677070L) {
            System.out.println(elapsed + StringEncodeUtils.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
