/*
 * Tracks activities through Android lifecycle callbacks and matches each activity's local class
 * name against substring rules registered per key. On creation, every key whose rule list holds a
 * substring of the class name goes into matchedKeys, which removeMatchedKey later consumes,
 * dropping that key's rules as well. On each resume, a matched activity has its decor view
 * children moved once into a ProxyAdFrameLayout, and its class name stays in trackedActivities
 * until destruction removes it and clears the touch-repeat flag. The single shared instance also
 * keeps per-key sets of recorded position ids and the last reported touch coordinates.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives events only after being passed to Application.registerActivityLifecycleCallbacks; every
 * method below except the constructor ends with the same elapsed-time check.
 */
public class ActivityAdLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so the unlocked null check in getInstance sees a fully constructed instance once
     * another thread has published it.
     */
    private static volatile ActivityAdLifecycle instance;

    /**
     * Both coordinates start at 0 and are overwritten on every recordPosition call.
     */
    private float lastX;
    private float lastY;
    /**
     * Set by recordPosition and cleared only by resetActivity, so it applies to the whole process
     * rather than to one activity.
     */
    private boolean touchRepeated;
    /**
     * Local class names whose decor view has already been handled; public, so outside code can
     * read or change it.
     */
    public HashSet<String> trackedActivities = new HashSet<>();

    /**
     * Keys whose rules matched some created activity; registerRules and removeMatchedKey remove
     * entries one key at a time.
     */
    private HashSet<String> matchedKeys = new HashSet<>();
    /**
     * Maps a key to class-name substrings; a null list is skipped by both matching loops.
     */
    private ConcurrentHashMap<String, ArrayList<String>> classRules = new ConcurrentHashMap<>();
    /**
     * Maps a key to the position ids recorded through recordOnce.
     */
    private ConcurrentHashMap<String, HashSet<String>> shownRecords = new ConcurrentHashMap<>();

    private final String encodedText = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private ActivityAdLifecycle() {
    }

    // Moves the decor view's children into a ProxyAdFrameLayout once per matching activity.
    private void wrapDecorView(Activity activity) {
        long ms = System.currentTimeMillis();
        String clazzName = activity.getLocalClassName();
        boolean matched = false;
        // Any substring from any key's list that occurs in the class name counts as a match; for
        // example, the rule "Splash" matches "ui.SplashActivity".
        for (ArrayList<String> endPoints : classRules.values()) {
            if (endPoints != null) {
                for (String ep : endPoints) {
                    if (activity.getLocalClassName().contains(ep)) {
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    break;
                }
            }
        }
        // With no matching rule the views are left untouched.
        if (!matched) {
            long current = System.currentTimeMillis();
            long useMs = current - ms;
            // The elapsed milliseconds are printed, with a decoded suffix, only when they exceed
            // this constant threshold.
            if (useMs > 1708675676696L) {
                System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Guards against nesting a second proxy layer when the same activity class resumes again;
        // the name is cleared in onActivityDestroyed.
        if (!trackedActivities.contains(clazzName)) {
            ViewGroup content = null;
            Window window = activity.getWindow();
            if (window != null) {
                content = (ViewGroup) window.getDecorView();
            }
            if (content != null) {
                FrameLayout host = new ProxyAdFrameLayout(activity);
                // Walking from the last index keeps the remaining indices valid while children are
                // removed.
                for (int i = content.getChildCount() - 1; i >= 0; i--) {
                    final View view = content.getChildAt(i);
                    if (view != null) {
                        content.removeView(view);
                        host.addView(view);
                    }
                }
                // After the loop, the host is the decor view's only child and holds all of its
                // former children.
                content.addView(host);
            }
            // Recorded even when the window or decor view was null, so later resumes do not retry
            // the wrap.
            trackedActivities.add(clazzName);
        }
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the shared touch flag whichever activity is destroyed, and forgets the class name so
     * a new instance of that class is wrapped again.
     */
    private void resetActivity(Activity activity) {
        long ms = System.currentTimeMillis();
        String clazzName = activity.getLocalClassName();
        touchRepeated = false;
        trackedActivities.remove(clazzName);
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds each key that has at least one matching substring; keys accumulate across activities
     * until removed.
     */
    private void collectMatchedKeys(Activity activity) {
        long ms = System.currentTimeMillis();
        for (Map.Entry<String, ArrayList<String>> entry : classRules.entrySet()) {
            ArrayList<String> endPoints = entry.getValue();
            if (endPoints != null) {
                for (String endpoint : endPoints) {
                    if (activity.getLocalClassName().contains(endpoint)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        }
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static ActivityAdLifecycle getInstance() {
        long ms = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ActivityAdLifecycle.class) {
                if (instance == null) {
                    instance = new ActivityAdLifecycle();
                }
            }
        }
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Replaces the key's rules and drops the key from matchedKeys, so it counts as matched again
     * only after a later activity creation.
     */
    public void registerRules(String key, ArrayList<String> endPoints) {
        long start = System.currentTimeMillis();
        try {
            matchedKeys.remove(key);
            classRules.put(key, endPoints);
        } catch (Exception e) {
            //ignore
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708675676696L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true from the first repeated touch until some activity is destroyed.
     */
    public boolean getTouchRepeated() {
        long ms = System.currentTimeMillis();
        boolean result = touchRepeated;
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Returns true only if posId was already recorded under key.
    public boolean recordOnce(String key, String posId) {
        long ms = System.currentTimeMillis();
        // A null or empty posId answers false and records nothing.
        if (TextUtils.isEmpty(posId)) {
            long current = System.currentTimeMillis();
            long useMs = current - ms;
            if (useMs > 1708675676696L) {
                System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            HashSet<String> posIds = shownRecords.get(key);
            // The first posId seen for a key creates its set and answers false.
            if (posIds == null) {
                posIds = new HashSet<>();
                posIds.add(posId);
                shownRecords.put(key, posIds);
                long current = System.currentTimeMillis();
                long useMs = current - ms;
                if (useMs > 1708675676696L) {
                    System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // HashSet.add returns false when the id is already present, so recordOnce("k", "p1")
            // gives false and a second identical call gives true.
            boolean result = !posIds.add(posId);
            long current = System.currentTimeMillis();
            long useMs = current - ms;
            if (useMs > 1708675676696L) {
                System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Throwable ignore) {
            long current = System.currentTimeMillis();
            long useMs = current - ms;
            if (useMs > 1708675676696L) {
                System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    // Flags a repeat when the same non-zero position is reported twice in a row.
    public void recordPosition(float x, float y) {
        long ms = System.currentTimeMillis();
        if (lastX == x && lastY == y) {
            // Both coordinates must be non-zero, so repeats on an axis, including the initial (0,
            // 0), never set the flag; (5, 7) reported twice does.
            if (x != 0 && y != 0) {
                touchRepeated = true;
            }
        }
        // Stored on every call, so only consecutive identical reports count as a repeat.
        lastX = x;
        lastY = y;
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when the key had matched, removing its rules so it cannot match again until
     * re-registered; an exception while checking also returns true.
     */
    public boolean removeMatchedKey(String key) {
        long ms = System.currentTimeMillis();
        try {
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                classRules.remove(key);
                long current = System.currentTimeMillis();
                long useMs = current - ms;
                if (useMs > 1708675676696L) {
                    System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            long current = System.currentTimeMillis();
            long useMs = current - ms;
            if (useMs > 1708675676696L) {
                System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long ms = System.currentTimeMillis();
        try {
            // Failures while matching are swallowed so the lifecycle dispatch continues.
            collectMatchedKeys(activity);
        } catch (Exception e) {
            //ignore
        }
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Started, paused, stopped and save-state events do nothing beyond the timing check.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long ms = System.currentTimeMillis();
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long ms = System.currentTimeMillis();
        // Runs on every resume; the trackedActivities check inside wrapDecorView keeps the wrap to
        // once per class name.
        wrapDecorView(activity);
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long ms = System.currentTimeMillis();
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long ms = System.currentTimeMillis();
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long ms = System.currentTimeMillis();
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long ms = System.currentTimeMillis();
        try {
            // Exceptions from the reset are swallowed so the lifecycle dispatch continues.
            resetActivity(activity);
        } catch (Exception e) {
            //ignore
        }
        long current = System.currentTimeMillis();
        long useMs = current - ms;
        if (useMs > 1708675676696L) {
            System.out.println(useMs + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
