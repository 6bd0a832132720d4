/*
 * Plain data holder for one ad configuration that adds public fields to AdPositionConfig. The
 * fields have no defaults and are not checked here.
 */
package unnamed;

import java.util.List;

/**
 * 广告配置信息
 */
public class AdConfigInfo extends AdPositionConfig {

    public String appId;

    public String sourceName;

    /**
     * Boxed Long, so it stays null until a caller assigns it.
     */
    public Long timeoutMillis;

    public List<String> tags;

    public String sessionId;
    public String sceneCode;

    public String trackingUrl;

    public boolean retryEnabled;

    public String region;

    public boolean enabled;

    public boolean cacheEnabled;

    public String placementId;

    public String label;

    public boolean autoPlay;


}
