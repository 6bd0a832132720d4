/*
 * Contract for a client that fetches JSON by channel, or remote config by app key and token, and
 * reports each result through JsonCallback.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonDataClient extends ApplicationHolder {
    boolean isReady();

    void requestData(String channel, JsonCallback callback);

    void fetchRemoteConfig(String appKey, String token, JsonCallback callback);

    long getLastUpdateTime();

    String getToken();

    interface JsonCallback {
        void onResult(boolean success, String key, String ad, JSONObject obj);
    }
}
