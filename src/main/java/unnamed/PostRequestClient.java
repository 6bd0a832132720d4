/*
 * Sends JSON POST requests through the base repository's client builder and passes analytics
 * events on to EventReporter3. postJson signs a decoded path with signWithAltKey and wraps the
 * caller's JSON under one decoded key in a new parent object. It then runs the request with the
 * given success and error listeners. getSecret replaces the base secret with a decoded string.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PostRequestClient extends BaseNetworkRepository {

    /**
     * An instance field, so it is decoded each time a client is created.
     */
    private final String logTag = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public PostRequestClient(Context context) {
        super(context);
    }

    public void postJson(JSONObject json, RequestCallback2.ResponseListener<JSONObject> onSuccess, RequestCallback2.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String url = signWithAltKey(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject parent = new JSONObject();
            // If put throws JSONException, the request is never sent and neither listener is
            // called; the error is only logged.
            parent.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), json);
            createClient().setUrl(url).setBody(parent).onSuccess(onSuccess).onError(onError).setMethod(1).build().execute();
        } catch (JSONException e) {
            LogUtil3.printException(logTag, e);
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708675676325L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSecret() {
        long startTime = System.currentTimeMillis();
        String result = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708675676325L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public void trackEvent(String event, JSONObject param) {
        long startTime = System.currentTimeMillis();
        // Uses the context field from the base class, and each call gets the reporter again
        // through getInstance.
        EventReporter3.getInstance(context).report(event,param);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708675676325L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
