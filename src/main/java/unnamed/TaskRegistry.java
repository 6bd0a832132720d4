/*
 * Keeps, per URL, the name of the latest stage reported for it with the millisecond time of the
 * report. Each public method records its own fixed stage name through record, and a later call for
 * the same URL replaces the earlier entry. The map holds at most 64 URLs.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The last stage an HTTP call reached, with its time, by URL: filled in by {@link TimingEventListener}. */
public final class TaskRegistry {
    private static final int MAX = 64;
    /**
     * Insertion-ordered. An updated URL keeps its original place, so once a 65th URL arrives, the
     * URL first inserted is evicted even if it was updated recently.
     */
    private static final Map<String, String> STAGES = new LinkedHashMap<String, String>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > MAX;
        }
    };

    private TaskRegistry() {
    }

    /**
     * A null URL is ignored because it cannot be a key. The stored value has the form
     * stage@millis, for example startTask@1234.
     */
    private static void record(String url, String stage) {
        if (url == null) {
            return;
        }
        // LinkedHashMap is not thread-safe, so every write goes through this lock on the map
        // itself.
        synchronized (STAGES) {
            STAGES.put(url, stage + "@" + System.currentTimeMillis());
        }
    }

    public static void abortTask(String url) {
        record(url, "abortTask");
    }

    public static void cancelTask(String url) {
        record(url, "cancelTask");
    }

    public static void closeTask(String url) {
        record(url, "closeTask");
    }

    public static void completeTask(String url) {
        record(url, "completeTask");
    }

    public static void disposeTask(String url) {
        record(url, "disposeTask");
    }

    public static void endDnsLookup(String url) {
        record(url, "endDnsLookup");
    }

    public static void finishTask(String url) {
        record(url, "finishTask");
    }

    public static void flushTask(String url) {
        record(url, "flushTask");
    }

    public static void pauseTask(String url) {
        record(url, "pauseTask");
    }

    public static void releaseTask(String url) {
        record(url, "releaseTask");
    }

    public static void resetTask(String url) {
        record(url, "resetTask");
    }

    public static void restartTask(String url) {
        record(url, "restartTask");
    }

    public static void resumeTask(String url) {
        record(url, "resumeTask");
    }

    public static void retryTask(String url) {
        record(url, "retryTask");
    }

    public static void startTask(String url) {
        record(url, "startTask");
    }

    public static void stopTask(String url) {
        record(url, "stopTask");
    }

    public static void waitTask(String url) {
        record(url, "waitTask");
    }
}
