package unnamed;

import com.android.volley.VolleyError;

/** {@link Listeners} under the names the OkHttp-side callers use. */
public final class RequestCallback2 {
    private RequestCallback2() {
    }

    public interface ResponseListener<T> extends Listeners.SuccessListener<T> {
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface ErrorListener extends Listeners.ErrorListener {
        void onErrorResponse(VolleyError error);

        @Override
        default void onError(VolleyError error) {
            onErrorResponse(error);
        }
    }
}
