/*
 * Forwards device orientation angles to one listener, throttled so that at most one callback is
 * passed on per 300 ms.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationDetector extends OrientationEventListener {
    /**
     * 方向监听器
     */
    private OrientationChangeListener listeners;

    // 上次回调的时间，用于 300ms 节流
    private long lastChangeTime = 0;


    public OrientationDetector(Context context) {
        super(context);
    }

    /**
     * 设置方向切换监听
     */
    public void setOrientationListener(OrientationChangeListener orientationChangeListener) {
        listeners = orientationChangeListener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        long now = System.currentTimeMillis();
        // Example: after an accepted call at 1000 ms, a call at 1200 ms is dropped and one at 1300
        // ms passes.
        if (now - lastChangeTime < 300) return;
        if (null != listeners) listeners.onOrientationChange(orientation);
        // This is updated even when no listener is set, so the throttle window runs regardless of
        // registration.
        lastChangeTime = now;
    }

    /**
     * 屏幕旋转监听器
     */
    public interface OrientationChangeListener {
        void onOrientationChange(int orientation);
    }
}
