package com.talratra.guang.adcore.ad.loader.config;

/** One ad network's ids from the backend's ad-source list (JSON): platform name, app id/key/secret, bid type. */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform=" + platform + ", appId=" + appId + ", appKey=" + appKey + ", bidType=" + bidType + "}";
    }
}
