/*
 * Picks a cache for an ad loader from its source app key and keeps it for reuse. resolveConfig
 * compares the key against several decoded strings in order. The first match builds its cache on
 * first use through one resolver strategy and stores it in that branch's field. Each strategy's
 * lookup wraps the key in a ChannelAdLoader and sets its limit from indexOf. indexOf reads one
 * CountLimits field loaded through getConfig, or DEFAULT_TYPE when no config is available.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdCacheResolver {
    /**
     * Each cache field belongs to one branch of resolveConfig; null means not built yet, and once
     * set the same object is returned for every later call that takes that branch.
     */
    private AdCache cacheOne;
    private AdCache cacheTwo;
    private AdCache cacheThree;
    private AdCache cacheFour;
    /**
     * Shared by every key that matches none of the four comparisons.
     */
    private AdCache cacheDefault;

    /**
     * Only the loader's source app key is read. The result lives in an instance field, so
     * memoization is per AdCacheResolver instance, and a cache's limit is fixed when it is first
     * built even if the config changes later.
     */
    public AdCache resolveConfig(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String key = loader.getSource().getAppKey();
        // Branches are tested top to bottom, so the first comparison that equals the key decides
        // which cache and strategy are used.
        if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(key)) {
            // Lazy creation: lookup runs only on the first call for this branch.
            if (cacheOne == null) {
                cacheOne = new ResolverEpsilon().lookup(key);
            }
            AdCache cache = cacheOne;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676702L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(key)) {
            if (cacheTwo == null) {
                cacheTwo = new ResolverDelta().lookup(key);
            }
            AdCache cache = cacheTwo;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676703L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(key)) {
            if (cacheThree == null) {
                cacheThree = new ResolverBeta().lookup(key);
            }
            AdCache cache = cacheThree;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676703L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(key)) {
            if (cacheFour == null) {
                cacheFour = new ResolverGamma().lookup(key);
            }
            AdCache cache = cacheFour;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676703L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        } else {
            if (cacheDefault == null) {
                // Unlike the other branches, this passes a decoded constant rather than the
                // loader's key, so all unmatched keys share one cache built for that constant.
                cacheDefault = new ResolverAlpha().lookup(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            AdCache cache = cacheDefault;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676703L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }

    //----------------------------------------
    // Strategy Classes
    //----------------------------------------

    public static abstract class BaseTypeResolver implements KeyedLookup {
        /**
         * Limit used when getConfig finds no config or no cacheConfig.
         */
        public static final int DEFAULT_TYPE = 1;

        /**
         * Private, so only classes nested in AdCacheResolver can extend it; the strategies are
         * created only inside resolveConfig.
         */
        private BaseTypeResolver() {}

        @Override
        public AdCache lookup(String key) {
            long startTime = System.currentTimeMillis();
            AdCache result = new ChannelAdLoader(key);
            int type = indexOf(key);
            result.setLimit(type);
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + key + StringDecryptor.decode(new byte[]{}, new byte[]{}) + type);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676701L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the cacheConfig of the freshly loaded source configs, or null when either the
         * configs or their cacheConfig are null; nothing is cached here, so each call loads again.
         */
        public AdConfig6.CountLimits getConfig() {
            long startTime = System.currentTimeMillis();
            AdConfig6 config =AdPositionCache.loadSourceConfigs();
            if (config != null && config.cacheConfig != null) {
                AdConfig6.CountLimits limits = config.cacheConfig;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675676701L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return limits;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676701L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public static final class ResolverAlpha extends BaseTypeResolver {
        private ResolverAlpha() {}

        @Override
        public int indexOf(String key) {
            long startTime = System.currentTimeMillis();
            // getConfig is called twice, so configs are loaded twice and the returned value comes
            // from the second load; with no config the result is 1.
            int value = getConfig() != null ? getConfig().baseLimit : DEFAULT_TYPE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676702L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    public static final class ResolverBeta extends BaseTypeResolver {
        private ResolverBeta() {}

        @Override
        public int indexOf(String key) {
            long startTime = System.currentTimeMillis();
            // Same pattern as ResolverAlpha but reads extraLimit; this strategy backs cacheThree.
            int value = getConfig() != null ? getConfig().extraLimit : DEFAULT_TYPE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676702L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    public static final class ResolverGamma extends BaseTypeResolver {
        private ResolverGamma() {}

        @Override
        public int indexOf(String key) {
            long startTime = System.currentTimeMillis();
            // Reads minLimit and backs cacheFour; falls back to 1 without config.
            int value = getConfig() != null ? getConfig().minLimit : DEFAULT_TYPE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676701L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    public static final class ResolverDelta extends BaseTypeResolver {
        private ResolverDelta() {}

        @Override
        public int indexOf(String key) {
            long startTime = System.currentTimeMillis();
            // Reads maxLimit and backs cacheTwo; falls back to 1 without config.
            int value = getConfig() != null ? getConfig().maxLimit : DEFAULT_TYPE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676702L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    public static final class ResolverEpsilon extends BaseTypeResolver {
        private ResolverEpsilon() {}

        @Override
        public int indexOf(String key) {
            long startTime = System.currentTimeMillis();
            // Reads defaultLimit and backs cacheOne; falls back to 1 without config.
            int value = getConfig() != null ? getConfig().defaultLimit : DEFAULT_TYPE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676701L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }
}
