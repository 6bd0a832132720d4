/*
 * Builds and queues Volley JSON requests whose body is a signed device-info payload. A caller gets
 * an ApiClient builder from newBuilder, which attaches a cached RequestQueue. The caller then sets
 * the url, method, JSON object or array parameters, listeners, retry policy and tag, and calls
 * build to get an ApiRequest that holds those same references. sendPlain (also reached through
 * request, execute and send) or sendEncoded builds the body, wraps the parameters, creates a
 * JsonCacheRequest and adds it to the queue. Replies come back through onSuccess or onError, which
 * log the exchange and then pass it to the caller's listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {

    /**
     * Log tag for every verbose line this class writes; it is static, so all instances log under
     * the same tag.
     */
    public static final String logTag = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * The annotation checks nothing at run time; build() is what enforces it, by throwing when no
     * url was set.
     */
    @NonNull
    public String url;

    public Context context;
    /**
     * Volley method code passed unchanged to JsonCacheRequest; ApiClient defaults it to 1.
     */
    public int method;
    /**
     * Passed to JsonCacheRequest as its last argument, separately from retryPolicy.
     */
    public int retries;
    /**
     * jsonBody and jsonArray are alternatives: wrapParams uses the array when it has at least one
     * element, and otherwise the object, so an empty array falls back to jsonBody.
     */
    public JSONObject jsonBody;
    public JSONArray jsonArray;

    public Listeners.ErrorListener errorListener;
    public Listeners.SuccessListener<JSONObject> successListener;

    public RequestQueue requestQueue;
    /**
     * Null means createRequest installs its own default policy.
     */
    public RetryPolicy2 retryPolicy;
    /**
     * Applied with setTag to each queued request, so callers can find or cancel those requests in
     * the Volley queue by this tag.
     */
    public Object tag;

    /**
     * Copies each builder field by reference, so later changes to the same JSONObject or JSONArray
     * show up in requests sent afterwards. The tag is read directly because ApiClient has no
     * static getter for it.
     */
    public ApiRequest(ApiClient builder) {
        jsonBody = ApiClient.getJsonBody(builder);
        jsonArray = ApiClient.getJsonArray(builder);
        url = ApiClient.getUrl(builder);
        successListener = ApiClient.getSuccessListener(builder);
        errorListener = ApiClient.getErrorListener(builder);
        context = ApiClient.getContext(builder);
        retryPolicy = ApiClient.getRetryPolicy(builder);
        requestQueue = ApiClient.getRequestQueue(builder);
        method = ApiClient.getMethod(builder);
        retries = ApiClient.getRetries(builder);
        tag = builder.tag;
    }

    /**
     * Runs on the response path of each request made by createRequest. body is the string that was
     * sent, captured by the lambda, so the log shows request and response together. The listener
     * runs after logging; with no listener the response is only logged.
     */
    private void onSuccess(String body, JSONObject response) {
        long st = System.currentTimeMillis();
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + (jsonBody != null ? jsonBody.toString() : ""));
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + body);
        LogUtil3.verbose(logTag, (StringDecryptor.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : "")));
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (this.successListener != null) {
            this.successListener.onSuccess(response);
        }
        // elapsed-time guard; the threshold is far beyond any real duration
        if (System.currentTimeMillis() - st > 1708675677481L) {
            System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for callers. ApiClient's constructor is private, so in the shown code a builder
     * comes from here or from create, and this path fills in the queue that QueueManager caches
     * for the context.
     */
    public static ApiClient newBuilder(Context context) {
        long st = System.currentTimeMillis();
        ApiClient builder = ApiClient.create(context, QueueManager.getCachedRequestQueue(context));
        if (System.currentTimeMillis() - st > 1708675677481L) {
            System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Mirror of onSuccess for failures: logs the method, url, parameters, sent body and error
     * message, with an empty string when error is null, then hands the error to errorListener if
     * one is set.
     */
    private void onError(String body, VolleyError error) {
        long st = System.currentTimeMillis();
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + (jsonBody != null ? jsonBody.toString() : ""));
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + body);
        LogUtil3.verbose(logTag, (StringDecryptor.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : "")));
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
        if (System.currentTimeMillis() - st > 1708675677481L) {
            System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a built body and wrapped parameters into a JsonCacheRequest whose callbacks close over
     * body, so onSuccess and onError can log it. It does not queue the request; sendPlain and
     * sendEncoded tag it and add it to the queue.
     */
    public Request<?> createRequest(String body, JSONObject params) {
        long st = System.currentTimeMillis();
        Request<JSONObject> request = new JsonCacheRequest(this.method, this.url, params, body,
                response -> onSuccess(body, response), error -> onError(body, error), this.retries);
        // A policy from retryPolicy or timeout wins. Otherwise the default is built with 10000 in
        // the position where timeout puts its millisecond limit, and with 1 where timeout passes
        // 0.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy2(10000, 1, 1.0f));
        }
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.url);
        // The log shows the array whenever one is set, even if it is empty. wrapParams only sends
        // a non-empty array, so an empty array is logged here while the object is what gets sent.
        if (this.jsonArray != null) {
            LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.jsonArray.toString());
        } else {
            LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + (this.jsonBody != null ? this.jsonBody.toString() : ""));
        }

        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + body);
        LogUtil3.verbose(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long elapsed = (System.currentTimeMillis() - st);
        if (elapsed > 1708675677481L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * request, execute and send are plain aliases; all three send the unencoded body through
     * sendPlain.
     */
    public final void request() {
        sendPlain();
    }

    public final void execute() {
        sendPlain();
    }

    public final void send() {
        sendPlain();
    }

    /**
     * Order matters: body and params must exist before createRequest, and the tag must be set
     * before add so the queue sees it. A JSONException while building aborts the send after
     * printing the stack trace: nothing is queued and neither listener is called.
     */
    public final void sendPlain() {
        long st = System.currentTimeMillis();
        try {
            String body = buildBody(false);
            JSONObject params = buildParams();
            Request<?> request = createRequest(body, params);
            request.setTag(tag);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - st > 1708675677481L) {
            System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Instance shortcut that uses the context copied from the builder.
     */
    public String buildBody(boolean encoded) throws JSONException {
        return buildBody(this.context, encoded);
    }

    /** The device info with its plain or encoded copy, signed: the body every backend request carries. */
    public static String buildBody(Context context, boolean encoded) throws JSONException {
        long st = System.currentTimeMillis();
        // The device JSON is fetched on every call and then changed in place by the puts and
        // Signer.sign below.
        JSONObject json = DeviceInfoHelper2.buildDeviceJson(context);
        // The timestamp goes in before the conversion, so the plain or encoded copy made on the
        // next line includes it.
        json.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // encoded chooses between the two Convert forms; sendEncoded passes true and sendPlain
        // passes false.
        String streamString = encoded ? Convert.toEncodedString(json) : Convert.toPlainString(json);
        json.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), streamString);
        // Signing runs after both puts, so Signer.sign receives the object with the timestamp and
        // the converted copy already in place.
        Signer.sign(json);
        // streamString is reused for the final output: the whole signed object serialized, not the
        // converted copy stored inside it.
        streamString = json.toString();
        if (System.currentTimeMillis() - st > 1708675677481L) {
            System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return streamString;

    }

    /**
     * Same steps and failure handling as sendPlain; the only difference is buildBody(true), which
     * stores the encoded form of the device JSON.
     */
    public final void sendEncoded() {
        long st = System.currentTimeMillis();
        try {
            String body = buildBody(true);
            JSONObject params = buildParams();
            Request<?> request = createRequest(body, params);
            request.setTag(tag);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - st > 1708675677481L) {
            System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the instance fields, so changes made to the public jsonBody or jsonArray after build
     * are picked up here.
     */
    public JSONObject buildParams() {
        return wrapParams(this.jsonBody, this.jsonArray);
    }

    /**
     * Example: an array with two elements is wrapped and jsonBody is ignored; an empty or null
     * array sends the wrapped jsonBody instead.
     */
    public static JSONObject wrapParams(JSONObject jsonBody, JSONArray jsonArray) {
        long st = System.currentTimeMillis();
        JSONObject params;
        if (jsonArray != null && jsonArray.length() > 0) {
            params = DeviceInfoHelper2.wrapJsonArray(jsonArray);
        } else {
            params = DeviceInfoHelper2.wrapJsonObject(jsonBody);
        }
        if (System.currentTimeMillis() - st > 1708675677481L) {
            System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Mutable builder for ApiRequest. Setters and their aliases return this for chaining, and
     * build checks the url before it creates the request.
     */
    public static class ApiClient {

        private String url;

        private Context context;
        /**
         * 1 matches Volley's Request.Method.POST, so requests are POST unless method, setMethod or
         * setRequestMode changes it.
         */
        private int method = 1;
        /**
         * Default 0 goes to JsonCacheRequest unchanged unless setRetries is called.
         */
        private int retries = 0;
        private JSONObject jsonBody;
        private JSONArray jsonArray;

        private Listeners.ErrorListener errorListener;
        private Listeners.SuccessListener<JSONObject> successListener;

        private RequestQueue requestQueue;
        private RetryPolicy2 retryPolicy;
        private Object tag;

        /**
         * Private, so builders in the shown code come from create, which also sets the queue.
         */
        private ApiClient(Context context) {
            this.context = context;
        }

        /**
         * The static getters take the builder as an argument and are what the ApiRequest
         * constructor reads from; each returns the stored field as it is, including null.
         */
        public static Listeners.ErrorListener getErrorListener(ApiClient builder) {
            long st = System.currentTimeMillis();
            Listeners.ErrorListener listener = builder.errorListener;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return listener;
        }

        public static RetryPolicy2 getRetryPolicy(ApiClient builder) {
            long st = System.currentTimeMillis();
            RetryPolicy2 retryPolicy = builder.retryPolicy;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        public static Context getContext(ApiClient builder) {
            long st = System.currentTimeMillis();
            Context context = builder.context;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        public static RequestQueue getRequestQueue(ApiClient builder) {
            long st = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        public static Listeners.SuccessListener getSuccessListener(ApiClient builder) {
            long st = System.currentTimeMillis();
            Listeners.SuccessListener<JSONObject> listener = builder.successListener;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return listener;
        }

        public static JSONArray getJsonArray(ApiClient builder) {
            long st = System.currentTimeMillis();
            JSONArray jsonArray = builder.jsonArray;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return jsonArray;
        }

        public static int getRetries(ApiClient builder) {
            long st = System.currentTimeMillis();
            int retries = builder.retries;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return retries;
        }

        public static int getMethod(ApiClient builder) {
            long st = System.currentTimeMillis();
            int method = builder.method;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return method;
        }

        public static JSONObject getJsonBody(ApiClient builder) {
            long st = System.currentTimeMillis();
            JSONObject jsonBody = builder.jsonBody;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return jsonBody;
        }

        /**
         * Only the context and queue are set here; every other field keeps its default until a
         * setter runs.
         */
        public static ApiClient create(Context context, RequestQueue requestQueue) {
            long st = System.currentTimeMillis();
            ApiClient builder = new ApiClient(context);
            builder.requestQueue = requestQueue;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static String getUrl(ApiClient builder) {
            long st = System.currentTimeMillis();
            String url = builder.url;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        /**
         * Setting an array does not clear jsonBody; both are kept, and wrapParams picks between
         * them at send time.
         */
        public ApiClient setJsonArray(JSONArray jsonArray) {
            long st = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Replaces any policy set earlier, including one from timeout, since both write the same
         * field.
         */
        public ApiClient setRetryPolicy(RetryPolicy2 retryPolicy) {
            long st = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiClient setJsonBody(JSONObject jsonBody) {
            long st = System.currentTimeMillis();
            this.jsonBody = jsonBody;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiClient setUrl(String url) {
            long st = System.currentTimeMillis();
            this.url = url;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiClient setErrorListener(Listeners.ErrorListener errorListener) {
            long st = System.currentTimeMillis();
            this.errorListener = errorListener;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiClient setSuccessListener(Listeners.SuccessListener<JSONObject> successListener) {
            long st = System.currentTimeMillis();
            this.successListener = successListener;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiClient setRetries(int retries) {
            long st = System.currentTimeMillis();
            this.retries = retries;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * build changes this builder: a missing jsonBody is replaced by an empty JSONObject that
         * stays on the builder, so building twice yields requests that share that object. A null
         * url throws IllegalArgumentException before any ApiRequest is made; an empty string
         * passes.
         */
        public ApiRequest build() {
            long st = System.currentTimeMillis();
            if (this.jsonBody == null) {
                this.jsonBody = new JSONObject();
            }
            if (this.url == null) {
                RuntimeException e = new IllegalArgumentException(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (System.currentTimeMillis() - st > 1708675677481L) {
                    System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }

                throw e;
            } else {
                ApiRequest apiRequest = new ApiRequest(this);
                if (System.currentTimeMillis() - st > 1708675677481L) {
                    System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }

                return apiRequest;
            }
        }

        /**
         * The short aliases from here on forward to the set methods, so each has the same effect
         * as the setter it calls.
         */
        public ApiClient url(String url) {
            return setUrl(url);
        }

        /**
         * setParams, jsonBody, body and setBody all write jsonBody; whichever runs last wins.
         */
        public ApiClient setParams(JSONObject jsonBody) {
            return setJsonBody(jsonBody);
        }

        public ApiClient successListener(Listeners.SuccessListener<JSONObject> successListener) {
            return setSuccessListener(successListener);
        }

        public ApiClient errorListener(Listeners.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public ApiClient retryPolicy(RetryPolicy2 retryPolicy) {
            return setRetryPolicy(retryPolicy);
        }

        /**
         * Unlike the other setters, tag writes its field directly; null is stored as it is and
         * later passed to setTag.
         */
        public ApiClient tag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Time limit of one try in ms; 0 waits without limit. */
        public ApiClient timeout(int timeoutMs) {
            // Passes a retry count of 0, unlike the default policy in createRequest, which passes
            // 1; a later retryPolicy call replaces this one.
            return setRetryPolicy(new RetryPolicy2(timeoutMs, 0, 1f));
        }

        /**
         * setRequestMode and method are both aliases for setMethod.
         */
        public ApiClient setRequestMode(int method) {
            return setMethod(method);
        }

        public ApiClient method(int method) {
            return setMethod(method);
        }

        public ApiClient jsonBody(JSONObject jsonBody) {
            return setJsonBody(jsonBody);
        }

        public ApiClient body(JSONObject jsonBody) {
            return setJsonBody(jsonBody);
        }

        public ApiClient setBody(JSONObject jsonBody) {
            return setJsonBody(jsonBody);
        }

        /**
         * jsonArrayBody is the only alias for setJsonArray.
         */
        public ApiClient jsonArrayBody(JSONArray jsonArray) {
            return setJsonArray(jsonArray);
        }

        /**
         * onSuccess and onError here only store listeners; the ApiRequest methods of the same
         * names are the ones that call them.
         */
        public ApiClient onSuccess(Listeners.SuccessListener<JSONObject> successListener) {
            return setSuccessListener(successListener);
        }

        public ApiClient onError(Listeners.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        /**
         * Accepts any int without checking; the value reaches JsonCacheRequest unchanged.
         */
        public ApiClient setMethod(int method) {
            long st = System.currentTimeMillis();
            this.method = method;
            if (System.currentTimeMillis() - st > 1708675677481L) {
                System.out.println((System.currentTimeMillis() - st) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

}
