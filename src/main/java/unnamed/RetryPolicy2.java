package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Timeout, retry count and back-off of a backend request. */
public class RetryPolicy2 extends DefaultRetryPolicy {
    public RetryPolicy2(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
