/*
 * Builds one AdConfig3 the first time getOrCreateSdk is called and caches it in the singleton,
 * combining fields of the given ComponentSetup with values from AppConstants4, channel checks,
 * device details, app metadata and resources. toLogConfigs turns the setup's FlagSet into the
 * array of LogConfigE categories passed to the builder, with a fixed two-entry default when no
 * flags are given. Later calls return the cached config and ignore their setup argument.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class SdkConfigManager {

    /**
     * Null until the first getOrCreateSdk call; nothing in this class clears it afterwards.
     */
    private AdConfig3 sdkInstance;

    private SdkConfigManager() {
    }

    /**
     * Static holder: the JVM creates the instance once, on first access to Holder.
     */
    public static class Holder {
        private final static SdkConfigManager instance = new SdkConfigManager();

        private Holder() {
        }

        public static SdkConfigManager getInstance() {
            return instance;
        }
    }

    public static SdkConfigManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * 首次调用时构建配置实例，之后返回同一实例
     */
    public AdConfig3 getOrCreateSdk(@NonNull final ComponentSetup setup) {
        // The setup is read only on this first pass; a later call with different settings still
        // gets the first config.
        if (null == sdkInstance) {
            // GDPR mode is 0 when isSameVariant holds, else 2 when isDomesticVariant holds, else
            // 1; the signature key reuses payloadKey; the channel flag is 1 for a known channel
            // and 0 otherwise; the user agent is supplied as a lambda, so the device provider is
            // consulted when the config calls it rather than at build time.
            sdkInstance = AdConfig3.builder()
                    //默认超时时间毫秒
                    .setTimeoutMillis(setup.timeoutMillis)

                    .setGdprMode(DeviceInfo.isSameVariant() ? 0 : DeviceInfo.isDomesticVariant() ? 2 : 1)

                    .setGdtAppId(AppConstants4.cipherTransform)

                    .setCsjAppId(AppConstants4.successCodeKey)

                    .setPayloadKey(AppConstants4.payloadKey)

                    //验签key
                    .setSignatureKey(AppConstants4.payloadKey)

                    //appSecret
                    .setAppSecret(StringDecryptor.decode(new byte[]{}, new byte[]{}))

                    .setSdkKeyValue(AppConstants4.flavorKey)

                    //渠道
                    .setChannel(ChannelProvider.getChannel(DeviceAppUtils.getApplication()))

                    //域名
                    .setHost(AppConstants4.hostKey)

                    //重试次数
                    .setRetryCount(AppConstants4.retryCount)

                    //超时时间
                    .setDefaultTimeoutSeconds(AppConstants4.defaultTimeoutSeconds)

                    //应用名
                    .setAppTitle(DeviceAppUtils.getApplication().getResources().getString(R.string.app_name))

                    .setUserAgent(() -> ComponentManager.Companion.getInstance().getDeviceProvider().getUserAgent())

                    .setKsAppId(AppConstants4.serverHost)

                    //nonce
                    .setNonce(AppConstants4.nonceKey)

                    .setKsAppKey(AppConstants4.sessionKey)

                    .setKsAppWebKey(AppConstants4.clientKey)

                    .setBaiduAppSid(AppConstants4.tenantKey)

                    .setWxAppId(AppConstants4.accountKey)

                    .setReleaseKey(AppConstants4.releaseKey)

                    .setTimezoneKey(AppConstants4.timezoneKey)

                    .setShuzilmAppKey(MetaDataUtils.getMetaDataInApp(StringDecryptor.decode(new byte[]{}, new byte[]{})))

                    .setVariantKey(AppConstants4.variantKey)

                    .setAdSlot(StringDecryptor.decode(new byte[]{}, new byte[]{}))

                    .setPlatformKey(setup.loggingFlag)

                    .setLogEnabled(FeatureFlags.isLogEnabled())

                    .setAppLabel(true)

                    .setActivityClass(AdActionDispatcher.class)

                    .setLaunchActivity(setup.launchActivity)

                    .setExcluded(ChannelChecks.isExcludedChannel())

                    //是否是已知渠道
                    .setChannelFlag(ChannelChecks.isKnownChannel() ? 1 : 0)

                    .setSupportGroupPackages(0)

                    .setPrivacyExemptUserIds(ChannelChecks.getChannelList())

                    .setFlagChecker(new ConfigFlagChecker())

                    .setDebug(setup.debugMode)

                    .setStateLabel(DeviceEnvironment.getStateLabel(DeviceAppUtils.getApplication()))

                    .setBrandLabel(DeviceEnvironment.getBrandLabel())

                    .setLogConfigs(toLogConfigs(setup.flags))

                    .build();
        }
        return sdkInstance;
    }

    /**
     * Each flag adds at most one category, in the order of the checks; for example, a FlagSet with
     * only cached and loaded true yields AD_LOAD then AD_SOURCE, the same as the null default.
     */
    private LogConfigE[] toLogConfigs(FlagSet flags) {
        if (null == flags) {
            // A null FlagSet falls back to load and source logging only.
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }

        // All flags false gives an empty array, which differs from the null case above.
        List<LogConfigE> list = new ArrayList<>();
        if (flags.getEnabled())
            list.add(LogConfigE.USER_TAG);
        if (flags.getVisible())
            list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        if (flags.getActive())
            list.add(LogConfigE.AD_STATIST_LOG);
        if (flags.getLocked())
            list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        if (flags.getCached())
            list.add(LogConfigE.AD_LOAD);
        if (flags.getMuted())
            list.add(LogConfigE.HIGH_ECPM);
        if (flags.getPinned())
            list.add(LogConfigE.NET_REQUEST);
        if (flags.getHidden())
            list.add(LogConfigE.INNER_SENSORS_DATA);
        if (flags.getSelected())
            list.add(LogConfigE.WIND_CONTROL);
        if (flags.getExpanded())
            list.add(LogConfigE.BEHAVIOR);
        if (flags.getLoaded())
            list.add(LogConfigE.AD_SOURCE);
        if (flags.getArchived())
            list.add(LogConfigE.PUSH);
        if (flags.getDeleted())
            list.add(LogConfigE.AD_LOADER_INTERCEPT);
        // Passing a zero-length array lets toArray allocate a LogConfigE array of exactly the
        // list's size.
        return list.toArray(new LogConfigE[0]);
    }

}
