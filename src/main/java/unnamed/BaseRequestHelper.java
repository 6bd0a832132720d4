/*
 * Base helper that holds the application context and a queue from RequestQueueFactory and cancels
 * requests by tag; subclasses supply the tag through getRequestTag.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

public abstract class BaseRequestHelper {

    public RequestQueue requestQueue;
    public Context context;

    public BaseRequestHelper(Context context) {
        this.context = context.getApplicationContext();
        requestQueue = RequestQueueFactory.getContextQueue(this.context);
    }

    public String getTag() {
        return getRequestTag();
    }

    public abstract String getRequestTag();

    /**
     * Only drops the references and does not cancel pending requests, so call cancelRequests first
     * if they must stop.
     */
    public void release() {
        if (requestQueue != null) {
            requestQueue = null;
        }
        context = null;
    }

    public void cancelRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

}
