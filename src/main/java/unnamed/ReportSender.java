/*
 * Sends event reports through a lazily created singleton. processEventList adds three common
 * fields to the event JSON, encrypts it with ByteCipher and Base64-encodes the result. The two
 * post methods put that string into a device-info wrapper, build a signed key and queue an
 * EncryptedJsonRequest. postReport gives its request a RetryPolicy2(5000, 0, 0f).
 * postReportWithRetry also records the stored AppConfig version and sets no retry policy of its
 * own.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ReportSender extends BaseRequestHelper {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ReportSender INSTANCE;

    private ReportSender() {
        super(DeviceAppUtils.getApplication());
    }

    /**
     * 补充公共字段后加密并 Base64 编码，失败时返回原始 JSON
     */
    private String processEventList(JSONObject eventList) {
        // Mutates the caller's JSONObject; on any failure it returns the unencrypted JSON,
        // including any fields already added.
        try {
            eventList.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), AppConstants4.flavorKey);
            eventList.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), DeviceInfo.getCachedDeviceId(context));
            eventList.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            byte[] bytes = ByteCipher.encrypt(eventList.toString().getBytes(), 3);

            return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return eventList.toString();
        }
    }

    public static ReportSender getInstance() {
        // The first check avoids locking once the instance exists; the second check, inside the
        // lock, stops two threads from both constructing one.
        if (INSTANCE == null) {
            synchronized (ReportSender.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ReportSender();
                }
            }
        }
        return INSTANCE;
    }

    public RequestHolder postReport(JSONObject eventList, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String key = DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), getTag(), FeatureFlags.isLogEnabled());
        JSONObject wrapper = DeviceInfo.getWrappedDeviceInfo(context);
        wrapper.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), processEventList(eventList));

        EncryptedJsonRequest request = new EncryptedJsonRequest(
                key,
                DeviceInfo.wrapJson(wrapper, FeatureFlags.isLogEnabled()), successListener, errorListener);

        request.setEncryptEnabled(true);

        request.setRetryPolicy(new RetryPolicy2(5000,
                0, 0f));
        RequestQueue2.add(request);

        return RequestHolder.of(request);
    }

    public RequestHolder postReportWithRetry(JSONObject eventList, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) throws Exception {
        String key = DeviceInfo.buildSignedKeyWithFlag(StringDecryptor.decode(new byte[]{}, new byte[]{}), getTag(), FeatureFlags.isLogEnabled());
        JSONObject wrapper = DeviceInfo.getWrappedDeviceInfo(context);
        // The version is written into eventList before processEventList runs, so it ends up inside
        // the encrypted payload rather than in the wrapper.
        int appConfigVersion = AppConfig.getInstance().getStoredVersion();
        eventList.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), appConfigVersion);
        wrapper.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), processEventList(eventList));

        EncryptedJsonRequest request = new EncryptedJsonRequest(
                key,
                DeviceInfo.wrapJson(wrapper, FeatureFlags.isLogEnabled()), successListener, errorListener);

        request.setEncryptEnabled(true);

        RequestQueue2.add(request);

        return RequestHolder.of(request);
    }

    @Override
    public String getRequestTag() {
        return
                StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
}
