// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): only the members the app calls.
package com.baidu.mobads.sdk.api;

import java.util.Map;

/** What every loaded ad carries: its placement and the bidding outcome. */
public class BaiduAd {
    final String placeId;
    String appSid;
    RequestParameters params;
    String winPrice;
    String lossReason;
    Map<String, Object> lossInfo;

    BaiduAd(String placeId) { this.placeId = placeId; }

    /** Price level: from the request's width when given, else none. */
    public String getECPMLevel() { return params != null && params.width > 0 ? String.valueOf(params.width) : ""; }
    public void biddingSuccess(String price) { winPrice = price; }
    public void biddingFail(String reason, Map<String, Object> info) { lossReason = reason; lossInfo = info; }
    public void setAppSid(String sid) { appSid = sid; }
    public void setRequestParameters(RequestParameters p) { params = p; }
}
