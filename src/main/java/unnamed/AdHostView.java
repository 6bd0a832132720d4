/*
 * Declares what a host screen gives ad code: its GL surface and a way to queue work on it, the
 * activity and resources, the feed ad container, and controls for back-press, screen-on, pause and
 * UI-thread work.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.basis.widget.FeedAdContainerView;

public interface AdHostView {
    GLSurfaceView getGlSurfaceView();
    void queueGlEvent(Runnable runnable);
    void enableOnBackPressed(boolean enable);
    Activity getActivity();
    FeedAdContainerView getFeedAdContainer();
    Resources getResources();
    void setKeepScreenOn(boolean enable);
    void setPaused(boolean paused);
    void runOnUiThread(Runnable action);
}
