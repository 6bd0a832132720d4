/*
 * Holds per-placement ad display rules that arrive as a JSON array, keeps them in memory keyed by
 * placement, and stores the raw JSON in MMKV so they survive restarts. Rules are loaded lazily
 * from storage on the first query, or replaced through updateEntries, which parses right away and
 * writes to disk in the background. An entry is kept only when one of its user groups passes
 * CodeChecker.containsCurrentDigit, and parsing is skipped while no device id is cached. canShowAd
 * allows a placement while the days since account creation stay under a limit and the launch count
 * stays within a cap.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyCache {

    private static final String cacheKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private static final String storageKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private static final String storageKeyPrefix = StringDecryptor.decode(new byte[]{}, new byte[]{}) + AdFrequencyCache.class.getSimpleName();

    /**
     * MMKV instance obtained once in the constructor; both the lazy load and persist use it under
     * storageKey.
     */
    private final MMKV store;
    /**
     * Stays null until a parse produces a list, so getEntries reads storage again on each call
     * while no device id is cached or the stored JSON yields nothing; an empty map means the JSON
     * was parsed but no entry matched.
     */
    private Map<String, AdFrequencyEntry> entries = null;

    private AdFrequencyCache() {
        store = MmkvManager.getInstance().getMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The holder class is initialised on first access, so the singleton and its MMKV lookup are
     * created when getInstance is first called.
     */
    public static final class InstanceHolder {
        private static final AdFrequencyCache instance = new AdFrequencyCache();

        private InstanceHolder() {
        }

        public static AdFrequencyCache get() {
            return InstanceHolder.instance;
        }
    }

    public static AdFrequencyCache getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Storage is read only while nothing has been parsed yet; once updateEntries has produced a
     * map, queries use it without touching disk.
     */
    private Map<String, AdFrequencyEntry> getEntries() {
        if (entries == null) {
            String content = store.decodeString(storageKey, "");
            parseEntries(content);
        }
        return entries;
    }

    /**
     * Leaves entries untouched when no device id is cached, when content is null, or when
     * parseArray returns null or throws.
     */
    private void parseEntries(String content) {
        String deviceId = DeviceInfo.getCachedDeviceId(DeviceAppUtils.getApplication());
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (content == null) {
            return;
        }
        try {
            List<AdFrequencyEntry> list = JSON.parseArray(content, AdFrequencyEntry.class);
            if (list != null) {
                // The previous map is discarded here, so a fresh list fully replaces older rules
                // rather than merging with them.
                entries = new HashMap<>();
                for (AdFrequencyEntry entry : list) {
                    // Entries without userGroup are skipped and never stored.
                    String[] groups = entry.splitGroups();
                    if (groups == null) {
                        continue;
                    }
                    for (String group : groups) {
                        // Several matching groups just put the same entry again; two entries with
                        // the same adPlacement leave the later one in the map.
                        if (CodeChecker.containsCurrentDigit(group)) {
                            entries.put(entry.adPlacement, entry);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void persist(String content) {
        try {
            store.encode(storageKey, content);
        } catch (Exception ignored) {
        }
    }

    /**
     * Empty content is ignored, so an empty response never clears rules already loaded.
     */
    public void updateEntries(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        parseEntries(content);
        // Parsing runs first on the caller's thread, so queries see the new rules at once. The
        // disk write runs later on TaskDispatcher2. If that write throws, persist swallows the
        // exception, and the older JSON stays on disk for the next cold start.
        TaskDispatcher2.getInstance().execute(() -> persist(content));
    }

    /**
     * Returns false whenever rules are missing or empty, lack this placement, or cannot be read,
     * so an ad is hidden unless a rule explicitly allows it.
     */
    public boolean canShowAd(String adPlacement) {
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
        Map<String, AdFrequencyEntry> entries = getEntries();
        if (entries == null) {
            msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
            msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
            msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (entries.isEmpty()) {
            msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
            msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
            msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (entries.containsKey(adPlacement)) {
            AdFrequencyEntry entry = entries.get(adPlacement);
            if (entry != null) {
                msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
                // 开始计算当前天数与允许展示的天数
                String dayAndTimes = entry.dayAndTimes;
                try {
                    String[] split = dayAndTimes.split(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    // dayAndTimes must yield at least two integer parts: the first is the day
                    // limit, the second the launch cap. A null value, too few parts or a
                    // non-number throws and lands in the catch, which returns false.
                    int allowDay = Integer.parseInt(split[0]);
                    int allowTime = Integer.parseInt(split[1]);
                    msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{}) + allowDay;
                    msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{}) + allowTime;
                    // 获取区间天数
                    UserInfo userInfo = ComponentManager.Companion.getInstance().getAccountProvider().getUserInfo();
                    // Without a logged-in user, ct equals now, so the day count is taken between
                    // two near-equal times.
                    long ct = System.currentTimeMillis();
                    if (userInfo != null) {
                        ct = userInfo.getCtime();
                    }
                    long curDays = TimeFormatter.daysBetween(ct, System.currentTimeMillis());
                    msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{}) + curDays + StringDecryptor.decode(new byte[]{}, new byte[]{});
                    // The day limit is exclusive: with dayAndTimes giving 3 and 5, days 0 to 2 can
                    // pass and day 3 returns false.
                    if (curDays < allowDay) {
                        msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{}) + curDays;
                        // 如果展示次数是-1就代表不限次数
                        if (allowTime == -1) {
                            msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{}) + allowTime;
                            msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            StringDecryptor.decode(new byte[]{}, new byte[]{});
                            return true;
                        }
                        // 获取当前用户启动次数
                        long lc = AppConfig.getLaunchCount();
                        msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{}) + lc + StringDecryptor.decode(new byte[]{}, new byte[]{});
                        // The cap is inclusive: with a cap of 5, a launch count of 5 returns true
                        // and 6 returns false.
                        if (lc <= allowTime) {
                            msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{}) + allowTime;
                            msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
                            StringDecryptor.decode(new byte[]{}, new byte[]{});
                            return true;
                        }
                        msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{}) + curDays;
                        msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
                        StringDecryptor.decode(new byte[]{}, new byte[]{});
                        return false;
                    } else {
                        msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{}) + curDays;
                        msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
                        StringDecryptor.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                } catch (Exception e) {
                    msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{}) + e.toString();
                    msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
                    msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            } else {
                msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
                msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
                msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
                return false;
            }

        } else {
            msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
            msg = adPlacement + StringDecryptor.decode(new byte[]{}, new byte[]{});
            msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
            return false;
        }

    }

    /**
     * One rule as parsed by fastjson; the JSONField names must match the keys in the stored JSON.
     */
    public static class AdFrequencyEntry {
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "adPlacement")
        public String adPlacement;

        // 拆分用户组，未配置时返回null
        public String[] splitGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

}
