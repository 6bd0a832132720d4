// Stand-in for the Kuaishou ad SDK (com.kwad): only the members the app calls.
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class KsScene {
    final long posId;
    /**
     * Never read by the stub's loaders, unlike the real SDK.
     */
    String bidResponse;
    final Map<String, String> rewardExtra = new HashMap<>();

    KsScene(long posId) { this.posId = posId; }

    public long getPosId() { return posId; }

    public static class Builder {
        private final KsScene s;

        public Builder(long posId) { s = new KsScene(posId); }
        public Builder setBidResponse(String v) { s.bidResponse = v; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> m) { if (m != null) s.rewardExtra.putAll(m); return this; }
        public KsScene build() { return s; }
    }
}
