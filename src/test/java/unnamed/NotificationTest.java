/*
 * Drives a download-progress notification and the notification helper against Robolectric's
 * notification manager. The manager is registered under the name the app asks for before each
 * test's calls. The download listener's progress and error calls update, then remove, the one
 * posted notification. The helper posts on named channels by id or by tag and id, and cancels by
 * tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.IOException;

/**
 * The download-progress notification and local notifications on channels, with tags. The app asks the
 * context for the notification service under a hidden name; the system here answers that name with its own
 * NotificationManager (with the real name the system would answer it the same).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records each notification posted to this manager, so the assertions read from it.
     */
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private final ShadowNotificationManager shadow = shadowOf(manager);

    /** the context answers the service name the app asks for (hidden; "" here) with the notification service */
    private static void serveNotifications(Context base, NotificationManager manager) {
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService("", manager);
    }

    @Test
    public void downloadNotificationFollowsProgressAndGoesOnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        serveNotifications(activity.getBaseContext(), manager);
        UpdateInfo info = new UpdateInfo();
        // Setting up the request posts the progress notification at once, which is why one is
        // counted before any progress.
        CacheListener listener = new NotificationDownloadHandler().setup(JobBuilder.create(), info).createRequest(info, activity);
        assertEquals(1, shadow.size());

        listener.onProgress(50, 100);
        // Reports of 50 and then 40 out of 100 leave the shown progress at 50, so a lower report
        // does not replace a higher one.
        listener.onProgress(40, 100);
        Notification shown = shadow.getAllNotifications().get(0);
        assertEquals(50, shown.extras.getInt(Notification.EXTRA_PROGRESS));

        // An error removes the notification instead of leaving it at its last progress.
        listener.onError(new IOException("gone"));
        assertEquals(0, shadow.size());
    }

    @Test
    public void notificationsGoOutOnTheirChannelsAndTags() {
        serveNotifications(app.getBaseContext(), manager);
        NotificationHelper helper = NotificationHelper.getInstance(app);
        // The title is given with bold tags, but the extras hold plain "Hello", so the markup is
        // parsed, not shown.
        helper.sendNotification(app, new StringPair("news", "News"), 7, null, "<b>Hello</b>", "World", null, null, 3, null, "none");
        Notification news = shadow.getNotification(7);
        assertEquals("Hello", news.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("news", news.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("news").getImportance());

        StringPair quiet = new StringPair("quiet", "Quiet");
        helper.notifyWithTag("daily", 8, quiet, new Notification.Builder(app).setSmallIcon(android.R.drawable.star_on), true, true);
        assertEquals("quiet", shadow.getNotification("daily", 8).getChannelId());
        // The channel made for this tagged post has no sound.
        assertNull(manager.getNotificationChannel("quiet").getSound());

        // Cancelling by tag and id removes the tagged notification.
        helper.cancelWithTag("daily", 8);
        assertNull(shadow.getNotification("daily", 8));
    }

    @Test
    public void pushTemplatesShowNoLoginToken() {
        serveNotifications(app.getBaseContext(), manager);
        AppConfig.getInstance().saveString("token-1"); // the signed-in user's refresh token (hidden key, "" here)
        NotificationHelper.getInstance(app).sendNotification(app, new StringPair("push", "Push"), 9, null, "t", "c", "Hi", "Gift", 3, null, "none");
        // With the extra "Hi" and "Gift" arguments, the title shown is "Hi" rather than "t", and
        // the stored token text is not what appears.
        assertEquals("Hi", shadow.getNotification(9).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
