package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Jobs 72/76/77/73: an APK downloaded in the background by the update launcher, then handed to the installer; version rules. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
    private HttpServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void serveApk() throws IOException {
        ActivityTracker.getInstance().init(app);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            byte[] body = "APK-BYTES".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.createContext("/missing.apk", ex -> {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private UpdateInfo update(String path, int versionCode) {
        UpdateInfo info = new UpdateInfo();
        info.setUpdateUrl("http://127.0.0.1:" + server.getAddress().getPort() + path);
        info.setVersionCode(versionCode);
        info.setVersionName("v" + versionCode);
        return info;
    }

    /** Runs the launcher and waits for the download callbacks posted to the main thread. */
    private List<Object> download(UpdateInfo info) throws InterruptedException {
        List<Object> events = new ArrayList<>();
        JobBuilder job = JobBuilder.create().setOptions(new CacheListener() {
            @Override public void onProgress(long progress, long totalSize) { }
            @Override public void onFileReady(File file) { events.add(file); }
            @Override public void onStart() { events.add("start"); }
            @Override public void onError(Throwable throwable) { events.add(throwable); }
        });
        AdTaskDispatcher.getInstance().executeWithCallback(info, job);
        for (int i = 0; i < 250 && events.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return events;
    }

    @Test
    public void downloadsTheApkAndStartsTheInstaller() throws Exception {
        List<Object> events = download(update("/app.apk", 7));

        assertEquals("start", events.get(0));
        File apk = (File) events.get(1);
        assertEquals("APK-BYTES", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(DefaultUpdateDownloader.APK_MIME_TYPE, install.getType());
    }

    @Test
    public void aFailedDownloadReportsTheError() throws Exception {
        List<Object> events = download(update("/missing.apk", 8));
        assertTrue(events.get(1) instanceof IOException);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPreloadKeyThatFailedIsNotFetchedAgain() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        server.createContext("/gone", ex -> {
            hits.incrementAndGet();
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        UrlDownloadTask task = new UrlDownloadTask();
        task.key = "gone";
        task.urlResolver = key -> "http://127.0.0.1:" + server.getAddress().getPort() + "/" + key;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        task.submit(executor);
        executor.submit(() -> { }).get();
        task.submit(executor);
        executor.submit(() -> { }).get();
        assertEquals(1, hits.get());
    }

    @Test
    public void newerVersionIsOfferedUntilIgnoredUnlessForced() throws Exception {
        VersionCodeFilter filter = new VersionCodeFilter();
        UpdateInfo newer = update("/app.apk", 4000000);
        assertTrue(filter.test(newer));
        UpdateVersionStore.addIgnoredVersion(4000000);
        assertFalse(filter.test(newer));
        newer.setForced(true);
        assertTrue(filter.test(newer));
        assertFalse(filter.test(update("/app.apk", 0)));
    }
}
