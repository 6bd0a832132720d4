/*
 * Persists one config string in an MMKV store from MmkvManager under a fixed store id and value
 * key. It reads the string back raw, or parsed with fastjson into AdStatsData.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore2 {
    private static final String storeKey = StringDecryptor.decode(new byte[]{},new byte[]{});
    private static final String valueKey = StringDecryptor.decode(new byte[]{},new byte[]{});

    /**
     * @方法描述 保存配置数据
     * @param newConfig 新的配置数据
     */
    public static void saveConfig(String newConfig){
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeKey);
        // When the store is unavailable, the save is dropped without any signal to the caller.
        if(mmkv == null){
            return;
        }
        mmkv.encode(valueKey,newConfig);
    }

    /**
     * @方法描述 加载配置数据，解析失败时返回 null
     */
    public static AdStatsData loadConfig(){
        String json = loadConfigString();
        try {
            // Any parse exception is caught and reported as null, the same as a missing config.
            return JSON.parseObject(json, AdStatsData.class);
        }catch (Exception e){
            return null;
        }
    }

    public static String loadConfigString(){
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeKey);
        if(mmkv == null){
            // An unavailable store reads as an empty string, the same as an unset value.
            return "";
        }
        return mmkv.decodeString(valueKey,"");
    }
}
