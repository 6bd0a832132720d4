/*
 * Wraps a countdown timer so that each finished period starts a new one, either up to a set number
 * of periods or without end. onFinish decrements the remaining count, then either restarts through
 * reset and start or reports zero and marks the timer idle. recordCount receives the count after
 * each period. A running flag, kept by the synchronized start, pause, resume and reset overrides,
 * makes start a no-op while a run is active. Every method times itself and prints the elapsed
 * milliseconds when they pass a fixed threshold.
 */
package unnamed;

public class CountingTimer extends CountdownTimer {

    /**
     * Sentinel for endless repeating: onFinish never decrements a count equal to this value.
     */
    public static final int MAX_COUNT = Integer.MAX_VALUE;
    /**
     * Periods still to run. For example, count 3 gives 2, 1 and 0 after the first, second and
     * third finish, and the timer stops after the third.
     */
    private int remaining;
    /**
     * Set by start and cleared by pause, reset, resume and markIdle; while it is set, start
     * returns without calling the parent again.
     */
    private boolean running = false;

    public CountingTimer(long millisInFuture, long countdownInterval) {
        this(millisInFuture, countdownInterval, MAX_COUNT);
    }

    /**
     * A count of 0 or below still runs one period, because the first finish takes it below 1 and
     * stops.
     */
    public CountingTimer(long millisInFuture, long countdownInterval, int count) {
        super(millisInFuture, countdownInterval);
        remaining = count;
    }

    @Override
    public synchronized final CountdownTimer start() {
        long startTime = System.currentTimeMillis();
        // A second start during a run returns this timer instead of restarting the parent
        // countdown.
        if (running) {
            long elapsed = System.currentTimeMillis() - startTime;
            // reports calls that exceed the time threshold
            if (elapsed > 1708675676305L) {
                System.out.println(elapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        running = true;
        CountdownTimer result = super.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676305L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void startTimed() {
        long startTime = System.currentTimeMillis();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676305L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized final CountdownTimer resume() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before the parent resumes, so a later start is not skipped.
        running = false;
        CountdownTimer result = super.resume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676305L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public synchronized final void pause() {
        long startTime = System.currentTimeMillis();
        super.pause();
        running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676305L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized final void reset() {
        long startTime = System.currentTimeMillis();
        super.reset();
        running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676305L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markIdle() {
        long startTime = System.currentTimeMillis();
        running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676305L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void restartTimed() {
        long startTime = System.currentTimeMillis();
        // reset must come first because it clears the running flag; start alone would see the flag
        // and return without restarting.
        reset();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676305L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelTimed() {
        long startTime = System.currentTimeMillis();
        resume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676305L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676305L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void onFinish(final long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        int remaining = this.remaining;
        // The endless case restarts and reports MAX_VALUE each time without changing the stored
        // count.
        if (remaining == Integer.MAX_VALUE) {
            restartTimed();
            recordCount(Integer.MAX_VALUE);
        } else {
            // Decrements a local copy and writes it back before deciding, so recordCount sees the
            // new value.
            remaining--;
            this.remaining = remaining;
            if (remaining > 0) {
                restartTimed();
                recordCount(this.remaining);
            } else {
                // Reports 0 rather than a negative count, then clears the running flag without
                // calling the parent.
                recordCount(0);
                markIdle();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676305L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the periods left after each finish: MAX_VALUE when endless, otherwise the
     * decremented count, or 0 at the end.
     */
    public void recordCount(final int count) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676305L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
