/*
 * A Volley request that sends its params as a UTF-8 JSON body and parses the reply body into a
 * JSONObject. The result goes to the success listener, and Volley errors go to the error listener.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** A Volley request that posts a JSON body and hands the JSON answer to {@link Listeners}. */
public class BaseNetRequest extends Request<JSONObject> {
    private final JSONObject params;
    private final Listeners.SuccessListener<JSONObject> listener;

    public BaseNetRequest(int method, String url, JSONObject params,
                          Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        // The error listener is adapted to Volley's interface by method reference. Null stays
        // null, so errors are then dropped.
        super(method, url, errorListener == null ? null : errorListener::onError);
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        // With no success listener, a parsed response is discarded.
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public byte[] getBody() {
        // Null params send no body at all, rather than an empty JSON object.
        return params == null ? null : params.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is always decoded as UTF-8, whatever charset the response declares. Cache
            // headers come from the response.
            return Response.success(new JSONObject(new String(response.data, StandardCharsets.UTF_8)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, including a JSON array or non-JSON reply, becomes a ParseError that
            // Volley passes to the error listener.
            return Response.error(new ParseError(e));
        }
    }
}
