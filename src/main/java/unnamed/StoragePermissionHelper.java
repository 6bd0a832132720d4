package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * Handler for {@link AnswerCheckPermissionActivity}
 */
public final class StoragePermissionHelper {
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final int PHONE_STATE_REQUEST_CODE = 1;
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final String[] PHONE_STATE_PERMISSIONS = {};

    private StoragePermissionHelper() {
    }

    /**
     * Request storage permissions.
     * <p>
     * This method first checks if the permissions have already been granted, and if not it requests them.
     * If a rationale should be shown it calls
     * {@link AnswerCheckPermissionActivity#onStorageShowRationale(PermissionRequest)}
     * which can show the rationale and then request the permission.
     */
    public static void requestStoragePermission(@NonNull AnswerCheckPermissionActivity target) {
        if (PermissionUtils2.hasPermissions(target, STORAGE_PERMISSIONS)) {
            // Already have permission, do the thing
            target.checkStorageNeedPermission();
        } else {
            boolean needShowStoragePermDialog = PermissionUtils2.shouldShowRationale(target, STORAGE_PERMISSIONS);
            if (needShowStoragePermDialog) {
                // Let the activity show the rationale first
                target.onStorageShowRationale(new StoragePermissionRequest(target));
            } else {
                // Request permission
                ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS,
                        STORAGE_REQUEST_CODE);
            }
        }
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Process the result of the permission request and call the appropriate method on the
     * {@link AnswerCheckPermissionActivity}
     */
    public static void onRequestPermissionsResult(@NonNull AnswerCheckPermissionActivity target, int requestCode,
                                                  int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils2.verifyGrants(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // Failed. Tell apart a plain denial from "never ask again"
                    if (!PermissionUtils2.shouldShowRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            case PHONE_STATE_REQUEST_CODE:
                if (PermissionUtils2.verifyGrants(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    // Failed. Tell apart a plain denial from "never ask again"
                    if (!PermissionUtils2.shouldShowRationale(target, PHONE_STATE_PERMISSIONS)) {
                        // Never Ask Again
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
        }
    }

    public static void requestPhoneStatePermission(@NonNull AnswerCheckPermissionActivity target) {
        if (PermissionUtils2.hasPermissions(target, PHONE_STATE_PERMISSIONS)) {
            // Already have permission
            target.checkStorageNotPhoneStateNeedPermission();
        } else {
            boolean needShowPhoneStatePermDialog = PermissionUtils2.shouldShowRationale(target, PHONE_STATE_PERMISSIONS);
            if (needShowPhoneStatePermDialog) {
                // Let the activity show the rationale first
                target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
            } else {
                // Request permission
                ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS,
                        PHONE_STATE_REQUEST_CODE);
            }
        }
    }

    /**
     * Permission request for the phone state permissions, handed to the rationale callback.
     */
    public static final class PhoneStatePermissionRequest implements PermissionRequest {
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull AnswerCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null)
                return;

            ActivityCompat.requestPermissions(activity, getPhoneStatePermissions(),
                    PHONE_STATE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();

            if (activity == null)
                return;
            activity.onStorageNotPhoneStateDenied();
        }
    }

    /**
     * Permission request for the storage permissions, handed to the rationale callback.
     */
    public static final class StoragePermissionRequest implements PermissionRequest {
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull AnswerCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();

            if (activity == null)
                return;
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();

            if (activity == null)
                return;
            activity.onStorageDenied();
        }

    }
}
