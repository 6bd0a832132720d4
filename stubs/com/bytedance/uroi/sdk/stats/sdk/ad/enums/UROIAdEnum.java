// Stand-in for the UROI SDK's ad enums (com.bytedance.uroi): the ad networks an ROI report names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    private UROIAdEnum() {
    }

    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
