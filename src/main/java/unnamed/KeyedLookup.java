/*
 * Two lookups by string key: one returns a position for the key, the other an AdCache.
 */
package unnamed;

public interface KeyedLookup {

    int indexOf(String key);

    AdCache lookup(String key);
}
