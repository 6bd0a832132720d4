package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.startup.Initializer;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.csjsource.C;
import com.talratra.guang.adsource.gdtsource.G;
import com.talratra.guang.adsource.kuaishousource.k;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Ad sources: the startup initializers register each network, AdLoaderFactory6 makes the network's loader for an ad
 * type, and the loader loads and shows a rewarded video through the network SDK (stand-ins).
 */
@RunWith(RobolectricTestRunner.class)
public class AdSourcesTest {

    /** Callback that keeps the names of the events it got. */
    static class Events implements AdCallback2 {
        final List<String> got = new ArrayList<>();
        PageViewState page;
        public void onAdStart() { got.add("start"); }
        public void onAdRewarded() { got.add("rewarded"); }
        public void onAdShow() { got.add("show"); }
        public void onAdClicked() { got.add("clicked"); }
        public void onSkippedVideo() { got.add("skipped"); }
        public void onAdClosed() { got.add("closed"); }
        public void onAdFailed(String errMessage) { got.add("failed"); }
        public void onAdLoaded() { got.add("loaded"); }
        public void onAdTimeout() { got.add("timeout"); }
        public void onAdExpired() { got.add("expired"); }
    }

    /**
     * Starts the network's SDK through its source and loads an ad of the type through the network's loader factory
     * (the classes its initializer registers; AdSourceManager keys them by hidden names, which are empty here).
     */
    private static Events loadThroughSource(BaseDownloadService source, AdLoaderFactory2 factory, int adType,
                                            Class<?> loaderType, boolean show) {
        Application app = RuntimeEnvironment.getApplication();
        AdConfigManager2.getInstance().start(); // the ad core's start (AdService.init once the user agreed)
        AdConfig3 config = new AdConfig3.Builder().setHost("csj-app").setCsjAppId("csj-app").setGdtAppId("gdt-app")
                .setKsAppId("1001").setBaiduAppSid("bd-sid").setAppTitle("Program").build();
        source.initialize(app, config, (ok, error) -> { });

        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("100" + adType);
        item.setAdType(adType);
        item.setAdPositionID("pos1");
        item.setAdStyle(3); // a native ad is drawn in the news-feed style
        Events events = new Events();
        PageViewState page = events.page = new PageViewState();
        page.setContainer(new FrameLayout(app));
        // GDT's factory matches its source by the hash of the hidden name, so here the test makes its loader itself
        AdLoader loader = factory != null ? factory.createLoader(app, source, item, events, page, "pos1")
                : loaderType == Type12AdLoader.class ? new Type12AdLoader(app, source, item, events, page, "pos1")
                : new RewardVideoAdController(app, source, item, events, page, "pos1");
        assertEquals(loaderType, loader.getClass());

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        if (!events.got.contains("loaded") && loader instanceof BiddingAdLoader2) {
            // a server bid that is not answered here: the bid ends and the loader loads from the SDK
            ((BiddingAdLoader2) loader).onBidFinish();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.got.toString(), events.got.contains("loaded"));
        if (show) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            activity.setContentView(page.getContainer());
            loader.show(activity);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events;
    }

