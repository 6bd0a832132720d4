/*
 * Holds ad settings that fastjson fills from JSON, with each field bound to the key named in its
 * JSONField annotation rather than to the Java field name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告配置
 *
 */
public class AdConfig5 {
    /**
     * 是否开启keepLive
     */
    @JSONField(name = "openKeepAlive")
    public boolean keepAliveEnabled;
    /**
     * 回调触发弹窗间隔时长
     */
    @JSONField(name = "callbackPopIntervalSec")
    public int callbackPopIntervalSec;


    /**
     * 是否是懒加载
     */
    @JSONField(name = "isDelayLoad")
    public boolean delayLoad;
    /**
     * 是否开启外部广告
     */
    @JSONField(name = "openOuterAd")
    public boolean outerAdEnabled;
    /**
     * 是否是关闭广告
     */
    @JSONField(name = "isCloseAd")
    public boolean closeAd;
    /**
     * 是否开启主屏开关
     */
    @JSONField(name = "mainScreenSwitch")
    public boolean mainScreenSwitch;
    /**
     * 游戏页面地址
     */
    @JSONField(name = "gamePageUrl")
    public String gamePageUrl;

    /**
     * url补充地址头
     */
    @JSONField(name = "pageUrlArraignmentHead")
    public String pageUrlHead;
    /**
     * Starts at -1 and keeps that value when the JSON has no backAdInterval key, because fastjson
     * only assigns fields present in the input.
     */
    @JSONField(name = "backAdInterval")
    public int backAdInterval = -1;


}
