/*
 * Wraps two Umeng social SDK calls for WeChat: one deletes the stored authorization and the other
 * fetches the user's platform info. Each call passes an anonymous UMAuthListener that forwards the
 * SDK's outcome to a ResultCallback5 through onSuccess, onError or onCancel; onStart is ignored. A
 * null callback skips every relay. fetchUserInfo copies entries of the returned map into an
 * AdInfoStrings object one field at a time.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Utility class to manage social sharing authentication operations.
 */
public class ShareAuthHelper {

    /**
     * Removes the WeChat authorization.
     * @param activity The current activity context.
     * @param callback Callback to notify the result of the logout.
     */
    public static void logout(Activity activity, ResultCallback5 callback) {
        // UMShareAPI.get needs the activity, and the result comes back later through the listener,
        // not as a return value.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Not used, no actions here
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // A logout carries no data, so onSuccess receives null.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The error code and throwable are dropped here, and only a fixed message
                    // reaches the caller, unlike the error path in fetchUserInfo.
                    callback.onError(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * Fetches user information from WeChat.
     * @param activity The current activity context.
     * @param callback Callback to notify the result of the fetch.
     */
    public static void fetchUserInfo(Activity activity, ResultCallback5 callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Not used, no actions here
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    AdInfoStrings adInfoStrings = new AdInfoStrings();
                    // Each field is read from the SDK map by a string key. map.get returns null
                    // for a missing key, so any field may be null, and a null map would throw
                    // here.
                    adInfoStrings.appId = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    adInfoStrings.description = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    adInfoStrings.title = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    adInfoStrings.source = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    adInfoStrings.buttonText = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    adInfoStrings.packageName = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    adInfoStrings.imageUrl = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    adInfoStrings.clickUrl = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    adInfoStrings.adId = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    adInfoStrings.brandName = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    adInfoStrings.iconUrl = map.get(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    callback.onSuccess(adInfoStrings);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The message joins fixed text, the integer code i, more fixed text, and the
                    // throwable's message, or an empty string when the throwable is null.
                    callback.onError(StringDecryptor.decode(new byte[]{}, new byte[]{}) + i + StringDecryptor.decode(new byte[]{}, new byte[]{}) + 
                                     (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    // A user cancel is forwarded without any data.
                    callback.onCancel();
                }
            }
        });
    }
}
