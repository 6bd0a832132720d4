/*
 * Holds ad configuration that fastjson reads from and writes to JSON, with each annotated field
 * bound to the key named in its @JSONField. The nested static classes describe the parts of that
 * configuration: per-position settings, request-frequency rules, pool lists, impression and
 * platform limits, and a risk eCPM value. Almost all of it is plain public fields; the only logic
 * is AdPositionConfig.createDefault and PositionLimit's getters, which parse JSON text held in
 * string fields the first time they are asked for it and keep the result.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告配置相关类在这里
 */
public class AdConfig6 {

    /**
     * Named 0/1 values for integer switches such as uploadMarkStatus, whose own comment uses the
     * same two values.
     */
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    @JSONField(name = "uploadRate")
    public Integer uploadRate;
    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "positionAdTypeConfigs")
    public List<AdPositionConfig> positionAdTypeConfigs;

    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfigDto;
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;
    @JSONField(name = "filterEventList")
    public List<String> filterEventList;
    @JSONField(name = "positionSources")
    public List<AdSourceConfig.PositionSources> positionSources;

    public int poolMode;

    @JSONField(name = "projectId")
    public String projectId;


    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    public CountLimits cacheConfig;

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;


    //0不上传，1上传
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;


    public static class AdPositionConfig {
        @JSONField(name = "id")
        @Deprecated
        public int id;
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "expireTime")
        public int expireTime;
        @JSONField(name = "overTime")
        public int overTime;

        /**
         * Builds a fallback position config with expireTime 30 and overTime 5000; id and adType
         * keep the int default 0.
         */
        public static AdPositionConfig createDefault() {
            long createDefaultStart = System.currentTimeMillis();
            AdPositionConfig defaultConfig = new AdPositionConfig();
            defaultConfig.expireTime = 30;
            defaultConfig.overTime = 5000;
            long failureMessage = System.currentTimeMillis() - createDefaultStart;
            // The elapsed-time check only decides whether to print; the returned object is the
            // same either way.
            if (failureMessage > 1708675676693L) {
                System.out.println(failureMessage + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
            return defaultConfig;
        }
    }

    /**
     * One eCPM value paired with a position type; AdReqFreqConfig keeps a list of these under
     * highPriceUnShowRecycleFields.
     */
    public static class EcpmConfig {
        @JSONField(name = "ecpm")
        public Double ecpm;
        @JSONField(name = "positionType")
        public int positionType;
    }

    /**
     * Five int bounds with no JSON annotations; every field is 0 until something sets it.
     */
    public static class CountLimits {
        public int minLimit;
        public int maxLimit;
        public int defaultLimit;
        public int baseLimit;
        public int extraLimit;
    }

    /**
     * Ties a pool id and an ad type to the positions it covers; the top-level config keeps
     * separate base and high lists of these.
     */
    public static class PoolConfig {
        /**
         * The JSON key is the singular "positionId", but it fills a list of position id strings.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;
        @JSONField(name = "poolId")
        public String poolId;
        @JSONField(name = "adType")
        public int adType;
    }

    @Deprecated
    public static class PositionLimit {
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;
        @JSONField(name = "platformLimit")
        public String platformLimit;
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        /**
         * Any nonzero status counts as limited, so 1, 2 and -1 all return true and only 0 returns
         * false.
         */
        public boolean isPositionTypeLimited() {
            long start = System.currentTimeMillis();
            boolean status = this.positionTypeLimitStatus != 0;
            long end = System.currentTimeMillis() - start;
            if (end > 1708675676693L) {
                System.out.println(end + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
            return status;
        }

        /**
         * Cache for the parsed form of positionTypeLimit; it stays null until getPlatformLimitMap
         * first parses successfully.
         */
        private Map<Integer, Integer> platformLimitMap;

        /**
         * {positionType:limit}, parsed lazily from positionTypeLimit
         */
        public Map<Integer, Integer> getPlatformLimitMap() {
            long start = System.currentTimeMillis();
            // With no source string there is nothing to parse, so the method returns null and
            // leaves the cache as it is.
            if (this.positionTypeLimit == null) {
                long end = System.currentTimeMillis() - start;
                if (end > 1708675676693L) {
                    System.out.println(end + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            // Parses only on the first call; for example "{\"1\":3,\"2\":5}" becomes {1=3, 2=5}.
            // Later changes to positionTypeLimit are not seen once the cache is filled, and a
            // parse that yields null leaves the cache empty, so the next call parses again.
            if (null == platformLimitMap) {
                Map<Integer, Integer> platformLimitMap = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
                this.platformLimitMap = platformLimitMap;
            }
            Map<Integer, Integer> result = this.platformLimitMap;
            long end = System.currentTimeMillis() - start;
            if (end > 1708675676693L) {
                System.out.println(end + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        /**
         * Cache for the ThresholdLimit parsed from platformLimit, filled on the first successful
         * call to getThresholdLimit.
         */
        private ThresholdLimit thresholdLimit;

        /**
         * 获取不同平台的加一个平台阈值限制
         */
        public ThresholdLimit getThresholdLimit() {
            long start = System.currentTimeMillis();
            // A null platformLimit returns null without touching any cached value.
            if (this.platformLimit == null) {
                long end = System.currentTimeMillis() - start;
                if (end > 1708675676693L) {
                    System.out.println(end + StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            // Parses platformLimit once into a ThresholdLimit and keeps that same object; later
            // edits to platformLimit have no effect while the cache is set.
            if (null == thresholdLimit) {
                ThresholdLimit thresholdLimit = JSON.parseObject(platformLimit, ThresholdLimit.class);
                this.thresholdLimit = thresholdLimit;
            }
            ThresholdLimit result = this.thresholdLimit;
            long end = System.currentTimeMillis() - start;
            if (end > 1708675676693L) {
                System.out.println(end + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        /**
         * Per-platform limit values plus a total, read from the JSON object held in platformLimit.
         */
        public static class ThresholdLimit {
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "totalLimit")
            public int totalLimit;
        }


    }

    /**
     * Groups the platform limits that apply to one ad position type, given as a string.
     */
    public final static class ImpressionLimit {

        @JSONField(name = "adPositionType")
        public String adPositionType;
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    /**
     * One platform's limit entry: the platform name, a bidding flag and an int time value.
     */
    public final static class PlatformLimit {

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
        @JSONField(name = "limitedTime")
        public int limitedTime;
    }

    /**
     * Request-frequency and cache switches; the int status fields and the boolean flags are
     * separate sets of keys.
     */
    public static class AdReqFreqConfig {
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        @JSONField(name = "freqTime")
        public int freqTime;

        /**
         * High-price entries pairing an eCPM value with a position type.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmConfig> highPriceUnShowRecycleFields;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
    }

    /**
     * Wraps a single primitive double, so it reads 0.0 when the key is absent.
     */
    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }
}
