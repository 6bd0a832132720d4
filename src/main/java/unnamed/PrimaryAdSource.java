package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The ad counter of the user's first day (event type 10029, beside CounterStore's 10030, in AdReporter's list of
 * the types AdTaskManager's sources report): each ad shown within a day of sign-in is counted and the count reported.
 */
public class PrimaryAdSource implements AdLoadController2 {
    private static final long DAY_MILLIS = 86400000L;
    private final MMKV store = ProcessMmkvCache.openMmkv("primary_ad_source");
    private int count = store.getInt("count", 0);

    @Override
    public synchronized void loadAd(AdLoader loader, StringCallback callback) {
        if (loader == null || !loader.isShown()) {
            return;
        }
        UserService userService = ServiceRegistry.get(UserService.class);
        if (userService != null && System.currentTimeMillis() - userService.getLastRequestTime() > DAY_MILLIS) {
            return;
        }
        count++;
        store.encode("count", count);
        callback.onResult(String.valueOf(count));
    }

    @Override
    public void setListener(StringCallback callback) {
    }

    @Override
    public int getAdType() {
        return 10029;
    }
}
