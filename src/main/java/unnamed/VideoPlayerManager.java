/*
 * Keeps a process-wide map of MyVideoView instances by string key, along with a lazily created
 * global PlayerBuilder config. The manager's constructor copies playOnMobileNetwork from
 * getConfig(), and the config is fixed on first use. So initConfig must run before the first
 * getConfig or getInstance call, or a custom builder is ignored. Adding a view under an existing
 * key releases the old one first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.LinkedHashMap;

import xyz.doikki.videoplayer.player.MyVideoView;

public class VideoPlayerManager {
    private static VideoPlayerManager instance;
    /**
     * Set once by initConfig; later initConfig calls leave it unchanged.
     */
    private static PlayerBuilder playerConfig;

    /**
     * Holds at most one view per key, kept in insertion order.
     */
    private LinkedHashMap<String, MyVideoView> videoViews = new LinkedHashMap<>();
    private boolean playOnMobileNetwork;


    private VideoPlayerManager() {
        // Copied once at creation; setPlayOnMobileNetwork later changes only this copy, not the
        // shared config.
        playOnMobileNetwork = getConfig().playOnMobileNetwork;
    }

    public static PlayerBuilder getConfig() {
        if (playerConfig == null) {
            initConfig(null);
        }
        return playerConfig;
    }

    public static void initConfig(PlayerBuilder playerBuilder) {
        if (playerConfig == null) {
            synchronized (PlayerBuilder.class) {
                if (playerConfig == null) {
                    // A null argument gets a default config from
                    // PlayerBuilder.newBuilder().build(); getConfig relies on this path.
                    if (playerBuilder == null) {
                        playerBuilder = PlayerBuilder.newBuilder().build();
                    }
                    playerConfig = playerBuilder;
                }
            }
        }
    }

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager();
                }
            }
        }
        return instance;
    }


    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        this.playOnMobileNetwork = playOnMobileNetwork;
    }

    public MyVideoView getVideoView(String key) {
        // Returns null when the key is absent.
        return videoViews.get(key);
    }

    public void releaseVideoView(String key){
        releaseVideoViewOptionally(key, true);
    }


    public void addVideoView(MyVideoView myVideoView, String key) {
        //非Application的Context保存在MyVideoView中，释放后如果没有移除，会导致内存泄露
        Context context = myVideoView.getContext();
        if (!(context instanceof Application)) {
            LogUtil.warn("The Context of this MyVideoView is not an Application Context,you must remove it after release,or it will lead to memory leek.");
        }
        // Adding the same instance again under its own key releases it before putting it back.
        MyVideoView old = getVideoView(key);
        if (old != null) {
            old.release();
            removeVideoView(key);
        }
        videoViews.put(key, myVideoView);
    }


    public boolean isPlaying(String key) {
        MyVideoView myVideoView = getVideoView(key);
        if (myVideoView == null) {
            return false;
        }
        return myVideoView.isPlaying();
    }

    public boolean isPlayOnMobileNetwork() {
        return playOnMobileNetwork;
    }

    public void removeVideoView(String key) {
        videoViews.remove(key);
    }

    /**
     * With isRemove false, the released view stays in the map and getVideoView still returns it.
     * An absent key does nothing.
     */
    public void releaseVideoViewOptionally(String key,boolean isRemove) {
        MyVideoView myVideoView = getVideoView(key);
        if (myVideoView != null) {
            myVideoView.release();
            if(isRemove){
                removeVideoView(key);
            }
        }

    }

    public void removeAllVideoViews() {
        // Views are dropped from the map without release() being called on them.
        videoViews.clear();
    }


}
