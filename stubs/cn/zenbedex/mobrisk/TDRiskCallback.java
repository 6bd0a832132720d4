// Stand-in for the Tongdun device-risk SDK callback (cn.zenbedex.mobrisk), not served by any registry.
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
