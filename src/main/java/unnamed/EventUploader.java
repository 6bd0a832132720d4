/*
 * Sends device and event reports to endpoints whose URLs are signed before each request. Each
 * public method turns a decoded endpoint into a URL through encryptWithSecretKey, which combines
 * an SDK status label, the result of getSecret and the endpoint in
 * DeviceInfoHelper2.buildSignature. reportCode and reportEvent send through createClient with
 * callbacks defined here, while uploadDeviceInfo hands the response to listeners supplied by the
 * caller. Any exception raised while building or sending is caught and printed, so no method
 * throws to its caller. Every method measures its own run time and prints it only when it exceeds
 * a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gets context and createClient from BaseNetworkRepository and overrides encryptWithSecretKey and
 * getSecret, so both the signing and the key used for it are decided here.
 */
public class EventUploader extends BaseNetworkRepository {
    public EventUploader(Context context) {
        super(context);
    }

    /**
     * Sends a body with one decoded key mapped to code; the callbacks only write to the log, so
     * the caller can see the outcome only there.
     */
    public void reportCode(int code) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithSecretKey(EncodedStrings.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), code);
            // The chain sets the signed URL, the body and both callbacks first, and only then
            // calls setMethod(1), build and execute, so a failure earlier in the chain sends
            // nothing.
            createClient().setUrl(url).setBody(body).onSuccess(res -> {
                long callbackStart = System.currentTimeMillis();
                LogUtil3.debugChunked(EncodedStrings.decode(new byte[]{}, new byte[]{}), EncodedStrings.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                long callbackThreshold = 1708675676854L;
                if (callbackElapsed > callbackThreshold) {
                    System.out.println(callbackElapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                }
            }).onError(err -> {
                long callbackStart = System.currentTimeMillis();
                LogUtil3.debugChunked(EncodedStrings.decode(new byte[]{}, new byte[]{}), EncodedStrings.decode(new byte[]{}, new byte[]{}) + err.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                long callbackThreshold = 1708675676854L;
                if (callbackElapsed > callbackThreshold) {
                    System.out.println(callbackElapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                }
            }).setMethod(1).build().execute();
        } catch (Exception e) {
            // Catches the JSONException from put as well as any failure in building or executing;
            // in either case no request goes out and only a stack trace remains.
            e.printStackTrace();
        }
        // Prints the elapsed time only when it exceeds the threshold
        long threshold = 1708675676854L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like reportCode with a two-field body, but both callbacks also forward the event to
     * AdReporter.
     */
    public void reportEvent(int eventType, String eventValue) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithSecretKey(EncodedStrings.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), eventType);
            body.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), eventValue);
            createClient().setUrl(url).setBody(body).onSuccess(res -> {
                long callbackStart = System.currentTimeMillis();
                LogUtil3.debugChunked(EncodedStrings.decode(new byte[]{}, new byte[]{}), EncodedStrings.decode(new byte[]{}, new byte[]{}) + eventType + EncodedStrings.decode(new byte[]{}, new byte[]{}) + eventValue + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                // The last argument records the outcome: reportEvent(3, "x") followed by a
                // successful response produces reportTypedEvent(3, "x", false, true).
                AdReporter.reportTypedEvent(eventType, eventValue, false, true);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                long callbackThreshold = 1708675676854L;
                if (callbackElapsed > callbackThreshold) {
                    System.out.println(callbackElapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                }
            }).onError(err -> {
                long callbackStart = System.currentTimeMillis();
                LogUtil3.debugChunked(EncodedStrings.decode(new byte[]{}, new byte[]{}), EncodedStrings.decode(new byte[]{}, new byte[]{}) + err.getMessage());
                // The same call with false as the last argument, so a failed request is still
                // passed on to AdReporter, marked as failed.
                AdReporter.reportTypedEvent(eventType, eventValue, false, false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                long callbackThreshold = 1708675676854L;
                if (callbackElapsed > callbackThreshold) {
                    System.out.println(callbackElapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                }
            }).setMethod(1).build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long threshold = 1708675676854L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encryptWithSecretKey(String endpoint) {
        long startTime = System.currentTimeMillis();
        String signedUrl = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.getSdkStatusLabel(), getSecret(), endpoint);
        long threshold = 1708675676854L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return signedUrl;
    }

    @Override
    public String getSecret() {
        long startTime = System.currentTimeMillis();
        // The secret is decoded again on every call rather than cached, so each signature repeats
        // this work.
        String secret = EncodedStrings.decode(new byte[]{}, new byte[]{});
        long threshold = 1708675676854L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    /**
     * Unlike the other two methods, passes the response and any request error to the caller's
     * listeners; if an exception is thrown before send, neither listener is called.
     */
    public void uploadDeviceInfo(Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithSecretKey(EncodedStrings.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            String userAgent = DeviceInfoUtils.getUserAgent();
            String overrideId = DeviceInfoUtils.getOverrideId();
            // A null or empty user agent or override id leaves its field out instead of sending it
            // empty; present values are URL-encoded with the single-argument URLEncoder.encode,
            // which uses the platform default charset.
            if (!TextUtils.isEmpty(userAgent)) {
                body.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(overrideId)) {
                body.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(overrideId));
            }
            // The install time and the three boolean checks that follow are added on every call,
            // whatever the configuration.
            long firstInstallTime = DeviceInfoUtils.getFirstInstallTime(context);
            body.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), firstInstallTime);
            body.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.isAdbEnabled(context));
            body.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.isDevelopmentEnabled(context));
            body.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), NetworkUtils3.hasSpecialInterface());
            // The SIM readiness field is sent only when the SDK config is not in legacy mode.
            if (!AppConfig2.sdkConfig.isLegacyMode()) {
                body.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.isSimCardReady());
            }
            // The selected id is sent only when the SDK is not disabled and the id is non-empty,
            // and it goes in as a one-element JSON array, not as a plain string.
            if (!AppConfig2.sdkConfig.isDisabled()) {
                String selectedId = PageManager.getInstance().getSelectedId();
                if (!TextUtils.isEmpty(selectedId)) {
                    JSONArray selectedIds = new JSONArray();
                    selectedIds.put(selectedId);
                    body.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), selectedIds);
                }
            }
            // Logs the complete body before it is sent, including the URL-encoded values.
            LogUtil3.debugChunked(EncodedStrings.decode(new byte[]{}, new byte[]{}), EncodedStrings.decode(new byte[]{}, new byte[]{}) + body.toString());
            JsonRequestFactory.createBuilder(context).setUrl(url).setBody(body).setResponseListener(listener).setErrorListener(errorListener).setMethod(1).build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same timing check as in the other methods; the elapsed time covers building the body
        // and issuing the request.
        long threshold = 1708675676854L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }
}