    @Test
    public void sourceInitializersRunAtProcessStart() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.alvenia.kxcy.androidx-startup");
        AppInitializer startup = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        for (Class<? extends Initializer<?>> source : java.util.Arrays.<Class<? extends Initializer<?>>>asList(C.class, G.class, B.class, k.class)) {
            assertTrue(source.getName(), startup.isEagerlyInitialized(source));
        }
    }

    @Test
    public void csjRewardedVideoLoadsAndShows() {
        Events events = loadThroughSource(new AdSdkInitializer(), new AdLoaderFactory7(), 2, RewardVideoAdapter.class, true);
        assertTrue(events.got.toString(), events.got.contains("closed"));
    }

    /** The ad types whose loaders the factories name beside the rewarded ones: each loads from its SDK and shows. */
    @Test
    public void everyNamedAdTypeLoadsAndShows() {
        assertTrue(loadThroughSource(new AdSdkInitializer(), new AdLoaderFactory7(), 23, AdLoaderType23.class, true).got.contains("closed"));
        Events gdt = loadThroughSource(new GdtPrivacyManager(), null, 12, Type12AdLoader.class, true);
        assertTrue(gdt.got.contains("show"));
        // GDT's wrapper takes the ad's place in the page with the ad's layout (the style's root wraps its height)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, gdt.page.getContainer().getChildAt(0).getLayoutParams().height);
        assertTrue(loadThroughSource(new AdSdkInitializer3(), new AdLoaderCreator2(), 8, BaiduNativeFeedAd2.class, true).got.contains("show"));
        assertTrue(loadThroughSource(new AdSdkInitializer3(), new AdLoaderCreator2(), 15, AdLoaderType15.class, true).got.contains("show"));
        assertTrue(loadThroughSource(new KsSdkAdapter(), new DefaultAdLoaderFactory(), 4, BiddingTemplateBannerAdLoader.class, true).got.contains("show"));
    }

    /** A CSJ rewarded video and a CSJ native ad (which had no bid) whose slot the SDK refuses fail and hand on. */
    @Test
    public void failedNetworkLoadHandsOnToNextLoader() {
        Application app = RuntimeEnvironment.getApplication();
        AdConfigManager2.getInstance().start();
        AdSdkInitializer source = new AdSdkInitializer();
        source.initialize(app, new AdConfig3.Builder().setHost("csj-app").setCsjAppId("csj-app").build(), (ok, error) -> { });
        for (int adType : new int[]{2, 21}) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdType(adType); // no code id: the SDK refuses the slot
            AdLoader loader = new AdLoaderFactory7().createLoader(app, source, item, new Events(), new PageViewState(), "pos1");
            AdLoader next = new PlatformAdLoader(app, source, item, null, new PageViewState(), "pos1");
            loader.setNext(next);

            ((BiddingAdLoader2) loader).finishBid();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(loader.isFailed());
            assertTrue(loader.getErrorMessage(), loader.getErrorMessage().contains("code id empty"));
            assertTrue(next.isFailed()); // the next loader was asked for its ad (it has none to give)
        }
    }

    /** A GDT interstitial whose position the SDK has no ad for fails at once, with the SDK's error. */
    @Test
    public void gdtInterstitialWithNoAdFails() {
        Application app = RuntimeEnvironment.getApplication();
        AdConfigManager2.getInstance().start();
        GdtPrivacyManager source = new GdtPrivacyManager();
        source.initialize(app, new AdConfig3.Builder().setGdtAppId("gdt-app").build(), (ok, error) -> { });
        Robolectric.buildActivity(Activity.class).setup(); // the page the interstitial opens over
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem(); // no position id
        AdLoader loader = new InterstitialAdWrapper(app, source, item, new Events(), new PageViewState(), "pos1");

        ((BiddingAdLoader2) loader).onBidFinish();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loader.isFailed());
        assertTrue(loader.getErrorMessage(), loader.getErrorMessage().contains("position id empty"));
    }

    @Test
    public void gdtRewardedVideoLoadsAndShows() {
        Events events = loadThroughSource(new GdtPrivacyManager(), null, 6, RewardVideoAdController.class, true);
        assertTrue(events.got.toString(), events.got.contains("closed"));
    }

    @Test
    public void baiduRewardedVideoLoads() {
        loadThroughSource(new AdSdkInitializer3(), new AdLoaderCreator2(), 6, RewardVideoLoader.class, false);
    }

    @Test
    public void kuaishouRewardedVideoLoadsAndShows() {
        Events events = loadThroughSource(new KsSdkAdapter(), new DefaultAdLoaderFactory(), 7, KsRewardVideoAdImpl.class, true);
        assertTrue(events.got.toString(), events.got.contains("closed"));
    }

    /** A Kuaishou full-screen video that plays (shown: onAdTimeout) and whose page the user dismisses is closed once. */
    @Test
    public void kuaishouFullScreenVideoIsShownAndClosedOnce() {
        Events events = loadThroughSource(new KsSdkAdapter(), new DefaultAdLoaderFactory(), 3, FullScreenVideoAdProvider.class, true);
        assertTrue(events.got.toString(), events.got.contains("timeout"));
        assertEquals(events.got.toString(), 1, java.util.Collections.frequency(events.got, "closed"));
    }
}
