/*
 * Implements AdLoadController2 by asking AdRevenueTracker for a revenue result built from a loaded
 * ad's eCPM, then handing that result's text to the caller's StringCallback. Only ad types 6 and 4
 * start this request; a null loader or any other type returns with no callback. setListener
 * ignores its argument, and getAdType reports a fixed type. Each method times its own body and
 * prints the elapsed milliseconds with a decoded suffix only when the value exceeds a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriceFetcher implements AdLoadController2 {
    /**
     * Tag shared by both debug messages in the revenue handler, decoded once when the class is
     * initialized.
     */
    private static final String logTag =
            StringDecryptor.decode(new byte[]{}, new byte[]{});

    @Override
    public void loadAd(AdLoader adLoader, StringCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns before any callback, so callers must not wait for a result in this
        // case.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676805L) {
                System.out.println(elapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = adLoader.getAdType();
        // Any other type, for example 5, skips the revenue request entirely and the callback never
        // fires.
        if (adType == 6 || adType == 4) {
            // The callback is invoked from the tracker's result handler, not directly by loadAd,
            // so the handler's duration is timed separately with its own start time.
            AdRevenueTracker.getInstance().dispatchRevenue(adLoader.getAdInfo().getEcpm(), it -> {
                long startTime2 = System.currentTimeMillis();
                final String adKey = adLoader.getAdKey();
                LogUtil3.debugChunked(logTag,
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + adKey);
                LogUtil3.debugChunked(logTag,
                        StringDecryptor.decode(new byte[]{}, new byte[]{})
                                + it.toString());
                // Callers receive the toString form of the tracker's result, the same text logged
                // just above.
                callback.onResult(it.toString());
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1708675676805L) {
                    System.out.println(elapsed2
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // This elapsed time includes the handler only if the tracker runs it before
        // dispatchRevenue returns.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676805L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setListener(StringCallback callback) {
        // The passed callback is discarded, so results reach callers only through the callback
        // given to loadAd.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676805L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676805L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Returned regardless of the loader's own type, and different from both types that loadAd
        // acts on.
        return 7;
    }
}
