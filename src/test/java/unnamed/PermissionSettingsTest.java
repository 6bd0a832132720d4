package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runtime permissions, and the notification and autostart settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionSettingsTest {

    /** The must-check screen finishes OK when its permissions are held, and cancelled when a request is denied for good. */
    @Test
    public void permissionScreenReportsGrantedOrDenied() {
        MustCheckPermissionActivity activity = Robolectric.buildActivity(MustCheckPermissionActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        StoragePermissions.onRequestPermissionsResult(activity, 0, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** The notification and autostart settings open as new tasks from the app context. */
    @Test
    public void settingsScreensOpenAsNewTasks() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationPermissionUtil.openNotificationSettings(app);
        Intent notifications = shadowOf(app).getNextStartedActivity();
        assertNotNull(notifications);
        assertTrue((notifications.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        AutoStartHelper.openAutoStartSettings(app);
        Intent autostart = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), autostart.getData().getSchemeSpecificPart());
        assertTrue((autostart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
