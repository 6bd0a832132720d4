package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Job 12: the global config's source whitelist and sample rate decide whether a position shows ads. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigChainTest {
    @Test
    public void whitelistedPositionShowsAndZeroSampleRateHidesTheRest() {
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        manager.adSourceWhitelist = Collections.singletonList("pos-1");
        manager.sampleRate = 0;
        assertTrue(manager.shouldShowAd("pos-1"));
        assertFalse(manager.shouldShowAd("pos-2"));
    }
}
