/*
 * Loads a local PNG into three views attached to a live activity. The test checks that the plain
 * load sets a bitmap, that the callback load of an existing file reports success, and that the
 * load of a missing path reports an error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * MediaLoader puts a local image into a view on the screen and tells its callback whether the image was
 * there. Glide sizes each load to its view, so a view that is never laid out (not on a screen) gets nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaLoaderTest {

    @Test
    public void putsALocalImageIntoItsViewAndReportsAMissingOne() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(screen.getCacheDir(), "banner.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FrameLayout root = new FrameLayout(screen);
        ImageView image = new ImageView(screen);
        LottieAnimationView shown = new LottieAnimationView(screen);
        LottieAnimationView missing = new LottieAnimationView(screen);
        // Fixed 40 by 30 sizes give each view a size once the content is set, which the class
        // comment says a load needs.
        root.addView(image, new FrameLayout.LayoutParams(40, 30));
        root.addView(shown, new FrameLayout.LayoutParams(40, 30));
        root.addView(missing, new FrameLayout.LayoutParams(40, 30));
        screen.setContentView(root);

        List<String> heard = new ArrayList<>();
        MediaLoader.loadImage(screen, image, file.getPath(), 0);
        MediaLoader.loadWithCallback(shown, null, file.getPath(), callback(heard, "shown"));
        // The ".gone" suffix names a file that was never written, so this load must end in the
        // error callback.
        MediaLoader.loadWithCallback(missing, null, file.getPath() + ".gone", callback(heard, "missing"));
        // Up to 250 rounds of 20 ms, idling the main looper each time, until both callbacks are
        // heard and the plain view has its drawable.
        for (int i = 0; i < 250 && (heard.size() < 2 || image.getDrawable() == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertTrue(shown.getDrawable() instanceof BitmapDrawable);
        assertTrue(heard.contains("shown ok") && heard.contains("missing error"));
        // Exactly two entries show that each callback fired once, never both success and error for
        // one view.
        assertEquals(2, heard.size());
    }

    private static MediaCallback callback(List<String> heard, String name) {
        return new MediaCallback() {
            @Override public void success() { heard.add(name + " ok"); }
            @Override public void error() { heard.add(name + " error"); }
        };
    }
}
