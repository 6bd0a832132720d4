/*
 * Runs a set of app utilities under Robolectric, one per test: logging through an adapter and a
 * switchable logger, image loading set up by the ad service's init, a preference-backed store, a
 * JSON field filter, date formatting by locale, text file helpers, the debug menu, an alarm
 * scheduler and a gradient label span. Some utilities finish on another thread or on the main
 * looper. The tests for those poll in 20 ms steps, often idling the looper, for at most about five
 * seconds before asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/** Debug menu, logging, image loading set up at init, alarms, key-value stores, date formats, text files. */
@RunWith(RobolectricTestRunner.class)
public class BaseToolsTest {

    @Test
    public void loggerPrintsThroughTheLogcatAdapter() {
        // The adapter takes its tag from the built config, so output is looked up under "APP". The
        // last item is read, so any earlier output under that tag does not matter.
        Logger.addLogAdapter(new AndroidLogAdapter(RequestConfig.newBuilder().setSecure(false).setRetryCount(0).setTag("APP").build()));
        Logger.logDebug("loaded %d images", 3);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("APP");
        assertEquals("loaded 3 images", logs.get(logs.size() - 1).msg);
        assertEquals(Log.DEBUG, logs.get(logs.size() - 1).type);
    }

    @Test
    public void logUtil3PrintsOnlyWhenEnabledAndSplitsLongMessages() {
        // Logged while the switch is still off. Exactly three items are expected below and the
        // first must be 4000 characters long, so this six-character message must not appear.
        LogUtil3.infoSimple("LU3", "hidden");
        LogUtil3.setEnabled(true);
        try {
            // 9000 characters split into pieces of at most 4000 give 4000, 4000 and 1000, the
            // three items checked below. The AdLogger call is expected to print while LogUtil3's
            // switch is on.
            AdLogger.infoSimple("LU3", new String(new char[9000]).replace('\0', 'x'));
        } finally {
            // Turning the switch off again keeps the enabled state from carrying into other tests.
            LogUtil3.setEnabled(false);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LU3");
        assertEquals(3, logs.size());
        assertEquals(4000, logs.get(0).msg.length());
        assertEquals(1000, logs.get(2).msg.length());
    }

    @Test
    public void imageLoaderSetUpAtInitLoadsAnImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the ad SDK init the start runs sets the image loader up (SdkFacade.init -> AdSdkInitializer2.initSdk)
        ComponentManager.Companion.getInstance().getAdService().init(app, new ComponentSetup());
        File file = new File(app.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AtomicReference<Object> result = new AtomicReference<>();
        // Every outcome is stored, failure reason and cancel included, so the wait below ends
        // whatever happens.
        ImageLoader.getInstance().loadImage("file://" + file.getPath(), AdSdkInitializer2.getConfig(), new ImageCallback() {
            public void onLoadingStarted(String uri, View view) {
            }

            public void onLoadingFailed(String uri, View view, FailReason failReason) {
                result.set(failReason.getType());
            }

            public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
                result.set(loadedImage);
            }

            public void onLoadingCancelled(String uri, View view) {
                result.set("cancelled");
            }
        });
        // The loader's callbacks come through the main looper, which only runs here when it is
        // idled.
        for (int i = 0; i < 250 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(result.get());
        // A width of 8 shows the decoded bitmap is the written file. On a failure the reference
        // holds a reason type, and the cast throws.
        assertEquals(8, ((Bitmap) result.get()).getWidth());
    }

    @Test
    public void preferenceStoreCountsEntriesNotYetStoredAndKeepsLabels() throws InterruptedException {
        PreferenceStore store = PreferenceStore.getInstance();
        // Worked example: after a and b are stored, the set a, c, d has two entries not yet
        // stored, c and d. The count settles at 2 once the commit lands.
        store.storeEntries(new HashSet<>(Arrays.asList("a", "b")));
        // PrefsManager.apply commits on a background thread
        for (int i = 0; i < 250 && store.countMatching(new HashSet<>(Arrays.asList("a", "c", "d"))) != 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, store.countMatching(new HashSet<>(Arrays.asList("a", "c", "d"))));
        store.setLabel("x");
        for (int i = 0; i < 250 && !store.containsKey("x"); i++) {
            Thread.sleep(20);
        }
        assertTrue(store.containsKey("x"));
        assertFalse(store.containsKey("y"));
    }

    /** A second label goes to the preferences file, not only to the set held in memory. */
    @Test
    public void preferenceStoreWritesEachLabelToDisk() throws Exception {
        PreferenceStore store = PreferenceStore.getInstance();
        store.setLabel("x");
        for (int i = 0; i < 250 && !store.containsKey("x"); i++) {
            Thread.sleep(20);
        }
        // Waiting for the first label first means the file search below is about this second
        // write.
        store.setLabel("y");
        File dir = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
        boolean written = false;
        for (int i = 0; i < 250 && !written; i++) {
            Thread.sleep(20);
            for (File file : dir.exists() ? dir.listFiles() : new File[0]) {
                // Each file under shared_prefs is searched, because the store's file name is not
                // fixed here. A string-set member appears as a string element in that XML.
                written |= new String(Files.readAllBytes(file.toPath())).contains("<string>y</string>");
            }
        }
        assertTrue(written);
    }

    /** The JSON filter keeps each annotated field, named or not, and drops the rest. */
    @Test
    public void jsonFilterKeepsAnnotatedFieldsWithoutAName() {
        // code has an annotation with no name and stays "code". message is renamed "msg" by its
        // annotation. The unannotated extra is dropped, which gives exactly this string.
        assertEquals("{\"code\":7,\"msg\":\"ok\"}", JSON.toJSONString(new Reply(), new JsonFieldFilter(Reply.class)));
    }

    public static class Reply implements JsonBean {
        @JSONField(serialize = true)
        public int code = 7;
        @JSONField(name = "msg")
        public String message = "ok";
        public String extra = "x";
    }

    @Test
    public void datesAreFormattedInTheLocaleAsked() {
        // 15 days times 86,400,000 ms is 1,296,000,000 ms after the epoch. Any time zone offset
        // keeps that within January, so only the locale changes the month name.
        Date date = new Date(15 * 24 * 3_600_000L); // 16 January 1970
        assertEquals("January", DateFormatUtil.formatDateInLocale(date, "MMMM", Locale.US));
        assertEquals("janvier", DateFormatUtil.formatDateInLocale(date, "MMMM", Locale.FRANCE));
    }

    @Test
    public void externalTextWriteIsReportedAndReadsBack() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(FileUtils2.overwriteExternalText(app, "ids.txt", "a"));
        // Overwrite writes "a" and the append adds "b" and then its separator, so the read gives
        // "ab\n": the separator follows the appended text.
        assertTrue(FileUtils2.appendExternalText(app, "ids.txt", "b", "\n"));
        assertEquals("ab\n", FileUtils2.readTextFromExternalStoragePrivateCache1(app, "ids.txt"));
    }

