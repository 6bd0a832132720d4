/*
 * Base for ad loaders that turns an eCPM string into a stored value, reports readiness from the
 * inherited status, and builds the data sent with ad requests and reports. The ecpm field is the
 * shared state: parseEcpm writes it and getEcpmState reads it, so the state text reflects a parsed
 * price only after parseEcpm has run. collectSdkInfo depends on subclasses overriding
 * createSdkHandle, and with the default null handle it records only nulls. buildRequestParameters
 * and buildLoaderReport put bidding data from BidRecordManager, and another loader's eCPM and app
 * key, into Baidu RequestParameters and a report map.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 广告加载器基类
 *
 * <p>提供通用能力：</p>
 * <ul>
 *   <li>ECPM 解析与状态描述</li>
 *   <li>就绪状态查询</li>
 *   <li>SDK 句柄（createSdkHandle 由子类重写）</li>
 *   <li>字段描述（反射调试）</li>
 *   <li>SDK 信息采集日志</li>
 *   <li>加载器上报数据构建</li>
 *   <li>请求参数构建</li>
 * </ul>
 */
public abstract class BaseAdLoader2 extends AdLoader {

    /** ECPM 值为空 */
    private static final double NO_VALUE = -1.0;

    /** ECPM 值无效（解析失败） */
    private static final double PARSE_ERROR = -2.0;

    /** ECPM 初始值，尚未解析 */
    private static final double MIN_VALUE_MARK = Double.MIN_VALUE;

    // ECPM 存储
    private double ecpm = Double.MIN_VALUE;
    /** The native ad made from the loaded response, for the feed loaders that render one. */
    public NativeAdWrapper<?> adWrapper;

    /**
     * All arguments go unchanged to AdLoader, and this class adds no setup of its own, so ecpm
     * starts at Double.MIN_VALUE and adWrapper starts at null.
     */
    public BaseAdLoader2(
            Context context,
            BaseDownloadService downloadService,
            PositionConfigBean.PositionConfigItem configItem,
            AdCallback2 callback,
            PageViewState pageState,
            String slotId
    ) {
        super(context, downloadService, configItem, callback, pageState, slotId);
    }

