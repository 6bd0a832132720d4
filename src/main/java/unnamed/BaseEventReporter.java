/*
 * Passes reported events to a Tracker owned by each instance and sends JSON bodies as network
 * requests whose successful responses go back to that same tracker. report and flush forward to
 * the tracker. onResult builds its request from newRequestBuilder, so a successful response still
 * reaches Tracker.onResponse, while cache hits and errors are only logged. Subclasses supply
 * getEndpoint, which tags each request; report, getSecret and newRequestBuilder are final and
 * cannot be overridden.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseEventReporter extends BaseNetworkRepository implements JsonCallback, EventSink {

    /**
     * Created during field initialisation, so the Tracker receives this reporter before the
     * BaseEventReporter constructor body and any subclass constructor have run.
     */
    private final Tracker tracker = new Tracker(this);

    /**
     * Static accessor for the tracker field, called by the response listener in newRequestBuilder
     * through BaseEventReporter.this; it takes no lock.
     */
    public static Tracker getTracker(BaseEventReporter s) {
        long currentTimeMillis = System.currentTimeMillis();
        Tracker result = s.tracker;
        long total =System.currentTimeMillis() - currentTimeMillis;
        if (total > 1708675677404L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
        }
    public BaseEventReporter(Context context) {
        super(context);
    }

    /**
     * Final, so every event name and payload goes straight to Tracker.track, synchronously on the
     * calling thread.
     */
    @Override
    final public void report(String it, org.json.JSONObject payload) {
        long currentTimeMillis = System.currentTimeMillis();
        tracker.track(it, payload);
        long total =System.currentTimeMillis() - currentTimeMillis;
        if (total > 1708675677404L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplied by each subclass; onResult reads it once per request and uses it as the request
     * tag.
     */
    public abstract String getEndpoint();

    /**
     * Final, so every subclass returns the same value; the string is decoded again on each call
     * rather than cached.
     */
    @Override
    final public String getSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        String secret = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long total =System.currentTimeMillis() - currentTimeMillis;
        if (total > 1708675677404L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
        
    }

    /**
     * Each call returns a new builder bound to the repository's context. Its success listener
     * casts the response to JSONObject before handing it to this reporter's tracker, so a response
     * of any other type throws ClassCastException inside onSuccess.
     */
    final public CachedJsonRequest.Builder newRequestBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        CachedJsonRequest.Builder result = new CachedJsonRequest.Builder(context).setResponseListener(new RequestCallback2.ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long total =System.currentTimeMillis() - currentTimeMillis;
                if (total > 1708675677403L) {
                    System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(org.json.JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                // The anonymous listener has no direct field access here, so it reaches the outer
                // instance's tracker through the static accessor.
                BaseEventReporter.getTracker(BaseEventReporter.this).onResponse(response);
                long total =System.currentTimeMillis() - currentTimeMillis;
                if (total > 1708675677403L) {
                    System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                
            }
        });
        long total =System.currentTimeMillis() - currentTimeMillis;
        if (total > 1708675677404L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates entirely to the tracker; this class keeps no queue of its own.
     */
    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        tracker.flush();
        long total =System.currentTimeMillis() - currentTimeMillis;
        if (total > 1708675677404L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chains tag, body, timeout and listeners onto a builder from newRequestBuilder, so a
     * successful network response still goes to Tracker.onResponse. sendPlain then sends it, and
     * nothing is returned to the caller.
     */
    @Override
    public void onResult(org.json.JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        newRequestBuilder().
                setTag(getEndpoint()).
                setJsonBody(data).
                setTimeoutMs(1).
                setCacheListener(new RequestCallback2.ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long total =System.currentTimeMillis() - currentTimeMillis;
                        if (total > 1708675677403L) {
                            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A response served through the cache listener is only logged and is never
                    // passed to the tracker.
                    public void handleResponse(org.json.JSONObject response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                                StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        long total =System.currentTimeMillis() - currentTimeMillis;
                        if (total > 1708675677403L) {
                            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new RequestCallback2.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                // error.getMessage() may return null; string concatenation then appends the text
                // "null" instead of throwing.
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long total =System.currentTimeMillis() - currentTimeMillis;
                if (total > 1708675677403L) {
                    System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build().sendPlain();
        long total =System.currentTimeMillis() - currentTimeMillis;
        if (total > 1708675677404L) {
            System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
