/*
 * Drives Android runtime permission requests for two permission groups on behalf of a
 * MustCheckPermissionActivity, and routes each outcome back to callbacks on that activity. Each
 * request method first checks whether the group is already held, then whether a rationale should
 * be shown, and only otherwise asks the system directly. The system's answer arrives through
 * onRequestPermissionsResult, which tells the groups apart by request code. The two nested request
 * objects let the activity resume or abandon a request after showing its rationale.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * 存储
 *
 */
public final class StoragePermissions {
    /**
     * The two request codes must differ, since onRequestPermissionsResult picks the group to
     * handle solely by this value; a result carrying any other code is ignored.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final int PHONE_STATE_REQUEST_CODE = 1;

    private static final String[] STORAGE_PERMISSIONS = new String[]{
    };

    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{
    };

    private StoragePermissions() {
    }

    /**
     * A group already held leads straight to checkStorageNeedPermission; otherwise the activity
     * either gets a StoragePermissionRequest to continue or cancel after its rationale, or the
     * system dialog is opened with STORAGE_REQUEST_CODE.
     */
    public static void requestStoragePermission(@NonNull MustCheckPermissionActivity context) {
        if (PermissionUtils2.hasSelfPermissions(context, STORAGE_PERMISSIONS)) {
            context.checkStorageNeedPermission();
        } else if (PermissionUtils2.shouldShowRequestPermissionRationale(context, STORAGE_PERMISSIONS)) {
            context.onStorageShowRationale(new StoragePermissionRequest(context));
        } else {
            ActivityCompat.requestPermissions(context, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes what every later
     * request asks for.
     */
    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity context,
                                                  int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils2.verifyPermissions(grantResults)) {
                    context.checkStorageNeedPermission();
                } else {
                    // After a denial, a false rationale flag is read as the user having chosen not
                    // to be asked again, which gets the never-ask-again callback instead of the
                    // plain denied one.
                    if (!PermissionUtils2.shouldShowRequestPermissionRationale(context, STORAGE_PERMISSIONS)) {
                        context.onStorageNeverAskAgain();
                    } else {
                        context.onStorageDenied();
                    }
                }
                break;
            case PHONE_STATE_REQUEST_CODE:
                if (PermissionUtils2.verifyPermissions(grantResults)) {
                    context.checkStorageNotPhoneStateNeedPermission();
                } else {
                    // Same denial split as the storage branch, checked against the phone-state
                    // group.
                    if (!PermissionUtils2.shouldShowRequestPermissionRationale(context, PHONE_STATE_PERMISSIONS)) {
                        context.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        context.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            default:
                // Do nothing
                break;
        }
    }

    /**
     * Same three-way decision as requestStoragePermission, but for the phone-state group and its
     * callbacks.
     */
    public static void requestPhoneStatePermission(@NonNull MustCheckPermissionActivity context) {
        boolean hasSelfPermissions = PermissionUtils2.hasSelfPermissions(context, PHONE_STATE_PERMISSIONS);
        if (hasSelfPermissions) {
            context.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils2.shouldShowRequestPermissionRationale(context, PHONE_STATE_PERMISSIONS)) {
            context.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(context));
        } else {
            ActivityCompat.requestPermissions(context, PHONE_STATE_PERMISSIONS, PHONE_STATE_REQUEST_CODE);
        }
    }

    /**
     * Handed to the activity while a rationale is shown; it holds the activity only weakly, so if
     * the activity has been collected, both cancel and onFinish silently do nothing.
     */
    public static final class StoragePermissionRequest implements DismissListener {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull MustCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity mustCheckPermissionActivity = activityRef.get();
            if (mustCheckPermissionActivity == null) {
                return;
            }
            // Cancelling after the rationale is reported as an ordinary denial, not as
            // never-ask-again.
            mustCheckPermissionActivity.onStorageDenied();
        }

        @Override
        public void onFinish() {
            MustCheckPermissionActivity mustCheckPermissionActivity = activityRef.get();
            if (mustCheckPermissionActivity == null) {
                return;
            }
            // Uses the same request code as a direct request, so the answer is handled by the
            // STORAGE_REQUEST_CODE branch of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(mustCheckPermissionActivity, STORAGE_PERMISSIONS,
                    STORAGE_REQUEST_CODE);
        }
    }

    /**
     * Mirror of StoragePermissionRequest for the phone-state group: cancel reports
     * onStorageNotPhoneStateDenied and onFinish re-asks with PHONE_STATE_REQUEST_CODE.
     */
    public static final class PhoneStatePermissionRequest implements DismissListener {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull MustCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity mustCheckPermissionActivity = activityRef.get();
            if (mustCheckPermissionActivity == null) {
                return;
            }
            mustCheckPermissionActivity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void onFinish() {
            MustCheckPermissionActivity mustCheckPermissionActivity = activityRef.get();
            if (mustCheckPermissionActivity == null) {
                return;
            }
            ActivityCompat.requestPermissions(mustCheckPermissionActivity, PHONE_STATE_PERMISSIONS,
                    PHONE_STATE_REQUEST_CODE);
        }
    }

}
