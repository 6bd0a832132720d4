/*
 * Holds a map from keys of the form group_name to URLs, replaced whole by loadSourceMap, and sorts
 * keys into groups by the number before the first underscore. The pick methods return a random key
 * of one group, or an empty string when that group has none. The apply methods pass chosen URLs to
 * AppSettings.cacheUrl. Map access is synchronized on the instance; picks and applies copy the
 * keys under the lock and then work on the copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The answer page's shared clips (ExamGroupDto.commonUrls), keyed "group_name": group 1 the correct-answer clips,
 * 2 the wrong-answer clips, 3 the waiting clips, 5 the timeout clips. A pick is a key; its url is {@link #getUrl}.
 */
public class TokenPool {

    private static final TokenPool INSTANCE = new TokenPool();

    /**
     * LinkedHashMap keeps the iteration order of the loaded map, which decides what counts as the
     * first key of a group.
     */
    private final Map<String, String> urls = new LinkedHashMap<>();
    private final Random random = new Random();

    public static TokenPool getInstance() {
        return INSTANCE;
    }

    public synchronized void loadSourceMap(Map<String, String> commonUrls) {
        urls.clear();
        if (commonUrls != null) {
            urls.putAll(commonUrls);
        }
    }

    public synchronized String getUrl(String key) {
        return urls.get(key);
    }

    /**
     * Examples: 3_wait gives 3, 7 gives 7, while a_b and _x both fail to parse and give -1.
     */
    static int groupOf(String key) {
        int end = key.indexOf('_');
        try {
            return Integer.parseInt(end < 0 ? key : key.substring(0, end));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private synchronized List<String> keysOf(int group) {
        List<String> keys = new ArrayList<>();
        for (String key : urls.keySet()) {
            if (groupOf(key) == group) {
                keys.add(key);
            }
        }
        return keys;
    }

    private synchronized List<String> allKeys() {
        return new ArrayList<>(urls.keySet());
    }

    private String pick(int group) {
        List<String> keys = keysOf(group);
        // An empty string, not null, when the group has no keys.
        return keys.isEmpty() ? "" : keys.get(random.nextInt(keys.size()));
    }

    public String pickFirstGroupKey() {
        return pick(1);
    }

    public String pickSecondGroupKey() {
        return pick(2);
    }

    public String pickThirdGroupKey() {
        return pick(3);
    }

    public String pickFifthPoolKey() {
        return pick(5);
    }

    /** Caches the first clip of every group. */
    public void applyHeadOfEachGroup() {
        List<Integer> seen = new ArrayList<>();
        for (String key : allKeys()) {
            int group = groupOf(key);
            // Only the first key met for each group is used, in map order. Keys that fail to parse
            // all share group -1 and also get one entry.
            if (!seen.contains(group)) {
                seen.add(group);
                AppSettings.getInstance().cacheUrl(getUrl(key));
            }
        }
    }

    /** Caches the first clip of groups 4 and 6. */
    public void applyHeadsOfGroupsFourSix() {
        // Only groups 4 and 6; a group with no keys is skipped.
        for (int group : new int[]{4, 6}) {
            List<String> keys = keysOf(group);
            if (!keys.isEmpty()) {
                AppSettings.getInstance().cacheUrl(getUrl(keys.get(0)));
            }
        }
    }

    /** Caches every clip. */
    public void applyAllPending() {
        for (String key : allKeys()) {
            AppSettings.getInstance().cacheUrl(getUrl(key));
        }
    }
}
