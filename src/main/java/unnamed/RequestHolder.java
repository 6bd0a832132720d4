/*
 * Wraps a Volley request in a handle that can be cancelled even when the request is null, with
 * static helpers that cancel one handle or a whole list.
 */
package unnamed;

import com.android.volley.Request;

import java.util.List;

@SuppressWarnings("rawtypes")
public class RequestHolder {
    private final Request request;

    public RequestHolder(Request request) {
        this.request = request;
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * A null holder is ignored, and exceptions from cancel are printed and swallowed, so cancelAll
     * goes on through the rest of the list.
     */
    public static void cancelSafely(RequestHolder holder) {
        if (null == holder) {
            return;
        }
        try {
            holder.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list itself must not be null; null entries in it are skipped by cancelSafely.
     */
    public static void cancelAll(List<RequestHolder> list) {
        for (RequestHolder holder : list) {
            cancelSafely(holder);
        }
    }

    public static RequestHolder of(Request request) {
        return new RequestHolder(request);
    }
}
