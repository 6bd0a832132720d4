package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;

/** Baidu ad source: starts the Mobads SDK with the app sid, without device id, app list or location. */
public class AdSdkInitializer3 extends BaseDownloadService {

    @Override
    public String getAppKey() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void sendStat(boolean agree) {
        super.sendStat(agree);
        MobadsPermissionSettings.setLimitPersonalAds(!agree);
    }

    @Override
    public void prepare(Context context, AdConfig3 config) {
        // the Baidu loaders hand the same value to setAppSid
        String appSid = config.getBaiduAppSid();
        if (TextUtils.isEmpty(appSid)) {
            LogUtil3.error(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return;
        }
        MobadsPermissionSettings.setPermissionReadDeviceID(false);
        MobadsPermissionSettings.setPermissionAppList(false);
        MobadsPermissionSettings.setPermissionLocation(false);
        new BDAdConfig.Builder().setAppsid(appSid).setAppName(config.getAppName()).build(context).init();
        start();
    }
}
