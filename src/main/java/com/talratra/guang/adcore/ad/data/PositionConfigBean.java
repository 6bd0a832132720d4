/*
 * Holds one ad position's config as plain data: two lists of PositionConfigItem slots (the
 * waterfall list adConfig and the bidding list bidConfigs) plus the position's ids, names,
 * strategy fields and flags. The three derived checks read only these fields: isEmpty and
 * isBidStrategy look at the two lists, and isAutoStrategy at the two auto-strategy fields. Every
 * other member only stores or returns a value, and nothing here validates input, so nulls from a
 * setter pass through unchanged. Each item prices itself through getEcpmPrice.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Config of one ad position as the strategy server sends it: the waterfall items, the bidding items and the position's rules. */
public class PositionConfigBean {
    /**
     * Starts as an empty list, but setAdConfig can replace it with null, so readers check for both
     * null and empty as isEmpty does.
     */
    private List<PositionConfigItem> adConfig = new ArrayList<>();
    /**
     * Same default and null rule as adConfig; a non-empty list here is what makes isBidStrategy
     * true.
     */
    private List<PositionConfigItem> bidConfigs = new ArrayList<>();
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String audienceId;
    private String crowdId;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String moduleId;
    private String moduleName;
    private String limitStg;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean usePreStg;
    private boolean algStrategy;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private int intervalTime;
    private int muted;
    /**
     * Defaults to 1 rather than 0; a set value replaces it, including 0 or a negative number.
     */
    private int fillAdTargetNum = 1;
    private int autoStrategyType;
    private int bidStrategyType;
    private int ecpmLimit;
    private int showLimit;
    /**
     * Defaults to -1 and keeps that value when nothing sets it, so it can be told apart from an
     * explicit 0.
     */
    private double bidEcpmLimit = -1;
    private String autoStrategyId;
    private String predictId;
    /**
     * Values are held as an unknown type; callers must cast each entry themselves.
     */
    private Map<String, ?> predictEcpmMap;
    private String ip;
    private String useLocalStgReason;
    private String adPoolId;
    private String adPoolName;

