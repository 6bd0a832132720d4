/*
 * Sends a request whose body is the given JSON encoded by GZEncodeUtils.aEn3; the reply is
 * decompressed and decoded before it is judged. A reply moves from parseNetworkResponse to
 * deliverResponse, which reads a nested object and passes the raw string on only when status is 1
 * and result code is 0. The constructor's lambda then turns that string into a JSONObject. Other
 * replies become a CommonServerError from buildServerError, and transport errors are rewrapped by
 * deliverError. The plain JSON text and the URL are kept for logs and error reports, and
 * encryptEnabled picks the host that getUrl prefixes.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedJsonRequest extends VolleyRequest {

    private static final String TAG = StringDecryptor.decode(new byte[]{-17, -65, -50, -17, -65, -66, -49, -110, -49, -114, -48, -69, -49, -108, -49, -108, -49, -110, -48, -88, -48, -117, -48, -91, -49, -127, -49, -110, 73, -17, -65, -67, -16, -122, -71, -114, -16, -110, -109, -72, -15, -120, -73, -100}, new byte[]{110, -13, -64, 49, 103, -33, 96, 104, -119, -11, -110});

    /**
     * Read on every getUrl call; defaults to true and changes only through setEncryptEnabled.
     */
    private boolean encryptEnabled = true; // 是否加密
    private String url;
    /**
     * Plain JSON text of the request, before encoding; used only in log entries and error reports.
     */
    private String jsonBody;
    public static final int TYPE_JSON = 1;

    /**
     * Delegates to the full constructor with method -1.
     */
    public EncryptedJsonRequest(String url, JSONObject jObj, Listeners.SuccessListener<JSONObject> success, Listeners.ErrorListener errlistener) {
        this(-1, url, jObj, success, errlistener);
    }

    public EncryptedJsonRequest(int method, String url, JSONObject jObj, Listeners.SuccessListener<JSONObject> success, final Listeners.ErrorListener errorListener) {
        // The body is encoded once here, so later changes to jObj do not reach the request.
        super(method, url, GZEncodeUtils.aEn3(jObj.toString()),
                response -> {
                         // With a null success listener the reply is dropped; a reply string that
                         // is not valid JSON goes to errorListener instead.
                         if (success != null) {
                            try {
                                final JSONObject json = new JSONObject(response);
                                success.onSuccess(json);
                            } catch (JSONException e) {
                                errorListener.onError(new VolleyError(e));
                            }
                        }
                    }, errorListener);
        this.url = url;
        this.jsonBody = jObj.toString();
        // Calls the private no-argument helper, so every instance leaves construction with the
        // same retry policy.
        setRetryPolicy();
    }

    private void setRetryPolicy() {
        RetryPolicy2 retryPolicy = new RetryPolicy2(10000, 0, 0f);
        // Resolves to the inherited one-argument setter, not to the private helper above.
        setRetryPolicy(retryPolicy);
    }

    @Override
    public String getUrl() {
        // The flag chooses which of two decoded keys goes to ServerConfig.host, and that host is
        // prefixed to the superclass URL. Since the flag is read on each call, setEncryptEnabled
        // affects every later call.
        if (encryptEnabled) {
            return ServerConfig.host(StringDecryptor.decode(new byte[]{-17, -65, -67, -16, -111, -111, -73, -100, -17, -65, -50, -17, -66, -99, -16, -85, -127, -72, -47, -115, -17, -65, -66, -17, -65, -88, 60, -17, -65, -84, 124, -17, -65, -68, -48, -91, -47, -126, -16, -110, -104, -16, -82, -95, -109, -17, -65, -84, -17, -65, -115, -17, -65, -84}, new byte[]{-93, 47, 65, -77, 31})) + super.getUrl();
        } else {
            return ServerConfig.host(StringDecryptor.decode(new byte[]{-17, -65, -86, -17, -65, -73, 120, -17, -65, -87, 31, -17, -65, -69, -49, -103, -84, 92, -17, -65, -95, -17, -65, -89, -17, -65, -72, -17, -65, -66, -17, -65, -78, 84, -48, -94, 121, -16, -99, -77, -17, -65, -74, 58, -17, -65, -85, -17, -65, -68, -17, -65, -68, -5, -99, -84, -5, -93}, new byte[]{-33, -100, -118, -13, 35, 26, 10, 71, 71, 47})) + super.getUrl();
        }
    }

    @Override
    public void deliverResponse(String response) {
        try {
            // A null reply goes through this class's own deliverError, so the listener receives a
            // rewrapped CommonServerError rather than the VolleyError built here.
            if (response == null) {
                deliverError(new VolleyError(StringDecryptor.decode(new byte[]{60, 60, 127, 127, -48, -110, -49, -125, -49, -110, -17, -65, -67, -5, -98, -43, -17, -80, -80, -49, -127, -47, -92, 46, -17, -65, -80, -16, -110, -79, -49, -124, 46, -49, -125, -17, -65, -79, -49, -115, -17, -65, -92, -47, -95, -5, -100, -71, 60, 60, 127, 127}, new byte[]{-17, -48, -38, 122, -15, 18})));
                return;
            }

            // A parse failure here, or in getJSONObject below, which throws when its key is
            // absent, skips the rest and ends as a ParseError.
            final JSONObject json = new JSONObject(response);
            if (FeatureFlags.isLogEnabled()) {
                String str = String.format(StringDecryptor.decode(new byte[]{-16, -72, -122, 98, -17, -68, -123, 35, -47, -127, -66, -49, -99, -17, -65, -84, -17, -65, -94, -17, -65, -72, 45, -17, -65, -73, 110, -48, -75, -17, -65, -94, -17, -65, -73, -17, -65, -79, -49, -112, -91, 101, -17, -65, -78, -17, -65, -94, 41, -17, -65, -71, -17, -65, -67, -16, -104, -105, -98, -17, -65, -88, 77, -17, -65, -82, 114, -17, -65, -69, 91, -5, 75, 91, 102, -17, -65, -68, 47, -16, -99, -84, 37, -17, -65, -66, 41, 41, -17, -65, -73, -17, -65, -102, -17, -65, -83, -17, -65, -78, 41, -17, -65, -66, 63, -17, -65, -78, -17, -65, -94, 126, -17, -65, -65, -17, -65, -70, 60, -17, -65, -82, 60, -17, -65, -70, -16, -85, -96, -67, -17, -65, -69, 24, -17, -65, -88, 60, 32, -16, -66, -128, -116, 32, -17, -65, -65, 65, -17, -65, -70, -17, -65, -86, -17, -65, -68, 24, 45, -17, -65, -90, -17, -65, -77, -17, -65, -80, -17, -65, -67, 24, -17, -65, -75, -17, -65, -83, -17, -65, -79, 0, 111, -17, -65, -96, 12, 103, 90, 93, 45, -47, -101, -123, 39, -17, -65, -90, 12, 115, -17, -65, -92, -17, -65, -72, -17, -65, -72, 116, -17, -65, -90, 105, -48, -112, -81, -17, -65, -79, 120, -17, -65, -68, -17, -65, -89, 36, -17, -65, -66, 46, -17, -65, -67, 44, -17, -65, -70, -16, -66, -76, -80, -17, -65, -89, 2, -17, -65, -91, -17, -65, -68, 32, -17, -65, -79, 22, -17, -65, -85, -17, -65, -70, 102, -17, -65, -71, -17, -65, -82, 118, 8, 34, -47, -126, -124, 17, -17, -65, -71, -17, -65, -75, 37, -17, -65, -90, -17, -65, -84, 35, -17, -65, -73, 35, 29, 117, -17, -65, -69, 81, -16, -99, -91, -23, -72, -69, -17, -65, -80, -17, -65, -74, 41, -16, -99, -103, 80, 68, 77, 56, 115, -17, -65, -70, -17, -65, -69, 53, -17, -65, -95, 54, 37, 59, -17, -65, -65, 50, -16, -104, -82, 67, -17, -65, -67, 93, 47}, new byte[]{-103, 22, -50, 66, -34, 71, -10}), url, jsonBody, json.toString());
                String str2 = "\n" + str;
            }
            final JSONObject info = json.getJSONObject(StringDecryptor.decode(new byte[]{-48, -128, -39, 98, -17, -65, -120, -17, -65, -96, 118, -17, -65, -79, -49, -72, -70, -17, -65, -67}, new byte[]{-48, -91, -33, -12, 23, 70, 47, -73, 17, -35, -112}));
            // optInt gives 0 for a missing or non-numeric status, and that fails the check below.
            final int status = info.optInt(StringDecryptor.decode(new byte[]{13, 70, 14, 88, 64}, new byte[]{86, 100, 73, 70, 120, 105, -78}));
            final int resultCode = info.optInt(StringDecryptor.decode(new byte[]{85, 14, 80, -78, 81}, new byte[]{-57, 77, -9, -20, 117, -117, 67}), 0);
            // Example: status 1 with result code 0 passes the raw string to the superclass and on
            // to the constructor's lambda; status 1 with result code 5, or status 0, takes the
            // error branch.
            if (status == TYPE_JSON && resultCode == 0) {
                super.deliverResponse(response); // 只有status为1且resultCode为0才正确返回
            } else {
                // Calls the superclass directly and bypasses this class's deliverError override,
                // so the built error reaches the listener unchanged.
                super.deliverError(buildServerError(url, jsonBody, info, response, status));
            }
            // Runs after both branches, so on the error path the reply is logged twice: once
            // inside buildServerError and once here.
            FileLogger2.getInstance().logWithCode(url, jsonBody, info);
        } catch (final JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    /**
     * Public and static, so code outside a request can build the same error; it also writes a log
     * entry on each call.
     */
    public static CommonServerError buildServerError(
            String url, String jsonBody, JSONObject jsonResponse, String response, int status) {
        // 定制化服务器错误
        final int errCode = jsonResponse.optInt(StringDecryptor.decode(new byte[]{-23, -126, -24, -121, 122, 96, -39, 82, 125, -19, -90}, new byte[]{-119, -9, -111, -23, 15, 18, 123, 49, -107, -94}));
        final String msg = jsonResponse.optString(StringDecryptor.decode(new byte[]{-28, -68, -27, -81, 75, 9, -30, 121, 47, -28, -90, -27, -120, 78, 7, -30, -120, 10, -17, -65, -84}, new byte[]{111, 11, 2, -3, -107}));
        // The error's message is a decoded prefix followed by the text of the whole JSON object
        // passed in.
        final CommonServerError serverError = new CommonServerError(
                StringDecryptor.decode(new byte[]{77, -25, -99, -16, -80, -82, -17, -65, -67, 75, 14, 27, -16, -99, -106, -8, -120, -110, -16, -68, -110, 39, 102, 30}, new byte[]{-41, -86, -71, -18}) + jsonResponse);
        serverError.setStatus(status);
        serverError.setErrorCode(errCode);
        serverError.setMessage(msg);
        serverError.setResponse(response);
        FileLogger2.getInstance().logJson(url, jsonBody, jsonResponse);
        return serverError;
    }

    @Override
    public void deliverError(VolleyError error) {
        // A fresh object is built for each error, so the original error's type and message reach
        // the listener only through the log entry below.
        final JSONObject jsonObject = new JSONObject();
        try {
            // A failed put leaves the object without this key and is not reported.
            jsonObject.put(StringDecryptor.decode(new byte[]{115, 108, 104, 106}, new byte[]{28, 48, 25, 21, -121, -118, -76, -31, 38}), 1);
        } catch (Exception e) {
        }
        // 附带网络响应内容
        NetworkResponse networkResponse = error.networkResponse;
        // The body is turned into text with the platform default charset and is added only if it
        // parses as JSON; otherwise the key is left out without notice.
        if (networkResponse != null && networkResponse.data != null) {
            try {
                jsonObject.put(StringDecryptor.decode(new byte[]{6, 77, 7, 57, 86, 90, 120, -51, 111, -33, 85, 74}, new byte[]{67, 8, 65, 40, 115, 40, 29, -95, 13, -65, 57}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {
            }
        }
        // 添加服务器错误信息
        final CommonServerError serverError = new CommonServerError();
        serverError.setResponse(jsonObject.toString());
        super.deliverError(serverError);
        // The log entry is written after delivery and includes the original error's text.
        if (FeatureFlags.isLogEnabled()) {
            String msg = String.format(StringDecryptor.decode(new byte[]{124, 108, 114, 86, -17, -66, -115, -30, -68, -24, -107, -28, -109, -104, -31, -126, -123, -21, -70, -78, -17, -82, -79, -17, -65, -95, 32, -17, -65, -93, 122, -17, -65, -84, 60, -17, -65, -95, 90}, new byte[]{24, 30, 22, 48, 95, -65, -121, -114, -38, -53, 113}), url, jsonBody, error.toString());
            String str = "\n" + msg;
            FileLogger2.getInstance().logInfo(url, msg);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] bArray = response.data;

            // The raw bytes are decompressed to text by FileUtils4 and then decoded by aDe3; a
            // failure in either step becomes a ParseError.
            String json_string = FileUtils4.decompressToString(bArray);

            String json = GZEncodeUtils.aDe3(json_string);
            String result = json;
            // Cache headers come from the HTTP response through Volley's HttpHeaderParser, and the
            // decoded string is what deliverResponse receives.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Changes which host getUrl prefixes; it affects only calls to getUrl made afterwards.
     */
    public void setEncryptEnabled(boolean encryptEnabled) {
        this.encryptEnabled = encryptEnabled;
    }

}
