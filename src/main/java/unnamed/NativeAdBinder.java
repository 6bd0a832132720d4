/*
 * Declares what a native ad binding provides: creating and binding its view, reporting clicks,
 * exposure and other events with data maps, and handling data readiness and closing. It also has
 * two nested interfaces, one for progress and one for playback control.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface NativeAdBinder {
    void reportClick(Map<String, Object> map);

    void bindAdView(View view, List<String> list, int i, int i2,
            EventListener2 eventListener2,
            Map<String, Object> map);

    void reportExposure(@Nullable Map<String, Object> map);

    void reportEvent(int i, @Nullable Map<String, Object> map);

    void onDataReady(Map<String, Object> map);

    void onAdClosed();

    View createView(ViewGroup viewGroup);

    public interface EventListener2 {
        void onProgress(int i);
    }

    public interface PlaybackController {
        void start();

        void stop();

        void pause();

        void resume();
    }
}
