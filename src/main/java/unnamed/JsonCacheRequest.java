/*
 * Sends a Volley JSON request that can carry a cached JSON string as its only header. It then
 * unwraps the server's status envelope before the success listener sees anything.
 * parseNetworkResponse runs first: it decompresses the raw body, parses it as JSON and attaches
 * cache headers. deliverResponse then passes the object to handleJsonResponse, which compares a
 * status field with successCode. On a match it hands a nested object, or an empty one, to the base
 * delivery. Otherwise, or on any exception, it delivers an error.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCacheRequest extends BaseNetRequest {

    /**
     * Of these constants, only STATUS_SUCCESS is read in this class, as the default successCode.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_PARSE_FAILED = -2;
    public static final int STATUS_NOT_FOUND = -3;
    public static final int STATUS_TIMEOUT = -4;

    /**
     * Status value that handleJsonResponse treats as success; it is fixed once by the constructor.
     */
    private int successCode = STATUS_SUCCESS;

    /**
     * The cache string, possibly with one key removed. When non-empty, it becomes the only request
     * header.
     */
    private String cachedBody;

    public JsonCacheRequest(int method, String url, JSONObject reqParams,
                            String cache,
                            Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        // Delegates with STATUS_SUCCESS (0) as the expected status code.
        this(method, url, reqParams, cache, listener, errorListener, STATUS_SUCCESS);

    }

    public JsonCacheRequest(int method, String url, JSONObject reqParams,
                            String cache,
                            Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener,
                            int successCode) {
        super(method, url, reqParams, listener, errorListener);
        // Assigned before parsing so that the unmodified string is kept if the cache is not valid
        // JSON and the catch branch runs.
        cachedBody = cache;
        // strip one key from the cached body before it is sent as a header
        try {
            JSONObject object = new JSONObject(cache);
            if (object.has(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                object.remove(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // Re-serialized only when the key is present; otherwise the original string is
                // kept as given, including its key order and spacing.
                cachedBody = object.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long t = System.currentTimeMillis();
        Map<String, String> hs;
        // A non-empty cache replaces the base headers completely: the map holds this single entry
        // and super.getHeaders() is not consulted.
        if(!TextUtils.isEmpty(cachedBody)) {
            hs = new HashMap<>();
            hs.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), cachedBody);
            long c = (System.currentTimeMillis() - t);
            if (c > 1708675677486L) {
                System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            hs = super.getHeaders();
            long c = (System.currentTimeMillis() - t);
            if (c > 1708675677486L) {
                System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
        return hs;
    }

    @Override
    public String getBodyContentType() {
        long t = System.currentTimeMillis();
        String s = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675677486L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Success goes through handleJsonResponse, which calls super.deliverResponse itself only when
     * the status matches.
     */
    @Override
    public void deliverResponse(JSONObject response) {
        long t = System.currentTimeMillis();
        handleJsonResponse(response);
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675677486L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleJsonResponse(JSONObject responseObj) {
        long t = System.currentTimeMillis();
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + responseObj);
        try {
            // optInt yields 0 for a missing or non-numeric field. With the default successCode of
            // 0, a response with no status field therefore counts as success.
            int code = responseObj.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                String str = responseObj.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // optString returns "" for a missing field, so a missing data field, an empty one
                // or this marker string all deliver an empty JSONObject rather than null.
                if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(str) || "".equals(str)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when the field is not an object, so the success
                    // listener can receive null on this path.
                    super.deliverResponse(responseObj.optJSONObject(StringDecryptor.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                // Any other status is turned into a YGServerError holding that code and the
                // response's message. For example, status -3 with successCode 0 ends up here.
                String message = responseObj.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                YGServerError yGServerError = new YGServerError();
                yGServerError.setErrorCode(code);
                yGServerError.setMessage(message);
                deliverError(yGServerError);
            }
        } catch (Exception e) {
            if(LogUtil3.isEnabled()) {
                e.printStackTrace();
            }
            ParseError volleyError = new ParseError(e);
            // Copies the original stack trace so the ParseError points at where the failure was
            // thrown.
            volleyError.setStackTrace(e.getStackTrace());
            deliverError(volleyError);
        }
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675677486L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long t = System.currentTimeMillis();
        Response<JSONObject> listeners;
        try {
            // The body is decompressed before parsing. A decompression failure or invalid JSON
            // falls into the catch and becomes Response.error with a ParseError.
            String jsonString = FileUtils2.decompressToString(response.data);
            JSONObject obj = new JSONObject(jsonString);
            // Cache metadata is taken from the response headers so Volley can store the entry.
            listeners = Response.success(obj, HttpHeaderParser.parseCacheHeaders(response));
        }
        catch (Exception e) {
            listeners = Response.error(new ParseError(e));
            long c = (System.currentTimeMillis() - t);
            if (c > 1708675677486L) {
                System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return listeners;
        }
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675677486L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listeners;
    }

    @Override
    public byte[] getBody() {
        long t = System.currentTimeMillis();
        // The body comes unchanged from the base request; only the headers and content type are
        // overridden here.
        byte[] b = super.getBody();
        long c = (System.currentTimeMillis() - t);
        if (c > 1708675677486L) {
            System.out.println(c + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
