/*
 * For a loader whose ad type is 5, passes the eCPM from the loader's ad info to the
 * AdRevenueTracker singleton and reports the revenue it returns to the caller's StringCallback as
 * a string. A null loader or any other ad type leads to no callback at all. setListener does
 * nothing with its argument, so the callback given to loadAd is the only route for results.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class AdLoadStrategyImpl implements AdLoadController2 {
    private static final String TAG = StringDecryptor.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * 加载广告
     *
     * @param controller 广告控制器
     */
    @Override
    public void loadAd(final AdLoader controller, StringCallback uuid) {
        long tmpCurrentTime64 = System.currentTimeMillis();
        // A null loader returns here, before the ad type is read, so the callback is never
        // invoked.
        if (controller == null) {
            long tmpDuration5 = System.currentTimeMillis() - tmpCurrentTime64;
            if (tmpDuration5 > 1708675676805L) {
                System.out.println(tmpDuration5 + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        // Only type 5 starts revenue reporting; every other value falls to default and the
        // callback is not called.
        switch (controller.getAdType()) {
            case 5:


                // Read into a local before the lambda, so the value logged is the one the loader
                // had when loadAd ran, not when the revenue arrives.
                String sourceId = controller.getSourceId();
                // The lambda runs when AdRevenueTracker hands back a BigDecimal revenue computed
                // from this eCPM, not as part of this line, so the callback may fire after loadAd
                // has returned.
                AdRevenueTracker.getInstance().dispatchRevenue(controller.getAdInfo().getEcpm(), (BigDecimal revenue) -> {
                    long tmpCurrentTime29 = System.currentTimeMillis();
                    LogUtil3.debugChunked(TAG, StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}) + sourceId);
                    LogUtil3.debugChunked(TAG, StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}) + revenue.toString());
                    // BigDecimal.toString() can switch to scientific notation, e.g. a revenue of
                    // 0.0000001 arrives as the string "1E-7", so receivers must parse it as a
                    // number rather than expect plain decimals.
                    uuid.onResult(revenue.toString());
                    long tmpDuration11 = System.currentTimeMillis() - tmpCurrentTime29;
                    if (tmpDuration11 > 1708675676805L) {
                        System.out.println(tmpDuration11 + StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                });

                break;
            default:
                break;
        }
        long tmpDuration6 = System.currentTimeMillis() - tmpCurrentTime64;
        if (tmpDuration6 > 1708675676805L) {
            System.out.println(tmpDuration6 + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * The callback is neither stored nor called here.
     */
    @Override
    public void setListener(StringCallback uuid) {
        long tmpCurrentTime90 = System.currentTimeMillis();
        long tmpDuration12 = System.currentTimeMillis() - tmpCurrentTime90;
        if (tmpDuration12 > 1708675676805L) {
            System.out.println(tmpDuration12 + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public int getAdType() {
        long tmpCurrentTime98 = System.currentTimeMillis();
        long tmpDuration14 = System.currentTimeMillis() - tmpCurrentTime98;
        if (tmpDuration14 > 1708675676805L) {
            System.out.println(tmpDuration14 + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        // Reports type 6 for this strategy, while loadAd reacts only to loaders reporting type 5.
        return 6;
    }
}
