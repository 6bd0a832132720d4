package unnamed;

import com.android.volley.VolleyError;

/** The two callbacks of a backend request: the parsed result, or the failure. */
public final class Listeners {
    private Listeners() {
    }

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    public interface ErrorListener {
        void onError(VolleyError error);
    }
}
