package unnamed;

import com.tencent.mmkv.MMKV;

/** Finds a stored key-value config by its id: the store when it holds data, else null. */
public final class ConfigLookup {
    private ConfigLookup() {}

    public static MMKV find(String id) {
        MMKV store = ProcessMmkvCache.openMmkv(id);
        return store != null && store.count() > 0 ? store : null;
    }
}
