/*
 * Plays a clip through a MyVideoView that is registered with VideoPlayerManager under a key and
 * uses the media engine set in the manager's config; records the play states the view reports,
 * then releases it through the manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.MyVideoView;

/** Quiz clips play through the player config's engine (MediaPlayerWrapper) and the manager tracks them by key. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void clipPlaysThroughConfiguredEngineAndReleases() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://localhost/clip.mp4";
        // The shadow media player only plays a data source that has media info registered; this
        // one lasts 3000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url), null), new ShadowMediaPlayer.MediaInfo(3000, 0));
        VideoPlayerManager.initConfig(PlayerBuilder.newInstance().setPlayerFactory(ContextViewFactory.create()).build());

        MyVideoView<MediaPlayerWrapper> view = new MyVideoView<>(app);
        List<Integer> states = new ArrayList<>();
        view.addOnStateChangeListener(new MyVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                states.add(playState);
            }
        });
        VideoPlayerManager.getInstance().addVideoView(view, "answer");
        view.play(url, "clip-1");
        // Idling the main looper runs the posted prepare and start callbacks, so the playing state
        // is reached before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals("clip-1", view.getKey());
        // The first play state is preparing, and playing follows somewhere after it.
        assertEquals(MyVideoView.STATE_PREPARING, (int) states.get(0));
        assertTrue(states.contains(MyVideoView.STATE_PLAYING));
        assertTrue(VideoPlayerManager.getInstance().isPlaying("answer"));

        // Release stops the view and removes it from the manager, so the key no longer resolves to
        // a view.
        VideoPlayerManager.getInstance().releaseVideoView("answer");
        assertFalse(view.isPlaying());
        assertNull(VideoPlayerManager.getInstance().getVideoView("answer"));
    }
}
