package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A backend request made from a {@link BaseBuilder}: like {@link ApiRequest} it sends the signed device body
 * with the wrapped params; the subclass makes the Volley request that parses the answer.
 */
public abstract class RequestBuilder2<R extends RequestBuilder2<R, T>, T> {
    public final Context context;
    public final RequestQueue queue;
    public final String url;
    public final int method;
    public int retries;
    public int successCode;
    public final boolean encrypted;
    public final JSONObject requestParams;
    public final JSONArray requestConfig;
    public final RetryPolicy2 retryPolicy;
    public final Listeners.SuccessListener<T> successListener;
    public final Listeners.ErrorListener errorListener;

    public RequestBuilder2(BaseBuilder<R, T> builder) {
        context = builder.context;
        queue = builder.queue;
        url = builder.url;
        method = builder.method;
        retries = builder.retries;
        successCode = builder.successCode;
        encrypted = builder.encrypted;
        requestParams = builder.params != null ? builder.params : new JSONObject();
        requestConfig = builder.jsonArray;
        retryPolicy = builder.retryPolicy;
        successListener = builder.successListener;
        errorListener = builder.errorListener;
    }

    /** The Volley request for this call; {@code body} is the signed device body, {@code params} the wrapped params. */
    public abstract Request<?> createRequest(String body, JSONObject params);

    public void send() {
        try {
            String body = ApiRequest.buildBody(context, encrypted);
            queue.add(createRequest(body, ApiRequest.wrapParams(requestParams, requestConfig)));
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
    }

    public void enqueue() {
        send();
    }

    public void execute() {
        send();
    }

    public void request() {
        send();
    }
}
