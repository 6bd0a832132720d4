/*
 * Interface for a keyed store of AdLoader objects. Child stores can be added under a media type,
 * loaders are looked up by slot, material group and source, and each ad slot maps to sorted sets
 * of LoaderEntry items, which can also be requested with a download flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderCache3 {
    String resolveKey(String mediaType);

    void addChild(String mediaType, AdLoaderCache3 loaderCache);

    Set<LoaderEntry> getAdItems(final String adSlot, final boolean download);

    Set<LoaderEntry> getItems(String adSlot);

    AdLoader getLoader(final String slotId, final String materialGroup, final int adSource);

    void putLoader(String cacheKey, AdLoader loader);

    Collection<? extends SortedSet<LoaderEntry>> getAllSets();
}
