/*
 * Saves, removes and reads one server parameter string per ad slot. The MMKV store is picked by
 * cacheId, and each key is a fixed prefix plus the slot id read from the caller's JSON. A read
 * falls back to the ad preferences when MMKV yields the default.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class ConfigCache {
    /**
     * Names the MMKV instance the manager hands back; all three methods share it.
     */
    private static final String cacheId = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static boolean saveConfig(JSONObject json) {
        // optString gives an empty string for a missing field, so JSON without a slot id still
        // maps to the bare prefix key.
        String slotId = json.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        String serverParam = json.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        boolean result = false;
        MMKV cache = MmkvManager.getInstance().getMmkv(cacheId);
        // With no store for cacheId nothing is written and false is returned.
        if (cache != null) {
            result = cache.encode(StringDecryptor.decode(new byte[]{}, new byte[]{}) + slotId, serverParam);
        }
        return result;
    }

    public static void removeConfig(JSONObject json) {
        String slotId = json.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        MMKV cache = MmkvManager.getInstance().getMmkv(cacheId);
        if (cache != null) {
            cache.remove(StringDecryptor.decode(new byte[]{}, new byte[]{}) + slotId);
        }
    }

    public static String loadConfig(JSONObject json) {
        String slotId = json.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        String defaultParam = json.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), "");
        String result = "";
        MMKV cache = MmkvManager.getInstance().getMmkv(cacheId);
        if (cache != null) {
            result = cache.decodeString(StringDecryptor.decode(new byte[]{}, new byte[]{}) + slotId, defaultParam);
        }
        
        // The value equals the default when there is no store or no entry. In that case the ad
        // preferences are read with the same key and default. A stored value that equals the
        // default also triggers this read.
        if (defaultParam.equals(result)) {
        
        result = PrefsManager.getAdPrefs(DeviceAppUtils.getApplication())
                .getString(StringDecryptor.decode(new byte[]{}, new byte[]{}) + slotId, defaultParam);
        }
        
        return result;
    }
}
