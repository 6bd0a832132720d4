/*
 * Sends encrypted JSON requests through one shared OkHttp client and reports results to
 * Volley-style listeners. postRequest builds a signed device-info header and an optional encrypted
 * body, then enqueues the call. When the call finishes, it decrypts the reply and checks its
 * status code. It turns each outcome into a success or error callback posted to the main thread.
 * Each outcome is also passed to the verbose loggers, which print only while AdLogger is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
    /**
     * Decoded once, when the class is initialized, and used as the tag for every log line here.
     */
    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private static OkHttpClient httpClient;

    public static OkHttpClient getHttpClient() {
        // The client is built on the first call and reused after that, so all requests share its
        // connection pool, its 30-second connect timeout and its retry-on-connection-failure
        // setting.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    /**
     * Public entry point that the response callbacks use for replies that arrived and parsed,
     * including replies with a non-zero server code.
     */
    public static void logSuccess(Call call, String url, JSONObject requestParams, JSONObject response) {
        logRequest(call, url, requestParams, response);
    }

    public static void logFailure(Call call, String url, JSONObject requestParams, Exception error) {
        logError(call, url, requestParams, error);
    }

    /**
     * Does nothing unless AdLogger is enabled. Otherwise it writes a fixed sequence of verbose
     * lines: two opening lines, the request method and URL, the parameters (empty when null), the
     * url argument, the response JSON and a closing line. postRequest passes its device header
     * JSON as the url argument.
     */
    private static void logRequest(@NonNull Call call, String url, JSONObject requestParams, JSONObject response) {
        if (AdLogger.isEnabled()) {
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
            );

            Request request = call.request();
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + request.method()
            );
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + request.url()
            );
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
                            + (requestParams == null ? "" : requestParams.toString())
            );
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + url
            );
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + response
            );
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Same sequence as logRequest, except that the line before the closing one shows the
     * exception's message instead of a response.
     */
    private static void logError(@NonNull Call call, String url, JSONObject requestParams, Exception error) {
        if (AdLogger.isEnabled()) {
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
            );

            Request request = call.request();
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + request.method()
            );
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + request.url()
            );
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
                            + (requestParams == null ? "" : requestParams.toString())
            );
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + url
            );
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + error.getMessage()
            );
            AdLogger.verbose(
                    LOG_TAG,
                    StringDecryptor.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Works asynchronously and returns at once. Each listener receives at most one callback,
     * always on the main thread. Either listener may be null, in which case outcomes meant for it
     * are dropped.
     */
    public static void postRequest(
            Context context,
            final String url,
            final JSONObject requestParams,
            final RequestCallback2.ResponseListener<JSONObject> successListener,
            final RequestCallback2.ErrorListener errorListener
    ) {
        JSONObject deviceJson = DeviceInfoHelper2.buildDeviceJson(context);
        try {
            // The timestamp is added before signing, so the signature covers it. The signature
            // itself is added afterwards and is not part of the signed data. If a JSONException
            // occurs, it is ignored and the header is sent without the fields not yet added.
            deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            String fingerprint = Convert.sign(deviceJson);
            deviceJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), fingerprint);
        } catch (JSONException ignored) {
        }

        String plainText = deviceJson.toString();
        Headers.Builder headersBuilder = new Headers.Builder();
        // addUnsafeNonAscii is used because OkHttp's plain add rejects non-ASCII characters in
        // header values, and device fields may contain them.
        headersBuilder.addUnsafeNonAscii(StringDecryptor.decode(new byte[]{}, new byte[]{}), plainText);

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(headersBuilder.build());
        // Without parameters no body is attached, so the request stays a GET, the Request.Builder
        // default.
        if (requestParams != null) {
            JSONObject body = new JSONObject();
            try {
                // The parameters are nested under a single key, then the whole wrapper is
                // serialized and encrypted as the POST body. If put fails, an empty JSON object is
                // encrypted instead.
                body.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), requestParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestBuilder.post(
                    RequestBody.create(
                            MediaType.parse(StringDecryptor.decode(new byte[]{}, new byte[]{})),
                            Convert.encrypt(body.toString())
                    )
            );
        }
        Request request = requestBuilder.build();
        OkHttpClient httpClient = getHttpClient();
        Call callResult = httpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread. That is why every listener call and
        // log call goes through HandlerUtils.postToMainThread.
        callResult.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e1) {
                if (errorListener != null) {
                    HandlerUtils.postToMainThread(() -> {
                        HttpHelper.logFailure(call, plainText, requestParams, e1);
                        // Transport failures such as timeouts or refused connections reach the
                        // caller as a VolleyError carrying only the IOException's message.
                        errorListener.onErrorResponse(new VolleyError(e1.getMessage()));
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body. A failure while reading, decrypting or
                        // parsing the JSON is caught below and reported as a ParseError.
                        String responseString = responseBody.string();
                        String decoded = Convert.decrypt(responseString);
                        JSONObject json = new JSONObject(decoded);
                        // optInt returns 0 when the field is missing or not numeric. A reply
                        // without a status field therefore takes the success branch.
                        int code = json.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            if (successListener != null) {
                                HandlerUtils.postToMainThread(() -> {
                                    HttpHelper.logSuccess(call, plainText, requestParams, json);
                                    // optJSONObject yields null when the payload field is missing,
                                    // so the success listener can receive null.
                                    successListener.onResponse(
                                            json.optJSONObject(StringDecryptor.decode( new byte[]{},  new byte[]{}))
                                    );
                                });
                            }
                        } else {
                            // Example: a reply with code 3 yields a YGServerError with error code
                            // 3 and the reply's message field, or an empty string if that field is
                            // absent.
                            String message = json.optString(StringDecryptor.decode(new byte[]{},
                                    new byte[]{}
                            ));
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(code);
                            serverError.setMessage(message);
                            if (errorListener != null) {
                                HandlerUtils.postToMainThread(() -> {
                                    // logSuccess is used here because the transport and parsing
                                    // succeeded; only the server rejected the request.
                                    HttpHelper.logSuccess(call, plainText, requestParams, json);
                                    errorListener.onErrorResponse(serverError);
                                });
                            }
                        }
                    } else {
                        NullPointerException e = new NullPointerException(StringDecryptor.decode(new byte[]{},
                                new byte[]{}
                        ));
                        // The NullPointerException's stack trace is copied onto the ParseError so
                        // it shows where the missing body was detected.
                        VolleyError volleyError = new ParseError(e);
                        volleyError.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            HandlerUtils.postToMainThread(() -> {
                                HttpHelper.logFailure(call, plainText, requestParams, e );
                                errorListener.onErrorResponse(volleyError);
                            });
                        }
                    }
                } catch (Exception e1) {
                    // The stack trace is printed only when logging is enabled. The error is still
                    // delivered to the listener either way.
                    if (AdLogger.isEnabled()) {
                        e1.printStackTrace();
                    }
                    VolleyError volleyError = new ParseError(e1);
                    volleyError.setStackTrace(e1.getStackTrace());
                    if (errorListener != null) {
                        HandlerUtils.postToMainThread(() -> {
                            HttpHelper.logFailure(call, plainText, requestParams, e1 );
                            errorListener.onErrorResponse(volleyError);
                        });
                    }
                }
            }
        });
    }
}
