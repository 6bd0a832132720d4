package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.github.anrwatchdog.ANRWatchdog;
import com.syvetor.answer.util.UserGroupTestManager;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Hot-start splash, screen tracking, ANR watch, launch counting, ad-screen touch rules, a missing native library; the
 * main screen's hooks into the business service.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartJobsTest {

    /** The screens are stacked as they open, the launch screen (the main one) left off. */
    @Test
    public void launchScreenIsLeftOffTheScreenStack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotSame(main, ActivityStackManager.getInstance().getTopActivity());
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(other, ActivityStackManager.getInstance().getTopActivity());
    }

    /** Each main screen counts a launch and goes full screen; the config string handed to it sets the A/B groups. */
    @Test
    public void mainScreenRunsTheBusinessServiceHooks() {
        Robolectric.buildActivity(MainActivity.class).setup(); // the first one runs the full start, which counts too
        int launches = LaunchCounter.INSTANCE.load().totalAppStartCount;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(launches + 1, LaunchCounter.INSTANCE.load().totalAppStartCount);
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        new ActivityStringCallback(main).invoke("{\"\": {\"\": \"3,7\"}}"); // group keys are hidden: all read ""
        assertEquals("3,7", UserGroupTestManager.Companion.getInstance().getFirstGroup());
    }

    /** The launch service (run by the full start) counts each launch. */
    @Test
    public void eachLaunchIsCounted() {
        ComponentManager.Companion.getInstance().getLaunchService().start();
        AppStartStats first = LaunchCounter.INSTANCE.load();
        ComponentManager.Companion.getInstance().getLaunchService().start();
        AppStartStats second = LaunchCounter.INSTANCE.load();
        assertEquals(first.totalAppStartCount + 1, second.totalAppStartCount);
        assertTrue(second.todayAppStartCount >= 1);
    }

    /** The hot-start splash closes at once for a subscribed user (the sticky subscription flag). */
    @Test
    public void hotStartSplashClosesForASubscribedUser() {
        EventBus.getDefault().postSticky(new FlagHolder2(true));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(splash.isFinishing());
        EventBus.getDefault().removeStickyEvent(FlagHolder2.class);
    }

    /** A main thread that does not run the watchdog's tick within the timeout is reported as an ANR. */
    @Test
    public void blockedMainThreadIsReportedAsAnr() throws Exception {
        CountDownLatch anr = new CountDownLatch(1);
        ANRWatchdog watchdog = new ANRWatchdog(50).setAnrListener(error -> anr.countDown());
        watchdog.setDaemon(true);
        watchdog.start(); // the test holds the main looper: the tick never runs
        assertTrue(anr.await(5, TimeUnit.SECONDS));
        watchdog.interrupt();
    }

    /** A screen matching an ad rule gets the touch-watching host; the same touch twice is flagged. */
    @Test
    public void repeatedTouchOnARuledAdScreenIsFlagged() {
        ActivityAdLifecycle.getInstance().registerRules("reward", new ArrayList<>(Collections.singletonList("RewardScreen")));
        ActivityController<RewardScreen> controller = Robolectric.buildActivity(RewardScreen.class).setup();
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        ProxyAdFrameLayout host = (ProxyAdFrameLayout) decor.getChildAt(0);
        host.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 31, 41, 0));
        assertFalse(ActivityAdLifecycle.getInstance().getTouchRepeated());
        host.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 31, 41, 0));
        assertTrue(ActivityAdLifecycle.getInstance().getTouchRepeated());
        assertTrue(ActivityAdLifecycle.getInstance().removeMatchedKey("reward"));
        controller.destroy();
        assertFalse(ActivityAdLifecycle.getInstance().getTouchRepeated());
    }

    /** An ad SDK's screen, as the rules name them. */
    public static class RewardScreen extends Activity {
    }

    /** A library neither the system nor the APK holds is reported to the callback, after the APK was searched. */
    @Test
    public void missingNativeLibraryIsReported() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> result = new AtomicReference<>();
        SdkLauncher.initWithCallback(RuntimeEnvironment.getApplication(), "no_such_lib", new SdkLauncher.ResultCallback() {
            @Override public void success() { done.countDown(); }
            @Override public void onError(Throwable error) { result.set(error); done.countDown(); }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(result.get() instanceof UnsatisfiedLinkError);
        assertTrue(result.get().getMessage().contains("libno_such_lib.so is not in the APK"));
    }
}
