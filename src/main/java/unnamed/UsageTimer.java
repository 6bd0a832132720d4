/*
 * Accumulates usage time in one-minute chunks and persists the running total in user preferences.
 * stop(), also reached through reset, records a start time and schedules run() one minute later on
 * a private HandlerThread. run() credits a full minute and re-arms itself, so an open session is
 * counted minute by minute. execute(), also reached through clear, ends a session by crediting the
 * partial time since the last start and cancelling the pending run. getTotalTime adds the
 * uncommitted partial time to the stored value.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 使用时间统计，周期性累计
 */
public class UsageTimer implements TaskController, Runnable {
    private static final int DELAY_MS = 60 * 1000;
    private static final String timeKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private TimerHandler handler;
    private long startMillis;
    private long totalMillis;

    private UsageTimer() {
        // Loads the persisted total once at construction; accumulate adds onto this in-memory
        // value rather than rereading preferences.
        totalMillis = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication()).getLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0);

        HandlerThread thread = new HandlerThread(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        thread.start();

        handler = new TimerHandler(thread.getLooper());
    }

    public static class InstanceHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private InstanceHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }

    public static class TimerHandler extends Handler {

        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    public static UsageTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void execute() {
        if (startMillis != 0) {
            long use = SystemClock.uptimeMillis() - startMillis;
            startMillis = 0;
            // Only a partial minute is credited here; full minutes come from run(). Example: stop
            // at 0, run fires at 60000 and credits 60000, then execute at 85000 credits 25000, for
            // a total of 85000.
            if (use < DELAY_MS) {
                accumulate(use);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void stop() {
        startMillis = SystemClock.uptimeMillis();
        handler.postDelayed(this, DELAY_MS);
    }

    @Override
    public void reset() {
        stop();
    }

    /**
     * 累计使用时间，单位ms
     */
    public long getTotalTime() {
        long delta = 0;
        if (startMillis != 0) {
            delta = SystemClock.uptimeMillis() - startMillis;
        }
        return PrefsManager.getUserPrefs(DeviceAppUtils.getApplication()).getLong(timeKey, 0) + delta;
    }

    @Override
    public void clear() {
        execute();
    }

    private void accumulate(long millis) {
        PrefsManager prefs = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        totalMillis += millis;
        prefs.putLong(timeKey, totalMillis);
        prefs.apply();
    }

    @Override
    public void run() {
        // Cleared before crediting, so that getTotalTime does not also count this minute as a
        // pending delta.
        startMillis = 0;
        accumulate(DELAY_MS);
        stop();
    }
}
