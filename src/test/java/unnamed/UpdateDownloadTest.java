/*
 * Runs update and file downloads against a local HttpServer that starts on a free port before each
 * test and stops after it. One test posts two ranged downloads through FileDownloaderProxy, starts
 * AppDownloadService by hand from the intent the app asked for, and polls FileDownloadHelper for
 * progress while the downloads run. Others drive AdTaskDispatcher and read the start, file or
 * error events and the installer intent. The rest check that UrlDownloadTask does not fetch a
 * failed key again, and the rules of VersionCodeFilter.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Files downloaded through the app's download service; an APK downloaded in the background by the
 * update launcher, then handed to the installer; version rules.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
    private HttpServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void serveApk() throws IOException {
        ActivityTracker.getInstance().init(app);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets exchanges run side by side, so one file's slow ranged handler does
        // not hold back the other file's requests.
        server.setExecutor(Executors.newCachedThreadPool());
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

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private UpdateInfo update(String path, int versionCode) {
        UpdateInfo info = new UpdateInfo();
        info.setUpdateUrl(url(path));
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
        // Waits up to 250 rounds of 20 ms for two events, the start and then the file or the
        // error, idling the main looper so posted callbacks run; the extra idle afterwards runs
        // anything posted after the second event, such as the installer start the tests read.
        for (int i = 0; i < 250 && events.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return events;
    }

    @Test
    public void downloadsTwoFilesThroughTheAppsDownloadServiceWithProgress() throws Exception {
        byte[] body = new byte[240_000];
        // A fixed seed makes the 240,000 bytes the same on every run; the handler sends them in
        // four 60,000-byte chunks 100 ms apart, which keeps each download in progress long enough
        // to sample.
        new Random(72).nextBytes(body);
        server.createContext("/files/", ex -> {
            // the downloader asks for a range (bytes=0-0 first, then bytes=0-), answered slowly
            String[] bounds = ex.getRequestHeaders().getFirst("Range").substring("bytes=".length()).split("-", -1);
            int from = Integer.parseInt(bounds[0]);
            int to = bounds[1].isEmpty() ? body.length - 1 : Integer.parseInt(bounds[1]);
            try {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                // The length counts both ends: 0-0 sends 1 byte, and 0-239999 sends 240,000.
                ex.sendResponseHeaders(206, to - from + 1);
                for (int at = from; at <= to; at += 60_000) {
                    ex.getResponseBody().write(body, at, Math.min(60_000, to + 1 - at));
                    ex.getResponseBody().flush();
                    Thread.sleep(100);
                }
            } catch (Exception gone) {
                // the client let go
            }
            // This is reached after a failed write too, because the catch swallows it.
            ex.close();
        });
        String[] urls = {url("/files/a.apk"), url("/files/b.apk")};
        File dir = new File(app.getCacheDir(), "files");
        // mkdirs returns true only when it creates the folder, so the test needs a folder that
        // does not exist yet.
        assertTrue(dir.mkdirs());
        ShadowStatFs.registerStats(app.getCacheDir(), 1000, 1000, 1000); // the device's free space, which the downloader checks
        String[] paths = {new File(dir, "a.apk").getPath(), new File(dir, "b.apk").getPath()};

        // the notification waits for the service; the downloads are posted to run once it is bound
        Notification notification = new Notification.Builder(app, "downloads").build();
        // The same notification object later shows up as the service's foreground notification.
        assertFalse(new NotificationPoster().postNotification(3, notification));
        FileDownloaderProxy downloader = FileDownloaderProxy.getInstance();
        downloader.postTask(app, () -> {
            for (int i = 0; i < urls.length; i++) {
                assertTrue(downloader.createTask(urls[i], paths[i], false, 100, 0, 0, true, null, false));
            }
        });
        // the system starts the service the app asked for (the manifest's)
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AppDownloadService.class.getName(), start.getComponent().getClassName());
        // Builds the service from that intent and runs onCreate and onStartCommand with start id
        // 1; after that, the held notification must be its foreground one.
        AppDownloadService service = Robolectric.buildService(AppDownloadService.class, start).create().startCommand(0, 1).get();
        assertSame(notification, shadowOf(service).getLastForegroundNotification());

        FileDownloadHelper helper = new FileDownloadHelper();
        // The id is the one FileDownloader derives from the second file's url and path, and the
        // helper's lookups take it.
        int id = FileDownloadUtils.generateId(urls[1], paths[1]);
        boolean partSeen = false;
        // Polls up to 500 rounds of 20 ms until both files exist; partSeen accumulates, so one
        // sample is enough in which the count read is strictly between 0 and 240,000, the total
        // read is 240,000 and the status is progress.
        for (int i = 0; i < 500 && !(new File(paths[0]).isFile() && new File(paths[1]).isFile()); i++) {
            long sofar = helper.getLongFromService(id);
            partSeen |= sofar > 0 && sofar < body.length && helper.getLongValue(id) == body.length
                    && helper.getFileStatus(id, paths[1]) == FileDownloadStatus.progress;
            Thread.sleep(20);
        }
        assertTrue("progress read back while downloading", partSeen);
        for (String path : paths) {
            assertArrayEquals(body, Files.readAllBytes(new File(path).toPath()));
        }
    }

    @Test
    public void downloadsTheApkAndStartsTheInstaller() throws Exception {
        // Version 7 points at /app.apk, whose nine bytes are the file the second event carries;
        // the installer intent must be a view action with the APK type.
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
        // The 404 makes the second event an IOException, and no activity is started.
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
        // The resolver maps the key to this server, so gone is fetched from /gone, where each
        // request is counted.
        task.urlResolver = key -> "http://127.0.0.1:" + server.getAddress().getPort() + "/" + key;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        task.submit(executor);
        // Submitting an empty job and waiting on it returns only after everything queued before it
        // on this single thread has run.
        executor.submit(() -> { }).get();
        task.submit(executor);
        executor.submit(() -> { }).get();
        assertEquals(1, hits.get());
    }

    @Test
    public void newerVersionIsOfferedUntilIgnoredUnlessForced() throws Exception {
        VersionCodeFilter filter = new VersionCodeFilter();
        UpdateInfo newer = update("/app.apk", 4000000);
        // Version 4,000,000 passes until it is added to the ignored versions, passes again once
        // forced, and version 0 is rejected.
        assertTrue(filter.test(newer));
        UpdateVersionStore.addIgnoredVersion(4000000);
        assertFalse(filter.test(newer));
        newer.setForced(true);
        assertTrue(filter.test(newer));
        assertFalse(filter.test(update("/app.apk", 0)));
    }
}
