package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Ad pools, preload, pool refill and show counters. */
@RunWith(RobolectricTestRunner.class)
public class AdPoolTest {

    private static AdLoader loaded(String adId, double price) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPlatform("none");
        item.setAdPositionID("pos1");
        item.setThirdEcpm(price);
        AdLoader loader = new AdRequestLoader(RuntimeEnvironment.getApplication(), new TimedDefaultStrategy(), item, null,
                new PageViewState(), "scene");
        loader.onLoadSuccess();
        return loader;
    }

    /** A pool hands out its best ad by eCPM; a destroyed ad is dropped and the next best follows. */
    @Test
    public void poolHandsOutHighestEcpmFirst() {
        AdLoaderCache4 pool = AdLoaderCache5.defaultSource();
        AdLoader low = loaded("a", 1.0);
        AdLoader high = loaded("b", 3.0);
        pool.addLoader("7", low);
        pool.addLoader("7", high);

        assertSame(high, pool.getLoader("7", false));
        assertTrue(high.isReady()); // a pooled ad is not read as expired
        high.destroy();
        assertSame(low, pool.getLoader("7", false));
    }

    /** Of two ready ads of equal eCPM in a pool, a destroyed one is dropped, whichever was added first. */
    @Test
    public void poolDropsDestroyedAdOfEqualEcpm() {
        AdLoaderCache4 pool = AdLoaderCache5.defaultSource();
        AdLoader first = loaded("e", 2.0);
        pool.addLoader("8", first);
        pool.addLoader("8", loaded("f", 2.0));

        first.destroy();
        assertEquals(1, pool.getLoaderCount("8", true));
    }

    /** Preloading skips a position whose ad is already cached and starts the others. */
    @Test
    public void preloadSkipsCachedPositions() {
        AdLoaderCache5.defaultSlot().addAdLoader("cached", loaded("c", 1.0));
        PreLoadBean bean = new PreLoadBean();
        bean.adLoadQueueSize = 2;
        bean.positionList = new ArrayList<>();
        for (String id : new String[]{"cached", "fresh"}) {
            PreLoadBean.AdConfigBean position = new PreLoadBean.AdConfigBean();
            position.adPosId = id;
            bean.positionList.add(position);
        }
        AdPreloadManager2 manager = AdPreloadManager2.getInstance();

        AdPreloadManager2.dispatchPreLoadBean(manager, bean, false);

        assertEquals(1, AdPreloadManager2.getPendingConfigs(manager).size());
        assertEquals("fresh", ((PreLoadBean.AdConfigBean) AdPreloadManager2.getPendingConfigs(manager).get(0)).adPosId);
    }

    /** The high-eCPM pool refills until it holds minCacheCount ads; retry delays step from min to max. */
    @Test
    public void highEcpmPoolRefillsUntilMinCount() {
        HighEcpmPositionConfigBean.SuccessPositionConfigItem item = new HighEcpmPositionConfigBean.SuccessPositionConfigItem();
        item.setAdPositionType(9);
        item.minCacheCount = 1;
        item.minDuration = 2;
        item.maxDuration = 10;
        item.stepCount = 5;
        PositionAdLoader pools = PositionAdLoader.getInstance();

        assertFalse(PositionAdLoader.checkEnoughCache(pools, item));
        AdLoaderCache5.defaultSource().addLoader("9", loaded("d", 2.0));
        assertTrue(PositionAdLoader.checkEnoughCache(pools, item));
        assertEquals(2000, PositionAdLoader.computeDelay(1, item));
        assertEquals(10000, PositionAdLoader.computeDelay(9, item));
    }

    /** Show counters count per position; a placement without frequency rules is not shown. */
    @Test
    public void showCountersCountPerPosition() {
        AdCounterStore counters = AdCounterStore.getInstance();
        int before = counters.getStringCount("pos-x");
        counters.incrementCount("pos-x");
        counters.incrementCount("pos-x");

        assertEquals(before + 2, counters.getStringCount("pos-x"));
        assertFalse(AdFrequencyCache.getInstance().canShowAd("pos-x"));
    }

    /** A load from a loader without an ad source is counted for its type as any other. */
    @Test
    public void loadWithoutSourceIsCountedForItsType() {
        AdCounterStore counters = AdCounterStore.getInstance();
        AdLoader loader = new AdRequestLoader(RuntimeEnvironment.getApplication(), null,
                new PositionConfigBean.PositionConfigItem(), null, new PageViewState(), "scene");
        int before = counters.getIntCountById(loader.getAdType());
        counters.recordAdLoad(loader);
        assertEquals(before + 1, counters.getIntCountById(loader.getAdType()));
    }
}
