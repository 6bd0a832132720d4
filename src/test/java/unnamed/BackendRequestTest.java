package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.backend.LocalBackend;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** A compressed JSON post reaches the backend, which reads it with the app's codec and answers. */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestTest {

    @Test
    public void compressedPostIsReadByTheBackendAndItsAnswerChecked() throws Exception {
        LocalBackend backend = LocalBackend.start();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> outcome = new AtomicReference<>();
        JsonHttpClient.enqueueCompressedPost(ServerConfig.baseUrl() + "report", new JSONObject().put("level", 3),
                ok -> { outcome.set(ok); done.countDown(); },
                error -> { outcome.set(error); done.countDown(); });
        assertTrue(done.await(10, TimeUnit.SECONDS));

        List<JSONObject> received = backend.received();
        assertEquals(3, received.get(received.size() - 1).getJSONObject("body").getInt("level"));
        // the answer carries no status 1 in its header, so the client turns it into a server error holding the answer
        CommonServerError error = (CommonServerError) outcome.get();
        assertEquals(received.size(), new JSONObject(error.getResponse()).getJSONObject("data").getInt("received"));
    }
}
