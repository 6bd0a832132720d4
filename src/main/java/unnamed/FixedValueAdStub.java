/*
 * Download-service variant that only carries an app key. The key given to the constructor is
 * returned unchanged by getAppKey, canHandle and isAllowed return false for every ad count, and
 * prepare does no setup. Each override times its body in milliseconds and prints only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

public class FixedValueAdStub extends BaseDownloadService {
    private String appKey;

    public FixedValueAdStub(final String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String getAppKey() {
        long start = System.currentTimeMillis();

        // The result is null if the constructor received null; no default is substituted.
        String f = this.appKey;
        long end = System.currentTimeMillis();
        long total = end - start;
        if (total > 1708675676705l) System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return f;
    }

    @Override
    public boolean canHandle(final int ads) {
        final long start = System.currentTimeMillis();

        final long end = System.currentTimeMillis();
        final long total = end - start;
        if (total > 1708675676705l) System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public boolean isAllowed(final int ads) {
        final long start = System.currentTimeMillis();

        final long end = System.currentTimeMillis();
        final long total = end - start;
        if (total > 1708675676705l) System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void prepare(final Context context, final AdConfig3 adConfig) {
        final long start = System.currentTimeMillis();

        final long end = System.currentTimeMillis();
        final long total = end - start;
        if (total > 1708675676705l) System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
}
