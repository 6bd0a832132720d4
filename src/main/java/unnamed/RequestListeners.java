package unnamed;

import com.android.volley.VolleyError;

/** {@link Listeners} under the names the session code uses. */
public final class RequestListeners {

    private RequestListeners() {
    }

    public interface SuccessListener<T> extends Listeners.SuccessListener<T> {
        void onResponse(T response);

        @Override
        default void onSuccess(T response) {
            onResponse(response);
        }
    }

    public interface ErrorListener extends Listeners.ErrorListener {
        @Override
        void onError(VolleyError error);
    }
}
