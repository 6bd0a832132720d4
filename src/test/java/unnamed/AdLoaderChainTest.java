/*
 * Tests on single loaders built for platform "none". Linking them with setNext/setPrev shows
 * failure handing on and how a late timeout behaves. Expiry is checked after moving the clock
 * forward, a load channel is checked against its limit, and a load queue is checked with its
 * private loading flag set by reflection. Each test builds its own loaders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

/** Loader chain rules: a failed loader hands on to the next, loaded ads expire, a load channel admits up to its limit. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderChainTest {

    private static AdLoader loader(String adId, double price) {
        Application app = RuntimeEnvironment.getApplication();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        // In these tests, a loader for platform "none" fails when it loads, as the first test
        // shows for both loaders.
        item.setAdPlatform("none");
        item.setAdPositionID("pos1");
        item.setThirdEcpm(price);
        return new AdRequestLoader(app, new TimedDefaultStrategy(), item, null, new PageViewState(), "scene");
    }

    @Test
    public void failedLoaderHandsOnToNextUntilChainEnds() {
        AdLoader first = loader("a", 3.0);
        AdLoader second = loader("b", 1.5);
        // The links run both ways, so each loader knows its neighbour.
        first.setNext(second);
        second.setPrev(first);

        // Only the first loader is started; the second one failing too shows that the first handed
        // on to it.
        first.load();

        assertTrue(first.isFailed());
        assertTrue(second.isFailed());
        // getEcpm returns the configured third-party eCPM of 3.0.
        assertEquals(3.0, first.getEcpm(), 0.0);
        // No loader in the chain succeeded, so there is no succeeding loader.
        assertSame(null, first.getSucceedLoader());
    }

    @Test
    public void lateTimeoutStartsNoFurtherLoaderAndResetClearsTimeout() {
        AdLoader first = loader("f", 2.0);
        AdLoader second = loader("g", 1.0);
        first.setNext(second);
        first.onLoadSuccess();
        // A timeout that arrives after a success leaves the next loader untouched.
        first.onAdTimeout();
        assertFalse(second.isFailed()); // the next loader was never started

        AdLoader timedOut = loader("h", 1.0);
        timedOut.onAdTimeout();
        assertTrue(timedOut.isTimedOut());
        timedOut.resetLoader();
        assertFalse(timedOut.isTimedOut());
    }

    @Test
    public void loadedAdIsReadyUntilItExpires() {
        AdLoader ad = loader("c", 2.0);
        ad.onLoadSuccess();
        assertTrue(ad.isReady());

        // An expire time of 1 has passed two minutes later, so a loaded ad stops counting as
        // ready.
        ad.setExpireTime(1);
        SystemClock.sleep(2 * 60_000L); // the pools' clock (LoaderEntry): time since boot
        assertTrue(ad.isExpired());
        assertFalse(ad.isReady());
    }

    @Test
    public void channelAdmitsUpToLimitAndFreesOnFinish() {
        ChannelAdLoader channel = new ChannelAdLoader("video");
        // A limit of 1 admits a single running load.
        channel.setLimit(1);
        AdLoader a = loader("d", 1.0);
        AdLoader b = loader("e", 1.0);

        assertTrue(channel.startLoad(a));
        assertFalse(channel.startLoad(b));
        // Finishing a frees its place, so b is admitted afterwards and the channel holds one load
        // again.
        channel.onLoadFinished(a, true);
        assertTrue(channel.startLoad(b));
        assertEquals(1, channel.getSize());
    }

    @Test
    public void refreshWhileALoadRunsAsksForOneMoreLoad() {
        AdLoadQueue queue = new AdLoadQueue(null); // the controller is read only when the next load starts
        ReflectionHelpers.<AtomicBoolean>getField(queue, "loading").set(true); // a load is running
        // Because loading is already true, refresh leaves its request in the needsRetry flag.
        queue.refresh();
        assertTrue(queue.needsRetry.get());
    }
}
