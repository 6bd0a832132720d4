package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;
import com.syvetor.main.MainActivity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * The placement API the pages call and the preload, from the app's start: each load makes the position's request
 * manager fetch the position config and build its waterfall, whose Baidu loaders load from the SDK stand-in (a slot
 * without an id is refused and hands on), and the outcome reaches the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacementApiTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();
    private final AdCallbackAdapter page = new AdCallbackAdapter() {
        @Override public void onAdExpose() { events.add("loaded"); }
        @Override public void onAdMessage(String msg) { events.add("failed"); }
        @Override public void onAdPause() { events.add("shown"); } // the network's show, as the placement API hands it on
        @Override public void onAdClose() { events.add("closed"); }
    };

    /**
     * The main screen is up and the user-info answer (not VIP) created the ad sources. Input for what hidden strings
     * keep from the app: the Baidu source's binding under the name the sources answer here (""), which putConfig drops,
     * and its app sid (the SDK config's keys are hidden).
     */
    @Before
    public void startApp() {
        TypeBinding baidu = new TypeBinding();
        baidu.valueType = AdSdkInitializer3.class;
        baidu.ownerType = AdLoaderCreator2.class;
        ReflectionHelpers.<Map<String, TypeBinding>>getStaticField(AdSourceManager.class, "configs").put("", baidu);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSessionManager.handleUserInfoTimed(UserSessionManager.getInstance(), new AdConfigInfo(), null);
        AdSourceManager.requireInstance().getAdapter("").initialize(activity.getApplication(),
                new AdConfig3.Builder().setBaiduAppSid("bd-sid").build(), (ok, error) -> { });
    }

    /** The stored config of a position (the backend stand-in has none): one waterfall level per slot, Baidu rewarded videos. */
    private static void position(String id, String... slots) {
        bidPosition(id, null, slots);
    }

    /** The same with one more slot in the position's bid list, when one is given. */
    private static void bidPosition(String id, String bidSlot, String... slots) {
        PositionConfigBean bean = new PositionConfigBean();
        for (int i = 0; i < slots.length; i++) {
            bean.getAdConfig().add(slot(id, slots[i], i + 1));
        }
        if (bidSlot != null) {
            bean.getBidConfigs().add(slot(id, bidSlot, 0));
        }
        AdPositionCache.savePositionConfigToStore(id, bean);
    }

    private static PositionConfigBean.PositionConfigItem slot(String position, String adId, int priority) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPlatform("");
        item.setAdType(6);
        item.setPriorityS(priority);
        item.setAdPositionID(position);
        return item;
    }

    /** The config fetch goes to the backend stand-in; its failure and the SDK's answers come on the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** A preloaded position's request keeps the ad its waterfall loaded, ready for the page. */
    @Test
    public void preloadKeepsTheLoadedAd() throws Exception {
        position("pre1", "", "9006");
        AdPreloadManager preload = AdPreloadManager.getInstance();
        preload.preload(activity, List.of("pre1"));
        await(() -> preload.getLoader("pre1") != null);
        assertEquals("9006", preload.getLoader("pre1").getAdId());
    }

    /**
     * A page's ad loads through its waterfall (the refused first slot hands on to the second, which loads), the
     * page hears it once and shows it through the SDK; the next page's request starts its own waterfall afresh, and
     * under the config's show limit for the position type its ad shows too (each position keeps its own show clock).
     */
    @Test
    public void pageAdLoadsThroughTheWaterfallAndShows() throws Exception {
        AdConfig6.PlatformLimit limit = new AdConfig6.PlatformLimit();
        limit.limitedPlatform = "";
        limit.limitedTime = 600;
        AdConfig6.ImpressionLimit limits = new AdConfig6.ImpressionLimit();
        limits.adPositionType = "0";
        limits.platformLimits = List.of(limit);
        AdConfig6 config = new AdConfig6();
        config.impressionLimits = List.of(limits);
        AdLoaderCache2.updateCache(config);
        position("page_a", "", "9002");
        AdController controller = new AdController(activity, "page_a", page);
        controller.loadAd(20_000);
        await(() -> !events.isEmpty());
        controller.show(activity);
        await(() -> events.contains("closed"));
        assertEquals(List.of("loaded", "shown", "closed"), events);

        events.clear();
        position("page_b", "9007");
        AdController next = new AdController(activity, "page_b", page);
        next.loadAd(20_000);
        await(() -> !events.isEmpty());
        next.show(activity);
        await(() -> events.contains("closed"));
        assertEquals(List.of("loaded", "shown", "closed"), events);
    }

    /** The ad a finished load kept shows when the page asks its request manager to show it. */
    @Test
    public void keptAdShowsFromItsRequest() throws Exception {
        position("page_k", "9009");
        AdController controller = new AdController(activity, "page_k", page);
        controller.loadAd(20_000);
        await(() -> !events.isEmpty());
        AdRequestManager2 request = ReflectionHelpers.getField(
                ReflectionHelpers.getField(ReflectionHelpers.getField(controller, "adAgent"), "delegate"), "manager");
        request.showAd(activity, 0);
        await(() -> events.contains("closed"));
        assertEquals(List.of("loaded", "shown", "closed"), events);
    }

    /** A position that keeps its ad in the slot cache: the page's load takes the kept ad, and the page's ad is ready. */
    @Test
    public void keptSlotAdIsReadyAfterThePageLoad() throws Exception {
        cachingPosition("kept_slot", "9012");
        keepLoadedAd(slot("kept_slot", "9012", 1));
        AdController controller = new AdController(activity, "kept_slot", page);
        controller.loadAd(20_000);
        await(() -> !events.isEmpty());
        assertEquals(List.of("loaded"), events);
        assertTrue(controller.isReady());
    }

    /** Two pages at once: the one whose first slot is refused hears its second slot's ad, not the other's outcome. */
    @Test
    public void twoPagesAtOnceEachHearTheirOwnOutcome() throws Exception {
        position("k_abc", "", "9106");
        position("k_ok", "9107");
        List<String> other = new ArrayList<>();
        AdController refused = new AdController(activity, "k_abc", page);
        AdController ok = new AdController(activity, "k_ok", new AdCallbackAdapter() {
            @Override public void onAdExpose() { other.add("loaded"); }
            @Override public void onAdMessage(String msg) { other.add("failed"); }
        });
        refused.loadAd(20_000);
        ok.loadAd(20_000);
        await(() -> !events.isEmpty() && !other.isEmpty());
        assertEquals(List.of("loaded"), other);
        assertEquals(List.of("loaded"), events);
    }

    /**
     * With a bid list: the page's load builds the position's bidding chain over its waterfall and starts the bid
     * slot, which loads from the SDK stand-in into the chain. (The chain's 'loaded' does not reach the page here: the
     * events by which the chain and the waterfall trade prices are told apart by hidden ids.)
     */
    @Test
    public void bidSlotLoadsThroughTheBiddingChain() throws Exception {
        bidPosition("page_bid", "9008", "");
        AdController controller = new AdController(activity, "page_bid", page);
        controller.loadAd(20_000);
        AdRequestManager2 request = ReflectionHelpers.getField(
                ReflectionHelpers.getField(ReflectionHelpers.getField(controller, "adAgent"), "delegate"), "manager");
        await(() -> request.getAdSource() != null && request.getAdSource().headLoader != null
                && request.getAdSource().headLoader.isLoaded());
        assertTrue(request.getAdSource() instanceof AdFallbackShower);
        assertEquals("9008", request.getAdSource().headLoader.getAdId());
        assertTrue(request.getAdSource().headLoader.isLoaded());
    }

    /**
     * At the show a kept ad outbids the page's loaded ad and is shown; the outbid ad goes back to the slot cache, so
     * the position's next pages take the kept ads, the dearer first.
     */
    @Test
    public void outbidAdIsKeptForTheNextPages() throws Exception {
        cachingPosition("kept_over", "9015");
        AdController controller = new AdController(activity, "kept_over", page);
        AdLoader loaded = loadedAdOf(controller);
        PositionConfigBean.PositionConfigItem dear = slot("kept_over", "9016", 1);
        dear.setThirdEcpm(5.0);
        AdLoader kept = keepLoadedAd(dear);
        controller.show(activity);
        assertSame(kept, loadedAdOf(new AdController(activity, "kept_over", page)));
        assertSame(loaded, loadedAdOf(new AdController(activity, "kept_over", page)));
    }

    /** A stored position of one slot that keeps its ads in the slot cache. */
    private static void cachingPosition(String position, String code) {
        PositionConfigBean bean = new PositionConfigBean();
        bean.getAdConfig().add(slot(position, code, 1));
        bean.setEnableCache(true);
        AdPositionCache.savePositionConfigToStore(position, bean);
    }

    /** A loaded ad of the slot, kept in its position's slot cache. */
    private AdLoader keepLoadedAd(PositionConfigBean.PositionConfigItem item) {
        AdLoader kept = new AdRequestLoader(activity.getApplication(), new TimedDefaultStrategy(), item, null,
                new PageViewState(), "scene");
        kept.onLoadSuccess();
        AdLoaderCache5.defaultSlot().addAdLoader(item.getAdPositionID(), kept);
        return kept;
    }

    /** The page loads its ad: the ad its request holds then. */
    private AdLoader loadedAdOf(AdController controller) throws InterruptedException {
        events.clear();
        controller.loadAd(20_000);
        await(() -> !events.isEmpty());
        return ReflectionHelpers.<AdRequestManager2>getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(controller, "adAgent"), "delegate"), "manager").getLoader();
    }

    /** A web slot whose every slot is refused reports the failed load to the page (status 2). */
    @Test
    public void webSlotReportsAFailedLoad() throws Exception {
        position("slot1", "");
        List<String> statuses = new ArrayList<>();
        new AdSlotManager(activity).loadAd(new JSONObject().put("", "slot1"), statuses::add);
        await(() -> !statuses.isEmpty());
        assertEquals(List.of("{\"\":2}"), statuses);
    }

    /** A web slot the page destroyed loads afresh when the page loads it again. */
    @Test
    public void webSlotLoadsAgainAfterItIsDestroyed() throws Exception {
        position("slot2", "9013");
        List<String> statuses = new ArrayList<>();
        AdSlotManager slots = new AdSlotManager(activity);
        JSONObject params = new JSONObject().put("", "slot2");
        slots.loadAd(params, statuses::add);
        await(() -> !statuses.isEmpty());
        assertTrue(slots.showAd(params));
        statuses.clear();
        slots.loadAd(params, statuses::add);
        await(() -> !statuses.isEmpty());
        assertEquals(List.of("{\"\":1}"), statuses);
    }

    /** An in-feed ad joins the scroll container once it loaded. */
    @Test
    public void feedAdJoinsTheScrollContainerOnceLoaded() throws Exception {
        position("feed1", "9003");
        FeedAdContainerView scroll = new FeedAdContainerView(activity);
        List<String> results = new ArrayList<>();
        AdLifecycleHolder holder = new FeedAdManager(scroll, activity).loadAd(new JSONObject().put("", "feed1"), results::add);
        await(() -> !results.isEmpty());
        assertSame(scroll, holder.getAdListener().getContainer().getParent());
    }

    /** An in-feed ad the page destroyed loads afresh when the page loads it again. */
    @Test
    public void feedAdLoadsAgainAfterItIsDestroyed() throws Exception {
        position("feed2", "9014");
        FeedAdManager feed = new FeedAdManager(new FeedAdContainerView(activity), activity);
        List<String> results = new ArrayList<>();
        JSONObject params = new JSONObject().put("", "feed2");
        feed.loadAd(params, results::add);
        await(() -> results.contains("{\"\":1}"));
        assertTrue(feed.showAd(params));
        results.clear();
        feed.loadAd(params, results::add);
        await(() -> results.contains("{\"\":1}"));
        assertTrue(results.contains("{\"\":1}"));
    }

    /** The rewarded ad the placement API creates loads when the page resumes it. */
    @Test
    public void rewardedAdLoads() throws Exception {
        position("reward_video", "9005");
        AdViewState state = new AdViewState();
        state.setContext(activity);
        state.setPageTag("reward_video");
        ComponentManager.Companion.getInstance().getAdProvider().createAd(state, page).onResume();
        await(() -> !events.isEmpty());
        assertEquals(List.of("loaded"), events);
    }

    /** The splash's primary position is refused, its backup loads and is the ad shown. */
    @Test
    public void splashTakesTheBackupWhenThePrimaryFails() throws Exception {
        position("splash_main", "");
        position("splash_backup", "9004");
        List<String> control = new ArrayList<>();
        AdLoader2 splash = splashReportingTo(control);
        splash.load(activity, "splash_main", "splash_backup", new FrameLayout(activity));
        await(() -> !control.isEmpty());
        assertEquals(List.of("loaded"), control);

        splash.showBestAd(activity);
        assertSame(ReflectionHelpers.getField(splash, "secondaryAd"), splash.getSelectedAd());
    }

    /** The splash's primary loads and its refused backup fails after it: the control layer hears 'loaded' once. */
    @Test
    public void splashReportsLoadedOnceWhenTheBackupFailsAfterThePrimary() throws Exception {
        position("splash_first", "9011");
        position("splash_refused", "");
        List<String> control = new ArrayList<>();
        AdLoader2 splash = splashReportingTo(control);
        splash.load(activity, "splash_first", "splash_refused", new FrameLayout(activity));
        await(() -> ReflectionHelpers.<AtomicBoolean>getField(splash, "secondaryFailed").get());
        assertEquals(List.of("loaded"), control);
    }

    /** A splash whose control layer keeps 'loaded' and 'all failed' in the list. */
    private static AdLoader2 splashReportingTo(List<String> control) {
        AdLoader2 splash = new AdLoader2();
        splash.setControlListener(new AdLoader2.AdControlListener() {
            @Override public void onAllAdsFailed() { control.add("all failed"); }
            @Override public void onCancel() { }
            @Override public void onAdFinished() { }
            @Override public void onAdResult(boolean success) { }
            @Override public void onTimeout() { }
            @Override public void onAdLoaded() { control.add("loaded"); }
        });
        return splash;
    }
}
