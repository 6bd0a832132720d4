/*
 * Maps ad-source type keys to AdVersion values and builds AdVersionInfo code/name pairs for them.
 * The key table is filled once in the static block. loadVersionInfo accepts only keys present
 * there, reads the code and name from AdSourceManager's TypeBinding, and memoizes the result in
 * infoCache. getVersionInfo instead builds a fresh object from the AdVersion itself on each call.
 * preloadAll runs loadVersionInfo over every registered key so that later lookups hit the cache.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {
    public static final String PRIMARY_TEXT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Every lookup consults this key table; a key missing here makes loadVersionInfo return null
     * and getVersionInfo return an empty info. If two keys decrypt to the same string, the later
     * put replaces the earlier one.
     */
    public static final Map<String, AdVersion> adVersionMap = new HashMap<>();
    /**
     * Holds only successful loadVersionInfo results; failed lookups are never stored, so they are
     * retried on the next call.
     */
    public static final Map<String, AdVersionInfo> infoCache = new HashMap<>();
    
    // 静态初始化广告类型映射
    static {
        // There are fifteen entries, one per AdVersion listed; a new source needs its own put
        // here, or neither lookup method will recognise its key.
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.GDT);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.TANX);
        adVersionMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }
    
    /**
     * Plain mutable holder whose fields stay at their defaults, 0 and null, until a lookup method
     * fills them.
     */
    public static final class AdVersionInfo {
        public int code;
        public String name;
        
        public int getCode() {
            final long startTime = System.currentTimeMillis();
            int result = code;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676631L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        
        public String getName() {
            final long startTime = System.currentTimeMillis();
            String result = name;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676631L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    
    /**
     * 根据广告类型获取配置信息
     */
    public static AdVersionInfo loadVersionInfo(String typeName) {
        // Three gates apply in order: the key must be registered in adVersionMap, a cached entry
        // is returned as is, and otherwise AdSourceManager must supply a TypeBinding. The
        // AdVersion value itself serves only as the membership check.
        final long startTime = System.currentTimeMillis();
        AdVersionInfo result = null;
        // 查找对应的广告版本
        AdVersion adVersion = adVersionMap.get(typeName);
        if (adVersion == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676631L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        
        // 检查缓存
        if (infoCache.containsKey(typeName)) {
            result = infoCache.get(typeName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676631L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        
        // 从配置管理器获取配置
        TypeBinding config = AdSourceManager.getConfig(typeName);
        // A missing config yields null without caching, so a config that becomes available later
        // is still picked up.
        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676631L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        
        // 创建配置数据对象
        AdVersionInfo info = new AdVersionInfo();
        // Code and name come from the TypeBinding, not from the AdVersion, so this result and
        // getVersionInfo's result for the same key are drawn from different sources.
        info.code = config.codeValue;
        info.name = config.typeName;
        
        // 缓存结果
        infoCache.put(typeName, info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676631L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return info;
    }
    
    /**
     * 初始化广告版本
     */
    public static void preloadAll() {
        final long startTime = System.currentTimeMillis();
        // Return values are discarded, so the loop only warms infoCache; it iterates adVersionMap
        // while writing only infoCache, so the iteration itself is not disturbed.
        for (String typeName : adVersionMap.keySet()) {
            loadVersionInfo(typeName);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676631L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 创建新的广告配置
     */
    @NonNull
    public static AdVersionInfo getVersionInfo(String typeName) {
        // Never returns null and never touches infoCache; each call allocates a new AdVersionInfo.
        final long startTime = System.currentTimeMillis();
        AdVersionInfo info = new AdVersionInfo();
        // 从映射表获取广告版本
        AdVersion adVersion = adVersionMap.get(typeName);
        // An unregistered key returns the empty info, with code 0 and name null, rather than null.
        if (adVersion == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676631L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        
        info.code = adVersion.getTargetCode();
        info.name = adVersion.getTargetName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676631L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
