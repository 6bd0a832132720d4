package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import cn.shuzilm.core.Main;

/** OAID, device query id and install channel, as the start runs them after consent. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    /** DeviceService.init starts OaidLoader, whose OpenIdLoader hands the device-ID SDK's open id on as the OAID. */
    @Test
    public void startReadsTheOaidThroughTheOpenIdLoader() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // the loader reads the ids 200 ms after it starts and gives up after 3 s
        for (int i = 0; i < 50 && SdkFacade.getCacheHelper().getOaid() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        AtomicReference<String> openId = new AtomicReference<>();
        Main.getOpenAnmsID(app, openId::set);
        assertNotNull(openId.get());
        assertEquals(openId.get(), SdkFacade.getCacheHelper().getOaid());
        assertEquals(openId.get(), ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo().getOaid());
    }

    /** AdService.init runs SdkBootstrap, which takes the device's query id for this product as the SDK's cache key. */
    @Test
    public void startSelectsTheDeviceQueryId() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AtomicReference<String> queryId = new AtomicReference<>();
        Main.getQueryID(RuntimeEnvironment.getApplication(), SdkFacade.getProductName(), null, 1, queryId::set);
        assertEquals(queryId.get(), SdkFacade.getCacheHelper().getCacheKey());
    }

    /** The channel written into the APK signing block (Walle's id-value pair 0x71777777) is the install channel. */
    @Test
    public void channelComesFromTheApkSigningBlock() throws Exception {
        // the value stands under the channel key, a hidden string ("" here)
        byte[] value = "{\"\":\"1234\"}".getBytes(StandardCharsets.UTF_8);
        long blockSize = 12 + value.length + 24;
        ByteBuffer apk = ByteBuffer.allocate((int) blockSize + 8 + 22).order(ByteOrder.LITTLE_ENDIAN);
        apk.putLong(blockSize).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(blockSize).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        int centralDirectory = apk.position();
        apk.putInt(0x06054b50).putLong(0).putInt(0).putInt(centralDirectory).putShort((short) 0);
        File file = File.createTempFile("channel", ".apk");
        file.deleteOnExit();
        Files.write(file.toPath(), apk.array());
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = file.getPath();
        assertEquals("1234", ChannelProvider.getChannel(app));
    }
}
