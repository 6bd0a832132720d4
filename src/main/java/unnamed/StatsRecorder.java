package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Last value recorded per statistic key (e.g. how many ad items a position's config offered). */
public class StatsRecorder {
    public static final String AD_ITEM_COUNT = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final StatsRecorder INSTANCE = new StatsRecorder();
    private final Map<String, Integer> values = new ConcurrentHashMap<>();

    public static StatsRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String key, int value) {
        values.put(key, value);
    }
}
