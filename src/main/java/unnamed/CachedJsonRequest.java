/*
 * Builds and sends a JSON request through Volley, and on success tells two listeners: one gets the
 * parameters this request built, the other gets the server's reply. The Builder keeps both
 * listeners itself and passes every other setting to an ApiClient delegate, which becomes the
 * ApiRequest superclass's state. createRequest wraps a JsonCacheRequest whose callbacks go to the
 * private onSuccess and onError. onSuccess calls the successListener set up in the constructor,
 * which calls the cache listener first and then the response listener. The cache listener reads
 * the value saved by buildParams, so that method must run before a reply arrives for it to see
 * anything other than null.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only the Builder's build method calls the constructor, and the constructor sets both listener
 * fields once. So the listeners are fixed for the life of each request.
 */
public final class CachedJsonRequest 
extends ApiRequest
{
    /**
     * Set only by buildParams and read only by the cache-listener path. It stays null until
     * buildParams has run at least once, and a later call replaces it.
     */
    private JSONObject cachedResponse;
    
    /**
     * May be null, and deliverSuccess then skips it. When set, it gets the saved params rather
     * than the network response.
     */
    private final RequestCallback2.ResponseListener<JSONObject> cacheListener;
    
    /**
     * May be null. When set, it gets the parsed JSONObject the server returned.
     */
    private final RequestCallback2.ResponseListener<JSONObject> responseListener;
    
    /**
     * Returns a new Volley request each time it is called and does not queue it. Each request
     * sends results back through this instance, tagged with the requestId given here.
     */
    @Override
    public Request<?> createRequest(
        final String requestId,
        final JSONObject body
    )
    {
        // Every method in this class times itself the same way. It prints only when the time taken
        // is above the constant, and it never changes what the method returns.
        final long startTime = System.currentTimeMillis();
        // The lambdas capture requestId so that both outcomes can log which call they belong to.
        // The success path and the error path never cross: a reply goes only to onSuccess, and a
        // failure goes only to onError.
        final Request<JSONObject> request = new JsonCacheRequest(
                this.method,
                this.url,
                body,
                requestId,
                response -> this.onSuccess(requestId, response),
                error -> this.onError(requestId, error),
                this.retries);
        // The fallback means the Volley request always gets an explicit retry policy, even when
        // none was configured.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        }
        else {
            request.setRetryPolicy(new RetryPolicy2(30000, 0, 1.0f));
        }
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + this.method);
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + this.url);
        // When both bodies are set, only the array is logged. A null object body is logged as an
        // empty string instead of throwing.
        if (this.jsonArray != null) {
            AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + this.jsonArray.toString());
        }
        else {
            AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + ((this.jsonBody != null) ? this.jsonBody.toString() : ""));
        }
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + requestId);
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677405L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        // The caller must add this to a Volley queue itself; nothing in this method sends it.
        return request;
    }
    
    /**
     * Reads the Builder's delegate, cache listener and response listener through the static
     * accessors, because the fields are private to the Builder. It then replaces the inherited
     * successListener, so every success that goes through onSuccess reaches deliverSuccess.
     */
    public CachedJsonRequest(final Builder builder) {
        super(Builder.getDelegate(builder));
        this.cacheListener = Builder.getCacheListener(builder);
        this.responseListener = Builder.getResponseListener(builder);
        // This is a raw ResponseListener, so onSuccess receives an Object. The cast below throws
        // ClassCastException if anything other than a JSONObject or null is passed in.
        this.successListener = new RequestCallback2.ResponseListener() {
            @Override
            public void onSuccess(final Object data) {
                final long startTime = System.currentTimeMillis();
                // A null data value passes through the cast and reaches the response listener as
                // null.
                this.deliverSuccess((JSONObject) data);
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677404L) {
                    System.out.println(
                            elapsed +
                                    StringDecoder.decode(new byte[] {}, new byte[] {})
                    );
                }
            }
            
            // The cache listener gets the built params, the response listener gets the response.
            public void deliverSuccess(final JSONObject response) {
                final long startTime = System.currentTimeMillis();
                // The order is fixed: the cache listener runs before the response listener. If the
                // cache listener throws, the response listener is not called.
                if (CachedJsonRequest.getCacheListener(CachedJsonRequest.this) != null) {
                    CachedJsonRequest.getCacheListener(CachedJsonRequest.this).onSuccess(CachedJsonRequest.getCachedResponse(CachedJsonRequest.this));
                }
                if (CachedJsonRequest.getResponseListener(CachedJsonRequest.this) != null) {
                    CachedJsonRequest.getResponseListener(CachedJsonRequest.this).onSuccess(response);
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677404L) {
                    System.out.println(
                            elapsed +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
            }
        };
    }
    
    /**
     * Keeps whatever the superclass builds, so the cache listener can later get the exact params
     * used. For example, if super.buildParams returns {"a":1}, that object is both returned here
     * and handed to cacheListener on success.
     */
    @Override
    public JSONObject buildParams() {
        final long startTime = System.currentTimeMillis();
        final JSONObject cachedResponse = super.buildParams();
        // This saves the reference only, not a copy. Any change a caller makes to the returned
        // object can be seen later by the cache listener.
        this.cachedResponse = cachedResponse;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677405L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return cachedResponse;
    }
    
    /**
     * Called by Volley with the parsed response. It logs the method, url, object body, requestId
     * and response, and then hands off to successListener.
     */
    private void onSuccess(final String requestId, final JSONObject response) {
        final long startTime = System.currentTimeMillis();
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + super.method);
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + super.url);
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + ((super.jsonBody != null) ? super.jsonBody.toString() : ""));
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + requestId);
        // A null response is logged as an empty string. It is still passed on below, so the
        // listeners must allow null.
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + ((response != null) ? response.toString() : ""));
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // In normal use this is the anonymous listener installed in the constructor. The check
        // only matters if the field is later set to null.
        if (super.successListener != null) {
            super.successListener.onSuccess(response);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677405L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
    }
    
    /**
     * Failures go only to the inherited errorListener. The cache and response listeners hear
     * nothing on error, so a caller that needs to know about failures must set an error listener.
     */
    private void onError(final String requestId, final VolleyError error) {
        final long startTime = System.currentTimeMillis();
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + super.method);
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + super.url);
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + ((super.jsonBody != null) ? super.jsonBody.toString() : ""));
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + requestId);
        // A null error is logged as an empty string, and a non-null error logs only getMessage(),
        // which can itself be null.
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + ((error != null) ? error.getMessage() : ""));
        AdLogger.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // When no error listener is set, the failure is only logged.
        if (super.errorListener != null) {
            super.errorListener.onError(error);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677405L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
    }
    
    /**
     * The anonymous success listener reads the private fields through these static accessors. Each
     * one returns a raw type, so callers pass Objects to onSuccess unchecked.
     */
    public static RequestCallback2.ResponseListener getResponseListener(final CachedJsonRequest request) {
        final long startTime = System.currentTimeMillis();
        final RequestCallback2.ResponseListener<JSONObject> responseListener = request.responseListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677405L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return responseListener;
    }
    
    /**
     * Returns null until buildParams has run on this request.
     */
    public static JSONObject getCachedResponse(final CachedJsonRequest request) {
        final long startTime = System.currentTimeMillis();
        final JSONObject cachedResponse = request.cachedResponse;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677405L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return cachedResponse;
    }
    
    /**
     * Returns the listener set at build time, which may be null.
     */
    public static RequestCallback2.ResponseListener getCacheListener(final CachedJsonRequest request) {
        final long startTime = System.currentTimeMillis();
        final RequestCallback2.ResponseListener<JSONObject> cacheListener = request.cacheListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677405L) {
            System.out.println(
                    elapsed +
                            StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        return cacheListener;
    }
    
    /**
     * A fluent builder. Each setter returns this so calls can be chained, and build can be called
     * more than once to create separate requests that share the same delegate.
     */
    public static class Builder
    {
        /**
         * Created once in the constructor and never replaced. Every request built from this
         * Builder is handed this same ApiClient object.
         */
        private final ApiClient delegate;
        /**
         * Held here rather than on the delegate, because only CachedJsonRequest knows about the
         * two-listener split. Either listener may be left null.
         */
        private RequestCallback2.ResponseListener<JSONObject> responseListener;
        private RequestCallback2.ResponseListener<JSONObject> cacheListener;
        
        /**
         * The CachedJsonRequest constructor uses these static readers to copy the Builder's
         * private state.
         */
        public static RequestCallback2.ResponseListener getCacheListener(final Builder builder) {
            final long currentTimeMillis = System.currentTimeMillis();
            RequestCallback2.ResponseListener<JSONObject> cacheListener = builder.cacheListener;
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return cacheListener;
        }
        
        public static RequestCallback2.ResponseListener getResponseListener(final Builder builder) {
            final long currentTimeMillis = System.currentTimeMillis();
            RequestCallback2.ResponseListener<JSONObject> responseListener = builder.responseListener;
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return responseListener;
        }
        
        public static ApiClient getDelegate(final Builder builder) {
            final long currentTimeMillis = System.currentTimeMillis();
            ApiClient delegate = builder.delegate;
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }

            return delegate;
        }
        
        /**
         * Builds the delegate straight away from the given Context, so a setter that writes to the
         * delegate can be called before the listener setters.
         */
        public Builder(final Context context) {
            this.delegate = newBuilder(context);
        }
        
        public Builder setTag(final String tag) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.delegate.setUrl(tag);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return this;
        }
        
        public Builder setTimeoutMs(final int timeoutMs) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.delegate.setMethod(timeoutMs);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return this;
        }
        
        public Builder setMethod(final int method) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.delegate.setRetries(method);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return this;
        }
        
        /**
         * The object body and the array body are kept separately on the delegate. When both are
         * set, createRequest's log shows only the array.
         */
        public Builder setJsonBody(final JSONObject jsonBody) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.delegate.setJsonBody(jsonBody);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return this;
        }
        
        public Builder setJsonArrayBody(final JSONArray jsonArrayBody) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.delegate.setJsonArray(jsonArrayBody);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return this;
        }
        
        /**
         * Passes the policy straight to the delegate without checking it for null.
         */
        public Builder setRetryPolicy(final RetryPolicy2 retryPolicy) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.delegate.setRetryPolicy(retryPolicy);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return this;
        }
        
        /**
         * Sets the listener that onError calls. Without it, failures are only logged.
         */
        public Builder setErrorListener(final RequestCallback2.ErrorListener onError) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.delegate.setErrorListener(onError);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return this;
        }
        
        /**
         * The last call wins. Only the value present when build is called is copied into the
         * request.
         */
        public Builder setResponseListener(final RequestCallback2.ResponseListener<JSONObject> onResponse) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.responseListener = onResponse;
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return this;
        }
        
        /**
         * This listener gets the params from buildParams, not the reply. A request built without
         * it still delivers the reply to the response listener.
         */
        public Builder setCacheListener(final RequestCallback2.ResponseListener<JSONObject> onResponse) {
            final long currentTimeMillis = System.currentTimeMillis();
            this.cacheListener = onResponse;
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            return this;
        }
        
        /**
         * Copies the current listeners into a new request. Setting a listener on this Builder
         * afterwards does not change requests that have already been built.
         */
        public CachedJsonRequest build() {
            final long currentTimeMillis = System.currentTimeMillis();
            final CachedJsonRequest cachedJsonRequest = new CachedJsonRequest(this);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677405L) {
                System.out.println(
                        elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return cachedJsonRequest;
        }
    }
}
