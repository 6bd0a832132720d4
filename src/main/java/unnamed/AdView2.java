/*
 * Bridges the system MediaPlayer to BasePlayer's listener. start2 builds a player and registers
 * this object for all six MediaPlayer callbacks, and the setters and controls forward to that
 * player. The callbacks pass errors, completion, info, preparation and size changes on to
 * listener, while buffering progress is kept locally. The setters and controls need start2 to have
 * run first, since player stays null until then. initPlayer ends the player, and start2 must run
 * again before it is reused.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * A BasePlayer on the system MediaPlayer, answering BasePlayer's calls the way MediaPlayerWrapper does
 * (start2 makes the player, release prepares, pause starts, stop pauses, prepare stops, initPlayer frees it).
 */
public class AdView2 extends BasePlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener {

    private final Context context;
    private MediaPlayer player;
    private int bufferPercent;

    public AdView2(Context context) {
        // Keeps only the application context, so a player that outlives an activity does not hold
        // that activity; setDataSource resolves the Uri with this context.
        this.context = context.getApplicationContext();
    }

    @Override
    public void start2() {
        player = new MediaPlayer();
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void initPlayer() {
        // Listeners are cleared before release so that no callback reaches listener from a player
        // being torn down.
        player.setOnErrorListener(null);
        player.setOnCompletionListener(null);
        player.setOnInfoListener(null);
        player.setOnBufferingUpdateListener(null);
        player.setOnPreparedListener(null);
        player.setOnVideoSizeChangedListener(null);
        player.release();
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        // A bad path or unreadable source is reported through listener.onError instead of being
        // thrown to the caller.
        try {
            player.setDataSource(context, android.net.Uri.parse(path), headers);
        } catch (Exception e) {
            listener.onError();
        }
    }

    @Override
    public void setDataSourceFd(AssetFileDescriptor fd) {
        try {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            listener.onError();
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        player.setLooping(isLooping);
    }

    @Override
    public void setVolume(float v1, float v2) {
        player.setVolume(v1, v2);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void release() {
        // MediaPlayer throws IllegalStateException when a call is made in a state that does not
        // allow it; here and in the other controls, that exception is turned into
        // listener.onError.
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            listener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        player.reset();
    }

    @Override
    public void reset() {
    }

    @Override
    public void pause() {
        try {
            player.start();
        } catch (IllegalStateException e) {
            listener.onError();
        }
    }

    @Override
    public void stop() {
        try {
            player.pause();
        } catch (IllegalStateException e) {
            listener.onError();
        }
    }

    @Override
    public void prepare() {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            listener.onError();
        }
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return player.getDuration();
    }

    @Override
    public long getDuration() {
        return player.getCurrentPosition();
    }

    @Override
    public int getBufferedPercentage() {
        return bufferPercent;
    }

    @Override
    public float getSpeed() {
        return player.getPlaybackParams().getSpeed();
    }

    @Override
    public void setSpeed(float speed) {
        player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        // Narrows to the int milliseconds MediaPlayer takes; values above Integer.MAX_VALUE, about
        // 24.8 days, do not fit.
        player.seekTo((int) time);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true tells MediaPlayer the error was handled, so it does not also call
        // onCompletion.
        listener.onError();
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        listener.onCompletion();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        listener.onInfo(what, extra);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Stores the last percent so getBufferedPercentage can answer without asking the player.
        bufferPercent = percent;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        listener.onPrepared();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // MediaPlayer may report a size of 0 by 0 when there is no video or the size is not yet
        // known; those reports are dropped here.
        if (width != 0 && height != 0) {
            listener.onVideoSizeChanged(width, height);
        }
    }
}
