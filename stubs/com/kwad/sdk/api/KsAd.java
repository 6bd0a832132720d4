// Stand-in for the Kuaishou ad SDK (com.kwad): only the members the app calls.
package com.kwad.sdk.api;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;

/** What every loaded ad carries: the scene it was asked with and the ad template read from it. */
public class KsAd {
    final KsScene scene;
    /** The raw ad (template with its ad infos); the app reads it by reflection. */
    private final AdTemplate mAdTemplate = new AdTemplate();

    KsAd(KsScene scene) {
        this.scene = scene;
        AdInfo info = new AdInfo();
        info.adBaseInfo.productName = "ad " + scene.posId;
        info.adBaseInfo.adDescription = "ad of position " + scene.posId;
        mAdTemplate.adInfoList.add(info);
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> m = new HashMap<>(scene.rewardExtra);
        m.put("pos_id", scene.posId);
        return m;
    }

    public boolean isAdEnable() { return true; }
}
