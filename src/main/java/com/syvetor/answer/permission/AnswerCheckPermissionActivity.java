/*
 * Shows a permission statement screen, asks for runtime permissions and reports the outcome
 * through a static callback before closing. Callers first use needRequestPermission, which
 * combines the grant checks with a one-day denial cooldown kept in user preferences, then
 * requestPermission, which stores the callback and starts this Activity. onCreate either rejects
 * at once inside the cooldown or fills the statement views and hands the request to
 * StoragePermissionHelper. The PermissionsDispatcher-annotated handlers cover external storage
 * with or without phone state, and each grant, denial and never-ask-again handler ends in
 * allowAndFinish or rejectAndFinish, which finish the screen and then notify the callback.
 */
package com.syvetor.answer.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppConfig;
import unnamed.PrefsManager;
import unnamed.EventTracker3;
import permissions.dispatcher.PermissionRequest;
import unnamed.StoragePermissionHelper;
import unnamed.StringDecryptor;
import unnamed.DeviceAppUtils;
import unnamed.OrientationFixer;

@RuntimePermissions
public class AnswerCheckPermissionActivity extends AppCompatActivity {
    /**
     * Holds the callback for the request in flight; it is static because requestPermission runs
     * without an instance, and the started Activity reads it when finishing. Each call replaces
     * it, and it stays set after being notified.
     */
    public static AnswerPermissionCallback mAnswerPermissionCallback;

    /**
     * True while less than one day has passed since saveDenied stored a timestamp. The window is
     * 24*3600*1000 = 86,400,000 ms, which fits in an int; a denial 10 hours ago gives 36,000,000
     * ms and returns true. With nothing stored, the default 0 makes the difference the whole epoch
     * time, so it returns false.
     */
    private static boolean hasDenied() {
        long lastDeniedTime = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication()).getLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0L);
        long currentTime = System.currentTimeMillis();
        return currentTime - lastDeniedTime < 24 * 3600 * 1000;
    }

    /**
     * Checks two decoded permission names when isNotNeedImeiPermission is true and three
     * otherwise; the Context argument is not read here.
     */
    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));

        } else {
            return PermissionUtils.isGranted(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasPhoneStatePermission(){
        boolean hasPhoneStatePermission;
        hasPhoneStatePermission = PermissionUtils.isGranted(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecryptor.decode(new byte[]{}, new byte[]{}) + hasPhoneStatePermission;
        return hasPhoneStatePermission;
    }

    public static boolean hasStoragePermission(){
        return PermissionUtils.isGranted(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A prompt is due only when something is missing and no denial was recorded within the last
     * day.
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * Returns true on API 29 and above, or below it when AppConfig does not report a new version.
     * Only the below-29 new-version case gives false, which selects the three-permission check and
     * keeps the phone-state line visible.
     */
    private static boolean isNotNeedImeiPermission() {
        //系统小于29就需要先判断是否是新版升级活跃
        boolean isNeedImeiPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !AppConfig.getInstance().isNewVersion();
        if (isNeedImeiPermission) {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
        }
        return isNeedImeiPermission;
    }

    /**
     * The callback is stored before the screen starts so the new instance can notify it; the
     * intent is built from the application context.
     */
    public static void requestPermission(AnswerPermissionCallback answerPermissionCallback) {
        mAnswerPermissionCallback = answerPermissionCallback;
        Intent intent = new Intent(DeviceAppUtils.getApplication(), AnswerCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Records the current time as the denial time that hasDenied reads, starting the one-day
     * cooldown.
     */
    private static void saveDenied() {
        PrefsManager prefs = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        prefs.putLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        prefs.apply();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation adjustment is in place before the Activity
        // is set up.
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // Inside the cooldown no layout is inflated and the callback gets onRejected right away.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.permission_statement);
            TextView textView = findViewById(R.id.title);
            if (textView != null) {
                textView.setText(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            TextView permissionStorage = findViewById(R.id.permission_storage);
            SpannableString disclaimerSpannable = new SpannableString(
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // Bolds the first five characters, so the decoded text must have at least five or
            // setSpan throws; the phone-state text below needs at least eight.
            disclaimerSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permissionStorage.setText(disclaimerSpannable);
            TextView permissionPhoneState = findViewById(R.id.permission_phonestate);
            SpannableString imeiSpannable = new SpannableString(
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
            imeiSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permissionPhoneState.setText(imeiSpannable);

            // Both branches have already set the texts; they differ in whether the phone-state
            // line is hidden, which helper request starts, and whether the startup event is also
            // reported.
            if (isNotNeedImeiPermission()) {
                permissionPhoneState.setVisibility(View.GONE);
                //不需要IMEI权限
                StoragePermissionHelper.requestPhoneStatePermission(AnswerCheckPermissionActivity.this);
                EventTracker3.reportStage21();
            } else {
                StoragePermissionHelper.requestStoragePermission(AnswerCheckPermissionActivity.this);
                EventTracker3.reportStage21();
                EventTracker3.reportStartup();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 申请Storage权限
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        //授权成功
        EventTracker3.reportStage11(true);
        // Both events report success because this method runs only once all three listed
        // permissions are granted.
        EventTracker3.reportStage51B(true);
        allowAndFinish();
    }

    /**
     * 申请Storage权限
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        //授权成功
        EventTracker3.reportStage11(true);
        // Only the storage event is reported in the two-permission variant.
        allowAndFinish();
    }

    @Override
    public void finish() {
        // Every exit passes through here, since allowAndFinish and rejectAndFinish both call
        // finish; overridePendingTransition(0, 0) after super.finish removes the closing
        // animation.
        EventTracker3.reportInstallState(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PermissionRequest request) {
        // No explanation is shown; the request goes straight on to the system dialog.
        request.proceed();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // Starts the one-day cooldown; the events then report the actual grant state, because the
        // user may have granted only some of the three permissions.
        saveDenied();
        EventTracker3.reportStage11(hasStoragePermission());
        EventTracker3.reportStage51B(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        // Same cooldown as the three-permission path, but only the storage event is reported, and
        // always as false.
        saveDenied();
        EventTracker3.reportStage11(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        // Unlike a plain denial, no timestamp is saved here, so the cooldown in hasDenied is not
        // started by this path.
        EventTracker3.reportStage11(hasStoragePermission());
        EventTracker3.reportStage51B(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        EventTracker3.reportStage11(false);
        rejectAndFinish();
    }

    public void allowAndFinish() {
        // finish() only schedules the close, so the callback below still runs while this instance
        // exists.
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onAllowed();
        }
    }

    /**
     * Used by denials, never-ask-again and the cooldown check in onCreate; a null callback just
     * closes the screen.
     */
    public void rejectAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onRejected();
        }
    }

    /**
     * Implemented by callers of requestPermission; onAllowed follows a full grant, onRejected a
     * denial, never-ask-again or an active cooldown.
     */
    public interface AnswerPermissionCallback {
        void onAllowed();

        void onRejected();
    }
}
