/*
 * Builds a JSON body holding the token and sends it to ServerConfig.baseUrl() through ApiRequest.
 * The answer or the error goes to the listeners the caller passes in.
 */
package unnamed;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

/** The token login request of UserSessionManager.loginWithToken: posts the token with the device body. */
public class ListFetcher {

    private final Application app;

    public ListFetcher(Application app) {
        this.app = app;
    }

    public void fetchList(String token, Listeners.SuccessListener<JSONObject> success, Listeners.ErrorListener error) {
        JSONObject body = new JSONObject();
        // With a null token, org.json's put removes the key, so the body is sent empty.
        try {
            body.put("token", token);
        } catch (JSONException ignored) {
        }
        // The request is built and sent in one chain, so each call makes exactly one request.
        ApiRequest.newBuilder(app)
                .url(ServerConfig.baseUrl())
                .body(body)
                .successListener(success)
                .errorListener(error)
                .method(1)
                .retryPolicy(new RetryPolicy2(30000, 1, 1F))
                .build()
                .send();
    }
}
