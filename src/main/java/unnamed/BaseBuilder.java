/*
 * Collects request settings in public fields that a concrete builder's create() reads. Each setter
 * returns this so calls can be chained. Several alias setters write the same field, and the last
 * call wins. build() returns whatever create() makes, cast to the builder's request type.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import org.json.JSONArray;
import org.json.JSONObject;

/** Collects what a {@link RequestBuilder2} sends: address, method, body, listeners, retry policy. */
public abstract class BaseBuilder<R extends RequestBuilder2<R, T>, T> {
    public final Context context;
    public final RequestQueue queue;
    public String url;
    /**
     * The default 1 is Volley's POST method code, so requests post unless setMethod changes it.
     */
    public int method = 1;
    /**
     * Starts at 0 and is only changed through setRetries.
     */
    public int retries;
    public int successCode;
    public boolean encrypted;
    /**
     * Responses may be cached unless setShouldCache(false) is called.
     */
    public boolean shouldCache = true;
    public JSONObject params;
    public JSONArray jsonArray;
    public RetryPolicy2 retryPolicy;
    public Listeners.SuccessListener<T> successListener;
    public Listeners.ErrorListener errorListener;

    public BaseBuilder(Context context, RequestQueue queue) {
        this.context = context;
        this.queue = queue;
    }

    /** Makes the request object of the concrete builder. */
    public abstract RequestBuilder2 create();

    public R build() {
        // The cast is unchecked and erased at runtime, so a wrong create() type fails only where
        // the caller uses the result as its concrete type.
        return (R) create();
    }

    public BaseBuilder<R, T> setUrl(String url) {
        this.url = url;
        return this;
    }

    public BaseBuilder<R, T> url(String url) {
        return setUrl(url);
    }

    /** The signed address made by {@code signWithDefaultKey}. */
    public BaseBuilder<R, T> setSign(String signedUrl) {
        // Takes the already-signed address as the URL and does no signing itself.
        return setUrl(signedUrl);
    }

    public BaseBuilder<R, T> setMethod(int method) {
        this.method = method;
        return this;
    }

    public BaseBuilder<R, T> setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    /**
     * setParams, setJsonBody and setBody all write params; whichever is called last decides the
     * body.
     */
    public BaseBuilder<R, T> setJsonBody(JSONObject body) {
        return setParams(body);
    }

    public BaseBuilder<R, T> setBody(JSONObject body) {
        return setParams(body);
    }

    /**
     * Kept apart from params; setting one does not clear the other.
     */
    public BaseBuilder<R, T> setJsonArray(JSONArray array) {
        this.jsonArray = array;
        return this;
    }

    public BaseBuilder<R, T> setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
        return this;
    }

    public BaseBuilder<R, T> setRetries(int retries) {
        this.retries = retries;
        return this;
    }

    public BaseBuilder<R, T> setRetryPolicy(RetryPolicy2 retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public BaseBuilder<R, T> retryPolicy(RetryPolicy2 retryPolicy) {
        return setRetryPolicy(retryPolicy);
    }

    public BaseBuilder<R, T> setSuccessListener(Listeners.SuccessListener<T> listener) {
        this.successListener = listener;
        return this;
    }

    /**
     * These four aliases and setSuccessListener all replace the single success listener.
     */
    public BaseBuilder<R, T> setListener(Listeners.SuccessListener<T> listener) {
        return setSuccessListener(listener);
    }

    public BaseBuilder<R, T> setResponseListener(Listeners.SuccessListener<T> listener) {
        return setSuccessListener(listener);
    }

    public BaseBuilder<R, T> onSuccess(Listeners.SuccessListener<T> listener) {
        return setSuccessListener(listener);
    }

    public BaseBuilder<R, T> success(Listeners.SuccessListener<T> listener) {
        return setSuccessListener(listener);
    }

    public BaseBuilder<R, T> setErrorListener(Listeners.ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    /**
     * Replaces, and does not add to, the single error listener.
     */
    public BaseBuilder<R, T> onError(Listeners.ErrorListener listener) {
        return setErrorListener(listener);
    }
}