    /**
     * Always reports support as true, so a subclass that can be unavailable has to override it.
     */
    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677287L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取 ECPM 状态描述字符串。
     *
     * @return 描述当前 ECPM 状态的字符串
     */
    public final String getEcpmState() {
        long start = System.currentTimeMillis();
        String ret;
        // There are three outcomes. The first is an explicit empty price. The second is any other
        // value parseEcpm wrote, including PARSE_ERROR, since that also differs from the initial
        // mark. The third is the untouched initial value, where readiness decides the text
        // instead.
        if (ecpm == NO_VALUE) {
            ret = StringDecryptor.decode(new byte[]{}, new byte[]{});
        } else if (ecpm != MIN_VALUE_MARK) {
            ret = StringDecryptor.decode(new byte[]{}, new byte[]{});
        } else {
            // Reached only when no price has been parsed yet, so the text falls back to whether
            // status is 5.
            ret = isReady()
                    ? StringDecryptor.decode(new byte[]{}, new byte[]{})
                    : StringDecryptor.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677287L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 创建 SDK 句柄，子类可重写；默认返回 null。
     *
     * @return SDK 句柄对象
     * @throws Throwable SDK 初始化异常
     */
    public Object createSdkHandle() throws Throwable {
        // The default handle is null, which makes collectSdkInfo skip all reflection and record
        // null for every SDK value; overrides return the SDK object whose fields are read.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677287L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 将 ECPM 字符串解析为 double 值。
     *
     * <ol>
     *     <li>null / 空串 → 标记为 NO_VALUE</li>
     *     <li>尝试解析 double → 除以 100 后存储</li>
     *     <li>解析异常 → 标记为 PARSE_ERROR</li>
     * </ol>
     *
     * @param num ECPM 金额字符串
     * @return 解析后的 ECPM 值；空值返回 NO_VALUE，解析失败返回 PARSE_ERROR
     */
    public final double parseEcpm(@Nullable String num) {
        long start = System.currentTimeMillis();
        // Null and empty strings both give NO_VALUE (-1.0) without attempting a parse.
        if (num == null || num.isEmpty()) {
            ecpm = NO_VALUE;
        } else {
            try {
                // The string is read as hundredths and divided by 100, so "1234" is stored as
                // 12.34 and "50" as 0.5. Double.parseDouble trims a blank string like " " to empty
                // and throws, which gives PARSE_ERROR (-2.0), as "abc" does. Every path assigns
                // ecpm, so the previous value is always replaced.
                ecpm = Double.parseDouble(num);
                ecpm = ecpm / 100;
            } catch (Exception ignored) {
                // 解析异常，标记错误
                ecpm = PARSE_ERROR;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677287L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm;
    }

    /**
     * 检查当前广告是否已就绪。
     *
     * @return status 为 5 时返回 true
     */
    public final boolean isReady() {
        long start = System.currentTimeMillis();
        // Readiness is read from the status field inherited from AdLoader, and only the value 5
        // counts as ready.
        boolean ready = status == 5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677287L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 通过反射列出对象所有声明字段及其值，用于调试输出。
     *
     * @return 调试用对象字段描述字符串
     */
    public String describeFields(Object object) {
        long start = System.currentTimeMillis();
        // Uses the runtime class, so a subclass instance lists only the subclass's own declared
        // fields, not inherited ones; a null object throws NullPointerException here.
        Class<?> clazz = object.getClass();
        StringBuilder stringBuilder = new StringBuilder();
        // The separator comes from a system property; if that property is unset, getProperty
        // returns null and the builder appends the text "null" wherever the separator goes.
        String separator = System.getProperty(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(clazz.getName())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(separator);

        for (Field field : clazz.getDeclaredFields()) {
            // Makes private fields readable; if a read still fails, the field is written with a
            // null value and the dump carries on.
            field.setAccessible(true);
            stringBuilder.append("  ")
                    .append(field.getName())
                    .append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                value = field.get(object);
            } catch (IllegalAccessException ignored) {
            }
            // StringBuilder.append(Object) writes null values as "null" and calls toString on
            // everything else.
            stringBuilder.append(value);
            stringBuilder.append(separator);
        }
        String result = stringBuilder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677287L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过反射读取 SDK 句柄中的字段，输出日志并交给 AdDebugUtils 记录。
     */
    @Override
    public void collectSdkInfo() {
        long start = System.currentTimeMillis();
        String channel = null;
        String version = null;
        String packageSdk = null;
        String paramsJsonStr = null;
        String packageName = null;

        Object sdkHandle = null;
        try {
            // Any Throwable from the subclass hook is logged and swallowed, leaving the handle
            // null so the same all-null recording path runs.
            sdkHandle = createSdkHandle();
        } catch (Throwable ignored) {
            LogUtil3.debugChunked(LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // Six fields are read by name from the handle through ReflectUtils, and each value is kept
        // only if it is a String, otherwise it becomes null.
        if (sdkHandle != null) {
            ReflectUtils reflect = ReflectUtils.reflect(sdkHandle);
            Object channelField = reflect.field(
                    StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
            Object sdkPackageField = reflect.field(
                    StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
            Object channelKeyField = reflect.field(
                    StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
            Object versionField = reflect.field(
                    StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
            Object packageNameField = reflect.field(
                    StringDecryptor.decode(new byte[]{}, new byte[]{})).get();
            Object paramsField = reflect.field(
                    StringDecryptor.decode(new byte[]{}, new byte[]{})).get();

            channel = channelField instanceof String ? (String) channelField : null;
            packageSdk = sdkPackageField instanceof String ? (String) sdkPackageField : null;
            // The third field read is the one stored as paramsJsonStr and recorded as the SDK
            // params, while the sixth, paramsField, is only logged, in whatever type it has.
            paramsJsonStr = channelKeyField instanceof String ? (String) channelKeyField : null;
            version = versionField instanceof String ? (String) versionField : null;
            packageName = packageNameField instanceof String
                    ? (String) packageNameField : null;

            LogUtil3.debugChunked(LOG_TAG,
                    StringDecryptor.decode(new byte[]{},
                            new byte[]{})
                            + channel
                            + StringDecryptor.decode(new byte[]{},
                            new byte[]{})
                            + packageSdk
                            + StringDecryptor.decode(new byte[]{},
                            new byte[]{})
                            + paramsJsonStr
                            + StringDecryptor.decode(new byte[]{},
                            new byte[]{})
                            + version
                            + StringDecryptor.decode(new byte[]{},
                            new byte[]{})
                            + packageName
                            + StringDecryptor.decode(new byte[]{},
                            new byte[]{})
                            + paramsField);
        }
        // Each AdDebugUtils recorder is called on every run, whether or not a handle existed, and
        // receives null for any value that was not found.
        AdDebugUtils.recordSdkParams(paramsJsonStr);
        AdDebugUtils.recordSdkPackageName(packageName);
        AdDebugUtils.recordSdkVersion(version);
        AdDebugUtils.recordSdkPackage(packageSdk);
        AdDebugUtils.recordSdkChannel(channel);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677287L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据给定加载器的 ECPM 与 app key 构建上报数据。
     *
     * @param adProxy 广告加载器，可为 null
     * @return 上报数据
     */
    public HashMap<String, Object> buildLoaderReport(AdLoader adProxy) {
        long start = System.currentTimeMillis();
        HashMap<String, Object> reportData = new HashMap<>();

        // A null loader gives an empty map rather than null.
        if (adProxy != null) {
            // The other loader's eCPM is scaled by 100 and cast to int, which truncates toward
            // zero: 2.5 becomes 250 and 2.567 becomes 256.
            int percentEcpm = (int) (adProxy.getEcpm() * 100);
            reportData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    percentEcpm);

            // The app key is compared by calling equals on each constant, so a null key matches
            // nothing and ends in the final branch.
            String packageName = adProxy.getAdContext().getAppKey();
            int libraryFlag;
            // The first match wins and picks flag 1, 2, 3, 4, 5 or 9 in that order, and any other
            // key gets 10, so a non-null loader always adds one flag entry after the eCPM entry.
            if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(packageName)) {
                libraryFlag = 1;
                reportData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        libraryFlag);
            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(packageName)) {
                libraryFlag = 2;
                reportData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        libraryFlag);
            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(packageName)) {
                libraryFlag = 3;
                reportData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        libraryFlag);
            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(packageName)) {
                libraryFlag = 4;
                reportData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        libraryFlag);
            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(packageName)) {
                libraryFlag = 5;
                reportData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        libraryFlag);
            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(packageName)) {
                libraryFlag = 9;
                reportData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        libraryFlag);
            } else {
                libraryFlag = 10;
                reportData.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        libraryFlag);
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677287L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return reportData;
    }

    /**
     * 构建请求参数：取竞价上报数据，输出日志，存在数据时加入 CustExt 参数。
     *
     * @return RequestParameters 构建器
     */
    public RequestParameters.Builder buildRequestParameters() {
        long start = System.currentTimeMillis();
        // A fresh builder is made per call and returned unbuilt, so the caller can add more before
        // calling build.
        RequestParameters.Builder paramsBuilder = new RequestParameters.Builder();

        // 获取竞价请求数据
        ArrayMap<String, String> biddingReportData =
                BidRecordManager.getInstance().getReportData(getAdPositionType(), isReady());

        // Bidding data is looked up by this loader's position type and current readiness, so a
        // call made before status reaches 5 can get different data. The log line shows that data,
        // or an empty string when it is null.
        LogUtil3.verbose(LOG_TAG,
                StringDecryptor.decode(new byte[]{},
                        new byte[]{})
                        + uniqueId
                        + StringDecryptor.decode(new byte[]{},
                        new byte[]{})
                        + isReady()
                        + StringDecryptor.decode(new byte[]{},
                        new byte[]{})
                        + adType
                        + StringDecryptor.decode(new byte[]{}, new byte[]{})
                        + (biddingReportData != null ? biddingReportData.toString() : ""));

        // Without bidding data the builder comes back with no CustExt entries. With it, four
        // values are copied from the map under their own keys, and since ArrayMap.get returns null
        // for a missing key, absent entries are added with null values.
        if (biddingReportData != null) {
            paramsBuilder
                    .addCustExt(
                            StringDecryptor.decode(new byte[]{},
                                    new byte[]{}),
                            biddingReportData.get(StringDecryptor.decode(new byte[]{},
                                    new byte[]{})))
                    .addCustExt(
                            StringDecryptor.decode(new byte[]{},
                                    new byte[]{}),
                            biddingReportData.get(StringDecryptor.decode(new byte[]{},
                                    new byte[]{})))
                    .addCustExt(
                            StringDecryptor.decode(new byte[]{},
                                    new byte[]{}),
                            biddingReportData.get(StringDecryptor.decode(new byte[]{},
                                    new byte[]{})))
                    .addCustExt(
                            StringDecryptor.decode(new byte[]{},
                                    new byte[]{}),
                            biddingReportData.get(StringDecryptor.decode(new byte[]{},
                                    new byte[]{})));

            // The string form of the whole map is recorded for debugging, including entries not
            // copied into CustExt.
            AdDebugUtils.recordBidReportData(biddingReportData.toString());
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677287L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return paramsBuilder;
    }

    /**
     * 将错误回调给监听器。
     *
     * @param code    错误码
     * @param message 错误描述
     */
    public void reportError(int code, String message) {
        long start = System.currentTimeMillis();
        // With no listener the error is dropped silently.
        if (listener != null) {
            // LoadCallback listeners receive the code and message wrapped in an AdSlotInfo through
            // onProgress.
            if (listener instanceof LoadCallback) {
                ((LoadCallback) listener).onProgress(
                        new AdSlotInfo(code, message));
            } else {
                // Every other listener is sent onAdRewarded, which carries neither the code nor
                // the message.
                listener.onAdRewarded();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677287L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
