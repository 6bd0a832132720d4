/*
 * Contract for managing AdLoader instances by type name, with optional city and scene qualifiers:
 * create, fetch, store, replace and remove loaders, and ask whether one is loaded or can load.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Implementations must also meet the AdLoaderCache3 contract.
 */
public interface AdLoaderManager extends AdLoaderCache3 {
    /**
     * As an interface field this is implicitly public static final, so every implementation shares
     * the one value.
     */
    String lookupKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    boolean isLoaded(String typeName, String cityName);

    void storeLoader(String typeName, AdLoader loader);

    AdLoader getLoader(String typeName, @Nullable String cityName, @Nullable String scene);

    AdLoader createLoader(String typeName, @Nullable String cityName, @Nullable String scene,
                          @Nullable AdLoader source, boolean isAttach, boolean isLocal);

    AdLoader obtainLoader(String typeName, @Nullable String cityName, @Nullable String scene, boolean load);

    AdLoader[] getLoaders(String typeName, @Nullable String cityName, @Nullable String scene, @Nullable AdLoader source,
                          boolean isAttach);

    boolean canLoad(String typeName, @Nullable String cityName, @Nullable String scene);

    void replaceLoader(String typeName, AdLoader loader);

    void removeLoader(String typeName);
}
