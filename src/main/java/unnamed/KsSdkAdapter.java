/*
 * Connects one ad SDK to the app's shared download-service base: prepare reads ids and keys from
 * an AdConfig3, initialises the SDK with them and a controller that governs which device
 * identifiers the SDK may read, then calls start. sendStat also forwards the user's consent to the
 * SDK's personal-recommendation switch.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsSdkAdapter extends BaseDownloadService {

    @Override

    public void sendStat(boolean agree) {

        super.sendStat(agree);

        // The base class records the consent first; only then is the SDK switch changed, so both
        // see the same value.
        KsAdSDK.setPersonalRecommend(agree);

    }


    @Override

    public String getAppKey() {

        String appKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

        return appKey;

    }


    @Override

    public boolean canHandle(int targetType) {

        // Only target types 1 and 2 are accepted; for example 3 gives false.
        boolean result = targetType == 1 || targetType == 2;

        return result;

    }


    @Override

    public boolean isAllowed(int type) {

        return false;

    }


    @Override

    public void prepare(Context context, AdConfig3 config) {

        String appIdKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String appId = config.getKsAppId();

        String appKey = config.getKsAppKey();

        String appWebKey = config.getKsAppWebKey();

        // Fall back to the first configured id when no direct one is set.
        if (TextUtils.isEmpty(appId)) {

            // The list is read under a key decoded at run time, and only its first entry is used;
            // a null or empty list leaves appId empty.
            List<String> appIdList = config.getStringList(appIdKey);

            if (appIdList != null && appIdList.size() > 0) {

                appId = appIdList.get(0);

            }

        }

        // Without an id the SDK is never initialised and start is not called, so the adapter stays
        // idle after logging.
        if (TextUtils.isEmpty(appId)) {

            LogUtil3.error(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));

            return;

        }

        // Null key values become empty strings before being handed to the builder.
        KsAdSDK.init(context, new SdkConfig.Builder()

                .appId(appId)

                .appName(config.getAppName())

                .showNotification(true)

                .debug(config.isDebug())

                .appKey(appKey == null ? "" : appKey)

                .appWebKey(appWebKey == null ? "" : appWebKey)

                .customController(new KsCustomController() {

                    // The controller answers the SDK's questions about device data: OAID use,
                    // phone state and the installed-package list are refused, while the id getters
                    // still return values supplied by the app itself.
                    @Override

                    public boolean canUseOaid() {

                        return false;

                    }


                    @Override

                    public String getAndroidId() {

                        // The captured context from prepare is used each time the SDK asks, not a
                        // copy taken at init.
                        String res = DeviceInfoUtils.getUniqueId(context);

                        return res;

                    }


                    @Override

                    public String getImei() {

                        String res = DeviceInfoUtils.getImei(context);

                        return res;

                    }


                    @Override

                    public String getOaid() {

                        // The OAID comes from the app's cache helper rather than a fresh lookup.
                        String res = SdkFacade.getCacheHelper().getOaid();

                        return res;

                    }


                    @Override

                    public boolean canUsePhoneState() {

                        return false;

                    }


                    @Override

                    public boolean canReadInstalledPackages() {

                        return false;

                    }

                }).build());

        // Runs only after init has been called, so the base class starts with a configured SDK.
        start();

    }

}
