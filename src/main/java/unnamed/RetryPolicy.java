/*
 * Immutable holder for a retry count, a backoff multiplier and a timeout in milliseconds, set once
 * in the constructor and read back through getters. Each getter copies the field into a local,
 * runs the shared elapsed-time check, and then returns the copy.
 */
package unnamed;

public class RetryPolicy {

    /**
     * All three fields are final, so a policy's values cannot change after construction and an
     * instance can be shared across requests.
     */
    private final int retryCount;
    private final double backoffMultiplier;
    private final long timeoutMillis;

    /**
     * The arguments go in the order count, multiplier, timeout and are stored without checks, so a
     * negative count or a zero timeout is kept as given.
     */
    public RetryPolicy(int retryCount, double backoffMultiplier, long timeoutMillis) {
        this.retryCount = retryCount;
        this.backoffMultiplier = backoffMultiplier;
        this.timeoutMillis = timeoutMillis;
    }
    public long getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        long value = timeoutMillis;
        long elapsed = System.currentTimeMillis() - startTime;
        // Reports calls that took longer than the threshold
        if (elapsed > 1708675676801L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getBackoffMultiplier() {
        long startTime = System.currentTimeMillis();
        double value = backoffMultiplier;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676801L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int value = retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676801L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