    /** No waterfall and no bidding item: nothing can be loaded for this position. */
    public boolean isEmpty() {
        // Both lists must be null or empty. Example: adConfig null with bidConfigs holding one
        // item gives false; two empty lists give true.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** A position with bidding items runs the bidding strategy. */
    public boolean isBidStrategy() {
        // Ignores adConfig, so a position with both waterfall and bidding items is non-empty and a
        // bid strategy at once; a null list counts as no bidding.
        return bidConfigs != null && !bidConfigs.isEmpty();
    }

    /** An auto strategy is set when the server named one. */
    public boolean isAutoStrategy() {
        // Either a positive type or an id other than null, empty or "0" makes this true. Examples:
        // type 0 with id "0" gives false, type 0 with id "12" gives true, type 2 with id null
        // gives true, and a negative type with no id gives false.
        return autoStrategyType > 0 || (autoStrategyId != null && !autoStrategyId.isEmpty() && !"0".equals(autoStrategyId));
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * config.
     */
    public List<PositionConfigItem> getAdConfig() { return adConfig; }
    /**
     * Stores the caller's list object, so later changes to that list show through here; null is
     * kept as is.
     */
    public void setAdConfig(List<PositionConfigItem> adConfig) { this.adConfig = adConfig; }
    public List<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    /**
     * Stores the caller's list object, and a null kept here makes isBidStrategy false.
     */
    public void setBidConfigs(List<PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public void setAudienceId(String audienceId) { this.audienceId = audienceId; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getLimitStg() { return limitStg; }
    public void setLimitStg(String limitStg) { this.limitStg = limitStg; }
    public void setLimitAdId(List<String> limitAdId) { this.limitAdId = limitAdId; }
    public void setLimitPlatform(List<String> limitPlatform) { this.limitPlatform = limitPlatform; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public void setCacheEmptyAutoPush(boolean v) { this.cacheEmptyAutoPush = v; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setCacheNotEmptyAutoBidding(boolean v) { this.cacheNotEmptyAutoBidding = v; }
    public boolean isEnableCache() { return enableCache; }
    public void setEnableCache(boolean enableCache) { this.enableCache = enableCache; }
    public void setEnableCacheHighEcpmAdPool(boolean v) { this.enableCacheHighEcpmAdPool = v; }
    public boolean isUsePreStg() { return usePreStg; }
    public void setUsePreStg(boolean usePreStg) { this.usePreStg = usePreStg; }
    public boolean isAlgStrategy() { return algStrategy; }
    public void setAlgStrategy(boolean algStrategy) { this.algStrategy = algStrategy; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean configFromCache) { this.configFromCache = configFromCache; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(boolean localCacheConfig) { this.localCacheConfig = localCacheConfig; }
    public void setIntervalTime(int intervalTime) { this.intervalTime = intervalTime; }
    public int getMuted() { return muted; }
    public void setMuted(int muted) { this.muted = muted; }
    public int getFillAdTargetNum() { return fillAdTargetNum; }
    /**
     * No lower bound is enforced; the default of 1 is lost once this is called.
     */
    public void setFillAdTargetNum(int fillAdTargetNum) { this.fillAdTargetNum = fillAdTargetNum; }
    public int getAutoStrategyType() { return autoStrategyType; }
    /**
     * A value above 0 is enough on its own for isAutoStrategy to return true.
     */
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    public int getBidStrategyType() { return bidStrategyType; }
    public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
    public int getEcpmLimit() { return ecpmLimit; }
    public int getShowLimit() { return showLimit; }
    /**
     * Returns -1 when the limit was never set.
     */
    public double getBidEcpmLimit() { return bidEcpmLimit; }
    public void setBidEcpmLimit(double bidEcpmLimit) { this.bidEcpmLimit = bidEcpmLimit; }
    public String getAutoStrategyId() { return autoStrategyId; }
    /**
     * Read by isAutoStrategy together with autoStrategyType; "0" here counts the same as no id.
     */
    public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
    public String getPredictId() { return predictId; }
    public void setPredictId(String predictId) { this.predictId = predictId; }
    public Map<String, ?> getPredictEcpmMap() { return predictEcpmMap; }
    /**
     * Keeps the given map object, so the caller and this bean share it.
     */
    public void setPredictEcpmMap(Map<String, ?> predictEcpmMap) { this.predictEcpmMap = predictEcpmMap; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }
    public String getAdPoolId() { return adPoolId; }
    public String getAdPoolName() { return adPoolName; }
    public void setAdPoolId(String adPoolId) { this.adPoolId = adPoolId; }
    public void setAdPoolName(String adPoolName) { this.adPoolName = adPoolName; }

    /** One network slot of a position: which platform, which ad id, its type and price. */
    public static class PositionConfigItem {
        /**
         * The slot's ad id, the second half of getRecordShowCountKey.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private int openShare;
        private int priorityS;
        private String property;
        private int revealEcpm;
        private int shakeStatus;
        /**
         * Boxed so a missing price stays null; getEcpmPrice turns null into 0, while getThirdEcpm
         * returns the null.
         */
        private Double thirdEcpm;
        private boolean useIcon;
        private long weightL;
        private String adPosName;
        /**
         * First half of the show-count key: position "p1" and ad "a2" give "p1_a2". A null id
         * appears as the text "null" in the key, for example "null_a2".
         */
        private String adPositionID;
        /**
         * This field and the following strategy, crowd, module and stg fields repeat
         * position-level fields of the same names. The item keeps its own values, and nothing in
         * this class keeps them in step with PositionConfigBean.
         */
        private int adPositionType;
        private String adPositionTypeName;
        private String adProductID;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private String cpAdPosId;
        private String crowdId;
        private int ecpmLimit;
        private String ip;
        /**
         * Read through getMaxShowCount; nothing in this class compares it with a show count, and
         * it is 0 when unset.
         */
        private int maxShowCount;
        private String moduleId;
        private String moduleName;
        private int muted;
        private String stgId;
        private String stgName;
        private String vAdPosId;
        private String vadPosName;

        /** The price the server gives for this slot, 0 when none. */
        public double getEcpmPrice() { return thirdEcpm == null ? 0 : thirdEcpm; }

        /** Show counts are kept per position and ad id. */
        public String getRecordShowCountKey() { return adPositionID + "_" + adId; }

        public String getAdId() { return adId; }
        /**
         * Changing the ad id also changes the show-count key built from it.
         */
        public void setAdId(String adId) { this.adId = adId; }
        public String getAdName() { return adName; }
        public void setAdName(String adName) { this.adName = adName; }
        public String getAdPlatform() { return adPlatform; }
        public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
        public int getAdStyle() { return adStyle; }
        public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
        public int getAdType() { return adType; }
        public void setAdType(int adType) { this.adType = adType; }
        public String getAdTypeName() { return adTypeName; }
        public void setAdTypeName(String adTypeName) { this.adTypeName = adTypeName; }
        public void setOpenShare(int openShare) { this.openShare = openShare; }
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int priorityS) { this.priorityS = priorityS; }
        public void setProperty(String property) { this.property = property; }
        public void setRevealEcpm(int revealEcpm) { this.revealEcpm = revealEcpm; }
        public void setShakeStatus(int shakeStatus) { this.shakeStatus = shakeStatus; }
        /**
         * May return null; use getEcpmPrice for a value that is 0 when no price was given.
         */
        public Double getThirdEcpm() { return thirdEcpm; }
        /**
         * Accepts null, which getEcpmPrice later reads as a price of 0.
         */
        public void setThirdEcpm(Double thirdEcpm) { this.thirdEcpm = thirdEcpm; }
        public boolean isUseIcon() { return useIcon; }
        public void setUseIcon(boolean useIcon) { this.useIcon = useIcon; }
        public void setWeightL(long weightL) { this.weightL = weightL; }
        public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
        public void setAdPositionID(String adPositionID) { this.adPositionID = adPositionID; }
        public String getAdPositionID() { return adPositionID; }
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public void setAdPositionTypeName(String name) { this.adPositionTypeName = name; }
        public void setAdProductID(String adProductID) { this.adProductID = adProductID; }
        public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
        public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
        public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
        public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
        public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
        public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
        public void setIp(String ip) { this.ip = ip; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int maxShowCount) { this.maxShowCount = maxShowCount; }
        public void setModuleId(String moduleId) { this.moduleId = moduleId; }
        public void setModuleName(String moduleName) { this.moduleName = moduleName; }
        public void setMuted(int muted) { this.muted = muted; }
        public int getMuted() { return muted; }
        public void setStgId(String stgId) { this.stgId = stgId; }
        public void setStgName(String stgName) { this.stgName = stgName; }
        public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
        public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    }
}
