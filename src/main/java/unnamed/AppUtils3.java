/*
 * Static helpers for Android package and process queries, each used on its own with no shared
 * state. Most wrap PackageManager or ActivityManager lookups in try/catch and turn a failure into
 * a default result: false, 0, null or an empty string. The task scans in bringToFront,
 * getTopActivityName and isAppOnTop look only at the first 10 or 50 entries returned by
 * getRunningTasks. getProcessName tries up to four sources in turn and returns the first usable
 * name.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils3 {

    /**
     * Any exception while looking up or starting the launch intent prints its stack trace and
     * yields false; true means only that startActivity returned.
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Any exception while building or posting the notification is swallowed, so callers get no
     * sign that nothing was shown.
     */
    public static void showNotification(@DrawableRes int notIconId, Context context, String title, String content) {
        try {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // High priority together with auto-cancel makes this a brief alert that also clears
            // when tapped.
            final Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(notIconId)
                    .setContentTitle(title).setContentText(content).setPriority(Notification.PRIORITY_HIGH).setAutoCancel(true).build();
            // The app_name string serves as the notification tag; the cancel call below must pass
            // the same tag and id 65670, or it matches nothing and the notification stays.
            String noti = context.getString(R.string.app_name);
            notificationManager.notify(noti, 65670, notification);
            // Receives the same manager, tag, id and notification that were just posted.
            PushAutoTrackHelper.onNotify(notificationManager, noti, 65670, notification);
            // cancel the notification again after two seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the sleep is interrupted, the stack trace is printed and the cancel
                        // still runs, only sooner.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns 0 when the package is not installed or the lookup fails, so 0 cannot be told apart
     * from a missing package.
     */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Moves the first task, among at most 50 listed, whose top activity belongs to this package;
     * when there is no such task, nothing changes.
     */
    public static void bringToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(info.id, 0);
                break;
            }
        }
    }


    /**
     * Returns null rather than throwing when the package is unknown.
     */
    public static String getAppName(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            return info.loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 安全启动Activity
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // Returns false after printing the stack trace when the start throws.
        try {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK; the flag is added to the caller's own Intent object.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null only when the task list is null or empty.
     */
    public static String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
        String name = context.getPackageName();
        ComponentName cn;
        if (taskInfo != null && !taskInfo.isEmpty()) {
            int size = taskInfo.size();
            int index = 0;
            // Picks the first of up to 10 tasks whose top or base activity is in this package.
            for (int i = 0; i < size; ++i) {
                ActivityManager.RunningTaskInfo info = taskInfo.get(i);
                if (info.topActivity.getPackageName().equals(name)
                        || info.baseActivity.getPackageName().equals(name)) {
                    index = i;
                    break;
                }
            }

            // If no task matched, index is still 0, so the class name comes from the first listed
            // task even when it belongs to another app.
            cn = taskInfo.get(index).topActivity;
            return cn.getClassName();
        }

        return null;
    }

    /**
     * Only the process named like the app's default process counts, so a foreground secondary
     * process of the same app gives false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo process : am
                .getRunningAppProcesses()) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    process.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a null context, an empty package name, or a failed lookup.
     */
    public static android.graphics.drawable.Drawable getAppIcon(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            return info.loadIcon(pm);
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * Order of sources: Application.getProcessName on API 28 and up, then a file read, then the
     * running-process list, and reflection only when that list is null.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            // The path joins two decoded strings around the current pid; only the first line is
            // read and trimmed.
            File file = new File(StringDecryptor.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            BufferedReader bis = new BufferedReader(new FileReader(file));
            // A file with no lines makes readLine return null, and the resulting exception falls
            // through to the ActivityManager lookup.
            String processName = bis.readLine().trim();
            bis.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = mActivityManager.getRunningAppProcesses();

        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : processInfoList) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
            // A non-null list with no entry for this pid returns null without trying reflection.
            return null;
        }
        return getProcessNameByReflection();
    }



    /**
     * Loads a class by decoded name without initializing it and calls a static no-argument method
     * on it; only a String result is kept, and any Throwable gives null.
     */
    public static String getProcessNameByReflection() {
        String processName = null;
        try {
            Class<?> clzActivityThread = Class.forName(StringDecryptor.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = clzActivityThread.getDeclaredMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object result = declaredMethod.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            processName = null;
        }
        return processName;
    }

    /**
     * Returns false for a null context, an empty name, or a lookup that throws.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            //do nothing
        }
        if (packageInfo != null) {
            return true;
        }
        return false;
    }

    /**
     * Valid means the archive parsed and reported a non-empty package name; the boxed result is
     * never null.
     */
    public static Boolean isApkValid(Context context, String apkPath) {
        String packageName = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                packageName = info.applicationInfo.packageName;
            }
        } catch (Exception e) {
            //Ignore
        }

        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return true;
    }


    /**
     * True when any of up to 50 tasks has its top activity in this package, not only the front
     * task.
     */
    public static boolean isAppOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns an empty string when the lookup throws.
     */
    public static String getVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
