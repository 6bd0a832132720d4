/*
 * Signs in with a token through JsonDataClient against a LocalBackend, checks that the token is
 * kept and that the channel string reaches the backend, then sends a data request and checks the
 * cooldown that NetworkApiClient reports ten seconds later.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The token sign-in goes to the backend and keeps the token; a refresh starts the 60-second cooldown. */
@RunWith(RobolectricTestRunner.class)
public class TokenAuthTest {

    /**
     * Polls up to 100 times at 50 ms each (about five seconds), idling the main looper each round
     * so callbacks posted there can run, then requires exactly count results.
     */
    private static void await(List<Boolean> results, int count) throws InterruptedException {
        for (int i = 0; i < 100 && results.size() < count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, results.size());
    }

    @Test
    public void signInKeepsTheTokenAndRefreshStartsTheCooldown() throws Exception {
        LocalBackend backend = LocalBackend.start();
        JsonDataClient client = ServiceRegistry.get(JsonDataClient.class);
        List<Boolean> results = new ArrayList<>();

        client.fetchRemoteConfig("jwt-1", "wx", (ok, code, msg, body) -> results.add(ok));
        await(results, 1);
        assertTrue(results.get(0));
        assertEquals("jwt-1", client.getToken());
        assertTrue(backend.received().toString().contains("\"wx\""));

        client.requestData("jwt-1", (ok, code, msg, body) -> results.add(ok));
        await(results, 2);
        // Advancing the main looper's clock by ten seconds leaves 60 - 10 = 50 of the cooldown.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(50, NetworkApiClient.getInstance().getRemainingCooldown());
    }
}
