/*
 * Defines the callbacks an ad-loading component uses to report, per AdLoader, loading state,
 * failures, loaded slot lists and load results, along with shown and expired ads, loader keys,
 * event reporting and teardown.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdLoaderListener {
    void refresh();

    boolean hasAd();

    String getLoaderKey(AdLoader adLoader);

    void setLoading(AdLoader adLoader, boolean loading);

    void onAdFailed(AdLoader adLoader, int code);

    void onAdListLoaded(List<AdSlotState> states);

    void onAdShown();

    void onAdExpired();

    void onLoadResult(AdLoader adLoader, boolean success);

    boolean isSameLoader(AdLoader adLoader, AdLoader otherLoader);

    void reportEvent(String type, String key, String value);

    boolean canLoad(AdLoader adLoader);

    void setAdKey(String adKey);

    void destroy();
}
