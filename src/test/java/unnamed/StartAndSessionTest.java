package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.syvetor.backend.LocalBackend;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.DeviceService;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.zenbedex.mobrisk.TDRisk;

/**
 * Active report, crash-restart at component init, the global ad-SDK config, the agreement checklist, the user session
 * offline, the risk black box.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndSessionTest {

    /** The component init left the app's restart handler as the process-wide crash handler, services registered. */
    @Test
    public void componentInitInstallsTheRestartHandler() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler.getClass().getName().startsWith(CrashRestarter.class.getName()));
        assertTrue(ComponentManager.Companion.getInstance().getComponentProvider().isReady());
        assertTrue(ServiceRegistry.get(SdkConfig2.class) instanceof ConfigProvider);
        // a restarter takes over from the handler there when it was built (it hands crashes on to it); restore() puts it back
        CrashRestarter restarter = new CrashRestarter();
        restarter.install();
        assertFalse(handler == Thread.getDefaultUncaughtExceptionHandler());
        restarter.restore();
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
    }

    /** The SDK config is built once from the app's setup, hosts from the backend setting; ConfigProvider reads it. */
    @Test
    public void sdkConfigIsBuiltOnceAndReadThroughTheProvider() {
        AdConfig3 config = SdkFacade.getConfig();
        ComponentSetup other = new ComponentSetup();
        other.debugMode = true;
        assertSame(config, SdkConfigManager.getInstance().getOrCreateSdk(other));
        assertFalse(config.isDebug());
        assertEquals(System.getProperty(LocalBackend.SETTING), config.getBaseUrl());
        SdkConfig2 provider = ServiceRegistry.get(SdkConfig2.class);
        assertEquals(AppConstants4.retryCount, provider.getRetryCount());
        assertEquals(ComponentManager.Companion.getInstance().getDeviceProvider().getUserAgent(), provider.getUserAgent());
    }

    /**
     * In a debug build the checklist of unaccepted items shows once, on a resume 20 s after the first. Called as
     * the screen tracker's onActivityResumed calls it, on a screen before the main one (the main screen's full start
     * stores the guide flag under the hidden key that the checklist's own flag shares here).
     */
    @Test
    public void agreementChecklistShowsOnceInDebug() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig3 release = SdkFacade.getConfig();
        AgreementManager.showDialogIfNeeded(activity);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        AgreementManager.showDialogIfNeeded(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // release build: never shown
        SdkFacade.init(RuntimeEnvironment.getApplication(), AdConfig3.builder().setDebug(true).build());
        try {
            AgreementManager.showDialogIfNeeded(activity);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
            AgreementManager.showDialogIfNeeded(activity);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(AgreementManager.describeItems(), String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage()));
            ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
            AgreementManager.showDialogIfNeeded(activity);
            assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            SdkFacade.init(RuntimeEnvironment.getApplication(), release);
        }
    }

    /**
     * The start's active report for a signed-in user logs the SDK session in with the user's token (the start
     * itself can't tell a signed-in user here: the last-visit date and the privacy flag share one hidden key).
     */
    @Test
    public void activeUserIsReportedWithTheUserToken() throws Exception {
        List<Request<?>> sent = new CopyOnWriteArrayList<>();
        QueueManager.getCachedRequestQueue(RuntimeEnvironment.getApplication()).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) sent.add(request);
        });
        ComponentManager.Companion.getInstance().getUserService().setUser("u1", "token-of-u1", null);
        ComponentManager.Companion.getInstance().getStatService().reportActive();
        assertEquals(1, sent.size());
        assertTrue(new String(sent.get(0).getBody()).contains("token-of-u1"));
    }

    /** The full start's risk SDK run keeps its black box, which ad requests carry as the device fingerprint. */
    @Test
    public void startKeepsTheRiskBlackBoxForAdRequests() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        DeviceService device = ComponentManager.Companion.getInstance().getDeviceProvider();
        for (int i = 0; i < 50 && device.getFingerprint().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(device.getFingerprint().isEmpty());
        assertEquals(TDRisk.getBlackBox(), device.getFingerprint());
    }

    /**
     * The token login, user-info and VIP fetches cannot reach the backend (the login's header name and the
     * fetch url are hidden strings), so only the offline branch is shown: a forced info request answers -1 at once.
     */
    @Test
    public void offlineUserInfoRequestAnswersAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        List<Integer> codes = new ArrayList<>();
        UserSessionManager.getInstance().requestInfo(result -> codes.add(result.statusCode), true);
        assertEquals(Collections.singletonList(-1), codes);
    }
}
