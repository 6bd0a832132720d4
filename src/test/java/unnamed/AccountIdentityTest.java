package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.syvetor.backend.LocalBackend;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** In-app purchase and the risk black box, through the services the start registers. */
@RunWith(RobolectricTestRunner.class)
public class AccountIdentityTest {

    /** The purchase service registered at start asks the backend, whose billing answers unpaid: no VIP expiry. */
    @Test
    public void purchaseInfoFromTheBackendIsUnpaid() throws InterruptedException {
        int before = LocalBackend.start().received().size();
        AtomicReference<FunctionInnerBuy.PurchaseInfo> info = new AtomicReference<>();
        SdkFacade.getInnerBuy().getPurchaseInfo(info::set);
        for (int i = 0; i < 250 && info.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(info.get());
        assertEquals(0L, info.get().getExpireTime());
        assertTrue(LocalBackend.start().received().size() > before);
    }

    /** The risk black box (read as DeviceService.init starts it after consent) is then the device fingerprint. */
    @Test
    public void riskBlackBoxIsTheDeviceFingerprint() throws InterruptedException {
        BlackBoxManager.initialize(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 250 && BlackBoxManager.callbackResult == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        AtomicReference<String> token = new AtomicReference<>();
        BlackBoxManager.requestBlackBox(token::set);
        assertFalse(TextUtils.isEmpty(token.get()));
        assertEquals(token.get(), ComponentManager.Companion.getInstance().getDeviceService().getFingerprint());
    }
}
