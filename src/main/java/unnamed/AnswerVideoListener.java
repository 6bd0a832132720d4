/*
 * Contract a video host implements to receive playback lifecycle events, touch input and web
 * callbacks, and to take full-screen, mute and playing state changes.
 */
package unnamed;

import android.view.MotionEvent;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.VideoInitBean;

public interface AnswerVideoListener {
    void onVideoInit(VideoInitBean bean);

    void onPause();

    void onResume();

    void onVideoComplete();

    void onTouch(MotionEvent motionEvent);

    void onWebCallback(AnswerWebCallbackBean bean);

    void setFullScreen(boolean setFullScreen);

    void setMuted(boolean isMuted);

    void setPlaying(boolean playing);
}
