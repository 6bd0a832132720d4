/*
 * Fronts the inherited AbstractLoaderCache for ad loaders. Keyed methods prefix the caller's key
 * with a decoded string, directly or through another method, and forward to a cache method such as
 * take, takeTwo, findByRequestId, countAvailable or clearPool. This lets callers pass bare keys
 * while the cache holds prefixed ones. Storing runs putLoader to setLoader, which prepares the
 * loader for caching, then to addLoader. Lookups wrap the prefixed key and their flags in an
 * AdConfig built fresh on each call.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderRegistry2 extends AbstractLoaderCache implements AdLoaderRegistry {

    public AdLoaderRegistry2() {
        super();
        // Appends a decoded suffix to the inherited logTag; the String constructor at the end of
        // the class does not touch logTag.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader[] getLoaders(String conditionKey, @Nullable AdLoader adLoader, boolean isHot) {
        // Start time for an elapsed-time check. The same start, end and conditional print wraps
        // every overriding method in this class.
        long current = System.currentTimeMillis();
        // takeTwo gets a config keyed by the prefixed condition key, with autoplay and mute on,
        // title and description set to null, the optional loader attached and preload taken from
        // isHot. The array it returns goes back unchanged.
        AdLoader[] loaders = takeTwo(
                AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + conditionKey)
                        .setAutoPlay(true)
                        .setDescription(null)
                        .setTitle(null)
                        .setLoader(adLoader)
                        .setPreload(isHot)
                        .setMuted(true)
                        .build()
        );
        long end = System.currentTimeMillis();
        // Prints the elapsed milliseconds followed by a decoded suffix only when they exceed this
        // constant; the result is returned in either case.
        if (end - current > 1708675676680L){
            System.out.println(end - current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader getLoader(String conditionKey, @Nullable AdLoader adLoader, boolean isHot) {
        long current = System.currentTimeMillis();
        // Builds the same request as getLoaders but without the mute, title and description
        // settings, and passes it to take for a single loader.
        AdLoader loader = take(
                AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + conditionKey)
                        .setAutoPlay(true)
                        .setLoader(adLoader)
                        .setPreload(isHot)
                        .build()
        );
        long end = System.currentTimeMillis();
        if (end - current > 1708675676680L){
            System.out.println(end - current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    @Override
    public void addLoader(String str, AdLoader adLoader) {
        long j = System.currentTimeMillis();
        // Forwards the prefixed key and the loader to the inherited two-argument removeLoader.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoader);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String str, String str2, int i) {
        long j = System.currentTimeMillis();
        // Only the key is prefixed; findByRequestId receives the second string and the int
        // unchanged.
        AdLoader findLoader = findByRequestId(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, str2, i);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findLoader;
    }


    @Override
    public String resolveKey(String str) {
        long j = System.currentTimeMillis();
        // The prefixed key is used both for the map lookup and inside the returned text.
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        // The text starts with a decoded header; when no set exists under the key, only this
        // header is returned.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // entriesByKey is inherited from the base cache and maps a prefixed key to a concurrent
        // sorted set of entries.
        ConcurrentSkipListSet<LoaderEntry> listEntries = entriesByKey.get(str2);
        if (listEntries != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in sort order and is weakly consistent, so entries
            // added or removed during the loop may or may not appear. Each loader description is
            // followed by a decoded separator.
            for (LoaderEntry next : listEntries) {
                sb.append(next.loader.getDescription());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String sb2 = sb.toString();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    @Override
    public void putLoader(String str, AdLoader adLoader) {
        long j = System.currentTimeMillis();
        // Passes the bare key, because setLoader applies the prefix and prepares the loader
        // itself.
        setLoader(str, adLoader);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addChild(String str, AdLoaderCache3 adCacheManager) {
        long j = System.currentTimeMillis();
        // Merges the child cache's items, fetched with the bare key, into this registry under the
        // prefixed key.
        merge(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adCacheManager.getItems(str));
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderEnabled(String str, boolean z) {
        long j = System.currentTimeMillis();
        // Returns whatever hasAnyAvailable reports for the prefixed key, with z passed through
        // unchanged.
        boolean hasEntries = hasAnyAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasEntries;
    }

    @Override
    public AdLoader getLoaderOrNull(String str) {
        long j = System.currentTimeMillis();
        // A null loader plus a boolean selects the AdLoader/boolean overload of getLoader, which
        // prefixes the key itself, so str goes in bare. Preload is off.
        AdLoader loader = getLoader(str, null, false);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    @Override
    public boolean isUsageCheckEnabled() {
        long j = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns false; only the timing wrapper runs before it.
        return false;
    }


    @Override
    public int getPriority(String str, boolean z) {
        long j = System.currentTimeMillis();
        // The priority is the count countAvailable gives for the prefixed key, with z passed
        // through unchanged.
        int countEntries = countAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countEntries;
    }

    @Override
    public AdLoader findLoader(String str) {
        long j = System.currentTimeMillis();
        // Unlike getLoader, this request turns autoplay off and attaches no loader.
        AdLoader acquireLoader = take(AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).setAutoPlay(false).build());
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquireLoader;
    }

    @Override
    public void removeLoader(String str) {
        long j = System.currentTimeMillis();
        // Clears the pool held under the prefixed key.
        clearPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<LoaderEntry> getAdItems(String str, boolean z) {
        long j = System.currentTimeMillis();
        // Returns the set getEntries gives for the prefixed key, with z passed through unchanged.
        Set<LoaderEntry> entries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void onPoolEmptied(int i) {
        long j = System.currentTimeMillis();
        // Logs under this registry's tag through the chunked debug logger, then asks the
        // BottomAdLoader singleton to load its config.
        AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdLoader.getInstance().loadConfig();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long j = System.currentTimeMillis();
        // The result of getAllPools is returned as a raw Collection.
        Collection allEntrySets = getAllPools();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allEntrySets;
    }

    @Override
    public Set<LoaderEntry> getItems(String str) {
        long j = System.currentTimeMillis();
        // Reads through peekEntries under the prefixed key and returns the result unchanged.
        Set<LoaderEntry> listEntries = peekEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listEntries;
    }

    @Override
    public void setLoader(String str, AdLoader adLoader) {
        long j = System.currentTimeMillis();
        // Prepares the loader for caching before storing it, so addLoader receives it already
        // prepared.
        adLoader.prepareForCache();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoader);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675676680L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes str to the base constructor; no suffix is appended to logTag here.
     */
    public AdLoaderRegistry2(String str) {
        super(str);
    }
}
