/*
 * Two tests drive the ad config singleton. The first writes its whitelist and sample-rate fields
 * directly and asks which positions show ads. The second posts config holders on the default
 * EventBus and finds the monitor thread by name, checking that it is alive after the switch is
 * turned on and has ended after it is turned off.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The global config's rules. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigChainTest {
    /** The global config's source whitelist and sample rate decide whether a position shows ads. */
    @Test
    public void whitelistedPositionShowsAndZeroSampleRateHidesTheRest() {
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        manager.adSourceWhitelist = Collections.singletonList("pos-1");
        // With the sample rate at 0, only the whitelist can let a position through, so pos-2 is
        // refused.
        manager.sampleRate = 0;
        assertTrue(manager.shouldShowAd("pos-1"));
        assertFalse(manager.shouldShowAd("pos-2"));
    }

    /** The global config's high-price recycle switch starts and stops the cache monitor thread. */
    @Test
    public void recycleSwitchTogglesCacheMonitor() throws InterruptedException {
        AdCacheSwitcher switcher = new AdCacheSwitcher();
        // The switcher must be registered before the post, because EventBus delivers a normal post
        // only to subscribers registered at that moment.
        switcher.registerEventBus();
        AdConfig6 config = new AdConfig6();
        config.adReqFreqConfigDto = new AdConfig6.AdReqFreqConfig();
        config.adReqFreqConfigDto.highPriceUnshowRecycleStatus = 1;
        EventBus.getDefault().post(new ConfigHolder(config));
        // Scans all live threads for the name; this yields null if the monitor never started.
        Thread monitor = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("ad-cache-monitor")).findFirst().orElse(null);
        assertTrue(monitor != null && monitor.isAlive());

        // The same config object is changed and posted again; join then waits at most 5 s for the
        // monitor to end.
        config.adReqFreqConfigDto.highPriceUnshowRecycleStatus = 0;
        EventBus.getDefault().post(new ConfigHolder(config));
        monitor.join(5000);
        assertFalse(monitor.isAlive());
        // Unregisters so that later posts in other tests do not reach this switcher.
        switcher.unregisterEventBus();
    }
}
