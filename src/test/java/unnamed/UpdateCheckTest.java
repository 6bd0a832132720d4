package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.backend.LocalBackend;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The update check that the start sets up (url on the backend, the app's parser), its dialog for an offered
 * version over the main screen of the first start, the download and the install confirmation (a class of its own:
 * FileProvider keeps the first test's data folder for the rest of the JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void answer(String path, byte[] body) {
        server.createContext(path, ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
    }

    private static void awaitMain(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void updateCheckShowsTheDialogThenDownloadsAndInstalls() throws Exception {
        List<Object> heard = new ArrayList<>();
        UpdateTask listener = new UpdateTask() {
            @Override public void onResult(UpdateInfo info) { heard.add(info); }
            @Override public void onFinish() { heard.add("no update"); }
            @Override public void onFailure(Throwable t) { heard.add(t); }
        };
        Robolectric.buildActivity(MainActivity.class).setup(); // the first start: only the main screen is up
        // the start gave the check its url on the backend, which offers nothing newer
        JobBuilder.create().addParams(listener).enqueue();
        awaitMain(() -> heard.size() == 1);
        assertEquals("no update", heard.get(0));
        assertTrue(LocalBackend.start().received().stream().anyMatch(r -> r.optString("path").equals("/" + UpdateInfoParser.CHECK_PATH)));

        // a server that offers a newer version and its APK: its dialog shows over the main screen
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/check", ("{\"versionCode\":4000002,\"versionName\":\"4.0.2\",\"updateContent\":\"Faster answers\","
                + "\"updateUrl\":\"" + url("/app.apk") + "\",\"ignore\":true}").getBytes(StandardCharsets.UTF_8));
        answer("/app.apk", "APK-BYTES".getBytes(StandardCharsets.UTF_8));
        server.start();
        JobBuilder.create().setDataString(url("/check")).addParams(listener).enqueue();
        awaitMain(() -> heard.size() == 2);
        assertEquals(4000002, ((UpdateInfo) heard.get(1)).getVersionCode());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("4.0.2\n\n\nFaster answers", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the download dialog, then the install confirmation once the APK is in
        awaitMain(() -> "安装包已就绪，是否安装？".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultUpdateDownloader.APK_MIME_TYPE, install.getType());
        File apk = new File(app.getCacheDir(), "update/4000002.apk");
        assertEquals("APK-BYTES", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        server.stop(0);
    }
}
