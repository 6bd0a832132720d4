package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Which log tags are silenced; LogUtil3 asks it before it prints. */
public class LogConfig2 {
    private static final LogConfig2 INSTANCE = new LogConfig2();
    private final Set<String> disabledTags = new CopyOnWriteArraySet<>();

    public static LogConfig2 getInstance() {
        return INSTANCE;
    }

    public boolean isTagDisabled(String tag) {
        return tag != null && disabledTags.contains(tag);
    }
}
