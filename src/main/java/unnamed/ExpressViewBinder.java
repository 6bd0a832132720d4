/*
 * Passes the ad and the optional callback unchanged to NativeAdWrapper.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ExpressViewBinder<T> extends NativeAdWrapper<T> {

    public ExpressViewBinder(T ad, @Nullable AdCallback2 listener) {
        super(ad, listener);
    }

    /**
     * This override does nothing with the container or the ad view. Subclasses can override it
     * again.
     */
    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View adView) {
        // 默认不做处理
    }
}
