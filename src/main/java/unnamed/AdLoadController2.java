/*
 * Contract for a controller that reports its ad type, loads through an AdLoader, and returns
 * string results by callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadController2 {
    int getAdType();

    void loadAd(AdLoader adLoader, StringCallback callback);

    void setListener(StringCallback callback);

    /**
     * 字符串回调
     */
    interface StringCallback {
        void onResult(String value);
    }
}
