package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * The statistics log: debug lines go to the app log; records (key, value, scope, count, extra) are kept in memory
 * for the frequency rules, which count and drop them by key, value and scope.
 */
public final class LogReporter {
    private static final LogReporter INSTANCE = new LogReporter();
    private final List<String[]> records = new ArrayList<>();

    public static LogReporter getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        LogUtil3.infoSimple(tag, message);
    }

    public void report(String tag, String message) {
        LogUtil3.infoSimple(tag, message);
    }

    /** Keeps one record per entry of an event of this type, id and source. */
    public void reportEvents(int eventType, int id, int source, List<String> entries) {
        if (entries == null) {
            return;
        }
        for (String entry : entries) {
            saveRecord(String.valueOf(eventType), String.valueOf(id), String.valueOf(source), 1, entry);
        }
    }

    public synchronized void saveRecord(String key, String value, String scope, int count, String extra) {
        records.add(new String[]{key, value, scope, String.valueOf(count), extra});
    }

    /** Sum of the counts of matching records (scope null matches any); distinct counts each extra once; vacuum drops the matched ones. */
    public synchronized int countRecords(String key, String value, String scope, boolean distinct, boolean vacuum) {
        int total = 0;
        Set<String> seen = new HashSet<>();
        for (Iterator<String[]> it = records.iterator(); it.hasNext(); ) {
            String[] r = it.next();
            if (!matches(r, key, value, scope)) {
                continue;
            }
            if (!distinct || seen.add(r[4])) {
                total += Integer.parseInt(r[3]);
            }
            if (vacuum) {
                it.remove();
            }
        }
        return total;
    }

    public synchronized void deleteRecord(String key, String value, String scope) {
        records.removeIf(r -> matches(r, key, value, scope));
    }

    private static boolean matches(String[] r, String key, String value, String scope) {
        return Objects.equals(r[0], key) && Objects.equals(r[1], value) && (scope == null || scope.equals(r[2]));
    }
}
