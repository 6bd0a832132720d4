/*
 * A process-wide singleton that initializes MMKV with the app from Utils.getApp() on first need
 * and caches MMKV instances by ID, so repeated getMmkv calls for one name reuse one instance.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class MmkvManager {
    private static final MmkvManager instance = new MmkvManager();
    private final HashMap<String, MMKV> mmkvCache = new HashMap<>();
    private boolean initialized = false;

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return instance;
    }

    /**
     * Clears only instances already opened through getMmkv; stores never requested here are left
     * untouched.
     */
    public void clearAll() {
        for (String next : this.mmkvCache.keySet()) {
            if (this.mmkvCache.containsKey(next)) {
                MMKV mmkv = this.mmkvCache.get(next);
                if (mmkv != null) {
                    mmkv.clearAll();
                }
            }
        }
    }

    public void initialize() {
        if (!this.initialized) {
            MMKV.initialize(Utils.getApp());
            this.initialized = true;
        }
    }

    /**
     * A cache hit returns at once. On a miss, MMKV is initialized before mmkvWithID is called, and
     * a null result is returned without being cached, so the next call tries again.
     */
    public MMKV getMmkv(String name) {
        if (this.mmkvCache.containsKey(name)) {
            MMKV mmkv = this.mmkvCache.get(name);
            if (mmkv != null) {
                return mmkv;
            }
        }
        initialize();
        MMKV mmkvWithID = MMKV.mmkvWithID(name);
        if (mmkvWithID != null) {
            this.mmkvCache.put(name, mmkvWithID);
        }
        return mmkvWithID;
    }
}
