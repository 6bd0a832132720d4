package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** Config of the high-eCPM and bottom ad pools: per pool a position config, split by pools that loaded and pools that failed. */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /** Why the pool's config failed (error items only). */
        public String errorMsg;
        /** Pool refill: keep at least minCacheCount ads; retry delays step from minDuration to maxDuration seconds in stepCount steps. */
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;

        public boolean isSuccess() {
            return !(this instanceof ErrorPositionConfigItem || this instanceof BottomAdPoolConfig.ErrorPositionConfigItem);
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
