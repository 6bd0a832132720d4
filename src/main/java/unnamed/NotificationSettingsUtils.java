/*
 * Checks and opens notification settings across Android versions. isChannelEnabled builds on
 * areNotificationsEnabled2, which uses NotificationManagerCompat from API 24, reflection on
 * AppOpsManager for API 19 to 23, and plain true below 19. openNotificationSettings picks a
 * settings Intent by device model, then by API level, and falls back to the app-details screen.
 * expandStatusBar reaches a status-bar service by reflection. Service, method, action and extra
 * names come from StringDecryptor.decode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationSettingsUtils {

    /**
     * The app-wide switch is checked first, so if it is off the result is false whatever the
     * channel says; for example, with the app enabled on API 26, a channel at IMPORTANCE_NONE
     * gives false, while an unknown channel id gives true.
     */
    public static boolean isChannelEnabled(Context context, String notificationChannelId) {
        if (!areNotificationsEnabled2(context)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(notificationChannelId);
            if (notificationChannel == null) {
                return true;
            }
            return notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }

    /**
     * Method and field names that areNotificationsEnabled2 looks up on AppOpsManager.
     */
    private static final String opCheckMethodName = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private static final String opFieldName = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * String.equals is case-sensitive, so Build.MODEL must match exactly, and a null Build.MODEL
     * simply gives false.
     */
    public static boolean isTargetDeviceModel() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    public static void expandStatusBar(Context context) {
        // A null service ends the call early; any reflection failure below is caught and printed,
        // so the call fails without telling the caller.
        Object statusBarManagerInstance = context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (statusBarManagerInstance == null) {
            return;
        }

        try {
            Class<?> statusBarClass = Class.forName(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            Method expandMethod;
            // API 16 and below use one method name and later versions another; both are looked up
            // with no parameters and invoked on the service instance.
            if (Build.VERSION.SDK_INT <= 16) {
                expandMethod = statusBarClass.getMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else {
                expandMethod = statusBarClass.getMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            expandMethod.setAccessible(true);
            expandMethod.invoke(statusBarManagerInstance);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void openNotificationSettings(Context context) {
        Intent settingsIntent = new Intent();
        // Needed because context may be a non-Activity, such as the application context, which
        // cannot start an Activity without a new task.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The device-model check takes precedence over every API branch. Otherwise API 26 and up,
        // then 22 to 25, each pass the package name and uid as extras, and 21 and below use a data
        // Uri built from the package name.
        if (isTargetDeviceModel()) {
            settingsIntent.setAction(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            settingsIntent.setData(Uri.fromParts(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settingsIntent.setAction(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            settingsIntent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            settingsIntent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settingsIntent.setAction(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            settingsIntent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            settingsIntent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            settingsIntent.setAction(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            settingsIntent.setData(Uri.fromParts(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }

        try {
            context.startActivity(settingsIntent);
        } catch (Exception launcherException) {
            // If the chosen screen cannot be opened, the app-details settings screen is tried
            // instead; an exception from this second call is not caught.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * @description 判断通知权限是否打开
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Below API 19 the result is always true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // Query the app-op mode through reflection; 0 means allowed
                Class<?> appOpsClazz = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClazz.getMethod(opCheckMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClazz.getDeclaredField(opFieldName);
                // The field is static, so the argument to get is ignored and the op's int code is
                // read.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                // Any reflection failure falls through to the final return false, so on API 19 to
                // 23 an error reads as notifications being disabled.
                e.printStackTrace();
            }
        }

        return false;
    }
}
