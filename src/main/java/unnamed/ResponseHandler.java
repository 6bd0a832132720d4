/*
 * Handles a successful JSON response. It parses the response into an AdConfigInfo, reports the
 * login to UserSessionManager, then asks PageManager for data. When PageManager calls back,
 * handleAdResult either starts an asynchronous ad load through FlagCallback or applies the config
 * immediately. The chain of calls is parse, report, request, then apply.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements RequestListeners.SuccessListener {

    public final UserSessionManager userSessionManager;

    public ResponseHandler(UserSessionManager userSessionManager) {
        this.userSessionManager = userSessionManager;
    }

    /**
     * A non-empty string only ever sets hasFlag to true; an empty or null one leaves the parsed
     * value unchanged.
     */
    private void handleAdResult(AdConfigInfo configInfo, String str) {
        long nanoTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            configInfo.hasFlag = true;
        }
        // With a loader present, the result arrives later through FlagCallback and ApplyFlagTask
        // on the main thread. Without one, the config is applied right away with a null result.
        if (SdkFacade.getConfig().getAdLoader() != null) {
            SdkFacade.getConfig().getAdLoader().load(configInfo, new FlagCallback(this, configInfo));
        } else {
            UserSessionManager.applyUserInfoResult(this.userSessionManager, configInfo, null);
        }
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676844L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object response) {
        long nanoTime = System.currentTimeMillis();
        // The response must be a JSONObject, or the cast throws ClassCastException.
        parseResponse((JSONObject) response);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676844L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void parseResponse(JSONObject jSONObject) {
        long nanoTime = System.currentTimeMillis();
        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + jSONObject);
        AdConfigInfo parseRemoteConfig = ConfigJsonParser.parseRemoteConfig(jSONObject);
        // The status is forced to 200 after parsing, overriding whatever the parser set.
        parseRemoteConfig.statusCode = 200;
        String str = parseRemoteConfig.userId;
        boolean z = parseRemoteConfig.hasFlag;
        // Login is reported with the parsed user id, flag, type and premium values before
        // PageManager is asked for data. It therefore does not include any hasFlag change made
        // later in handleAdResult.
        UserSessionManager.reportLogin(this.userSessionManager, StringDecryptor.decode(new byte[]{}, new byte[]{}), str, z, parseRemoteConfig.userType, parseRemoteConfig.premium);
        // The lambda captures the parsed config, so handleAdResult runs on whatever thread
        // PageManager uses for its callback.
        PageManager.getInstance().requestData(SdkFacade.getAppContext().getApplicationContext(), str2 -> {
            handleAdResult(parseRemoteConfig, str2);
        });
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676844L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
