package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.webkit.WebView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.backend.LocalBackend;
import com.talratra.guang.statistics.cache.repository.Stat;
import com.syvetor.main.MainActivity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.lang.reflect.Field;

/**
 * Statistics. NB every hidden string decodes to "" here: event names and JSON keys are all "", so a JSON object
 * the code fills keeps only its last value, and the Room SQL of the stat queue is empty (its DAO can't run).
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /** The start chain starts Sensors with the code's options (app start/end tracked); pages get its JS bridge. */
    @Test
    public void sensorsStartedByTheChainTrackPages() {
        assertTrue(SensorsDataAPI.sharedInstance().isAutoTrackEnabled());

        WebView page = new WebView(RuntimeEnvironment.getApplication());
        SensorsTracker.enableWebViewTracking(page);
        assertNotNull(Shadows.shadowOf(page).getJavascriptInterface("SensorsData_APP_JS_Bridge"));
    }

    /** The app's start reports the start-up stage; going to the back before the foreground report waits for it. */
    @Test
    public void startupFunnelStages() {
        assertEquals(EventTracker3.STAGE_2_2, EventTracker3.currentStage, 0f);
        EventTracker3.reportAppState();
        assertEquals(EventTracker3.STAGE_2_2, EventTracker3.currentStage, 0f);
        EventTracker3.reportForeground();
        assertEquals(EventTracker3.STAGE_7_0, EventTracker3.currentStage, 0f);
    }

    /** Queued stats go up as one batch; each entry carries how long it waited (server time minus its own). */
    @Test
    public void queuedStatsUploadAsOneBatchWithTheirWaitingTime() throws Exception {
        List<Stat> queued = Arrays.asList(StatUtils.createStat("open", new JSONObject().put("page", 1)),
                StatUtils.createStat("close", null));
        queued.get(1).statCacheTime -= 5000; // queued 5 s ago
        List<JSONObject> sent = new ArrayList<>();
        StatUploader uploader = new StatUploader(sent::add);
        uploader.upload(queued);
        uploader.upload(Collections.emptyList());

        assertEquals(1, sent.size());
        JSONArray batch = sent.get(0).getJSONArray("");
        assertEquals(2, batch.length());
        long waited = batch.getJSONObject(1).getLong("");
        assertTrue(waited >= 5000L && waited < 6000L);
    }

    /** The backend's answer lists events to queue again: one stat per listed name, the answer as content. */
    @Test
    public void answerListingEventsRequeuesThem() throws Exception {
        JSONObject answer = new JSONObject().put("", new JSONArray().put(new JSONObject().put("", "a"))
                .put(new JSONObject().put("", "b")));
        List<Stat> stats = StatUtils.parseNames(answer);
        assertEquals("a", stats.get(0).eventName);
        assertEquals("b", stats.get(1).eventName);
        assertEquals(answer.toString(), stats.get(1).content);
        assertNull(StatUtils.parseNames(new JSONObject()));
    }

    /** The device info SdkFacade.init reports (keys, channel, versions, OS level) is merged into the SDK tracker's store. */
    @Test
    public void deviceInfoIsMergedIntoTheTrackerStore() throws Exception {
        DisplayInfoProvider.reportDeviceInfo();
        assertEquals(Build.VERSION.SDK_INT, EventTracker2.getInstance().getStoredData().getInt(""));
    }

    /** An SDK event goes to the backend at its target at once; while privacy is restricted it waits for the lift. */
    @Test
    public void sdkEventsWaitWhilePrivacyIsRestricted() throws Exception {
        LocalBackend backend = LocalBackend.start();
        EventTracker2 tracker = EventTracker2.getInstance();
        tracker.track("page_open", new JSONObject());
        assertTrue(reached(backend, "page_open"));

        PrivacyManager privacy = PrivacyManager.getInstance();
        privacy.setPrivacyAgreed(true, false);
        tracker.track("page_close", new JSONObject());
        assertFalse(reached(backend, "page_close"));
        // the lift as setPrivacyAgreed(false) runs it, less its stat-queue flush (the queue's SQL is hidden)
        Field agreed = PrivacyManager.class.getDeclaredField("agreed");
        agreed.setAccessible(true);
        agreed.setBoolean(privacy, false);
        tracker.initialize(false);
        assertTrue(reached(backend, "page_close"));
    }

    /** Watch rules: a click is watched for three days; an ad without an app package is not watched. */
    @Test
    public void clickedAppAdIsWatchedForThreeDays() {
        AdClickRecord click = new AdClickRecord();
        click.setClickTime(System.currentTimeMillis() - 71 * 3600_000L);
        assertFalse(click.isExpired());
        click.setClickTime(System.currentTimeMillis() - 72 * 3600_000L);
        assertTrue(click.isExpired());

        SessionRecord ad = new SessionRecord();
        assertNull(TimedAdSource.create(ad));
        ad.setCaption("com.example.game");
        assertEquals("com.example.game", TimedAdSource.create(ad).getKey());
    }

    /**
     * Game levels (the host game calls it): only a level above the stored one is sent, and a failed send stores nothing, so
     * the level goes again. The backend refuses it here: the device info rides in a header whose name is hidden ("").
     */
    @Test
    public void onlyALevelAboveTheStoredOneIsSent() throws Exception {
        LocalBackend.start();
        List<Request<?>> sent = new CopyOnWriteArrayList<>();
        QueueManager.getCachedRequestQueue(RuntimeEnvironment.getApplication()).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) sent.add(request);
        });
        MMKV.defaultMMKV().putInt(LevelReporter.levelKey, 5); // stored by an earlier report
        LevelReporter.INSTANCE.report(5);
        assertTrue(sent.isEmpty());
        LevelReporter.INSTANCE.report(6);
        assertEquals(1, sent.size());
        for (int i = 0; i < 50 && !sent.get(0).hasHadResponseDelivered(); i++) {
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper(); // the refusal comes back
        LevelReporter.INSTANCE.report(6);
        assertEquals(2, sent.size());
    }

    /** With logging off, a clicked app ad is watched for its install (the watch list is stored). */
    @Test
    public void clickedAppAdIsWatchedWithLoggingOff() throws Exception {
        assertFalse(FeatureFlags.isLogEnabled());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("a1");
        AdLoader ad = new AdRequestLoader(RuntimeEnvironment.getApplication(), new TimedDefaultStrategy(), item, null,
                new PageViewState(), "scene");
        ad.getRecord().setCaption("com.example.game");
        ad.onClick();
        MMKV watchList = MmkvProvider.getMmkv(""); // its name and key are hidden
        for (int i = 0; i < 50 && !String.valueOf(watchList.decodeString("")).contains("com.example.game"); i++) {
            Thread.sleep(20);
        }
        assertTrue(watchList.decodeString("").contains("com.example.game"));
    }

    /** The SDK's session tracker times the launch screen: each main screen opened counts for the day. */
    @Test
    public void sessionTrackerCountsTheMainScreen() {
        Robolectric.buildActivity(MainActivity.class).setup(); // the full start registers the ad SDK's screen tracker
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        Object screens = callbacks.stream().filter(c -> c instanceof ActivityTracker2).findFirst().get();
        SessionTracker tracker = ReflectionHelpers.getField(screens, "tracker");
        int today = ReflectionHelpers.getField(tracker, "dayCount");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(today + 1, (int) ReflectionHelpers.getField(tracker, "dayCount"));
    }

    /** An ad-core event (a stored show-count map that can't be read) goes to the backend as an SDK event. */
    @Test
    public void adCoreEventReachesTheBackend() throws Exception {
        LocalBackend backend = LocalBackend.start();
        MMKV store = MmkvProvider.getMmkv(""); // the show counts' store name and key are hidden (shared: put back after)
        String stored = store.decodeString("");
        store.encode("", "not a map");
        AdPositionCache.loadShowCounts();
        store.encode("", stored);
        assertTrue(reached(backend, "bean"));
    }

    private static boolean reached(LocalBackend backend, String target) throws Exception {
        for (int i = 0; i < 20; i++) {
            for (JSONObject request : backend.received()) {
                if (request.getString("path").contains(target)) {
                    return true;
                }
            }
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return false;
    }
}
