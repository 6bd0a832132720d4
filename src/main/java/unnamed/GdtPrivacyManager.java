/*
 * Sets up GDTAdSdk as one download-service provider. prepare resolves an app id from the AdConfig3
 * controller, initialises the SDK with it and then calls start. attachActivity asks for missing
 * runtime permissions once an Activity is available. sendStat forwards the user's privacy decision
 * to GlobalSetting. The appId field is shared between prepare and getAppId, and the remaining
 * overrides return fixed values: types 6 and 12 are handled, only 6 is allowed, and the priority
 * is 30002.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtPrivacyManager extends BaseDownloadService {
    /**
     * Written only by prepare, so it stays null if prepare never runs, and stays null or empty if
     * prepare finds no id.
     */
    private String appId;

    /**
     * Collects each of three permissions that checkSelfPermission reports as not granted (any
     * result other than 0, PackageManager.PERMISSION_GRANTED) and requests them together with
     * request code 1024. If all three are granted, nothing is requested. The answers arrive in the
     * Activity's onRequestPermissionsResult under code 1024, not in this class.
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        List missingPermissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (missingPermissions.size() > 0) {
            String[] permissions = new String[missingPermissions.size()];
            missingPermissions.toArray(permissions);
            activity.requestPermissions(permissions, 1024);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passes the consent flag straight to GlobalSetting.setAgreePrivacyStrategy and logs it with
     * the provider key. Nothing is stored in this object.
     */
    @Override
    public void sendStat(boolean agreed) {
        long startTime = System.currentTimeMillis();
        GlobalSetting.setAgreePrivacyStrategy(agreed);
        AdLogger.warn(null, this.getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + agreed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Accepts types 6 and 12, but isAllowed below admits only 6, so a type-12 request passes
     * canHandle yet fails isAllowed.
     */
    @Override
    public boolean canHandle(int type) {
        long startTime = System.currentTimeMillis();
        boolean result = type == 6 || type == 12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public boolean isAllowed(int type) {
        long startTime = System.currentTimeMillis();
        boolean result = type == 6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Order matters: the id must be resolved before GDTAdSdk.init, and start runs only after the
     * SDK has been initialised with multi-process mode on. If neither getGdtAppId nor the first
     * entry of the configured string list gives a non-empty id, it logs an error and returns
     * without initialising or starting.
     */
    @Override
    public void prepare(Context context, AdConfig3 controller) {
        long startTime = System.currentTimeMillis();
        String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.appId = controller.getGdtAppId();
        // Fall back to the first configured id when none is set directly
        if (TextUtils.isEmpty(this.appId)) {
            // Only the first list entry is used. A null or empty list leaves appId empty and sends
            // control to the error branch.
            List ids = controller.getStringList(listKey);
            if (ids != null && ids.size() > 0) {
                this.appId = (String) ids.get(0);
            }
        }

        if (TextUtils.isEmpty(this.appId)) {
            AdLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677112L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // App-install status collection is switched off before init, so the SDK is initialised
            // with that setting already in place.
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            GDTAdSdk.init(context, this.appId);
            MultiProcessFlag.setMultiProcess(true);
            this.start();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708675677112L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Logs the provider key and the current id on every call, then returns whatever prepare
     * stored, which may be null or empty.
     */
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        AdLogger.infoSimple(null, this.getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId);
        String result = this.appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Runs the base attach first. It then requests permissions only on API 23 and above, because
     * Activity.checkSelfPermission and requestPermissions do not exist on earlier versions.
     */
    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.attachActivity(activity);
        if (Build.VERSION.SDK_INT >= 23) {
            this.requestPermissions(activity);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns a constant; how 30002 ranks against other providers is decided by the caller.
     */
    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 30002;
    }
}
