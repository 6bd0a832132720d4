/*
 * Checks that WebActivityLauncher passes an action it does not take to the next filter in its
 * chain and returns that filter's answer, and that the SDK web screen loads the page URL its
 * intent carries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The SDK web launcher in the action handler chain, and the SDK web screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class WebLaunchTest {

    @Test
    public void actionTheLauncherDoesNotTakeGoesDownTheChain() {
        WebActivityLauncher launcher = new WebActivityLauncher();
        List<String> asked = new ArrayList<>();
        // The next filter records each action it is asked about and permits it.
        launcher.setNext(new DefaultFilter() {
            @Override
            public boolean checkLocal(Context context, String action) {
                asked.add(action);
                return true;
            }
        });
        assertTrue(launcher.isPermitted(RuntimeEnvironment.getApplication(), "{}"));
        // The list holds exactly one entry, so the next filter was asked once, with the action
        // unchanged.
        assertEquals(List.of("{}"), asked);
    }

    @Test
    public void sdkWebScreenShowsThePageItsIntentNames() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class)
                .putExtra("", "http://localhost/task.html").putExtra("taskId", 3);
        YGSdkWebActivity activity = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup().get();
        // The page is taken as the first child of the content view; any other layout fails the
        // cast.
        WebView page = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost/task.html", shadowOf(page).getLastLoadedUrl());
    }
}
