/*
 * Builds String-result network requests on top of Volley: a Builder bound to a Context and a
 * RequestQueue produces the request object, and createRequest turns it into a Volley request whose
 * success and error callbacks are routed through handleResponse and handleError. Each handler logs
 * the method, address, parameters, key and outcome when AdLogger is enabled, then forwards the
 * result to the matching listener field inherited from RequestBuilder2 if one is set. Most methods
 * are wrapped in the same elapsed-time check as PositionAd.onResume.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * The type arguments bind the inherited builder base to this class and to String responses, so the
 * success listener receives a String.
 */
public final class VolleyStringRequest extends RequestBuilder2<VolleyStringRequest, String> {

    public VolleyStringRequest(BaseBuilder<VolleyStringRequest, String> builder) {
        super(builder);
    }

    /**
     * Returns a Builder already holding the context and the queue QueueManager supplies for it;
     * build() later rejects the builder if that queue is null.
     */
    public static BaseBuilder<VolleyStringRequest, String> create(Context context) {
        final long s_l_start = System.currentTimeMillis();
        BaseBuilder<VolleyStringRequest, String> builder = new Builder(context,
                QueueManager.getCachedRequestQueue(context));
        final long s_l_end = System.currentTimeMillis();
        if (s_l_end - s_l_start > 1708675677480L) {
            System.out.println(s_l_end - s_l_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public Request<?> createRequest(String key, JSONObject config) {
        final long s_l_start = System.currentTimeMillis();
        Listeners.SuccessListener<String> listener = response -> handleResponse(key, response);
        Listeners.ErrorListener errorListener = error -> handleError(key, error);
        // A literal 0 is the first constructor argument, alongside the url field and the two
        // wrapping listeners.
        VolleyRequest request = new VolleyRequest(0, this.url, listener, errorListener);
        final long s_l_end = System.currentTimeMillis();
        if (s_l_end - s_l_start > 1708675677480L) {
            System.out.println(s_l_end - s_l_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * The url parameter receives the key from createRequest and shadows the field: this.url is the
     * request address, plain url is the key, and both are logged on separate lines.
     */
    private void handleError(String url, VolleyError error) {
        final long s_l_start = System.currentTimeMillis();
        // The log block is skipped entirely when logging is off, so none of its decodes or joins
        // run; null params or a null error are logged as empty text instead of throwing.
        if (AdLogger.isEnabled()) {
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams != null ? requestParams.toString() : ""));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no error listener set the failure is only logged, not passed on; with logging also
        // off it is dropped without a trace.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        final long s_l_end = System.currentTimeMillis();
        if (s_l_end - s_l_start > 1708675677480L) {
            System.out.println(s_l_end - s_l_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success-path counterpart of handleError: the same shadowing of url by the key and the same
     * eight log lines, with the response text in place of the error message.
     */
    private void handleResponse(String url, String response) {
        final long s_l_start = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams != null ? requestParams.toString() : ""));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response : ""));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A null successListener means the response is discarded after logging.
        if (successListener != null) {
            successListener.onSuccess(response);
        }
        final long s_l_end = System.currentTimeMillis();
        if (s_l_end - s_l_start > 1708675677480L) {
            System.out.println(s_l_end - s_l_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concrete builder whose only work beyond the base is checking the queue and constructing the
     * request from its own state.
     */
    public static class Builder extends BaseBuilder<VolleyStringRequest, String> {

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public VolleyStringRequest build() {
            final long s_l_start = System.currentTimeMillis();
            // A missing queue fails here, before any request object exists; the timing check still
            // runs ahead of the throw.
            if (queue == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long s_l_end = System.currentTimeMillis();
                if (s_l_end - s_l_start > 1708675677480L) {
                    System.out.println(s_l_end - s_l_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // Passing the builder itself hands its collected settings to the RequestBuilder2
            // constructor.
            VolleyStringRequest request = new VolleyStringRequest(this);
            final long s_l_end = System.currentTimeMillis();
            if (s_l_end - s_l_start > 1708675677480L) {
                System.out.println(s_l_end - s_l_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        @Override
        public RequestBuilder2 create() {
            final long s_l_start = System.currentTimeMillis();
            VolleyStringRequest request = build();
            final long s_l_end = System.currentTimeMillis();
            if (s_l_end - s_l_start > 1708675677480L) {
                System.out.println(s_l_end - s_l_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }
}
