/*
 * Finds, lists, orders and removes BitmapCache entries by key prefix, and builds keys of the form
 * prefix, "_", width, height. Each lookup scans every key from cache.keys() with startsWith, so
 * its cost grows with the size of the cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class PrefixCacheUtils {
    private static final String EMPTY = "";
    private static final String SEPARATOR = "_";

    private PrefixCacheUtils() {
    }

    /**
     * Matches by plain startsWith, so prefix "ad" also matches "ad2_100". An empty prefix returns
     * every value.
     */
    public static List<Bitmap> getValuesByPrefix(String prefix, BitmapCache cache) {
        ArrayList arrayList = new ArrayList();
        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                arrayList.add(cache.get(key));
            }
        }
        return arrayList;
    }

    public static List<String> getKeysByPrefix(String prefix, BitmapCache cache) {
        ArrayList arrayList = new ArrayList();
        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                arrayList.add(key);
            }
        }
        return arrayList;
    }

    /**
     * Orders keys by the part before their last underscore, so "b_10" sorts after "a_99". A key
     * with no underscore gives lastIndexOf -1, and substring then throws
     * StringIndexOutOfBoundsException.
     */
    public static Comparator<String> prefixComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String first, String second) {
                return first.substring(0, first.lastIndexOf(PrefixCacheUtils.SEPARATOR)).compareTo(second.substring(0, second.lastIndexOf(PrefixCacheUtils.SEPARATOR)));
            }
        };
    }

    /**
     * Keys are collected first and removed afterwards, so the cache is not changed while its keys
     * are being iterated.
     */
    public static void removeByPrefix(String prefix, BitmapCache cache) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                arrayList.add(key);
            }
        }
        for (String key : arrayList) {
            cache.remove(key);
        }
    }

    public static String buildKey(String prefix, Handler2 size) {
        // The appended empty string adds nothing, so width 100 and height 50 give "prefix_10050".
        // Width 1005 with height 0 gives the same key.
        return new StringBuilder(prefix).append(SEPARATOR).append(size.getWidth()).append("").append(size.getHeight()).toString();
    }
}
