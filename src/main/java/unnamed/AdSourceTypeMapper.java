/*
 * Maps an ad loader to an AdSourceType through a two-level table built once at class load. The
 * outer key is an app key string and the inner key is the loader's numeric ad type.
 * resolveAdSourceType picks the inner table from the loader's source and looks up the ad type
 * there. It falls back to OTHER when the source is missing, the source is a TimedDefaultStrategy,
 * no table matches the app key, or the table has no entry for the ad type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceTypeMapper {
    /**
     * Outer key is an app key string from StringDecryptor.decode, and the value maps ad-type codes
     * to AdSourceType. Each inner map is put into the outer map before it is filled, which works
     * because the outer map holds that same map object.
     */
    public static final Map<String, Map<Integer, AdSourceType>> adSourceMap;

    static {
        adSourceMap = new HashMap<>();
        HashMap map2 = new HashMap();
        // If two decoded keys come out equal, the later put replaces the earlier inner map, and
        // only the last map's codes stay reachable.
        adSourceMap.put(StringDecryptor.decode(new byte[0], new byte[0]), map2);
        // Several codes can share a type: in this table 3, 5 and 7 all resolve to FEED.
        map2.put(3, AdSourceType.FEED);
        map2.put(5, AdSourceType.FEED);
        map2.put(6, AdSourceType.REWARD_VIDEO);
        map2.put(7, AdSourceType.FEED);
        map2.put(8, AdSourceType.SPLASH);
        map2.put(9, AdSourceType.INTERACTION);
        map2.put(10, AdSourceType.BANNER);
        map2.put(11, AdSourceType.INTERACTION);
        map2.put(12, AdSourceType.FULL_VIDEO);
        HashMap map3 = new HashMap();
        adSourceMap.put(StringDecryptor.decode(new byte[0], new byte[0]), map3);
        map3.put(1, AdSourceType.INTERACTION);
        map3.put(2, AdSourceType.REWARD_VIDEO);
        map3.put(4, AdSourceType.FEED);
        map3.put(5, AdSourceType.FULL_VIDEO);
        map3.put(6, AdSourceType.INTERACTION);
        map3.put(7, AdSourceType.SPLASH);
        map3.put(8, AdSourceType.FEED);
        map3.put(12, AdSourceType.INTERACTION);
        map3.put(15, AdSourceType.INTERACTION);
        map3.put(16, AdSourceType.FEED);
        map3.put(17, AdSourceType.FEED);
        map3.put(20, AdSourceType.BANNER);
        map3.put(21, AdSourceType.BANNER);
        map3.put(23, AdSourceType.BANNER);
        HashMap map4 = new HashMap();
        adSourceMap.put(StringDecryptor.decode(new byte[0], new byte[0]), map4);
        map4.put(2, AdSourceType.SPLASH);
        map4.put(3, AdSourceType.FEED);
        map4.put(9, AdSourceType.FEED);
        map4.put(4, AdSourceType.FEED);
        map4.put(5, AdSourceType.FEED);
        map4.put(6, AdSourceType.REWARD_VIDEO);
        map4.put(7, AdSourceType.BANNER);
        map4.put(8, AdSourceType.INTERACTION);
        map4.put(10, AdSourceType.INTERACTION);
        HashMap map5 = new HashMap();
        adSourceMap.put(StringDecryptor.decode(new byte[0], new byte[0]), map5);
        map5.put(1, AdSourceType.REWARD_VIDEO);
        map5.put(2, AdSourceType.FEED);
        map5.put(3, AdSourceType.INTERACTION);
        map5.put(4, AdSourceType.BANNER);
        map5.put(5, AdSourceType.FULL_VIDEO);
        map5.put(6, AdSourceType.SPLASH);
        map5.put(7, AdSourceType.INTERACTION);
        HashMap map6 = new HashMap();
        adSourceMap.put(StringDecryptor.decode(new byte[0], new byte[0]), map6);
        map6.put(1, AdSourceType.FEED);
        HashMap map7 = new HashMap();
        adSourceMap.put(StringDecryptor.decode(new byte[0], new byte[0]), map7);
        map7.put(1, AdSourceType.FEED);
        map7.put(2, AdSourceType.INTERACTION);
        map7.put(3, AdSourceType.FEED);
        map7.put(4, AdSourceType.SPLASH);
        map7.put(5, AdSourceType.REWARD_VIDEO);
        map7.put(6, AdSourceType.FULL_VIDEO);
        HashMap map8 = new HashMap();
        adSourceMap.put(StringDecryptor.decode(new byte[0], new byte[0]), map8);
        map8.put(1, AdSourceType.REWARD_VIDEO);
        map8.put(2, AdSourceType.FULL_VIDEO);
        map8.put(3, AdSourceType.FEED);
        map8.put(4, AdSourceType.FEED);
        map8.put(5, AdSourceType.FEED);
        // Only this table maps a code to OTHER explicitly, which gives the same result as the
        // fallback for an unknown code.
        map8.put(6, AdSourceType.OTHER);
        map8.put(7, AdSourceType.SPLASH);
        HashMap map9 = new HashMap();
        adSourceMap.put(StringDecryptor.decode(new byte[0], new byte[0]), map9);
        map9.put(1, AdSourceType.REWARD_VIDEO);
        map9.put(2, AdSourceType.INTERACTION);
        map9.put(3, AdSourceType.FEED);
        map9.put(4, AdSourceType.INTERACTION);
        HashMap map10 = new HashMap();
        adSourceMap.put(StringDecryptor.decode(new byte[0], new byte[0]), map10);
        map10.put(1, AdSourceType.SPLASH);
        map10.put(2, AdSourceType.REWARD_VIDEO);
        map10.put(3, AdSourceType.FULL_VIDEO);
        map10.put(5, AdSourceType.INTERACTION);
        HashMap map11 = new HashMap();
        adSourceMap.put(StringDecryptor.decode(new byte[0], new byte[0]), map11);
        map11.put(1, AdSourceType.SPLASH);
        map11.put(2, AdSourceType.REWARD_VIDEO);
        map11.put(3, AdSourceType.FULL_VIDEO);
        map11.put(4, AdSourceType.INTERACTION);
        map11.put(5, AdSourceType.BANNER);
        map11.put(6, AdSourceType.FEED);
        map11.put(7, AdSourceType.INTERACTION);
        HashMap map12 = new HashMap();
        adSourceMap.put(StringDecryptor.decode(new byte[0], new byte[0]), map12);
        map12.put(1, AdSourceType.SPLASH);
        map12.put(2, AdSourceType.REWARD_VIDEO);
        map12.put(4, AdSourceType.INTERACTION);
        map12.put(5, AdSourceType.BANNER);
        map12.put(8, AdSourceType.FEED);
        HashMap map13 = new HashMap();
        // This inner map gets no entries, so every loader whose app key selects it resolves to
        // OTHER.
        adSourceMap.put(StringDecryptor.decode(new byte[0], new byte[0]), map13);
    }

    /**
     * Example: a loader whose source's app key selects the first table and whose ad type is 9 gets
     * INTERACTION. With ad type 4, which has no entry there, it gets OTHER. Never returns null.
     */
    public static AdSourceType resolveAdSourceType(AdLoader loader) {
        Map<Integer, AdSourceType> map;
        long jCurrentTimeMillis = System.currentTimeMillis();
        BaseDownloadService source = loader.getSource();
        AdSourceType adSourceType = null;
        // The lookup runs only after both source checks pass, and getSource() is called a second
        // time to read the key. A TimedDefaultStrategy source skips the lookup entirely.
        if (source != null && !(source instanceof TimedDefaultStrategy) && (map = adSourceMap.get(loader.getSource().getAppKey())) != null) {
            adSourceType = map.get(Integer.valueOf(loader.getAdType()));
        }
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }
        // The elapsed milliseconds are printed only when they exceed the fixed constant, and this
        // never changes the returned value.
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708675676634L) {
            System.out.println(jCurrentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return adSourceType;
    }
}
