package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.tencent.mmkv.MMKV;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Per-position config, product id map, strategy fetch at start against the local backend; the splash timeout and frequency rules from the main screen's config. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigFetchTest {
    /** The hidden store ids and keys all decode to "": what these tests store there is read by others, so it is put back. */
    private final MMKV[] shared = {MmkvProvider.getMmkv(""), MMKV.defaultMMKV()};
    private final String[] before = new String[2];

    @Before
    public void keepShared() {
        for (int i = 0; i < 2; i++) before[i] = shared[i].decodeString("");
    }

    @After
    public void restoreShared() {
        for (int i = 0; i < 2; i++) {
            if (before[i] == null) shared[i].removeValueForKey(""); else shared[i].encode("", before[i]);
        }
    }

    /** Volley answers on the main looper: run it until the answer came. */
    private static Object await(AtomicReference<Object> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return ref.get();
    }

    private static <T> ResultCallback3<T> into(AtomicReference<Object> ref) {
        return new ResultCallback3<T>() {
            public void onSuccess(T result) { ref.set(result); }
            public void onFailure(String error) { ref.set("failed"); }
        };
    }

    /** The high-eCPM position config is fetched from the backend, stored, and counts as fresh for 12 hours. */
    @Test
    public void positionConfigIsFetchedStoredAndExpiresAfter12Hours() throws Exception {
        PositionAdLoader loader = PositionAdLoader.getInstance();
        AtomicReference<Object> result = new AtomicReference<>();
        loader.forceFetchConfig(into(result));
        assertEquals(Collections.emptyList(), await(result));
        assertNotNull(AdPositionCache.loadHighEcpmConfig());

        long now = System.currentTimeMillis();
        PositionAdLoader.setLastCacheTime(loader, now - 43_200_000L + 60_000L);
        assertFalse(loader.isConfigExpired(AdPositionCache.loadHighEcpmConfig()));
        PositionAdLoader.setLastCacheTime(loader, now - 43_200_001L);
        assertTrue(loader.isConfigExpired(AdPositionCache.loadHighEcpmConfig()));
        PositionAdLoader.setLastCacheTime(loader, now);
        assertTrue(loader.isConfigExpired(null));
    }

    /** A failed position-config fetch falls back to the stored config (marked local); with none stored it fails. */
    @Test
    public void failedPositionFetchUsesStoredConfigOrFails() throws Exception {
        AdPositionCache.savePositionConfigToStore("pos-13", ResponseConverter.toPositionConfig(AdConfigProto.AdConfigResp
                .newBuilder().setStgId("stg").addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("a1")).build()));
        AtomicReference<Object> stored = new AtomicReference<>();
        AtomicReference<Object> none = new AtomicReference<>();
        PositionConfigManager manager = PositionConfigManager.getInstance(RuntimeEnvironment.getApplication());
        manager.loadPositionConfig(settings("pos-13", stored));
        manager.loadPositionConfig(settings("pos-none", none));

        PositionConfigBean bean = (PositionConfigBean) await(stored);
        assertTrue(bean.isLocalCacheConfig());
        assertEquals("stg", bean.getStgId());
        assertEquals("pos-13", bean.getAdConfig().get(0).getAdPositionID());
        assertEquals(-1, await(none));
    }

    private static Settings3 settings(String position, AtomicReference<Object> ref) {
        return Settings3.newBuilder().withName(position).withTag("prod").withHolder(new AdPositionCallback() {
            public void onPositionConfigLoaded(PositionConfigBean bean) { ref.set(bean); }
            public void onPositionLoadFailed(int code, String msg) { ref.set(code); }
        }).build();
    }

    /** At start the stored product-to-position map (as a remote fetch saves it) is the default; unknown ids pass through. */
    @Test
    public void storedProductMapIsTheDefaultAtStart() {
        AdPositionCache.saveShowCountMap(Collections.singletonMap("prod-14", "pos-14"));
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        manager.start();
        assertEquals("pos-14", manager.getPositionId("prod-14"));
        assertTrue(manager.hasProductId("prod-14"));
        assertEquals("other", manager.getPositionId("other"));
    }

    /** The start (AdService.init) fetches the strategy; waiters hear when it ends (it fails: the backend stand-in answers JSON). */
    @Test
    public void strategyFetchStartsWithTheAppAndWaitersHearItsEnd() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AdStrategyManager2 strategies = AdStrategyManager2.getInstance();
        AtomicReference<Object> waiter = new AtomicReference<>();
        strategies.whenReady(waiter::set);
        assertEquals(false, await(waiter));
        assertTrue(strategies.isLoaded());
    }

    /** A strategy file the server refuses (404) is reported as failed and not kept as the strategy. */
    @Test
    public void refusedStrategyFileIsNotKept() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(404, 9);
            ex.getResponseBody().write("not found".getBytes());
            ex.close();
        });
        server.start();
        try {
            AtomicReference<Object> result = new AtomicReference<>();
            AdStrategyManager2.getInstance().fetchRawStrategy("stg-404", "http://127.0.0.1:" + server.getAddress().getPort() + "/s", into(result));
            assertEquals("failed", await(result));
            assertNull(AdStrategyManager.getInstance().getExistingFile("stg-404"));
        } finally {
            server.stop(0);
        }
    }

    /**
     * The config string handed to the main screen (its key is hidden: "") carries the first splash's timeout per
     * user group: the splash waits the device group's (5 s when its entry has none), a later list replaces it, the next
     * start reads the stored one, and a list without the device's group gives "no value".
     */
    @Test
    public void splashTimeoutFollowsTheUserGroup() {
        ActivityStringCallback config = new ActivityStringCallback(Robolectric.buildActivity(MainActivity.class).setup().get());
        int group = CodeChecker.currentCheckDigit();
        config.invoke("{\"\": [{\"userGroup\":" + (group + 1) + ",\"timeout\":9},{\"userGroup\":" + group + ",\"timeout\":3}]}");
        assertEquals(3, new AdLoader2().getWaitSeconds());
        config.invoke("{\"\": [{\"userGroup\":" + group + "}]}");
        assertEquals(5, new AdLoader2().getWaitSeconds());
        assertEquals(5, ReflectionHelpers.callConstructor(SplashTimeoutCache.class).getTimeout());
        config.invoke("{\"\": [{\"userGroup\":" + (group + 1) + ",\"timeout\":9}]}");
        assertFalse(SplashTimeoutCache.getInstance().hasTimeout());
    }

    /**
     * The frequency rules that come with the main screen's config hold a placement back for a new user of the
     * device's group (here: the first 3 days, up to 9 launches; the separators are hidden, so "39"): its load is
     * refused, another placement is not held. The rules need a device id: from Android 10 only a log build has one, its
     * debug id under a hidden MMKV key, which the stored config list shares here (so every group "12345678" is given).
     */
    @Test
    public void frequencyRulesFromTheConfigHoldAPlacementBack() throws Exception {
        ActivityStringCallback config = new ActivityStringCallback(Robolectric.buildActivity(MainActivity.class).setup().get());
        FeatureFlags.setLogEnabled(true);
        try {
            config.invoke("{\"\": [{\"dayAndTimes\":\"39\",\"userGroup\":\"12345678\",\"adPlacement\":\"reward_new\"}]}");
            AtomicReference<Object> refused = new AtomicReference<>();
            AdViewState state = new AdViewState();
            state.setPageTag("reward_new");
            ComponentManager.Companion.getInstance().getAdProvider().createAd(state, new AdCallbackAdapter() {
                @Override public void onAdMessage(String msg) { refused.set("refused"); }
            }).load();
            assertEquals("refused", await(refused));
            assertFalse(AdFrequencyCache.getInstance().canShowAd("reward_video"));
        } finally {
            FeatureFlags.setLogEnabled(false);
        }
    }

    /** A frequency rule without a user group is passed over; the rules after it still hold their placements back. */
    @Test
    public void frequencyRuleWithoutGroupLeavesTheNextRulesInForce() {
        ActivityStringCallback config = new ActivityStringCallback(Robolectric.buildActivity(MainActivity.class).setup().get());
        AppConfig.getInstance().setAgreedPrivacy(); // the rules need the device id, read once the user agreed
        FeatureFlags.setLogEnabled(true);
        try {
            config.invoke("{\"\": [{\"dayAndTimes\":\"39\",\"adPlacement\":\"reward_all\"},"
                    + "{\"dayAndTimes\":\"39\",\"userGroup\":\"12345678\",\"adPlacement\":\"reward_next\"}]}");
            assertTrue(AdFrequencyCache.getInstance().canShowAd("reward_next"));
        } finally {
            FeatureFlags.setLogEnabled(false);
        }
    }
}
