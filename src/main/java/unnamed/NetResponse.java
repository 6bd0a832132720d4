/*
 * Adapts the Listeners callbacks to Volley-style names: each default method passes its argument
 * unchanged to onResponse or onErrorResponse.
 */
package unnamed;

import com.android.volley.VolleyError;

/** {@link Listeners} under the Volley-style names the config requests use (onResponse / onErrorResponse). */
public final class NetResponse {

    private NetResponse() {
    }

    public interface SuccessListener<T> extends Listeners.SuccessListener<T> {
        void onResponse(T response);

        @Override
        default void onSuccess(T response) {
            onResponse(response);
        }
    }

    /**
     * Adds nothing of its own; it is SuccessListener under a second name.
     */
    public interface Listener<T> extends SuccessListener<T> {
    }

    public interface ErrorListener extends Listeners.ErrorListener {
        void onErrorResponse(VolleyError error);

        @Override
        default void onError(VolleyError error) {
            onErrorResponse(error);
        }
    }
}
