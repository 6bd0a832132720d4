/*
 * Checks that four ad source adapters start their network SDKs from one AdConfig3 and apply
 * privacy limits. The first test gives every network an id. It starts CSJ through initialize with
 * a callback and the other three through prepare. It then checks both the adapters' own started
 * flags and the SDKs' static state. Passing false to each adapter's sendStat afterwards must turn
 * the consent-based settings off. The second test shows that a config built with no ids leaves the
 * Baidu adapter stopped.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad source adapters start their network SDK with the app's ids and privacy limits, and follow the consent switch. */
@RunWith(RobolectricTestRunner.class)
public class AdSourceInitTest {

    @Test
    public void sourcesStartWithPrivacyLimitsAndFollowConsent() {
        Application app = RuntimeEnvironment.getApplication();
        AdConfig3 config = new AdConfig3.Builder().setCsjAppId("csj-app").setGdtAppId("gdt-app")
                .setKsAppId("1001").setBaiduAppSid("bd-sid").setAppTitle("Program").build();

        AdSdkInitializer csj = new AdSdkInitializer();
        // A one-element array lets the callback lambda write the result, since a captured local
        // must be effectively final.
        boolean[] csjResult = {false};
        csj.initialize(app, config, (success, error) -> csjResult[0] = success);
        GdtPrivacyManager gdt = new GdtPrivacyManager();
        gdt.prepare(app, config);
        KsSdkAdapter ks = new KsSdkAdapter();
        ks.prepare(app, config);
        AdSdkInitializer3 baidu = new AdSdkInitializer3();
        baidu.prepare(app, config);

        assertTrue(csjResult[0] && csj.isStarted() && gdt.isStarted() && ks.isStarted() && baidu.isStarted());
        assertTrue(GDTAdSdk.isInitialized() && KsAdSDK.getLoadManager() != null && BDAdConfig.isInitialized());
        // Asserting false on these SDK flags checks that the adapters switched off app-install,
        // device-id and app-list collection at start.
        assertFalse(GlobalSetting.collectAppInstallStatus);
        assertFalse(MobadsPermissionSettings.readDeviceId || MobadsPermissionSettings.appList);

        for (BaseDownloadService source : new BaseDownloadService[]{csj, gdt, ks, baidu}) {
            source.sendStat(false);
        }
        assertFalse(GlobalSetting.agreePrivacy);
        assertFalse(KsAdSDK.isPersonalRecommend());
        assertTrue(MobadsPermissionSettings.limitPersonalAds);
    }

    @Test
    public void sourceWithoutAppIdStaysStopped() {
        AdSdkInitializer3 baidu = new AdSdkInitializer3();
        baidu.prepare(RuntimeEnvironment.getApplication(), new AdConfig3.Builder().build());
        assertFalse(baidu.isStarted());
    }
}
