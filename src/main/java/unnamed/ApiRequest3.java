/*
 * Posts a JSON body through the base repository's request builder to a URL that encryptWithKey
 * derives from two decoded strings, and supplies a decoded value as the secret. postJson builds
 * the request with createClient, sets method 1 and both listeners, then executes it. sendRequest
 * only measures its own elapsed time.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ApiRequest3 extends BaseNetworkRepository {

    private final String baseUrl = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public ApiRequest3(Context context) {
        super(context);
    }
    public void sendRequest(int method,
                            String key_dic,
                            String version,
                            String appId,
                            String deviceCount,
                            Listeners.SuccessListener<JSONObject> onSuccess,
                            Listeners.ErrorListener onError) {
        long start = System.currentTimeMillis();
        long gap1;
        gap1 = System.currentTimeMillis() - start;
        // Prints the elapsed time with a decoded suffix only when it exceeds this constant;
        // otherwise the measured gap has no effect.
        if(gap1 > 1708675677411L){
            System.out.println(gap1+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getSecret() {
        long start = System.currentTimeMillis();
        long gap1;
        String secret = StringDecryptor.decode(new byte[]{}, new byte[]{});
        gap1 = System.currentTimeMillis() - start;
        if(gap1 > 1708675677411L){
            System.out.println(gap1+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return secret;
    }

    public void postJson(@NonNull JSONObject json,
                         Listeners.SuccessListener<JSONObject> onSuccess,
                         Listeners.ErrorListener onError) {
        long start = System.currentTimeMillis();
        long gap1;
        // The URL is recomputed by encryptWithKey on every call, not cached between posts.
        String url = encryptWithKey(
                StringDecryptor.decode(new byte[]{}, new byte[]{}),
                StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // execute() runs right after build(), so the gap measured below covers building and
        // starting the request.
        ApiRequest requestOptions = this.createClient().url(url)
                .body(json)
                .onSuccess(onSuccess)
                .onError(onError)
                .method(1)
                .build();
        requestOptions.execute();
        gap1 = System.currentTimeMillis() - start;
        if(gap1 > 1708675677411L){
            System.out.println(gap1+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }
}
