/*
 * Asks for the storage permissions as soon as it is created and finishes with a result its caller
 * reads. Every public outcome method ends in done(): the two grant methods give RESULT_OK, and the
 * denied and never-ask-again methods give RESULT_CANCELED. Both rationale methods continue the
 * request at once by calling onFinish, with no explanation shown.
 */
package com.syvetor.basis.permission;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.DismissListener;
import unnamed.StoragePermissions;

/**
 * The screen that asks for the storage and phone-state permissions the app must have,
 * through StoragePermissions, and finishes with RESULT_OK once they are granted, RESULT_CANCELED if not.
 */
public class MustCheckPermissionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on every creation, so a configuration change that recreates the screen
        // starts the request again.
        StoragePermissions.requestStoragePermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to StoragePermissions so it can resolve the
        // request started in onCreate.
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void checkStorageNeedPermission() { done(true); }

    public void checkStorageNotPhoneStateNeedPermission() { done(true); }

    public void onStorageShowRationale(DismissListener request) { request.onFinish(); }

    public void onStorageNotPhoneStateShowRationale(DismissListener request) { request.onFinish(); }

    public void onStorageDenied() { done(false); }

    public void onStorageNotPhoneStateDenied() { done(false); }

    public void onStorageNeverAskAgain() { done(false); }

    public void onStorageNotPhoneStateNeverAskAgain() { done(false); }

    /**
     * Denial and never-ask-again both give RESULT_CANCELED, so the caller cannot tell them apart.
     * finish() means each outcome closes the screen once.
     */
    private void done(boolean granted) {
        setResult(granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }
}
