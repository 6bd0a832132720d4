/*
 * Sends JSON POST requests through one shared OkHttp client and reports the answer to a success or
 * error listener. When compressed is true, the body is encoded with GZEncodeUtils and the reply
 * may be decoded before it is parsed. The asynchronous callback parses the reply into a JSONObject
 * and reads a header object holding a status and a result code. Only status 1 with result code 0
 * counts as success; every other outcome reaches the error listener as a CommonServerError. The
 * logging helpers do work only when FeatureFlags.isLogEnabled() returns true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {
    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by every request: getClient builds it on first use and reuses it afterwards, so all
     * calls share one OkHttp connection pool.
     */
    private static OkHttpClient client;
    public static final int SUCCESS_CODE = 1;

    /**
     * Builds the client on the first call with a 10 second connect timeout and retry on connection
     * failure; later calls return the same instance.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * Returns at once unless logging is enabled; otherwise assembles the method, URL, request body
     * and response text, using an empty string when the body is null.
     */
    private static void logExchange(@NonNull Call call, JSONObject body, JSONObject response) {
        if (!FeatureFlags.isLogEnabled()) {
            return;
        }
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        Request request = call.request();
        String urlLog = StringDecryptor.decode(new byte[]{}, new byte[]{}) + request.method();
        String urlLog2 = StringDecryptor.decode(new byte[]{}, new byte[]{}) + request.url();
        String dataLog = StringDecryptor.decode(new byte[]{}, new byte[]{}) + (body == null ? "" : body.toString());
        String responseLog = StringDecryptor.decode(new byte[]{}, new byte[]{}) + response;
        StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    public static void logResponse(Call call, JSONObject body, JSONObject response) {
        logExchange(call, body, response);
    }

    /**
     * Works like logExchange, but its last entry is the exception message, which may be null.
     */
    private static void logFailure(@NonNull Call call, JSONObject body, Exception e) {
        if (!FeatureFlags.isLogEnabled()) {
            return;
        }
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        Request request = call.request();
        String urlLog = StringDecryptor.decode(new byte[]{}, new byte[]{}) + request.method();
        String urlLog2 = StringDecryptor.decode(new byte[]{}, new byte[]{}) + request.url();
        String dataLog = StringDecryptor.decode(new byte[]{}, new byte[]{}) + (body == null ? "" : body.toString());
        String errorLog = StringDecryptor.decode(new byte[]{}, new byte[]{}) + e.getMessage();
        StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Used for transport failures and for parse or empty-body errors; CommonServerError is passed
     * here as an Exception.
     */
    public static void logError(Call call, JSONObject body, Exception e) {
        logFailure(call, body, e);
    }

    /**
     * Calls enqueuePost with compressed set to true.
     */
    public static Call enqueueCompressedPost(String url, JSONObject requestJson, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) {
        return enqueuePost(true, url, requestJson, successListener, errorListener);
    }

    /**
     * Enqueues the call and returns it at once so the caller can cancel it. OkHttp runs the
     * listeners on a background thread, not on the main thread. Either listener may be null and is
     * then skipped.
     */
    public static Call enqueuePost(final boolean compressed, String url, final JSONObject requestJson, final Listeners.SuccessListener<JSONObject> successListener, final Listeners.ErrorListener errorListener) {
        Request.Builder builder = new Request.Builder()
                .url(url);
        // With a null requestJson no body is attached, so the builder keeps OkHttp's default GET
        // method instead of POST.
        if (requestJson != null) {
            MediaType mediaType = MediaType.parse(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            builder.post(compressed ? RequestBody.create(mediaType, GZEncodeUtils.aEn3(requestJson.toString())) : RequestBody.create(mediaType, requestJson.toString()));
        }
        final Call newCall = getClient().newCall(builder.build());
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The request failed before any reply arrived, so the error carries only the
                // exception text in its response field.
                JsonHttpClient.logError(call, requestJson, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    // These defaults of 0 make a header without these keys fail the success test
                    // below.
                    int resultCode = 0;
                    int status = 0;
                    JSONObject json = null;
                    JSONObject header = null;
                    CommonServerError error = null;
                    try {
                        // body.string() reads the whole stream and can be called only once. The
                        // HTTP status code is never checked; only the JSON header decides success.
                        String responseText = body.string();
                        if (compressed) {
                            // Plain responses are parsed directly, anything else is decompressed first
                            if (responseText.startsWith(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                                    && responseText.endsWith(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                                json = new JSONObject(responseText);
                            } else {
                                // If the decoded text is not valid JSON, the raw text is parsed
                                // instead. If that also fails, or if aDe3 itself throws, the outer
                                // catch records the error.
                                try {
                                    json = new JSONObject(GZEncodeUtils.aDe3(responseText));
                                } catch (JSONException e) {
                                    json = new JSONObject(responseText);
                                }
                            }
                        } else {
                            json = new JSONObject(responseText);
                        }
                        // getJSONObject throws when the header key is missing or is not an object;
                        // in that case json is already set when the catch runs.
                        header = json.getJSONObject(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        status = header.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        resultCode = header.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        error = new CommonServerError();
                        if (json != null) {
                            error.setMessage(json.toString());
                        } else {
                            error.setMessage(e.getMessage());
                        }
                    }
                    if (error != null) {
                        JsonHttpClient.logError(call, requestJson, error);
                        if (errorListener != null) {
                            errorListener.onError(error);
                        }
                    } else if (status == 1 && resultCode == 0) {
                        JsonHttpClient.logResponse(call, requestJson, json);
                        if (successListener != null) {
                            successListener.onSuccess(json);
                        }
                    } else {
                        JsonHttpClient.logResponse(call, requestJson, json);
                        if (errorListener != null) {
                            // header is non-null here because the try block completed without
                            // error.
                            errorListener.onError(JsonHttpClient.createServerError(header, json.toString(), status));
                        }
                    }
                    // Returning here keeps the empty-body error below from also firing.
                    return;
                }
                // Reached only when response.body() is null.
                CommonServerError error = new CommonServerError();
                error.setMessage(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                JsonHttpClient.logError(call, requestJson, error);
                if (errorListener != null) {
                    errorListener.onError(error);
                }
            }
        });
        return newCall;
    }

    /**
     * header must not be null, because its fields are read directly.
     */
    public static CommonServerError createServerError(JSONObject header, String response, int status) {
        return buildServerError(header, response, status);
    }

    private static CommonServerError buildServerError(JSONObject header, String response, int status) {
        // optInt and optString return 0 and an empty string for missing keys, so a sparse header
        // still yields an error object.
        int errorCode = header.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        String message = header.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The constructor text is a prefix joined to the header's JSON text; the status, code,
        // message and full response are then set on their own.
        CommonServerError commonServerError = new CommonServerError(StringDecryptor.decode(new byte[]{}, new byte[]{}) + header);
        commonServerError.setStatus(status);
        commonServerError.setErrorCode(errorCode);
        commonServerError.setMessage(message);
        commonServerError.setResponse(response);
        return commonServerError;
    }
}