    @Test
    public void textFileReadsBackWithItsLines() {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt").getPath();
        assertTrue(FileUtils4.writeStringToFile(path, "a\nb\n", false));
        // The trailing newline must survive the round trip, so the reader keeps line endings.
        assertEquals("a\nb\n", FileUtils4.readFileToString(path));
    }

    @Test
    public void debugMenuIsRefusedWhenItsPermissionIsNotDeclared() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DebugMenuHelper.showDebugMenu(activity);
        // The toast or dialog may be posted to the looper, so it is idled first. A refusal shows
        // as a toast with no dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void alarmWithoutCallbackIsRefusedAndNothingIsScheduled() {
        AlarmScheduler alarms = new AlarmScheduler(RuntimeEnvironment.getApplication(), "test.alarm");
        try {
            alarms.scheduleOnce(1, 1000, true, null);
            // The catch takes only IllegalArgumentException, so if the call returns, this
            // AssertionError fails the test.
            throw new AssertionError("scheduled without a callback");
        } catch (IllegalArgumentException expected) {
            // Id 1 is not scheduled, which shows the refusal comes before anything is registered.
            assertFalse(alarms.isScheduled(1));
        }
    }

    /** A gradient label's colors run from its left edge to its right edge. */
    @Test
    public void gradientLabelRunsItsColorsAcrossTheLabel() {
        AtomicReference<RectF> label = new AtomicReference<>();
        AtomicReference<Object> gradient = new AtomicReference<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                // A copy is kept so later changes to the caller's rect object cannot alter what
                // was recorded.
                label.set(new RectF(rect));
                gradient.set(paint.getShader());
            }
        };
        // draw gets x 100, top 0, baseline 30 and bottom 40 for "Hot", characters 0 to 3. The
        // padding and extra width shape the rect, whatever its exact size.
        new RoundBackgroundSpan.Builder(40).setHorizontalPadding(6).setTextSize(20).setExtraWidth(4)
                .setGradientColors(0xffff0000, 0xff0000ff).build().draw(canvas, "Hot", 0, 3, 100, 0, 30, 40, new Paint());
        // mX0 and mX1 are the gradient's start and end x. With a tolerance of 0 they must match
        // the rect's left and right exactly.
        assertEquals(label.get().left, (float) ReflectionHelpers.getField(gradient.get(), "mX0"), 0f);
        assertEquals(label.get().right, (float) ReflectionHelpers.getField(gradient.get(), "mX1"), 0f);
    }
}
