/*
 * Joins a playback object and a UI controller behind one type by forwarding each interface method
 * to whichever delegate owns it. Playback, position, speed, size and frame capture go to the
 * VideoPlayerControl, while visibility, lock, layout, pause and back events, completion and cutout
 * height go to the PlayerController. The toggle and orientation helpers at the end read state
 * through these same forwarding methods, so they act on whatever the delegates report. Both
 * delegates are fixed in the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class PlayerControlWrapper implements VideoPlayerControl, PlayerController {

    private VideoPlayerControl playerControl;
    private PlayerController controller;

    public PlayerControlWrapper(@NonNull VideoPlayerControl playerControl,
                                @NonNull PlayerController controller) {
        this.playerControl = playerControl;
        this.controller = controller;
    }

    @Override
    public boolean isShowing() {
        return controller.isShowing();
    }

    @Override
    public void show() {
        controller.show();
    }

    @Override
    public void hide() {
        controller.hide();
    }

    @Override
    public boolean isPrepared() {
        return playerControl.isPrepared();
    }

    @Override
    public int getBufferPercent() {
        return playerControl.getBufferPercent();
    }

    @Override
    public boolean isLocked() {
        return controller.isLocked();
    }

    @Override
    public void setLocked(boolean locked) {
        controller.setLocked(locked);
    }

    @Override
    public void recycle() {
        playerControl.recycle();
    }

    @Override
    public void refreshLayout() {
        controller.refreshLayout();
    }

    @Override
    public void release() {
        controller.release();
    }

    @Override
    public void setSpeed(float speed) {
        playerControl.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return playerControl.getSpeed();
    }

    @Override
    public long getCurrentPosition() {
        return playerControl.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return playerControl.getDuration();
    }

    @Override
    public void setRepeatMode(int screenScaleType) {
        playerControl.setRepeatMode(screenScaleType);
    }

    @Override
    public void setRotation(float rotation) {
        playerControl.setRotation(rotation);
    }

    @Override
    public void setFullScreen(boolean resetPosition) {
        playerControl.setFullScreen(resetPosition);
    }

    @Override
    public void start() {
        playerControl.start();
    }

    /**
     * Goes to the controller, not the playback object; pausing playback itself is pause() further
     * down.
     */
    @Override
    public void onPause() {
        controller.onPause();
    }

    @Override
    public void onBackPressed() {
        controller.onBackPressed();
    }

    @Override
    public void pause() {
        playerControl.pause();
    }

    @Override
    public boolean isBuffering() {
        return playerControl.isBuffering();
    }

    @Override
    public boolean isPlaying() {
        return playerControl.isPlaying();
    }

    /**
     * Completion is asked of the controller, unlike isPlaying and isBuffering, which ask the
     * playback object.
     */
    @Override
    public boolean isCompleted() {
        return controller.isCompleted();
    }

    @Override
    public long getBufferedPosition() {
        return playerControl.getBufferedPosition();
    }

    @Override
    public void seekTo(long pos) {
        playerControl.seekTo(pos);
    }

    @Override
    public void setMute(boolean isMute) {
        playerControl.setMute(isMute);
    }

    @Override
    public void prepare() {
        playerControl.prepare();
    }

    @Override
    public void setLooping(boolean enable) {
        playerControl.setLooping(enable);
    }

    @Override
    public void stop() {
        playerControl.stop();
    }

    @Override
    public void reset() {
        playerControl.reset();
    }

    @Override
    public boolean isLive() {
        return playerControl.isLive();
    }

    @Override
    public int[] getVideoSize() {
        return playerControl.getVideoSize();
    }

    @Override
    public Bitmap captureFrame() {
        return playerControl.captureFrame();
    }

    @Override
    public int getCutoutHeight() {
        return controller.getCutoutHeight();
    }

    /**
     * Does nothing for a null or finishing activity. When isLive() is true it requests portrait
     * and then calls prepare(); otherwise it requests landscape and then calls reset().
     */
    public void switchOrientation (Activity activity){
        if (activity != null && !activity.isFinishing()) {
            if (this.isLive()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                this.prepare();
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                this.reset();
            }
        }
    }

    /**
     * getVideoSize() must return at least two elements, read as width then height. The delegate
     * call always runs first, and orientation is requested only when the width is larger:
     * 1920x1080 gives w > h so the request is made, while 1080x1920 or 0x0 leaves the orientation
     * unchanged.
     */
    public void adjustOrientation (Activity activity){
        if (activity != null && !activity.isFinishing()) {
            int[] videoSize = this.getVideoSize();
            int w = videoSize[0];
            int h = videoSize[1];
            if (this.isLive()) {
                this.prepare();
                if (w > h)
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                this.reset();
                if (w > h)
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Flips whatever lock state the controller reports, so two calls in a row restore the starting
     * state.
     */
    public void toggleLock () {
        setLocked(!isLocked());
    }

    /**
     * Based on the controller's current visibility, so it never shows an already shown controller.
     */
    public void toggleControls() {
        if (isShowing())
            hide();
        else
            show();
    }

    /**
     * Anything not reported as playing, including buffering or completed, leads to start().
     */
    public void togglePlayback() {
        if (this.isPlaying())
            this.pause();
        else
            this.start();
    }

    /**
     * Same isLive() branch as switchOrientation, but without touching the activity's orientation.
     */
    public void toggleFullScreen() {
        if (this.isLive())
            this.prepare();
        else
            this.reset();
    }
}
