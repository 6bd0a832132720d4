package unnamed;

import com.android.volley.Request;

/** The app-wide request queue for callers that hold no context. */
public final class RequestQueue2 {
    private RequestQueue2() {
    }

    public static <T> Request<T> add(Request<T> request) {
        return QueueManager.getCachedRequestQueue(SdkFacade.getAppContext()).add(request);
    }
}
