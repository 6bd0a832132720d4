/*
 * Gates a runtime permission behind a one-day cooldown measured from lastDeniedTime, using the
 * blankj PermissionUtils flow. requestPermission first checks the permission directly and runs
 * onGranted if it is already held. Otherwise, while lastDeniedTime is nonzero and under a day old,
 * it runs onDenied and opens the app's settings screen. Failing both, it records a timestamp,
 * saves a key through PrefStore and starts the system request, whose callbacks clear PrefStore and
 * then run onGranted or onDenied. Timestamps persist in SharedPrefsStore and are cached in two
 * long fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionHelper {
    private final static String TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private static PermissionHelper instance;
    /**
     * These cache persisted timestamps. A lastDeniedTime of 0 skips the cooldown check entirely.
     */
    private long firstRequestTime;
    private long lastDeniedTime;
    /**
     * This is 86,400,000 ms. It fits in an int and widens to long in the cooldown comparison.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private PrefStore storage;

    public static PermissionHelper getInstance() {
        long l2 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) instance = new PermissionHelper();
            }
        }
        PermissionHelper permissionHelper = instance;
        long l3 = System.currentTimeMillis();
        // Every method wraps its body in this same elapsed-time check. It only prints and never
        // alters results or control flow.
        if(l3 - l2 > 1708675676954L)
        System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return permissionHelper;
    }

    /**
     * The constructor is private, so instances come only from getInstance. It loads both
     * timestamps once; afterwards they change only through recordRequestTime.
     */
    private PermissionHelper() {
        SharedPrefsStore prefs = new SharedPrefsStore(SdkFacade.getAppContext(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        this.firstRequestTime = prefs.getLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        this.lastDeniedTime = prefs.getLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        this.storage = new PrefStore();
    }

    /**
     * activity is used both for the permission check and to launch the settings screen. Every path
     * may run onGranted or onDenied, so neither may be null.
     */
    public void requestPermission(final Activity activity, final String permissionKey, final Runnable onGranted, final Runnable onDenied) {
        long l2 = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(activity, StringDecryptor.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            long l3 = System.currentTimeMillis();
            if(l3 - l2 > 1708675676954L)
            System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Example: with a denial recorded at T, a call at T + 23h gives 82,800,000 < 86,400,000,
        // so the request is skipped; at T + 25h it proceeds.
        if (lastDeniedTime != 0 && (System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS)) {
            LogUtil3.error(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // onDenied runs before the toast and the settings intent, so the caller learns of the
            // denial even while settings opens.
            onDenied.run();
            ToastUtils.showLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecryptor.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            long l3 = System.currentTimeMillis();
            if(l3 - l2 > 1708675676954L)
                System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // This timestamp is persisted before the request starts. requestStart below is read
        // separately for the fast-denial timing.
        recordRequestTime(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // A null or empty permissionKey falls back to a default key, so PrefStore always receives
        // a non-empty value.
        storeKey(TextUtils.isEmpty(permissionKey) ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : permissionKey);
        // Declared final so the anonymous onDenied callback can capture it.
        final long requestStart = System.currentTimeMillis();
        String[] perms = PermissionConstants.getPermissions(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        PermissionUtils.permission(perms)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                        long l2 = System.currentTimeMillis();
                        // Continues the request after the rationale step without showing any
                        // explanation of its own.
                        shouldRequest.again(true);
                        long l3 = System.currentTimeMillis();
                        if(l3 - l2 > 1708675676953L)
                            System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        long l2 = System.currentTimeMillis();
                        // clearRecords runs on both outcomes, so the key saved by storeKey lasts
                        // only while a request is pending.
                        clearRecords();
                        onGranted.run();
                        long l3 = System.currentTimeMillis();
                        if(l3 - l2 > 1708675676953L)
                            System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        long l2 = System.currentTimeMillis();
                        clearRecords();
                        // Null and empty lists both count as no denials.
                        boolean hasDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        boolean hasDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                        // A denial arriving almost instantly means no dialog was shown; send the user to the app settings
                        if (hasDeniedForever && hasDenied && System.currentTimeMillis() - requestStart < 500) {
                            // Example: a denial at requestStart + 120 ms with both lists non-empty
                            // opens settings; one at + 3 s only runs onDenied.
                            ToastUtils.showLong(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            Intent intent = new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            // Here activity is requestPermission's parameter, not the library's
                            // UtilsTransActivity.
                            Uri uri = Uri.fromParts(StringDecryptor.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
                            intent.setData(uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                        onDenied.run();
                        long l3 = System.currentTimeMillis();
                        if(l3 - l2 > 1708675676953L)
                            System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the activity that the library creates for the request full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                }).request();
        // request() returns before the user answers. The outcome arrives later through the
        // callbacks.
        long l3 = System.currentTimeMillis();
        if(l3 - l2 > 1708675676954L)
            System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Persists the current time under key. A key equal to one decoded constant also updates
     * firstRequestTime, and one equal to another updates lastDeniedTime. Any other key is only
     * persisted.
     */
    public void recordRequestTime(String key) {
        long l2 = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        SharedPrefsStore prefs = new SharedPrefsStore(SdkFacade.getAppContext(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(key, currentTime);
        if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(key)) this.firstRequestTime = currentTime;
        else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(key)) this.lastDeniedTime = currentTime;
        long l3 = System.currentTimeMillis();
        if(l3 - l2 > 1708675676954L)
            System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads straight from storage instead of the cached fields, so it reflects writes made after
     * construction.
     */
    public long getRecordedTime(String key) {
        long l2 = System.currentTimeMillis();
        SharedPrefsStore prefs = new SharedPrefsStore(SdkFacade.getAppContext(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long l3 = prefs.getLong(key);
        long l4 = System.currentTimeMillis();
        if(l4 - l2 > 1708675676954L)
        System.out.println(l4 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return l3;

    }

    public void storeKey(String key) {
        long l2 = System.currentTimeMillis();
        this.storage.save(key);
        long l3 = System.currentTimeMillis();
        if(l3 - l2 > 1708675676954L)
            System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Empties PrefStore, undoing what storeKey saved.
     */
    public void clearRecords() {
        long l2 = System.currentTimeMillis();
        this.storage.clear();
        long l3 = System.currentTimeMillis();
        if(l3 - l2 > 1708675676954L)
            System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only schedules a UserSessionManager refresh: with argument 2 on API 23 (M) and later, and
     * with 1 plus an error log on older versions.
     */
    public void requestOverlayPermission(Context context) {
        long l2 = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            UserSessionManager manager = UserSessionManager.getInstance();
            manager.scheduleRefresh(2);
        } else {
            LogUtil3.error(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            UserSessionManager manager = UserSessionManager.getInstance();
            manager.scheduleRefresh(1);
        }
        long l3 = System.currentTimeMillis();
        if(l3 - l2 > 1708675676954L)
            System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
}
