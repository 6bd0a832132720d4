/*
 * Converts protobuf ad-configuration responses into the app's own config objects. toPositionConfig
 * turns one AdConfigResp into a PositionConfigBean, and toGlobalConfig turns a
 * GlobalConfigBeanPb.Resp into an AdConfig6. Both hand each nested message or list to a private
 * converter, and each converter builds fresh target objects field by field. Every converter
 * returns null when given null, so a missing nested message leaves the matching target field null
 * instead of throwing. No state is kept between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResponseConverter {

    /**
     * Copies the five per-platform parallel counts into CountLimits by fixed pairing: csj to
     * defaultLimit, gdt to maxLimit, baidu to minLimit, ks to extraLimit, and the remaining
     * platforms to baseLimit. Readers of CountLimits must rely on this pairing, not on the field
     * names, to know which platform a value belongs to.
     */
    private static AdConfig6.CountLimits convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        long currentTimeMillis = System.currentTimeMillis();
        if (waterfallParallel == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig6.CountLimits countLimits = new AdConfig6.CountLimits();
        countLimits.defaultLimit = waterfallParallel.getCsjParallelNum();
        countLimits.maxLimit = waterfallParallel.getGdtParallelNum();
        countLimits.minLimit = waterfallParallel.getBaiduParallelNum();
        countLimits.extraLimit = waterfallParallel.getKsParallelNum();
        countLimits.baseLimit = waterfallParallel.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676317L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countLimits;
    }

    /**
     * Builds one PositionConfigItem from a rule. String fields are copied only when non-empty, so
     * an empty proto string leaves the item's own default in place rather than overwriting it with
     * "".
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ruleConfig == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676316L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(ruleConfig.getAdId())) {
            positionConfigItem.setAdId(ruleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(ruleConfig.getAdName())) {
            positionConfigItem.setAdName(ruleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(ruleConfig.getAdPlatform())) {
            positionConfigItem.setAdPlatform(ruleConfig.getAdPlatform());
        }
        // Zero counts as unset for adStyle, so a style of 0 never reaches the item. Any other
        // value, negatives included, is copied.
        if (ruleConfig.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(ruleConfig.getAdStyle());
        }
        // From here the scalar fields are copied unconditionally, zero included. Note the renamed
        // pairs: outSort goes to priorityS, inSort to weightL and ecpm to thirdEcpm.
        positionConfigItem.setAdType(ruleConfig.getAdType());
        if (!TextUtils.isEmpty(ruleConfig.getAdTypeName())) {
            positionConfigItem.setAdTypeName(ruleConfig.getAdTypeName());
        }
        positionConfigItem.setOpenShare(ruleConfig.getOpenShare());
        positionConfigItem.setPriorityS(ruleConfig.getOutSort());
        positionConfigItem.setProperty(ruleConfig.getProperty());
        positionConfigItem.setRevealEcpm(ruleConfig.getRevealEcpm());
        positionConfigItem.setShakeStatus(ruleConfig.getShakeStatus());
        positionConfigItem.setThirdEcpm(ruleConfig.getEcpm());
        positionConfigItem.setUseIcon(ruleConfig.getUseIcon());
        positionConfigItem.setWeightL(ruleConfig.getInSort());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676316L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigItem;
    }

    /**
     * Public entry point for a single ad position. Optional strings and lists are applied only
     * when present, so absent values keep whatever a new PositionConfigBean starts with.
     */
    public static PositionConfigBean toPositionConfig(AdConfigProto.AdConfigResp resp) {
        long currentTimeMillis = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676316L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // Rules map one to one, keeping the input order and length. The list is set only when it
        // has at least one entry, so an empty configs list leaves adConfig at the bean's default
        // instead of an empty list.
        if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> arrayList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : resp.getConfigsList()) {
                arrayList.add(convertAdRuleConfig(adRuleConfig));
            }
            positionConfigBean.setAdConfig(arrayList);
        }
        positionConfigBean.setAdPositionType(resp.getAdPositionType());
        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(resp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            positionConfigBean.setAdPosName(resp.getAdPosName());
        }
        // crowdId feeds two bean fields: audienceId here and crowdId further down. Both use the
        // same non-empty test, so they are set together or not at all.
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            positionConfigBean.setAudienceId(resp.getCrowdId());
        }
        // Bid configs follow the same rule as the main configs. They are converted element by
        // element and set only when the proto list is non-empty.
        if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> arrayList2 = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig2 : resp.getBidConfigsList()) {
                arrayList2.add(convertAdRuleConfig(adRuleConfig2));
            }
            positionConfigBean.setBidConfigs(arrayList2);
        }
        positionConfigBean.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        positionConfigBean.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(resp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            positionConfigBean.setCrowdId(resp.getCrowdId());
        }
        positionConfigBean.setEnableCache(resp.getSupportCacheStatus());
        positionConfigBean.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        // The (int) cast narrows the proto value. If that value is a long above Integer.MAX_VALUE,
        // it wraps around instead of clamping.
        positionConfigBean.setIntervalTime((int) resp.getIntervalTime());
        // Limit lists are copied into new ArrayLists, so the bean holds its own modifiable lists
        // rather than the proto's.
        if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
            positionConfigBean.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
        }
        if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            positionConfigBean.setLimitStg(resp.getLimitStg());
        }
        // moduleId is stored as its decimal string, and zero counts as unset. For example, 42
        // becomes "42", while 0 leaves moduleId untouched.
        if (resp.getModuleId() != 0) {
            positionConfigBean.setModuleId(String.valueOf(resp.getModuleId()));
        }
        if (!TextUtils.isEmpty(resp.getModuleName())) {
            positionConfigBean.setModuleName(resp.getModuleName());
        }
        positionConfigBean.setMuted(resp.getMuted());
        if (!TextUtils.isEmpty(resp.getStgId())) {
            positionConfigBean.setStgId(resp.getStgId());
        }
        if (!TextUtils.isEmpty(resp.getStgName())) {
            positionConfigBean.setStgName(resp.getStgName());
        }
        positionConfigBean.setUsePreStg(resp.getUsePreStg());
        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            positionConfigBean.setVAdPosId(resp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            positionConfigBean.setVadPosName(resp.getVrAdPosName());
        }
        positionConfigBean.setAlgStrategy(resp.getAlgStrategy());
        // The predicted-eCPM map is copied into a new HashMap, and only when it has at least one
        // entry.
        if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            positionConfigBean.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        }
        positionConfigBean.setPredictId(resp.getPredictId());
        // fillAdTargetNum is clamped to at least 1. A proto value of 0 or -2 becomes 1, while 3
        // stays 3, so the stored target is never below 1.
        positionConfigBean.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
        positionConfigBean.setBidEcpmLimit(resp.getBidShowTargetEcpm());
        positionConfigBean.setAutoStrategyType(resp.getStrategyAudienceType());
        positionConfigBean.setAutoStrategyId(resp.getAutoStrategyId());
        positionConfigBean.setIp(resp.getIp());
        positionConfigBean.setBidStrategyType(resp.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676316L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * Produces one ImpressionLimit per input entry, in the same order. Each entry's platform
     * limits are converted through convertPlatformLimits.
     */
    private static List<AdConfig6.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimitVO) {
        long currentTimeMillis = System.currentTimeMillis();
        if (impressionLimitVO == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig6.ImpressionLimit> arrayList = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimitVO2 : impressionLimitVO) {
            AdConfig6.ImpressionLimit impressionLimit = new AdConfig6.ImpressionLimit();
            impressionLimit.adPositionType = impressionLimitVO2.getAdPositionType();
            impressionLimit.platformLimits = convertPlatformLimits(impressionLimitVO2.getPlatformLimitsList());
            arrayList.add(impressionLimit);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676317L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Only riskEcpm is carried over from the risk-show message.
     */
    private static AdConfig6.RiskEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (riskShowVo == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig6.RiskEcpmConfig riskEcpmConfig = new AdConfig6.RiskEcpmConfig();
        riskEcpmConfig.riskEcpm = riskShowVo.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676317L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskEcpmConfig;
    }

    /**
     * Public entry point for the global configuration. Scalars are copied directly, prices become
     * strings, and nested messages go through the private converters. uploadMissPosition,
     * closePositionList and filterEventList are assigned by reference, so the AdConfig6 shares
     * those lists with the proto response.
     */
    public static AdConfig6 toGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        long currentTimeMillis = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676316L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig6 adConfig6 = new AdConfig6();
        adConfig6.appSourceConfig = resp.getAppSourceConfig();
        adConfig6.isUserMustang = resp.getUserMustang();
        adConfig6.projectId = resp.getProjectId();
        // String.valueOf renders each price as text: a wiPrice of 12 becomes "12" if the field is
        // an integer, or "12.0" if it is floating point.
        adConfig6.wiPrice = String.valueOf(resp.getWiPrice());
        adConfig6.faPrice = String.valueOf(resp.getFaPrice());
        adConfig6.uploadRate = resp.getUploadRate();
        adConfig6.uploadMissPosition = resp.getUploadMissPositionList();
        adConfig6.closePositionList = resp.getClosePositionListList();
        adConfig6.filterEventList = resp.getFilterEventListList();
        adConfig6.bidCacheTime = resp.getBidCacheTime();
        adConfig6.positionAdTypeConfigs = convertPositionAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        adConfig6.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        adConfig6.adReqFreqConfigDto = convertAdReqFreqConfig(resp.getAdReqFreqConfigDto());
        // The same converter builds both the base and the high pool lists, and each call returns
        // its own new list.
        adConfig6.basePoolConfigList = convertPoolConfigs(resp.getBasePoolConfigListList());
        adConfig6.highPoolConfigList = convertPoolConfigs(resp.getHighPoolConfigListList());
        adConfig6.ip = resp.getIp();
        adConfig6.ksMediaId = resp.getKsMediaId();
        adConfig6.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        adConfig6.poolMode = resp.getWaterfallDropNum();
        adConfig6.cacheConfig = convertWaterfallParallel(resp.getWaterfallParallelNum());
        adConfig6.bidCacheLimit = resp.getBidCacheLimit();
        adConfig6.poolMode = resp.getWaterfallDropNum();
        adConfig6.cacheConfig = convertWaterfallParallel(resp.getWaterfallParallelNum());
        // When SdkFacade.isDebug() is true, a task is posted to TaskExecutor that serializes the
        // whole AdConfig6 with fastjson and logs it in chunks. The task captures adConfig6 itself,
        // so the JSON shows the object as it is when the task runs, not a snapshot taken here.
        if (SdkFacade.isDebug()) {
            TaskExecutor.post(() -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtil3.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + JSON.toJSONString(adConfig6));
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed2 > 1708675676317L) {
                    System.out.println(elapsed2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676316L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig6;
    }

    /**
     * Builds the request-frequency settings. fillAudience is always copied into a new list, even
     * when empty. unusedSharePoolPositionList is set only when it has entries and otherwise keeps
     * the AdReqFreqConfig default.
     */
    private static AdConfig6.AdReqFreqConfig convertAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto configDto) {
        long currentTimeMillis = System.currentTimeMillis();
        if (configDto == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig6.AdReqFreqConfig adReqFreqConfig = new AdConfig6.AdReqFreqConfig();
        adReqFreqConfig.fillSkipRate = configDto.getFillSkipRate();
        adReqFreqConfig.fillAudience = new ArrayList<>(configDto.getFillAudienceList());
        adReqFreqConfig.freqTime = configDto.getFreqTime();
        adReqFreqConfig.freqAdIdCeil = configDto.getFreqAdIdCeil();
        adReqFreqConfig.shareEcpm = configDto.getShareEcpm();
        adReqFreqConfig.shareStatus = configDto.getShareStatus();
        adReqFreqConfig.mergeStatus = configDto.getMergeStatus();
        adReqFreqConfig.firstUnshowRecycleStatus = configDto.getFirstUnshowRecycleStatus();
        // High-price recycle rules become EcpmConfig entries through
        // convertHighPriceRecycleFields.
        adReqFreqConfig.highPriceUnShowRecycleFields = convertHighPriceRecycleFields(configDto.getHighPriceUnShowRecycleFieldsList());
        adReqFreqConfig.highPriceCacheTime = configDto.getHighPriceCacheTime();
        adReqFreqConfig.highPriceBackendNotify = configDto.getHighPriceBackendNotify();
        adReqFreqConfig.highPriceUnshowRecycleStatus = configDto.getHighPriceUnshowRecycleStatus();
        adReqFreqConfig.bidCacheStatus = configDto.getBidCacheStatus();
        if (configDto.getUnusedSharePoolPositionListCount() > 0) {
            adReqFreqConfig.unusedSharePoolPositionList = new ArrayList<>(configDto.getUnusedSharePoolPositionListList());
        }
        adReqFreqConfig.clientBid = configDto.getClientBid();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676317L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReqFreqConfig;
    }

    /**
     * Each entry starts from AdPositionConfig.createDefault(), so values the proto leaves unset
     * fall back to those defaults.
     */
    private static List<AdConfig6.AdPositionConfig> convertPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigs) {
        long currentTimeMillis = System.currentTimeMillis();
        if (positionAdTypeConfigs == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig6.AdPositionConfig> arrayList = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfig : positionAdTypeConfigs) {
            AdConfig6.AdPositionConfig adPositionConfig = AdConfig6.AdPositionConfig.createDefault();
            try {
                // adType arrives as a string and must parse as a decimal int. "3" gives 3, while
                // "" or "3a" throws NumberFormatException.
                adPositionConfig.adType = Integer.parseInt(positionAdTypeConfig.getAdType());
                // expireTime and overTime replace the defaults only when positive. A value of 0 or
                // below keeps the default from createDefault().
                if (positionAdTypeConfig.getExpireTime() > 0) {
                    adPositionConfig.expireTime = positionAdTypeConfig.getExpireTime();
                }
                if (positionAdTypeConfig.getOverTime() > 0) {
                    adPositionConfig.overTime = positionAdTypeConfig.getOverTime();
                }
                arrayList.add(adPositionConfig);
            } catch (NumberFormatException e) {
                RuntimeException runtimeException = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675676317L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676317L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Maps each high-price recycle field to an EcpmConfig holding its ecpm and positionType,
     * keeping the input order.
     */
    private static List<AdConfig6.EcpmConfig> convertHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFields) {
        long currentTimeMillis = System.currentTimeMillis();
        if (highPriceUnShowRecycleFields == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig6.EcpmConfig> arrayList = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField highPriceUnShowRecycleField : highPriceUnShowRecycleFields) {
            AdConfig6.EcpmConfig recycleField = new AdConfig6.EcpmConfig();
            recycleField.ecpm = highPriceUnShowRecycleField.getEcpm();
            recycleField.positionType = highPriceUnShowRecycleField.getPositionType();
            arrayList.add(recycleField);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676317L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Copies the bidding, platform and time limits of each platform-limit entry. The output order
     * and count match the input.
     */
    private static List<AdConfig6.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitVO) {
        long currentTimeMillis = System.currentTimeMillis();
        if (platformLimitVO == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig6.PlatformLimit> arrayList = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO2 : platformLimitVO) {
            AdConfig6.PlatformLimit platformLimit = new AdConfig6.PlatformLimit();
            platformLimit.limitedBidding = platformLimitVO2.getLimitedBidding();
            platformLimit.limitedPlatform = platformLimitVO2.getLimitedPlatform();
            platformLimit.limitedTime = platformLimitVO2.getLimitedTime();
            arrayList.add(platformLimit);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676317L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Copies adType and poolId for each pool. positionIds is the proto's list itself, held by
     * reference.
     */
    private static List<AdConfig6.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigs) {
        long currentTimeMillis = System.currentTimeMillis();
        if (poolConfigs == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig6.PoolConfig> arrayList = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : poolConfigs) {
            AdConfig6.PoolConfig poolConfig2 = new AdConfig6.PoolConfig();
            poolConfig2.adType = poolConfig.getAdType();
            poolConfig2.poolId = poolConfig.getPoolId();
            poolConfig2.positionIds = poolConfig.getPositionIdList();
            arrayList.add(poolConfig2);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676317L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }
}
