// Stand-in for the dkplayer-style video view (xyz.doikki.videoplayer.player.MyVideoView) the answer quiz plays clips in.
// It drives the app's BasePlayer by the calls MediaPlayerWrapper answers (start2 makes the player, release prepares,
// pause starts, stop pauses, prepare stops, initPlayer frees it) and reports dkplayer's play states
// (-1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed).
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdBannerView;
import unnamed.BasePlayer;
import unnamed.PlayerBuilder;
import unnamed.VideoPlayerControl;
import unnamed.VideoPlayerManager;

public class MyVideoView<P extends BasePlayer> extends FrameLayout implements VideoPlayerControl, BasePlayer.PlayerEventListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** Play-state listener: player state and play state. */
    public interface OnStateChangeListener {
        /**
         * Never called here; dkplayer reports normal, full-screen and tiny-screen changes through
         * it.
         */
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /** Told when the view's player is released. */
    public interface OnStopListener {
        void onStop();
    }

    protected P player;
    protected AdBannerView renderView;
    private final List<OnStateChangeListener> stateListeners = new ArrayList<>();
    private OnStopListener stopListener;
    private String url;
    private String key;
    private int playState = STATE_IDLE;
    private int scaleType;
    private boolean looping;
    private boolean mute;
    private long duration;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Screen scale type of the render view. */
    public void setScreenScaleType(int scaleType) {
        this.scaleType = scaleType;
        if (renderView != null) {
            renderView.setPosition(scaleType);
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void setOnStopListener(OnStopListener listener) {
        stopListener = listener;
    }

    /** The key the current clip was started under. */
    public String getKey() {
        return key;
    }

    /** Plays the current clip again from the start. */
    public void replay() {
        if (player == null || url == null) {
            return;
        }
        player.seekTo(0);
        start();
    }

    /** Plays url, remembered under key. */
    public void play(String url, String key) {
        this.url = url;
        this.key = key;
        if (player != null) {
            player.prepareAsync();
        }
        startPrepare();
    }

    /** Frees the player. */
    public void release() {
        if (player != null) {
            player.initPlayer();
            player = null;
        }
        if (renderView != null) {
            removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
        setPlayState(STATE_IDLE);
        if (stopListener != null) {
            stopListener.onStop();
        }
    }

    /** Resumes a paused clip. */
    public void resume() {
        if (playState == STATE_PAUSED) {
            start();
        }
    }

    public boolean isMute() {
        return mute;
    }

    public void setVolume(float left, float right) {
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    public int getPlayState() {
        return playState;
    }

    private void startPrepare() {
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (player == null) {
            PlayerBuilder config = VideoPlayerManager.getConfig();
            @SuppressWarnings("unchecked")
            P p = (P) config.playerFactory.create(getContext());
            player = p;
            player.setListener(this);
            player.start2();
            player.setLooping(looping);
            if (renderView == null && config.renderFactory != null) {
                renderView = config.renderFactory.createNotifier(getContext());
                renderView.setPosition(scaleType);
                addView(renderView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            if (renderView != null) {
                renderView.setListener(player);
            }
        }
        player.setDataSource(url, null);
        player.release();
        setPlayState(STATE_PREPARING);
    }

    private void setPlayState(int state) {
        playState = state;
        for (OnStateChangeListener l : new ArrayList<>(stateListeners)) {
            l.onPlayStateChanged(state);
        }
    }

    // BasePlayer.PlayerEventListener

    @Override
    public void onInfo(int info, int extra) {
        // Only rendering start is handled; dkplayer also moves to its buffering and buffered
        // states on buffering info, and this view has neither state.
        if (info == BasePlayer.INFO_VIDEO_RENDERING_START && playState != STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (renderView != null) {
            renderView.setSize(width, height);
        }
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        start();
    }

    // VideoPlayerControl

    @Override
    public void setMute(boolean isMute) {
        mute = isMute;
        float v = isMute ? 0f : 1f;
        setVolume(v, v);
    }

    /** Loop the clip. */
    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    @Override
    public void start() {
        // With a player already made, the idle, error and preparing states do nothing, so a start
        // after stop or reset is a no-op; dkplayer's start plays again from idle.
        if (player == null) {
            startPrepare();
        } else if (playState == STATE_PREPARED || playState == STATE_PAUSED || playState == STATE_PLAYBACK_COMPLETED
                || playState == STATE_PLAYING) {
            player.pause();
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void pause() {
        if (player != null && playState == STATE_PLAYING) {
            player.stop();
            setPlayState(STATE_PAUSED);
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.prepare();
            setPlayState(STATE_IDLE);
        }
    }

    @Override
    public void prepare() {
        startPrepare();
    }

    @Override
    public void reset() {
        if (player != null) {
            player.prepareAsync();
        }
        setPlayState(STATE_IDLE);
    }

    @Override
    public void setRepeatMode(int mode) {
        setScreenScaleType(mode);
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override
    public boolean isPrepared() {
        return playState >= STATE_PREPARED;
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    @Override
    public long getDuration() {
        if (player != null && duration <= 0) {
            duration = player.getCurrentPosition();
        }
        return duration;
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    @Override
    public float getSpeed() {
        return player == null ? 1f : player.getSpeed();
    }

    @Override
    public void setRotation(float rotation) {
        if (renderView != null) {
            renderView.setAlpha((int) rotation);
        }
    }

    @Override
    public boolean isBuffering() {
        // Always false, as no buffering state is ever set.
        return false;
    }

    @Override
    public int getBufferPercent() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    @Override
    public long getBufferedPosition() {
        return player == null ? 0 : player.getBufferedPosition();
    }

    @Override
    public int[] getVideoSize() {
        // Returns the view's own size, where dkplayer returns the video's width and height.
        return new int[]{getWidth(), getHeight()};
    }

    @Override
    public void recycle() {
        release();
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public Bitmap captureFrame() {
        return renderView == null ? null : renderView.captureBitmap();
    }
}
