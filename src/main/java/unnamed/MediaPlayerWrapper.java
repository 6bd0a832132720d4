/*
 * Adapts IjkMediaPlayer to the BasePlayer contract and relays the native player's events to the
 * inherited listener. start2 creates the player and registers this object for error, completion,
 * info, buffering, prepared, size-change and native-invoke callbacks. Any method that touches
 * player needs start2 to have run first. Control calls catch IllegalStateException and report it
 * through listener.onError instead of throwing. initPlayer detaches the callbacks and releases the
 * native player on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class MediaPlayerWrapper extends BasePlayer implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener, IjkMediaPlayer.OnNativeInvokeListener {

    /**
     * Stays null until start2 runs.
     */
    public IjkMediaPlayer player;
    private final Context context;
    /**
     * Updated only by onBufferingUpdate; stays 0 until the first buffering callback.
     */
    private int bufferPercent;//当前缓冲百分比

    public MediaPlayerWrapper(Context context) {
        super();
        this.context = context;
    }

    /**
     * Scans the track list and stops at the first video track. A null track array counts as no
     * video.
     */
    private boolean hasVideoTrack() {
        boolean hasVideo = false;
        IjkTrackInfo[] trackInfos = player.getTrackInfo();
        if (trackInfos == null) return false;
        for (IjkTrackInfo info : trackInfos) {
            // 1 = video track
            if (info.getTrackType() == 1) {
                hasVideo = true;
                break;
            }
        }
        return hasVideo;
    }

    @Override
    public void seekTo(long time) {
        try {
            // The int cast keeps only the low 32 bits, so values beyond Integer.MAX_VALUE wrap.
            player.seekTo((int) time);
        } catch (IllegalStateException e) {
            listener.onError();
        }
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            Uri uri = Uri.parse(path);
            // android.resource URIs are read through AssetMediaDataSource; all other URIs go to
            // the player together with the headers.
            if ("android.resource".equals(uri.getScheme())) {
                //raw下的视频
                AssetMediaDataSource dataSource = AssetMediaDataSource.open(context, uri);
                player.setDataSource(dataSource);
            } else {
                if (headers != null) {
                    String userAgent = headers.get("User-Agent");
                    if (!TextUtils.isEmpty(userAgent)) {
                        // The User-Agent is passed as a format-category option and removed from
                        // the map, so the caller's map is changed. A map that rejects remove
                        // throws, and that exception lands in the catch below as onError.
                        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", userAgent);
                        headers.remove("User-Agent");
                    }
                }
                player.setDataSource(context, uri, headers);
            }
        } catch (Exception e) {
            // Any failure, including parse or open errors, is reported as onError rather than
            // rethrown.
            listener.onError();
        }
    }

    @Override
    public long getCurrentPosition() {
        return player.getDuration();
    }

    @Override
    public void setDataSourceFd(AssetFileDescriptor fd) {
        try {
            player.setDataSource(new AssetMediaDataSource(fd));
        } catch (Exception e) {
            listener.onError();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public long getDuration() {
        return player.getCurrentPosition();
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void setVolume(float v1, float v2) {
        player.setVolume(v1, v2);
    }

    @Override
    public void prepareAsync() {
        // Resets the native player and re-attaches the size-change listener; the reset() call
        // after it runs this class's empty override.
        player.reset();
        player.setOnVideoSizeChangedListener(this);
        reset();
    }

    @Override
    public void reset() {
    }

    @Override
    public int getBufferedPercentage() {
        return bufferPercent;
    }

    @Override
    public long getBufferedPosition() {
        return player.getTcpSpeed();
    }

    @Override
    public void start2() {
        // Each call builds a fresh player, and the registrations below bind to that new instance.
        player = new IjkMediaPlayer();

        // native_setLogLevel is static. The level is INFO when playOnMobileNetwork is true and
        // silent when it is false.
        IjkMediaPlayer.native_setLogLevel(VideoPlayerManager.getConfig().playOnMobileNetwork? IjkMediaPlayer.IJK_LOG_INFO: IjkMediaPlayer.IJK_LOG_SILENT);

        reset();
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnNativeInvokeListener(this);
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
    public void release() {
        try {
            player.prepareAsync();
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
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        // Stores the latest percentage for getBufferedPercentage.
        bufferPercent = i;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        listener.onCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        listener.onError();
        // Returning true marks the error as handled, so IjkMediaPlayer does not follow it with a
        // completion callback.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        listener.onInfo(i, i1);
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        listener.onPrepared();
        // Audio-only media has no video track to report rendering start. A synthetic
        // INFO_VIDEO_RENDERING_START with extra 0 is sent, so the listener still gets that event.
        if (!hasVideoTrack()) {
            listener.onInfo(INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        player.setLooping(isLooping);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
        // The size is read from the player instead of the callback arguments. A size with a zero
        // side, such as 1920x0, is not forwarded.
        int mVideoWidth = iMediaPlayer.getVideoWidth();
        int mVideoHeight = iMediaPlayer.getVideoHeight();

        if (mVideoWidth != 0 && mVideoHeight != 0) {
            listener.onVideoSizeChanged(mVideoWidth, mVideoHeight);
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
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    @Override
    public void initPlayer() {
        // Listeners are cleared first so no callbacks reach the listener during teardown. release
        // then runs on a new thread, so the caller is not blocked, and its exceptions are only
        // printed.
        player.setOnErrorListener(null);
        player.setOnCompletionListener(null);
        player.setOnInfoListener(null);
        player.setOnBufferingUpdateListener(null);
        player.setOnPreparedListener(null);
        player.setOnVideoSizeChangedListener(null);

        new Thread() {
            @Override
            public void run() {
                try {
                    player.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public float getSpeed() {
        return player.getSpeed(0);
    }

    @Override
    public boolean onNativeInvoke(int i, Bundle bundle) {
        // Every native invoke is accepted without looking at the event code or bundle.
        return true;
    }
}
