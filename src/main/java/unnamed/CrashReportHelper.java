/*
 * Wraps the Bugly CrashReport library. initCrashReport builds a user strategy from the caller's
 * device and build details, then starts reporting. getProcessName supplies the current process
 * name during setup, and that name decides whether this process uploads reports. The callback
 * given at init runs for each crash the library handles, and the map it returns goes back to the
 * library. The remaining methods read version info or pass straight through to CrashReport's test
 * and report calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {

    /**
     * Receives details of a crash from the library and returns extra key-value data. The returned
     * map is handed back to the library unchanged.
     */
    public interface CrashCallback {
        Map<String, String> handleCrashStart(int crashType, String processName, String stackTrace,
                                             String extraInfo);
    }

    public static void initCrashReport(Context context, String channelName, String deviceId, String deviceModel, String buildFlavor, String versionCode, boolean isDebug,
                                       CrashCallback callback) {
        // Any exception in this block is printed and not rethrown, so the caller is not told if
        // setup stopped partway.
        try {
            // 获取当前包名
            String packageName = context.getPackageName();
            // 获取当前进程名
            String processName = getProcessName(android.os.Process.myPid());
            // 构建 CrashReport 策略
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Uploads are on for the main process, whose name equals the package name, or when the
            // name cannot be read. For example, package a.b running as process a.b:push gives
            // false.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(channelName);
            // The version string formats a decoded pattern with the flavor first and the version
            // code second.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor, versionCode));
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String stackTrace, String threadName, String extraInfo) {
                    return callback.handleCrashStart(crashType, stackTrace, threadName, extraInfo);
                }
            });
            // The app key comes from the manifest meta-data under a decoded key. If the app has no
            // meta-data bundle, metaData is null and the resulting exception lands in the catch
            // below.
            CrashReport.initCrashReport(context, context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), isDebug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the first line of a per-pid file whose path is two decoded parts joined around the
     * pid, trims it, and returns null on any error.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String line = reader.readLine();
            // readLine returns null for an empty file. isEmpty keeps trim away from null, so a
            // null or empty line is returned as is.
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
            return line;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The finally block runs after the return value is fixed, so the reader is closed on
            // both success and failure.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a Throwable has been caught and printed.
        return null;
    }

    /**
     * 触发一个原生崩溃 用于测试原生崩溃捕获功能
     */
    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * 获取应用的版本名称
     *
     * @param context 应用上下文
     */
    public static String getAppVersion(Context context) {
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
            // versionName can itself be null, while a missing package gives an empty string, so
            // callers must handle both null and empty.
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 触发一个ANR崩溃 用于测试ANR捕获功能
     */
    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    /**
     * 触发一个JAVA崩溃 用于测试Java崩溃捕获功能
     */
    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * 报告一个捕获的异常 用于记录已处理但需要上报的异常
     *
     * @param e 要报告的异常
     */
    public static void reportCaughtException(Throwable e) {
        CrashReport.postCatchedException(e);
    }
}
