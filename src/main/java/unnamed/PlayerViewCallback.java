/*
 * A player view implements this so it can be bound to a PlayerControlWrapper and then receive
 * playback updates: play state, current time, mute, size changes and animations. getView may
 * return null.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 播放器View的接口，可控制播放逻辑和播放器View的绑定
 */
public interface PlayerViewCallback {

    @Nullable
    View getView();

    void bindPlayerConfig(@NonNull PlayerControlWrapper playerControlWrapper);

    /**
     * 播放状态变化后View的变化接口
     * <p>
     *
     * @param isPlaying    当前播放状态
     */
    void onPlayStateChanged(int isPlaying);

    /**
     * 播放时间更新
     * <p>
     *
     * @param time 当前播放时间
     */
    void onPlayTimeUpdate(int time);

    void onMuteChanged(boolean isMute);

    void onAnimate(boolean stopListen, Animation animation);

    void onSizeChanged(int measuredWidth, int measuredHeight);
}
