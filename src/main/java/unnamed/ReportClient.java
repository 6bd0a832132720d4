/*
 * Sends reporting requests through the inherited HTTP client builder. Each public request method
 * signs its endpoint path with signWithDefaultKey and attaches a JSON object, a JSON array or no
 * body. It then registers the caller's success and error listeners and fires the request with
 * method code 1. Signing combines the SDK status code from DeviceInfoHelper2, the secret from
 * getSecret and the path. Endpoint paths are decoded by StringDecryptor when the class
 * initializes, while JSON keys and the secret are decoded on each call.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient extends BaseNetworkRepository {
    /**
     * Decoded once at class initialization, like the three paths below it.
     */
    private static final String reportPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String statusPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String configPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String batchPath = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public ReportClient(Context context) {
        super(context);
    }

    /**
     * Builds a four-field JSON body from the arguments. A null argument leaves its key out of the
     * body, because org.json's put removes a key when given a null value.
     */
    public void postEvent(String cateFicationKey, String evaluateKey, String bid, String upType,
                    Listeners.SuccessListener<JSONObject> successListener,
                    Listeners.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), cateFicationKey);
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), evaluateKey);
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), bid);
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), upType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns nothing; the caller learns the outcome only through the listeners passed in.
        createClient().url(signWithDefaultKey(reportPath)).jsonBody(jsonObject)
                .onSuccess(successListener).onError(errorListener)
                .method(1).build().request();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675676956L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取Secret
     */
    @Override
    public String getSecret() {
        long start = System.currentTimeMillis();
        String ret = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675676956L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * @param path 需要签名的路径
     * @return 签名后的字符串
     */
    @Override
    public String signWithDefaultKey(String path) {
        long start = System.currentTimeMillis();
        String ret = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.getSdkStatusCode(), getSecret(), path);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675676956L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void requestStatus(Listeners.SuccessListener<JSONObject> successListener,
                              Listeners.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Sends no body; the signed status path alone identifies the request.
        createClient().url(signWithDefaultKey(statusPath)).jsonBody(null)
                .onSuccess(successListener).onError(errorListener)
                .method(1).build().request();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675676956L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestConfig(Listeners.SuccessListener<JSONObject> successListener,
                              Listeners.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Same shape as requestStatus, differing only in the configPath endpoint.
        createClient().url(signWithDefaultKey(configPath)).jsonBody(null)
                .onSuccess(successListener).onError(errorListener)
                .method(1).build().request();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675676956L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns each map entry into a two-field JSON object, one array element per entry, in the map's
     * iteration order. An empty map still sends an empty array.
     */
    public void postBatch(Map<String, String> partCache,
                          Listeners.SuccessListener<JSONObject> successListener,
                          Listeners.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : partCache.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), entry.getKey());
                jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        createClient().url(signWithDefaultKey(batchPath)).jsonArrayBody(jsonArray)
                .onSuccess(successListener).onError(errorListener)
                .method(1).build().request();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675676956L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
