/*
 * Declares a keyed store of AdLoader objects layered on AdLoaderCache3, offering lookup, existence
 * checks, removal, two insertion forms, get-or-create access and multi-result lookup by key; the
 * interface fixes no rule for duplicate keys or how put and add differ.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends AdLoaderCache3 {
    AdLoader getAdLoader(String adLoaderKey);

    boolean hasAdLoader(String adLoaderKey);

    void removeAdLoader(String adLoaderKey);

    void putAdLoader(String adLoaderKey, AdLoader adLoader);

    void addAdLoader(String adLoaderKey, AdLoader adLoader);

    AdLoader getOrCreateAdLoader(String adLoaderKey, @Nullable AdLoader insertAfter, boolean remove, boolean ignoreClosable);

    /**
     * 查找AdLoader
     */
    AdLoader findAdLoader(String adLoaderKey, boolean ignoreClosable);

    /**
     * 根据key获取AdLoader
     */
    AdLoader[] getAdLoaders(String adLoaderKey, @Nullable AdLoader targetAdLoader, boolean isCreate);
}
