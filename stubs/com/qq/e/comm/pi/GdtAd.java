// Stand-in for the Tencent GDT ad SDK (com.qq.e): only the members the app calls.
package com.qq.e.comm.pi;

import java.util.HashMap;
import java.util.Map;

/** What a loaded ad carries: its position, its bid token and the price the bidding settled. */
public class GdtAd implements IBidding, AdData {
    public final String posId, token;
    public int ecpm = -1;
    public String lossWinner;

    public GdtAd(String posId, String token) { this.posId = posId; this.token = token; }

    @Override public int getECPM() { return ecpm; }
    @Override public String getECPMLevel() { return ecpm < 0 ? null : "L" + ecpm / 100; }
    @Override public void sendWinNotification(int price) { ecpm = price; }
    @Override public void sendLossNotification(int price, int reason, String winner) { lossWinner = winner; }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("pos_id", posId);
        m.put("request_id", posId + "-" + System.identityHashCode(this));
        if (token != null) m.put("token", token);
        return m;
    }
}
