/*
 * Checks two rules of server time. Server time keeps running from the last stamp it was given,
 * driven by Robolectric's shadow clock. Day slots turn over 16 hours after each epoch-day
 * boundary.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The server time runs on from the last server stamp; a day slot starts at 16:00. */
@RunWith(RobolectricTestRunner.class)
public class ServerTimeUtilsTest {
    private static final long HOUR = 3_600_000L;
    private static final long DAY = 24 * HOUR;

    @Test
    public void serverTimeRunsOnFromTheLastStamp() {
        ServerTimeUtils.setServerTime(1_000_000L);
        // Five seconds on the shadow clock gives 1_000_000 + 5_000 = 1_005_000, so the elapsed
        // time must be added since the stamp.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(1_005_000L, ServerTimeUtils.getServerTime());
    }

    @Test
    public void daySlotTurnsAtFourPm() {
        // A whole number of epoch days, so each offset below is hours after a day boundary.
        long day = 20_000 * DAY;
        assertFalse(ServerTimeUtils.isSameTimeSlot(day + 15 * HOUR, day + 16 * HOUR));
        assertTrue(ServerTimeUtils.isSameTimeSlot(day + 17 * HOUR, day + DAY + 15 * HOUR));
        assertTrue(ServerTimeUtils.isSameTimeSlot(day + HOUR, day + 15 * HOUR));
    }
}
