// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

/** What every loaded ad carries: the slot it was asked with, its extra info, its download listener. */
abstract class TTAd {
    final AdSlot slot;
    TTAppDownloadListener downloadListener;
    boolean destroyed;

    TTAd(AdSlot slot) { this.slot = slot; }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("code_id", slot.codeId);
        m.put("request_id", slot.codeId + "-" + System.identityHashCode(this));
        if (slot.bidAdm != null) m.put("price", slot.bidAdm.length());
        return m;
    }

    public int getInteractionType() { return slot.supportDeepLink ? 3 : 2; }

    public void setDownloadListener(TTAppDownloadListener l) {
        downloadListener = l;
        if (l != null) l.onIdle();
    }

    public void destroy() { destroyed = true; }
}
