/*
 * Singleton client that authenticates, refreshes a token and tracks a refresh cooldown, keeping
 * its state in a cache opened through ProcessMmkvCache rather than in fields. authenticate posts
 * two fields and, on success, handleSuccess stores the given token and reports true to the
 * callback; hasCachedToken and getCachedToken read it back. refreshToken records the
 * elapsed-realtime moment of each successful call, and getRemainingCooldown turns it into whole
 * seconds left in a 60-second window. Request failures go through deliverFailure, which calls back
 * with false.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class NetworkApiClient {

    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private void onRequestError(JsonDataClient.JsonCallback callback, VolleyError error) {
        deliverFailure(error, callback);
    }

    public static NetworkApiClient getInstance() {
        NetworkApiClient result = InstanceHolder.getInstance();
        return result;
    }

    private NetworkApiClient() {
    }

    /**
     * The token saved is the one the caller passed to authenticate, not a value from responseBody;
     * the outcome of verifyKey does not affect what is stored or reported.
     */
    private void handleSuccess(String jwtToken, JsonDataClient.JsonCallback callback, JSONObject responseBody) {
        SdkFacade.getInnerBuy().verifyKey(jwtToken, new SuccessCallback() {
            @Override
            public void onSuccess(Object ownedMember) {
                logElapsed((String) ownedMember);
            }

            public void logElapsed(String value) {
            }
        }, new ResultCallback() {
            @Override
            public void onResult(ApiError error) {
            }
        });
        ProcessMmkvCache.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(tokenKey, jwtToken);
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), responseBody);
        }
    }

    private void deliverFailure(VolleyError error, JsonDataClient.JsonCallback callback) {
        // These defaults stay for any VolleyError that is not a YGServerError, which supplies its
        // own code and message instead; the callback always gets an empty JSONObject.
        String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            errorCode = String.valueOf(serverError.getErrorCode());
            message = serverError.getMessage();
        }
        if (callback != null) {
            callback.onResult(false, errorCode, message, new JSONObject());
        }
    }

    private long remainingCooldown(long limitSeconds) {
        // A non-positive limit falls back to 60 seconds.
        if (limitSeconds <= 0) {
            limitSeconds = 60;
        }
        long lastRequestTime = ProcessMmkvCache.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timeKey, 0L);
        // Zero means no successful refresh has been recorded, so there is no cooldown.
        if (lastRequestTime == 0L) {
            return 0L;
        }
        long elapsed = SystemClock.elapsedRealtime() - lastRequestTime;
        // elapsedRealtime restarts at boot, so a value stored before a reboot can be ahead of the
        // clock; that case counts as no cooldown.
        if (elapsed <= 0L) {
            return 0L;
        }
        // Rounds the time left up to whole seconds: with a 60 s limit and 15,500 ms elapsed,
        // (60000 - 15500) / 1000 = 44.5 becomes 45; after 70,000 ms it is -10, clamped to 0 below.
        long remaining = (long) Math.ceil((limitSeconds * 1000.0D - elapsed) / 1000.0D);
        long result = remaining >= 0 ? remaining : 0L;
        return result;
    }

    private void onRequestFailed(JsonDataClient.JsonCallback callback, VolleyError error) {
        deliverFailure(error, callback);
    }

    public String getCachedToken() {
        String token = ProcessMmkvCache.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(tokenKey, "");
        return token;
    }

    public void authenticate(String ownedMember, String enumType, JsonDataClient.JsonCallback ownedMember1) {
        ApiRequest2 apiRequest2 = new ApiRequest2(SdkFacade.getAppContext());
        apiRequest2.postTwoFields(ownedMember, enumType, t -> handleSuccess(ownedMember, ownedMember1, t), error -> onRequestError(ownedMember1, error));
    }

    public boolean hasCachedToken() {
        boolean hasToken = !TextUtils.isEmpty(getCachedToken());
        return hasToken;
    }

    public void refreshToken(String token, JsonDataClient.JsonCallback ownedMember) {
        ApiRequest2 request = new ApiRequest2(SdkFacade.getAppContext());
        request.postSinglePair(token, response -> {
            // Stored only on success, so a failed refresh starts no cooldown.
            long timestamp = SystemClock.elapsedRealtime();
            ProcessMmkvCache.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timeKey, timestamp);
            if (ownedMember != null) {
                ownedMember.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
            }
        }, error -> onRequestFailed(ownedMember, error));
    }

    public long getRemainingCooldown() {
        long cooldown = remainingCooldown(60);
        return cooldown;
    }

    /**
     * The holder is initialised on the first getInstance call, and JVM class initialisation builds
     * INSTANCE exactly once even with concurrent callers.
     */
    public static final class InstanceHolder {
        private static final NetworkApiClient INSTANCE = new NetworkApiClient();

        private InstanceHolder() {
        }

        public static NetworkApiClient getInstance() {
            NetworkApiClient result = INSTANCE;
            return result;
        }
    }
}
