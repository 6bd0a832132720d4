// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members the app calls.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId, bidAdm, userId, mediaExtra, primeRit;
    int adCount = 1, width, height, orientation, adloadSeq, nativeAdType;
    float expressWidth, expressHeight;
    boolean supportDeepLink, renderControl;

    public String getCodeId() { return codeId; }
    public String getBidAdm() { return bidAdm; }
    public int getAdCount() { return adCount; }
    public int getImgAcceptedWidth() { return width; }
    public int getImgAcceptedHeight() { return height; }
    public String getUserID() { return userId; }
    public String getMediaExtra() { return mediaExtra; }
    public int getNativeAdType() { return nativeAdType; }

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String v) { s.codeId = v; return this; }
        public Builder withBid(String v) { s.bidAdm = v; return this; }
        public Builder setAdCount(int v) { s.adCount = v; return this; }
        public Builder setImageAcceptedSize(int w, int h) { s.width = w; s.height = h; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.expressWidth = w; s.expressHeight = h; return this; }
        public Builder setSupportDeepLink(boolean v) { s.supportDeepLink = v; return this; }
        public Builder setOrientation(int v) { s.orientation = v; return this; }
        public Builder setUserID(String v) { s.userId = v; return this; }
        public Builder setMediaExtra(String v) { s.mediaExtra = v; return this; }
        public Builder setPrimeRit(String v) { s.primeRit = v; return this; }
        public Builder setAdloadSeq(int v) { s.adloadSeq = v; return this; }
        public Builder setNativeAdType(int v) { s.nativeAdType = v; return this; }
        public Builder supportRenderControl() { s.renderControl = true; return this; }
        public AdSlot build() { return s; }
    }
}
