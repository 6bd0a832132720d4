/*
 * Declares the operations a video player exposes: lifecycle steps from prepare through start,
 * pause, stop, reset and recycle, plus seeking, speed, mute, looping, buffering queries, video
 * size and frame capture as a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface VideoPlayerControl {
    void setMute(boolean isMute);

    void setLooping(boolean loop);

    void start();

    void pause();

    void stop();

    void prepare();

    void reset();

    void setRepeatMode(int mode);

    void seekTo(long position);

    boolean isPrepared();

    long getCurrentPosition();

    boolean isPlaying();

    long getDuration();

    void setFullScreen(boolean isFullScreen);

    void setSpeed(float speed);

    float getSpeed();

    void setRotation(float rotation);

    boolean isBuffering();

    int getBufferPercent();

    long getBufferedPosition();

    int[] getVideoSize();

    void recycle();

    boolean isLive();

    Bitmap captureFrame();
}
