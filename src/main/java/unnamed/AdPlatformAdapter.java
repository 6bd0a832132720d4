/*
 * Adapter for one ad platform, built on BaseDownloadService. The constructor calls the inherited
 * start() at once. The overrides give the same answer for every ad position: isAllowed is true and
 * canHandle is false. Each method reads the clock on entry and, just before returning, prints the
 * elapsed milliseconds with a decoded suffix, but only when that value is above a fixed threshold;
 * no result depends on this check.
 */
package unnamed;

import android.content.Context;

/**
 * Ad platform adapter
 */
public class AdPlatformAdapter extends BaseDownloadService {

    public AdPlatformAdapter() {
        // start() is inherited and runs while the object is still being constructed, before any
        // caller can hold a reference to it.
        start();
    }

    /**
     * Get the app key
     *
     * @return App key string
     */
    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        // The key is whatever StringDecryptor.decode returns, and it is returned unchanged however
        // the timing check turns out.
        String appKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676706L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Determine whether ad processing is allowed for the ad position ID
     *
     * @param positionId Ad position ID
     * @return Always returns true
     */
    @Override
    public boolean isAllowed(int positionId) {
        long startTime = System.currentTimeMillis();
        boolean isAllowed = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676706L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return isAllowed;
    }

    @Override
    public boolean canHandle(int positionId) {
        long startTime = System.currentTimeMillis();
        // Fixed false for every positionId, the opposite of isAllowed, which is fixed true.
        boolean canHandle = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676706L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return canHandle;
    }

    @Override
    public void prepare(Context context, AdConfig3 adConfig) {
        // Neither context nor adConfig is read; the body is only the timing check.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676706L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
