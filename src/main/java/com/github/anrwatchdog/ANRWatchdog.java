/*
 * Runs a background thread that detects a blocked Android main thread. Each round it posts a small
 * runnable to the main looper and sleeps, and if that runnable has not cleared the accumulated
 * counter by the time it wakes, the main thread is treated as stalled. The counter and a reported
 * flag are volatile fields shared by the two threads. Builder-style setters, called before
 * start(), decide how a stall is filtered (debugger check, interceptor delay) and how it is
 * reported (listener, which threads go into the ANRError); a null listener or interceptor falls
 * back to the default.
 */
package com.github.anrwatchdog;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;


public class ANRWatchdog extends Thread {

    private static final int DEFAULT_TIMEOUT_MS = 5000;

    /**
     * The default listener rethrows the error on the watchdog thread, which ends run() with an
     * uncaught exception.
     */
    private static final ANRListener DEFAULT_ANR_LISTENER = new ANRListener() {
        @Override
        public void onAnr(ANRError error) {
            throw error;
        }
    };

    /**
     * The default interceptor returns 0, so every detected stall is reported with no extra wait.
     */
    private static final ANRInterceptor DEFAULT_INTERCEPTOR = new ANRInterceptor() {
        @Override
        public long intercept(long duration) {
            return 0;
        }
    };

    private static final InterruptionListener DEFAULT_INTERRUPTION_LISTENER = new InterruptionListener() {
        @Override
        public void onInterrupted(InterruptedException exception) {
            Log.w("ANRWatchdog", "Interrupted: " + exception.getMessage());
        }
    };
    private final int _timeoutMs;
    private ANRListener _anrListener = DEFAULT_ANR_LISTENER;
    private ANRInterceptor _interceptor = DEFAULT_INTERCEPTOR;
    private InterruptionListener _interruptionListener = DEFAULT_INTERRUPTION_LISTENER;
    /**
     * Bound to the main looper so that _ticker runs on the thread being watched.
     */
    private final Handler _uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Passed to ANRError.New; null instead makes run() use ANRError.NewMainOnly.
     */
    private String _namePrefix = "";
    private boolean _logThreadsWithoutStackTrace = false;
    private boolean _ignoreDebugger = false;
    /**
     * Milliseconds the main thread has gone without running _ticker; 0 means the last posted
     * ticker has run. Both threads write it, hence volatile.
     */
    private volatile long _tick = 0;
    /**
     * Set once a stall has been reported or skipped, so the same stall is not reported every
     * round; only the main thread clears it, by running _ticker.
     */
    private volatile boolean _reported = false;
    private final Runnable _ticker = new Runnable() {
        @Override
        public void run() {
            _tick = 0;
            _reported = false;
        }
    };

    public ANRWatchdog(final int timeoutMs) {
        _timeoutMs = timeoutMs;
    }
    public ANRWatchdog() {
        this(DEFAULT_TIMEOUT_MS);
    }

    public int getTimeoutMillis() {
        return _timeoutMs;
    }

    public ANRWatchdog setInterruptionListener(final InterruptionListener listener) {
        if (listener == null) {
            _interruptionListener = DEFAULT_INTERRUPTION_LISTENER;
        } else {
            _interruptionListener = listener;
        }
        return this;
    }
    public ANRWatchdog setReportTitle(final String prefix) {
        if (prefix == null) {
            _namePrefix = "";
        } else {
            _namePrefix = prefix;
        }
        return this;
    }
    public ANRWatchdog setAnrListener(ANRListener listener) {
        if (listener == null) {
            _anrListener = DEFAULT_ANR_LISTENER;
        } else {
            _anrListener = listener;
        }
        return this;
    }
    /**
     * When true, run() skips the debugger check and reports stalls even while a debugger is
     * attached.
     */
    public ANRWatchdog setIgnoreDebugger(final boolean flag) {
        _ignoreDebugger = flag;
        return this;
    }
    /**
     * Stores the same empty prefix that setReportTitle(null) stores.
     */
    public ANRWatchdog setReportAllThreads() {
        _namePrefix = "";
        return this;
    }
    public ANRWatchdog setReportThreadNames(final boolean flag) {
        _logThreadsWithoutStackTrace = flag;
        return this;
    }
    /**
     * A null prefix makes run() build the error with ANRError.NewMainOnly.
     */
    public ANRWatchdog setReportMainOnly() {
        _namePrefix = null;
        return this;
    }
    public ANRWatchdog setInterceptor(final ANRInterceptor interceptor) {
        if (interceptor == null) {
            _interceptor = DEFAULT_INTERCEPTOR;
        } else {
            _interceptor = interceptor;
        }
        return this;
    }
    @Override
    public void run() {
        setName("");
        long interval = _timeoutMs;
        while (!isInterrupted()) {
            // A new ticker is posted only after the previous one has run, so a blocked main thread
            // does not collect more of them in its queue while _tick keeps growing.
            boolean needPost = _tick == 0;
            _tick += interval;

            if (needPost) {
                _uiHandler.post(_ticker);
            }

            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                _interruptionListener.onInterrupted(e);
                return;
            }
            // A nonzero _tick after the sleep means the ticker posted earlier has not run within
            // interval ms.
            if (_tick != 0 && !_reported) {
                if (!_ignoreDebugger && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
                    Log.w("ANRWatchdog",
                            "An ANR was detected but ignored because the debugger is connected (you can prevent this with setIgnoreDebugger(true))");
                    // Marks the stall as handled, so nothing more is logged until the main thread
                    // runs _ticker again.
                    _reported = true;
                    continue;
                }
                // Example: with the 5000 ms default, if intercept(5000) returns 2000, the next
                // round adds 2000 (tick 7000), sleeps 2000, then asks again with 7000; a result of
                // 0 or less reports at once.
                interval = _interceptor.intercept(_tick);
                if (interval > 0) {
                    continue;
                }
                final ANRError error;
                if (_namePrefix != null) {
                    error = ANRError.New(_tick, _namePrefix, _logThreadsWithoutStackTrace);
                } else {
                    error = ANRError.NewMainOnly(_tick);
                }
                _anrListener.onAnr(error);
                // Reset so that a later stall is measured in full timeout steps even if an
                // interceptor had shortened the interval.
                interval = _timeoutMs;
                _reported = true;
            }
        }
    }
    public interface InterruptionListener {
        void onInterrupted(InterruptedException exception);
    }
    public interface ANRListener {
        void onAnr(ANRError error);
    }
    public interface ANRInterceptor {
        long intercept(long durationMs);
    }
}
