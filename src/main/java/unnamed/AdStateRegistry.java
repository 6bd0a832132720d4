package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Placement-side ad state: what ran before the SDK was ready waits here until SdkFacade.init,
 * the last show time of each position, and whether a rewarded video is on screen.
 */
public class AdStateRegistry {

    private static final AdStateRegistry INSTANCE = new AdStateRegistry();

    private final List<Runnable> pending = new ArrayList<>();
    private final Map<String, Long> shownAt = new HashMap<>();
    private volatile boolean rewardShowing;

    public static AdStateRegistry getInstance() {
        return INSTANCE;
    }

    /** Runs the action now when the SDK is ready, else once it gets ready. */
    public void runOnReady(String position, Runnable action) {
        synchronized (pending) {
            if (!SdkFacade.isReady()) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }

    /** Called by SdkFacade.init: runs what waited for the SDK. */
    void onReady() {
        List<Runnable> actions;
        synchronized (pending) {
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    public synchronized void markShown(String position) {
        shownAt.put(position, System.currentTimeMillis());
    }

    public synchronized long getLastShownTime(String position) {
        Long time = shownAt.get(position);
        return time == null ? 0 : time;
    }

    public void setRewardFlag(boolean showing) {
        rewardShowing = showing;
    }

}
