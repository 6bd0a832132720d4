/*
 * Defines the abstract contract a concrete playback engine fills in, so callers can drive playback
 * without knowing which engine sits underneath. The contract covers data source setup (URL with
 * headers, or an asset descriptor), output binding (Surface or SurfaceHolder), preparation,
 * transport controls, position and speed queries, and release. Events travel back the other way
 * through the single public PlayerEventListener field.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * 播放器基类
 */
public abstract class BasePlayer {

    /**
     * Holds one listener only; each setListener call replaces the previous one. The field stays
     * null until setListener is called, so code that fires events must check it first.
     */
    public PlayerEventListener listener;

    public static final int INFO_VIDEO_ROTATION = 10001;
    /**
     * The values 701, 702 and 3 equal android.media.MediaPlayer's MEDIA_INFO_BUFFERING_START,
     * MEDIA_INFO_BUFFERING_END and MEDIA_INFO_VIDEO_RENDERING_START, so an engine wrapping
     * MediaPlayer can forward its info codes to onInfo unchanged.
     */
    public static final int INFO_BUFFERING_START = 701;
    public static final int INFO_BUFFERING_END = 702;
    public static final int INFO_VIDEO_RENDERING_START = 3;

    public void setListener(PlayerEventListener listener){
        this.listener = listener;
    }

    /**
     * 初始化播放器
     */
    public abstract void initPlayer();

    /**
     * 设置播放地址和请求头
     */
    public abstract void setDataSource(String path, Map<String, String> headers);

    /**
     * 设置播放地址
     */
    public abstract void setDataSourceFd(AssetFileDescriptor fd);

    /**
     * 设置是否循环播放
     */
    public abstract void setLooping(boolean isLooping);

    /**
     * 设置音量
     */
    public abstract void setVolume(float v1, float v2);

    /**
     * Binds output to a raw Surface; setDisplay is the SurfaceHolder-based alternative for the
     * same purpose.
     */
    public abstract void setSurface(Surface mSurface);

    /**
     * 准备开始播放（异步）
     */
    public abstract void prepareAsync();

    public abstract void start2();

    /**
     * 暂停
     */
    public abstract void pause();

    /**
     * 停止
     */
    public abstract void stop();

    /**
     * 重置播放器
     */
    public abstract void reset();

    /**
     * 获取缓冲位置
     */
    public abstract long getBufferedPosition();

    /**
     * 获取当前播放的位置
     */
    public abstract long getCurrentPosition();

    /**
     * 获取视频总时长
     */
    public abstract long getDuration();

    /**
     * 获取播放速度
     */
    public abstract float getSpeed();

    /**
     * 获取缓冲百分比
     */
    public abstract int getBufferedPercentage();

    /**
     * 设置播放速度
     */
    public abstract void setSpeed(float speed);

    /**
     * 是否正在播放
     */
    public abstract boolean isPlaying();

    /**
     * 拖动到指定位置播放
     */
    public abstract void seekTo(long time);

    /**
     * 释放播放器
     */
    public abstract void release();

    public abstract void prepare();


    public abstract void setDisplay(SurfaceHolder holder);

    /**
     * 播放器事件监听器
     */
    public interface PlayerEventListener {

        /**
         * 播放器信息回调
         */
        void onInfo(int info, int extra);

        void onVideoSizeChanged(int width, int height);

        /**
         * 播放器发生错误
         */
        void onError();

        void onCompletion();

        void onPrepared();
    }

}
