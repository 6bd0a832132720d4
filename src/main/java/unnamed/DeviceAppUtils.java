/*
 * Static helpers that act through the application object returned by getApplication(). They send
 * share and app-settings intents, install an APK file, list user-installed apps, read device ids,
 * keep a persisted random id and show permission-related dialogs. The four has*Permission methods
 * all go through checkPermission, which lets a stored property force the answer while
 * FeatureFlags.isLogEnabled() is true. The dialogs run their own handler first and then report
 * each click to SensorsDataAutoTrackHelper. The class holds no state of its own; the persisted id
 * lives in PrefsManager user prefs.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DeviceAppUtils {
    /**
     * The private constructor keeps the class to static use only.
     */
    private DeviceAppUtils() {
    }

    public static void shareText(String text, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),title);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),text);
        shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The chooser gets a null title, so the title reaches the target only as an extra.
        shareIntent = Intent.createChooser(shareIntent,null);

        // It is started through getApplication(), so callers need no Activity of their own.
        getApplication().startActivity(shareIntent);
    }

    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The package name is appended to the decoded prefix, so the settings screen opens for
        // this app rather than a general page.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        intent.setData(uri);
        // NEW_TASK is required because the context here is the Application, not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds a map from package name to visible label for non-system packages; a null context
     * yields an empty map rather than null.
     */
    public static Map<String,String> getUserAppNames(Context context) {
        Map<String,String> appNames = new HashMap<>();
        if (context != null) {
            PackageManager pckMan = context.getPackageManager();
            List<PackageInfo> packageInfos = pckMan.getInstalledPackages(0);
            for(int i=0; i < packageInfos.size(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                // Any package whose ApplicationInfo carries FLAG_SYSTEM is skipped.
                if((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0)
                    continue;

                String packageName = packageInfo.packageName;
                CharSequence charSequence = pckMan.getApplicationLabel(packageInfos.get(i).applicationInfo);
                // A package whose label equals its own package name is left out; for example,
                // label "com.example.x" on package "com.example.x" adds nothing.
                if (!charSequence.equals(packageName)) {
                    appNames.put(packageName,String.valueOf(charSequence));
                }
            }
        }

        return appNames;
    }

    /**
     * The positive button calls again(true) to repeat the permission request and the negative
     * button calls again(false). The dialog stays cancelable, so dismissing it another way calls
     * neither.
     */
    public static void showRationaleDialog(Activity activity, String message, final PermissionUtils.OnRationaleListener.ShouldRequest request) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                request.again(false);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    public static Application getApplication() {
        // Every method here that needs a context depends on the AppState singleton's handler being
        // ready before the call.
        return AppState.getInstance().getHandler().getApplication();
    }

    public static void showDialog(Context context, String text) {
        // This is the non-exit variant, so the current activity is never finished.
        showConfirmDialog(context,text,false);
    }

    public static boolean hasInstallPermission() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPermissionForContext(Context context) {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the millisecond clock followed by five random digits from 0 to 9. For example, clock
     * 1234567890123 with digits 4,0,7,1,9 gives "123456789012340719", 18 characters.
     */
    private static String generateRandomId() {
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();

        int i = 0;

        for (i = 0; i < 5; ++i) {
            builder.append(random.nextInt(10));
        }

        return builder.toString();
    }

    /**
     * Returns an array of length 2 holding the device id and the MAC. Both slots stay null when
     * context is null, and an exception is swallowed, so a throw from getMac still leaves slot 0
     * filled.
     */
    public static String[] getDeviceIds(Context context) {
        String[] temp = new String[2];
        if (context != null) {
            try {
                temp[0] = DeviceConfig.getDeviceId(context);
                temp[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }

        return temp;
    }

    public static void installApk(String fileLocation, Context context) {
        Intent install = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435456 is the value of Intent.FLAG_ACTIVITY_NEW_TASK, needed when the given context
        // is not an Activity.
        install.setFlags(268435456);
        File file = new File(fileLocation);
        FileUriUtil.setFileDataAndType(context, install, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
        AppUtils3.startActivitySafely(context, install);
    }

    public static boolean hasStoragePermission() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * setCancelable(false) below forces a button choice. Both buttons dismiss the dialog and, when
     * isExit is true, finish the activity behind context; only the positive button then opens the
     * app settings.
     */
    public static void showConfirmDialog(Context context, final String text, final boolean isExit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));//设置标题
        builder.setMessage(text);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isExit){
                    // getActivityByContext can return null for a non-activity context, and in that
                    // case nothing is finished.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isExit) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // This runs after finish() and still works, because openAppSettings starts from
                // the Application with NEW_TASK.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * While logging is enabled, four specific permission strings each read an override property
     * from MediaPropertyStore, with a default. A value equal to the first decoded constant forces
     * true and one equal to the second forces false. Any other value goes on to the final check.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (FeatureFlags.isLogEnabled()) {
            // 配置值可强制指定结果
            String permissionEnable;
            if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionEnable = MediaPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionEnable = MediaPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionEnable = MediaPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionEnable = MediaPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                permissionEnable = "";
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionEnable)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionEnable)) {
                return false;
            }
        }
        // Without an override, the result is AppUtils3.isAppInstalled called with the permission
        // string.
        return AppUtils3.isAppInstalled(context, permission);
    }

    public static boolean hasAccessPermission() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the stored id and returns it unchanged when it is non-empty. Otherwise it generates
     * one with generateRandomId, stores it under the same key and returns it.
     */
    public static String getOrCreateUniqueId() {

        PrefsManager pm = PrefsManager.getUserPrefs(getApplication());
        String uniqueId = pm.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = generateRandomId();

            pm.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
            pm.apply();
        }
        return uniqueId;
    }

}
