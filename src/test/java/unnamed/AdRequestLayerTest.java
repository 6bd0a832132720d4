package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request layer: requests for one ad key are queued behind the first and get its result (job 20). */
@RunWith(RobolectricTestRunner.class)
public class AdRequestLayerTest {

    private static AdRequestManager2 request(String key, List<String> failures) {
        AdRequestManager2 manager = new AdRequestManager2(RuntimeEnvironment.getApplication(), new ValueHolder("pos"));
        AdRequestManager2.setAdPosId(manager, key);
        manager.addListener(new AdListenerStub() {
            @Override
            public void onAdFailed(String message) {
                failures.add(message);
            }
        });
        return manager;
    }

    @Test
    public void sameKeyWaitsForTheFirstRequestAndGetsItsFailure() {
        List<String> firstFailures = new ArrayList<>();
        List<String> waiterFailures = new ArrayList<>();
        AdRequestManager2 first = request("k1", firstFailures);
        AdRequestManager2 waiter = request("k1", waiterFailures);
        AdRequestQueue queue = AdRequestQueue.getInstance();

        assertFalse(queue.loadOrQueue("k1", first));
        assertTrue(queue.loadOrQueue("k1", waiter));
        assertFalse(queue.loadOrQueue("k1", waiter));

        first.getCompositeListener().onAdFailed("no fill");

        assertEquals(1, waiterFailures.size());
        assertEquals("no fill", waiterFailures.get(0));
        assertTrue(queue.canRequest(waiter));
    }
}
