package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The placement API the answer pages and the web bridge call (jobs 29-33); ad events come in as the ad core sends them. */
@RunWith(RobolectricTestRunner.class)
public class PlacementApiTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private final AdCallbackAdapter page = new AdCallbackAdapter() {
        @Override public void onAdExpose() { events.add("loaded"); }
        @Override public void onAdFailed(MediaItem item) { events.add("failed " + item.getId()); }
        @Override public void onAdMessage(String msg) { events.add("message"); }
    };

    /** The ad core's callback of the holder's request, as RewardAdController hands it to the core. */
    private static LoadCallback core(AdLifecycleHolder holder) {
        return new RewardAdController.RewardAdCallback(holder.getAdListener(), (RewardAdController) holder);
    }

    @Test
    public void pageAdTimesOutAndSwallowsTheLateAnswerOnce() {
        AdController controller = new AdController(activity, "page_a", page);
        controller.loadAd(100);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals(List.of("message"), events);

        AdCallbackAdapter forwarder = controller.getRequest().getItemInfo();
        forwarder.onAdExpose();
        forwarder.onAdExpose();
        assertEquals(List.of("message", "loaded"), events);
    }

    @Test
    public void rewardedAdHandsTheCoreEventsToThePageWithTheFailureCode() {
        AdViewState state = new AdViewState();
        state.setContext(activity);
        state.setPageTag("reward_video");
        AdLifecycleHolder reward = com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance()
                .getAdProvider().createAd(state, page);
        reward.onResume();
        core(reward).onAdLoaded();
        core(reward).onProgress(new AdSlotInfo(-3, "no network"));
        core(reward).onAdFailed("closed early");
        assertEquals(List.of("loaded", "failed -3", "message"), events);
    }

    @Test
    public void webSlotRunsPageFallbackOnNoFillAndReportsOtherFailures() throws Exception {
        AdSlotManager slots = new AdSlotManager(activity);
        List<String> statuses = new ArrayList<>();
        AdLifecycleHolder holder = slots.loadAd(new JSONObject().put("", "slot1"), statuses::add);
        assertSame(holder, AdSlotManager.getAdViews(slots).get("slot1"));

        boolean[] fallback = {false};
        slots.scheduleAction(new JSONObject().put("", "slot1"), () -> fallback[0] = true);
        ShadowLooper.idleMainLooper();
        core(holder).onProgress(new AdSlotInfo(7, "bad request"));
        assertFalse(fallback[0]);
        assertEquals(1, statuses.size());

        core(holder).onProgress(new AdSlotInfo(com.syvetor.basis.componentprovider.AdProvider.NO_FILL_ERROR_CODE, "no fill"));
        assertTrue(fallback[0]);
        assertEquals(1, statuses.size());
    }

    @Test
    public void feedAdJoinsTheScrollContainerOnceLoaded() throws Exception {
        FeedAdContainerView scroll = new FeedAdContainerView(activity);
        FeedAdManager feed = new FeedAdManager(scroll, activity);
        AdLifecycleHolder holder = feed.loadAd(new JSONObject().put("", "feed1"), null);
        ViewGroup container = holder.getAdListener().getContainer();
        assertEquals(0, scroll.getChildCount());

        core(holder).onAdLoaded();
        assertSame(scroll, container.getParent());
    }

    @Test
    public void splashTakesTheBackupWhenThePrimaryFails() throws Exception {
        AdLoader2 splash = new AdLoader2();
        List<String> control = new ArrayList<>();
        splash.setControlListener(new AdLoader2.AdControlListener() {
            @Override public void onAllAdsFailed() { control.add("all failed"); }
            @Override public void onCancel() { }
            @Override public void onAdFinished() { }
            @Override public void onAdResult(boolean success) { }
            @Override public void onTimeout() { }
            @Override public void onAdLoaded() { control.add("loaded"); }
        });
        splash.load(activity, "splash_main", "splash_backup", new android.widget.FrameLayout(activity));
        AdLifecycleHolder primary = holder(splash, "primaryAd");
        AdLifecycleHolder backup = holder(splash, "secondaryAd");

        core(primary).onAdFailed("no ad");
        assertTrue(control.isEmpty());
        core(backup).onAdLoaded();
        assertEquals(List.of("loaded"), control);

        splash.showBestAd(activity);
        assertSame(backup, splash.getSelectedAd());
    }

    private static AdLifecycleHolder holder(AdLoader2 splash, String name) throws Exception {
        java.lang.reflect.Field field = AdLoader2.class.getDeclaredField(name);
        field.setAccessible(true);
        return (AdLifecycleHolder) field.get(splash);
    }
}
