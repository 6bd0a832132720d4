/*
 * Adds a close control on top of the data binding done by AbstractNativeAdView2. After the
 * superclass binds the ad, setNativeDate shows the close view and wires its click to onAdClick.
 * onAdClick detaches the inherited bannerContainer, and also its parent when that parent's class
 * name matches one of four decoded names. It then tells the ad's listener the ad closed and
 * reports the click to the analytics helper. Both methods time themselves and print only when the
 * elapsed time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class AbstractNativeAdView extends AbstractNativeAdView2 {
    @Override
    public void setNativeDate(NativeAdWrapper<?> nativeAdWrapper) {
        long begin = System.currentTimeMillis();

        // The superclass binding runs first; the close wiring is skipped when either the wrapper
        // or the close view is null, which leaves the close view's visibility untouched.
        super.setNativeDate(nativeAdWrapper);
        View wrapperView = getCloseView();
        if (nativeAdWrapper != null && wrapperView != null) {
            wrapperView.setVisibility(View.VISIBLE);
            // The lambda captures this wrapper, and setOnClickListener replaces any earlier
            // listener, so after a second bind a close click reports to the newer ad's listener.
            wrapperView.setOnClickListener(v -> onAdClick(nativeAdWrapper, v));
        }

        long end = System.currentTimeMillis();
        if (end - begin > 1708675676907L) {
            System.out.println((end - begin) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onAdClick(NativeAdWrapper<?> nativeAdWrapper, View v) {
        long begin = System.currentTimeMillis();

        // The parent is read before the container is detached so it can still be checked against
        // the class names and removed.
        ViewGroup parent = (ViewGroup) this.bannerContainer.getParent();
        if (parent != null) {
            try {
                String className = parent.getClass().getName();
                // The parent itself is passed to removeFromParent only when its class name equals
                // one of the four decoded names; any exception here is ignored so the container
                // removal and close callback still run.
                if (StringDecryptor.decode(new byte[]{},
                        new byte[]{}).equals(className) || StringDecryptor.decode(new byte[]{},
                        new byte[]{}).equals(className) || StringDecryptor.decode(new byte[]{},
                        new byte[]{}).equals(className) || StringDecryptor.decode(new byte[]{},
                        new byte[]{}).equals(className)) {
                    ViewVisibilityUtils.removeFromParent(parent);
                }
            } catch (Exception ignored) {
            }
        }

        try {
            ViewVisibilityUtils.removeFromParent(this.bannerContainer);
        } catch (Exception ignored) {
        }

        // nativeAdWrapper cannot be null here, because the click listener is attached only after
        // the null check in setNativeDate.
        AdCallback2 listener = nativeAdWrapper.getAdListener();
        if (listener != null) {
            listener.onAdClosed();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

        long end = System.currentTimeMillis();
        if (end - begin > 1708675676907L) {
            System.out.println((end - begin) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AbstractNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }
}
