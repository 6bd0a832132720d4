/*
 * Robolectric tests that call one AnswerMainBusinessService directly; JUnit makes a new test
 * object for each test, so each test gets a fresh service. They cover four things: the permission
 * check, which opens AnswerCheckPermissionActivity and later reports the user's choice through the
 * callback; user groups read from a config object; app-start counting; and the first debug item,
 * which edits the answer page URL. Counts and URLs live in shared singletons, so two tests read a
 * starting value back instead of assuming one.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.syvetor.answer.debug.AnswerDebug;
import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.answer.router.AnswerMainBusinessService;
import com.syvetor.answer.util.UserGroupTestManager;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLifecycleCallback;
import unnamed.CodeChecker;
import unnamed.LaunchCounter;

/** The answer module's main service: permission statement, user groups, launch hooks, debug URL. */
@RunWith(RobolectricTestRunner.class)
public class AnswerFeatureTest {

    private final AnswerMainBusinessService service = new AnswerMainBusinessService();

    @Test
    public void permissionStatementOpensWhilePermissionsAreMissing() {
        List<String> calls = new ArrayList<>();
        // Each callback method records the label the assertions use, so the list shows which
        // callbacks fired and in what order.
        service.checkPermission(new AdLifecycleCallback() {
            public void onLoad() { calls.add("load"); }
            public void onShow() { calls.add("rejected"); }
            public void onClick() { calls.add("allowed"); }
            public void onClose() { calls.add("close"); }
        });
        // With permissions missing, only onClose is expected at once: the service hands over to
        // the statement screen instead of deciding itself.
        assertEquals(List.of("close"), calls);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(AnswerCheckPermissionActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Calls the static callback the activity holds, as the screen does when the user allows;
        // onClick is then appended after the earlier close.
        AnswerCheckPermissionActivity.mAnswerPermissionCallback.onAllowed();
        assertEquals(List.of("close", "allowed"), calls);
    }

    @Test
    public void userGroupsComeFromConfigAndNeedTheDeviceCheckDigit() throws Exception {
        service.onConfigLoaded(new JSONObject().put("", new JSONObject().put("", "12345678")));
        UserGroupTestManager groups = UserGroupTestManager.Companion.getInstance();
        assertEquals("12345678", groups.getFirstGroup());
        assertEquals(CodeChecker.INVALID_VALUE, CodeChecker.currentCheckDigit()); // no device id before the guide
        // The group is set, but membership also needs the device check digit, so with
        // INVALID_VALUE the device is outside the group.
        assertFalse(groups.isInFirstGroup());
    }

    @Test
    public void appStartIsCounted() {
        // The first call only sets a baseline, because LaunchCounter is a singleton whose count
        // may hold earlier calls.
        service.recordAppStart(null);
        int first = LaunchCounter.INSTANCE.load().totalAppStartCount;
        service.recordAppStart(null);
        assertEquals(first + 1, LaunchCounter.INSTANCE.load().totalAppStartCount);
    }

    @Test
    public void debugItemEditsTheAnswerPageUrl() {
        // The debug model's first item is cast to an edit item so its stored URL can be read and
        // changed.
        DebugModelItemEdit edit = (DebugModelItemEdit) service.getDebugModel().getItems().get(0).getIDebugModelItemSetting();
        assertEquals(AnswerDebug.getAnswerWebUrl(), edit.getValue());
        // changeValue returns true when the new URL is taken, and getValue then returns it.
        assertTrue(edit.changeValue(RuntimeEnvironment.getApplication(), "http://localhost/answer.html"));
        assertEquals("http://localhost/answer.html", edit.getValue());
    }
}
