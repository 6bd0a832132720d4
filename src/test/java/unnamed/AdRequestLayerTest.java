/*
 * Builds request managers whose listener records failure messages, feeds them position configs
 * through AdResultHandler, and walks the resulting levels via getAdSource, getParent and
 * headLoader. Further tests cover the slot order of a cached level, a level's pick between two
 * loaded ads, ItemState copy equality, per-key queuing in AdRequestQueue, and, after MainActivity
 * starts, a load waiting for a preload of the same position. The asynchronous tests pump the main
 * looper and poll until a result appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.main.MainActivity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request layer: a position's config becomes a waterfall whose levels load in priority order; requests for one ad key are queued. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestLayerTest {

    /**
     * Every failure message reaches the failures list, so tests can count them. The key is the ad
     * position id that AdRequestQueue groups requests by.
     */
    private static AdRequestManager2 request(String key, List<String> failures) {
        AdRequestManager2 manager = new AdRequestManager2(RuntimeEnvironment.getApplication(), new ValueHolder("pos"));
        AdRequestManager2.setAdPosId(manager, key);
        manager.addListener(new AdListenerStub() {
            @Override
            public void onAdFailed(String message) {
                failures.add(message);
            }
        });
        return manager;
    }

    /**
     * Empty platform, ad type 1 and position "pos"; only the id and priority vary.
     */
    private static PositionConfigBean.PositionConfigItem slot(String adId, int priority) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPlatform("");
        item.setAdType(1);
        // The priority decides which waterfall level the slot falls into.
        item.setPriorityS(priority);
        item.setAdPositionID("pos");
        return item;
    }

    @Test
    public void configBuildsOneWaterfallLevelPerPriorityAndReportsNoFill() throws InterruptedException {
        // Registers the ad source for the SDK's config before any chain is built.
        AdSourceManager.getOrCreate(SdkFacade.getConfig());
        List<String> failures = new ArrayList<>();
        AdRequestManager2 manager = request(null, failures);
        PositionConfigBean config = new PositionConfigBean();
        List<PositionConfigBean.PositionConfigItem> slots = new ArrayList<>();
        slots.add(slot("a1", 1));
        slots.add(slot("a2", 2));
        config.setAdConfig(slots);
        config.setBidConfigs(new ArrayList<>());

        // Delivers the config to the manager as a config answer would.
        new AdRequestManager2.AdResultHandler(manager, "r1").onPositionConfigLoaded(config);

        AdWaterfall first = manager.getAdSource();
        assertTrue(first instanceof WaterfallAdController);
        // Priorities 1 and 2 give two levels: the first level's head is a1, and its parent level's
        // head is a2.
        assertEquals(2, manager.getChainLength());
        assertEquals("a1", first.headLoader.getAdId());
        assertEquals("a2", first.getParent().headLoader.getAdId());
        // Building the chain reports nothing by itself.
        assertTrue(failures.isEmpty());

        // Advances the main looper by a minute of fake time, then polls up to 100 times at 20 ms
        // intervals until a failure arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        for (int i = 0; i < 100 && failures.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(first.getParent().headLoader.started);
        // The second level was started, and the chain's failure is reported once, not once per
        // level.
        assertEquals(1, failures.size());
    }

    /** A config without a bid list, or a stored one with bid slots and no waterfall list, still builds its chain. */
    @Test
    public void configWithoutOneOfItsListsBuildsItsChain() {
        AdSourceManager.getOrCreate(SdkFacade.getConfig());
        AdRequestManager2 manager = request(null, new ArrayList<>());
        PositionConfigBean config = new PositionConfigBean();
        config.getAdConfig().add(slot("a1", 1));
        // A null bid list still lets the waterfall slot a1 head the chain.
        config.setBidConfigs(null);
        new AdRequestManager2.AdResultHandler(manager, "r1").onPositionConfigLoaded(config);
        assertEquals("a1", manager.getAdSource().headLoader.getAdId());

        AdRequestManager2 second = request(null, new ArrayList<>());
        PositionConfigBean stored = new PositionConfigBean();
        // A stored config with no waterfall list and a single bid slot gets b1 as its head.
        stored.setAdConfig(null);
        stored.getBidConfigs().add(slot("b1", 1));
        stored.setConfigFromCache(true);
        new AdRequestManager2.AdResultHandler(second, "r2").onPositionConfigLoaded(stored);
        assertEquals("b1", second.getAdSource().headLoader.getAdId());
    }

    /** A cached level's slots are ordered highest price first, however many share a price. */
    @Test
    public void cachedLevelOrdersManySlotsByPrice() {
        PositionConfigBean config = new PositionConfigBean();
        for (int i = 0; i < 32; i++) {
            PositionConfigBean.PositionConfigItem item = slot("s" + i, 1);
            // The eCPM alternates 0 and 1 over 32 slots, so 16 slots share each price.
            item.setThirdEcpm((double) (i % 2));
            config.getAdConfig().add(item);
        }
        AdPositionLoader2 level = new AdPositionLoader2(null, config, null, true);
        // Sorts with the eCPM comparator, then passes the result through removeDuplicates.
        List<AdSlotState> sorted = level.removeDuplicates(level.sortItems(level.getItems(), new AdPositionLoader2.EcpmComparator()));
        assertEquals(1.0, sorted.get(0).positionConfig.getEcpmPrice(), 0.0);
        // After sorting, index 0 holds a price-1.0 slot and index 31 holds a slot whose retryCount
        // is 2.
        assertEquals(2, sorted.get(31).retryCount);
    }

    /** Two ads of one level load, the dearer first: the level keeps the dearer one as its current ad. */
    @Test
    public void levelKeepsTheDearerOfTwoLoadedAds() {
        AdRequestManager2 manager = request(null, new ArrayList<>());
        manager.positionId = manager.getEffectiveId(); // as the config's answer sets it
        ItemState state = new ItemState();
        state.setHandle(manager);
        // The state ties the level to the manager, with a count of 1 and label "pos".
        state.setCount(1);
        state.setLabel("pos");
        WaterfallAdController level = new WaterfallAdController(state);
        AdLoader dear = loader("a1", 3.0);
        AdLoader cheap = loader("a2", 1.0);
        level.addLoader(dear);
        level.addLoader(cheap);
        // The dearer ad succeeds first; the cheaper ad's later success does not replace it as
        // currentAd.
        dear.onLoadSuccess();
        cheap.onLoadSuccess();
        assertSame(dear, level.currentAd);
    }

    /**
     * Priority 1 places both ads in the same level; only the price differs.
     */
    private static AdLoader loader(String adId, double price) {
        PositionConfigBean.PositionConfigItem item = slot(adId, 1);
        item.setThirdEcpm(price);
        return new AdRequestLoader(RuntimeEnvironment.getApplication(), new TimedDefaultStrategy(), item, null, new PageViewState(), "scene");
    }

    /** A copied item state is the same state: its page count (the waterfall's slot index) comes along. */
    @Test
    public void copiedItemStateKeepsItsPageCount() {
        ItemState state = new ItemState();
        state.setPages(2);
        // The copy is compared with equals, so a copy that lost its page count of 2 would fail
        // here.
        assertEquals(state, state.copy());
    }

    @Test
    public void sameKeyWaitsForTheFirstRequestAndGetsItsFailure() {
        List<String> firstFailures = new ArrayList<>();
        List<String> waiterFailures = new ArrayList<>();
        AdRequestManager2 first = request("k1", firstFailures);
        AdRequestManager2 waiter = request("k1", waiterFailures);
        AdRequestQueue queue = AdRequestQueue.getInstance();

        // The first request for k1 returns false and goes ahead. The waiter returns true and is
        // queued. Asking again for the same waiter returns false.
        assertFalse(queue.loadOrQueue("k1", first));
        assertTrue(queue.loadOrQueue("k1", waiter));
        assertFalse(queue.loadOrQueue("k1", waiter));

        // The first request's failure is passed to the queued waiter with the same message.
        first.getCompositeListener().onAdFailed("no fill");

        assertEquals(1, waiterFailures.size());
        assertEquals("no fill", waiterFailures.get(0));
        // Once the first request has ended, the waiter is allowed to request.
        assertTrue(queue.canRequest(waiter));
    }

    /** From the app's start: while one page's preload of a position runs, another page's load of it waits (AdLoadManager3). */
    @Test
    public void loadOfAPositionWaitsForItsPreload() throws InterruptedException {
        // Starting MainActivity runs the app's start, which the load managers rely on.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdRequest preloading = new AdRequest(activity, new AdRequestImpl("p18"), new PageViewState(), new AdListenerStub());
        AdRequest waiting = new AdRequest(activity, new AdRequestImpl("p18"), new PageViewState(), new AdListenerStub());
        // show starts the preload of p18, and loadAd then asks for the same position from a second
        // request.
        preloading.show();
        waiting.loadAd();
        Thread.sleep(300); // the requests pass AdLoadManager3's worker, which runs the one it lets through on the main thread
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preloading.getManager().isRequested());
        // The preloading request went out, while the second request is held back and is not
        // loading.
        assertFalse(waiting.getManager().isLoading());
    }
}
