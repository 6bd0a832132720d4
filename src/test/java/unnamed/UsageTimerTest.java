package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Foreground time from reset (app in front) to execute (app to back) adds up in the user prefs. */
@RunWith(RobolectricTestRunner.class)
public class UsageTimerTest {

    @Test
    public void foregroundSpanIsAdded() throws InterruptedException {
        UsageTimer timer = UsageTimer.getInstance();
        long before = timer.getTotalTime();
        timer.reset();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        timer.execute();
        // the prefs are written on a worker thread
        for (int i = 0; i < 50 && timer.getTotalTime() != before + 20_000L; i++) {
            Thread.sleep(50);
        }
        assertEquals(before + 20_000L, timer.getTotalTime());
    }
}
