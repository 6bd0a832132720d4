/*
 * Sends signed HTTP requests on top of BaseNetworkRepository through one shared instance.
 * requestJson builds a URL from a decoded prefix, the configured base URL, the product name and an
 * optional path, then signs it with encryptWithSecretKey. It hands the response's nested JSON
 * object to the caller's success listener, and sends parse failures or a missing object to the
 * error listener. reportEvent posts an event, page and value body to a fixed signed URL unless
 * reporting is disabled, and only logs the outcome. Each method and callback times itself and
 * prints the elapsed milliseconds with a decoded suffix only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends BaseNetworkRepository {

    /**
     * INSTANCE is created when this holder class is first initialized, so the client is built on
     * the first getInstance call. The JVM's class-initialization lock makes that construction run
     * once.
     */
    public static class SingletonHolder {
        private static final ApiClient2 INSTANCE = new ApiClient2();

        private SingletonHolder() {
        }

        public static ApiClient2 getInstance() {
            final long startTime = System.currentTimeMillis();
            ApiClient2 result = INSTANCE;
            final long endTime = System.currentTimeMillis();
            final long timeLoc2 = endTime - startTime;
            // Prints only when the elapsed milliseconds exceed the constant; the returned value is
            // unaffected either way.
            if ((timeLoc2 > 1708675676940L)) {
                System.out.println(timeLoc2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    /**
     * Reads the application context from SdkFacade at construction time, so SdkFacade must be able
     * to supply it by the first getInstance call.
     */
    public ApiClient2() {
        super(SdkFacade.getAppContext());
    }

    /**
     * Delegates to the holder, so every call returns the same lazily built instance.
     */
    public static ApiClient2 getInstance() {
        final long startTime = System.currentTimeMillis();
        ApiClient2 result = SingletonHolder.getInstance();
        final long endTime = System.currentTimeMillis();
        final long timeLoc2 = endTime - startTime;
        if ((timeLoc2 > 1708675676941L)) {
            System.out.println(timeLoc2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestJson(String path, NetResponse.SuccessListener<JSONObject> onSuccess, NetResponse.ErrorListener onError) {
        final long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null like "", so a null or empty product name falls back to the
        // default channel. For example, getProductName() returning "" puts the default channel in
        // the URL.
        String product = TextUtils.isEmpty(SdkFacade.getProductName())
                ? SdkFacade.getDefaultChannel() : SdkFacade.getProductName();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{})
                + SdkFacade.getConfig().getBaseUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + product;
        // The separator and path are appended only for a non-empty path; a null or "" path leaves
        // the URL ending with the product segment.
        if (!TextUtils.isEmpty(path)) {
            url += StringDecoder.decode(new byte[]{}, new byte[]{}) + path;
        }
        // The whole composed URL goes through encryptWithSecretKey, so the request targets the
        // signed form, not the raw string.
        VolleyStringRequest.create(SdkFacade.getAppContext())
                .url(encryptWithSecretKey(url))
                .onSuccess(response -> {
                    final long startTime111 = System.currentTimeMillis();
                    try {
                        JSONObject jo = new JSONObject(response);
                        // optJSONObject returns null when the decoded key is missing or not an
                        // object, which routes to the error path below instead of throwing.
                        jo = jo.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (jo != null) {
                            onSuccess.onResponse(jo);
                            final long endTime111 = System.currentTimeMillis();
                            final long timeLoc111 = endTime111 - startTime111;
                            if ((timeLoc111 > 1708675676941L)) {
                                System.out.println(timeLoc111 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // Returning here keeps the error listener from also firing after a
                            // successful delivery.
                            return;
                        }
                    } catch (JSONException jsonException) {
                    }

                    // Reached when parsing throws or the nested object is null; the JSONException
                    // is discarded, and the caller gets a VolleyError with a decoded message
                    // instead.
                    onError.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    final long endTime111 = System.currentTimeMillis();
                    final long timeLoc111 = endTime111 - startTime111;
                    if ((timeLoc111 > 1708675676941L)) {
                        System.out.println(timeLoc111 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                })
                .onError(errorMessage -> {
                    final long startTime112 = System.currentTimeMillis();
                    // Transport errors are passed to the caller unchanged.
                    onError.onErrorResponse(errorMessage);
                    final long endTime112 = System.currentTimeMillis();
                    final long timeLoc112 = endTime112 - startTime112;
                    if ((timeLoc112 > 1708675676941L)) {
                        System.out.println(timeLoc112 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }).build().execute();
        // Times only URL building and the request setup in this method; the callbacks time
        // themselves.
        final long endTime = System.currentTimeMillis();
        final long timeLoc2 = endTime - startTime;
        if ((timeLoc2 > 1708675676941L)) {
            System.out.println(timeLoc2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fire-and-forget reporting: the caller gets no result, and failures only show up in logs.
     */
    public void reportEvent(String event, String page, String value) {
        final long startTime = System.currentTimeMillis();
        // With reporting disabled in config, the method returns before any URL or request is
        // built.
        if (SdkFacade.getConfig().isReportDisabled()) {
            final long endTime = System.currentTimeMillis();
            final long timeLoc2 = endTime - startTime;
            if ((timeLoc2 > 1708675676941L)) {
                System.out.println(timeLoc2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // The target is a fixed decoded address, signed the same way as requestJson's URLs.
        final String url = encryptWithSecretKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            final JSONObject params = new JSONObject();
            // With org.json, put with a null value removes the key, so a null event or value is
            // left out of the body rather than sent as null. page is added only when non-empty.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            if (!TextUtils.isEmpty(page)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // Uses the base class's createClient rather than VolleyStringRequest, posts params as
            // the body, and allows one retry.
            createClient()
                    .url(url)
                    .setParams(params)
                    .onSuccess(response -> {
                        final long startTime113 = System.currentTimeMillis();
                        LogUtil3.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long endTime113 = System.currentTimeMillis();
                        final long timeLoc113 = endTime113 - startTime113;
                        if ((timeLoc113 > 1708675676941L)) {
                            System.out.println(timeLoc113 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    })
                    .onError(errorMessage -> {
                        final long startTime114 = System.currentTimeMillis();
                        LogUtil3.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage.getMessage());
                        final long endTime114 = System.currentTimeMillis();
                        final long timeLoc114 = endTime114 - startTime114;
                        if ((timeLoc114 > 1708675676941L)) {
                            System.out.println(timeLoc114 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    })
                    .setRetries(1)
                    .build().execute();
        } catch (Exception e) {
            // Any exception while building or dispatching is printed and swallowed, so the caller
            // never sees a failure.
            e.printStackTrace();
        }
        final long endTime = System.currentTimeMillis();
        final long timeLoc2 = endTime - startTime;
        if ((timeLoc2 > 1708675676941L)) {
            System.out.println(timeLoc2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The signature comes from DeviceInfoHelper2.buildSignature, which takes the SDK status code,
     * this class's secret and the input string. requestJson and reportEvent both rely on it for
     * their URLs.
     */
    @Override
    public String encryptWithSecretKey(String s) {
        final long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper2
                .buildSignature(DeviceInfoHelper2.getSdkStatusCode(), getSecret(), s);
        final long endTime = System.currentTimeMillis();
        final long timeLoc2 = endTime - startTime;
        if ((timeLoc2 > 1708675676941L)) {
            System.out.println(timeLoc2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSecret() {
        final long startTime = System.currentTimeMillis();
        // The secret is decoded anew on every call rather than cached.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long endTime = System.currentTimeMillis();
        final long timeLoc2 = endTime - startTime;
        if ((timeLoc2 > 1708675676941L)) {
            System.out.println(timeLoc2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}
