package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;

/** A Volley request with an optional text body whose answer is handed as text to {@link Listeners}. */
public class VolleyRequest extends Request<String> {
    private final String body;
    private final Listeners.SuccessListener<String> listener;

    public VolleyRequest(int method, String url, Listeners.SuccessListener<String> listener, Listeners.ErrorListener errorListener) {
        this(method, url, null, listener, errorListener);
    }

    public VolleyRequest(int method, String url, String body,
                         Listeners.SuccessListener<String> listener, Listeners.ErrorListener errorListener) {
        super(method, url, errorListener == null ? null : errorListener::onError);
        this.body = body;
        this.listener = listener;
    }

    @Override
    public void deliverResponse(String response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return body != null ? body.getBytes(StandardCharsets.UTF_8) : super.getBody();
    }

    /** The body of a request whose method is left to the body (Volley's DEPRECATED_GET_OR_POST): posted when there is one. */
    @Override
    public byte[] getPostBody() throws AuthFailureError {
        return getBody();
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }
}
