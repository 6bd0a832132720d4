package unnamed;

/**
 * The four loader caches of the ad core (AbstractLoaderCache.Holder's singletons) under the names their callers use:
 * slot = flagged cache (AdLoaderStore), source = prefixed cache (AdLoaderCache4),
 * spec = named cache (AdLoaderRegistry), policy = shared cache (AdLoaderManager).
 */
public final class AdLoaderCache5 {
    private AdLoaderCache5() {}

    public static AdLoaderStore getAdLoaderStore() {
        return AbstractLoaderCache.flaggedCache();
    }

    public static AdLoaderCache4 getAdLoaderCache4() {
        return AbstractLoaderCache.prefixedCache();
    }

    public static AdLoaderRegistry getAdLoaderRegistry() {
        return AbstractLoaderCache.namedCache();
    }

    public static AdLoaderManager getAdLoaderManager() {
        return AbstractLoaderCache.sharedCache();
    }

    public static AdLoaderStore defaultSlot() {
        return getAdLoaderStore();
    }

    public static AdLoaderCache4 defaultSource() {
        return getAdLoaderCache4();
    }

    public static AdLoaderRegistry defaultSpec() {
        return getAdLoaderRegistry();
    }

    public static AdLoaderManager defaultPolicy() {
        return getAdLoaderManager();
    }
}
