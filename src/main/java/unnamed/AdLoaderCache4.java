/*
 * Declares a string-keyed store of AdLoader objects on top of AdLoaderCache3, with calls to add,
 * remove, recycle, count, peek, fetch and test for loaders under a key; the meaning of the boolean
 * flags is left to implementations.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache4 extends AdLoaderCache3 {
    String cacheKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    void remove(String str);

    AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean z);

    int getLoaderCount(String str, boolean z);

    void addLoader(String str, AdLoader adLoader);

    void remove(String str, AdLoader adLoader);

    void recycle(String str, AdLoader adLoader);

    AdLoader getLoader(String str, boolean z);

    AdLoader peekLoader(String str);

    AdLoader fetchLoader(String str, @Nullable AdLoader adLoader, boolean z, boolean z2);

    boolean hasLoader(String str);
}
