/*
 * Opens this app's system notification settings and reports whether notifications are enabled,
 * choosing the route by device model and SDK level. openNotificationSettings first calls
 * isTargetDeviceModel and only falls back to the SDK checks when the model does not match.
 * areNotificationsEnabled3 branches on SDK level alone. Each public method times itself with
 * currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 检查是否开启通知
 */
public class NotificationPermissionUtil {
    /**
     * Name of the AppOpsManager method looked up by reflection in areNotificationsEnabled3; it is
     * invoked with the op code, the uid and the package name, in that order.
     */
    private static final String OP_CHECK_METHOD = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the AppOpsManager field whose integer value is passed as the op code to that method.
     */
    private static final String OP_FIELD_NAME = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Builds one settings intent per branch and starts it; FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context launch it.
     */
    public static void openNotificationSettings(Context context){
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A matching model takes priority over every SDK branch and gets a data URI built from the
        // package name.
        if (isTargetDeviceModel()){
            intent.setAction(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            final int sdkInt = Build.VERSION.SDK_INT;
            // SDK 26 and up, and SDK 22 to 25, both pass the package name and uid as extras, each
            // under its own action and keys; SDK 21 and below use a package URI instead.
            if (sdkInt >= 26) {
                intent.setAction(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (sdkInt > 21) {
                intent.setAction(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecryptor.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        // startActivity throws ActivityNotFoundException if nothing resolves the intent, and this
        // method does not catch it.
        context.startActivity(intent);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        // Elapsed milliseconds are printed only above this fixed threshold; the timing never
        // changes what the method does or returns.
        if(cost > 1708675676826L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns true below KITKAT, reads the app op through reflection on SDK 19 to 23, and asks
     * NotificationManagerCompat from SDK 24 on.
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled3(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if(cost > 1708675676826L){
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (Build.VERSION.SDK_INT < 24) {

            // The service name comes from StringDecryptor; the cast assumes the lookup yields an
            // AppOpsManager.
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            // Reflection is used because the op check API is hidden on these versions
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());

                Method checkOpNoThrowMethod = appOpsClass.getMethod(OP_CHECK_METHOD, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_FIELD_NAME);

                // Field.get ignores its argument for a static field; the Integer casts throw if
                // either value is not an Integer, which lands in the catch.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                int op = (Integer) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg);

                // Only MODE_ALLOWED counts as enabled; any other mode the check returns gives
                // false.
                boolean returnResult = op == AppOpsManager.MODE_ALLOWED;

                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if(cost > 1708675676826L){
                    System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return returnResult;
            } catch (Exception e) {
                e.printStackTrace();
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if(cost > 1708675676826L){
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {

            // From SDK 24 the compat call reports the app's notification setting directly, with no
            // reflection.
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            boolean areNotificationEnabled = notificationManagerCompat.areNotificationsEnabled();

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if(cost > 1708675676826L){
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return areNotificationEnabled;
        }
    }

    /**
     * True only when Build.MODEL equals the fixed string from StringDecryptor exactly, since
     * equals is case-sensitive.
     */
    public static boolean isTargetDeviceModel(){
        long startTime = System.currentTimeMillis();
        boolean ret = StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if(cost > 1708675676826L){
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

}
