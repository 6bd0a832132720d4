/*
 * Base for network repositories that share a Volley RequestQueue and sign request text. The
 * constructor keeps the application context and takes a queue from QueueManager. getModel and
 * postModel pass this repository to ApiCaller.sendRequest with GET or POST, and createClient
 * builds an ApiRequest.ApiClient from the same context and queue. The signing helpers all call
 * DeviceInfoHelper2.buildSignature. They differ in the first argument and in whether the second is
 * the subclass's getSecret() or a key the caller supplies. release cancels the queue's requests
 * and clears both fields, so it has to be the last call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseNetworkRepository {

    public Context context;
    public RequestQueue requestQueue;

    /**
     * Keeps the application context rather than the one passed in, so a repository built from an
     * Activity does not hold that Activity after it ends.
     */
    public BaseNetworkRepository(Context context) {
        this.context = context.getApplicationContext();
        requestQueue = QueueManager.getCachedRequestQueue(this.context);
    }

    public void release() {
        final long nanoTime = System.currentTimeMillis();
        if (requestQueue != null) {
            // The filter returns true for every request, so every pending request in this queue is
            // cancelled, whatever its tag.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    final long nanoTime = System.currentTimeMillis();
                    final long cost = System.currentTimeMillis() - nanoTime;
                    if (cost > 1708675677479L) {
                        System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            });
            // After this, createClient passes null for both context and queue, so nothing else
            // should be called once release has run; a second release only clears context again.
            requestQueue = null;
        }
        context = null;
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675677479L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getSimpleName is read from the runtime class, so a subclass such as FooRepository yields its
     * own name, not BaseNetworkRepository.
     */
    public String getSimpleName2() {
        final long nanoTime = System.currentTimeMillis();
        final String simpleName = this.getClass().getSimpleName();
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675677479L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return simpleName;
    }

    /**
     * Passes getDefaultKey() first, the caller's key second and the text third; for example,
     * encryptWithSecretKey(t) reaches here and becomes buildSignature(getDefaultKey(),
     * getSecret(), t).
     */
    public String encryptWithKey(String signatureKey, String text) {
        final long nanoTime = System.currentTimeMillis();
        final String buildSignature = DeviceInfoHelper2.buildSignature(getDefaultKey(), signatureKey, text);
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675677479L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    /**
     * Same shape as encryptWithKey, but DeviceInfoHelper2.getSdkStatusCode() fills the first slot
     * and the subclass secret fills the second.
     */
    public String encryptWithSecret(String text) {
        final long nanoTime = System.currentTimeMillis();
        final String buildSignature = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.getSdkStatusCode(), getSecret(), text);
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675677479L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    public String encryptWithSecretKey(String text) {
        final long nanoTime = System.currentTimeMillis();
        final String encryptWithKey = encryptWithKey(getSecret(), text);
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675677479L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return encryptWithKey;
    }

    /**
     * The first argument is DeviceInfoHelper2.getSdkStatusName(), with the subclass secret second.
     */
    public String signWithAltKey(String text) {
        final long nanoTime = System.currentTimeMillis();
        final String buildSignature = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.getSdkStatusName(), getSecret(), text);
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675677479L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    /**
     * Each subclass supplies this; every signing method except encryptWithKey reads it on each
     * call, and nothing here caches it.
     */
    public abstract String getSecret();

    public String getDefaultKey() {
        final long nanoTime = System.currentTimeMillis();
        final String stateValue = DeviceInfoHelper2.getStateValue();
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675677479L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return stateValue;
    }

    /**
     * The first argument is DeviceInfoHelper2.getSdkStatusAlias(), not getDefaultKey(); only
     * encryptWithKey, and encryptWithSecretKey through it, use getDefaultKey().
     */
    public String signWithDefaultKey(String text) {
        final long nanoTime = System.currentTimeMillis();
        final String buildSignature = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.getSdkStatusAlias(), getSecret(), text);
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675677479L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    /**
     * Reads the current context and queue fields on each call, so after release both arguments are
     * null.
     */
    public ApiRequest.ApiClient createClient() {
        final long nanoTime = System.currentTimeMillis();
        final ApiRequest.ApiClient create = ApiRequest.ApiClient.create(context, requestQueue);
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675677479L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return create;
    }

    /**
     * Delegates to ApiCaller.sendRequest with GET and passes this repository along; per the
     * annotations, okResult may be null but consumer must not be.
     */
    public <T extends BaseModel> void getModel(Object tag, String url, Class<T> resultClass, @Nullable ResponseConsumer<JSONObject> okResult, @NonNull ResponseConsumer<ApiResponse<T>> consumer) {
        final long nanoTime = System.currentTimeMillis();
        ApiCaller.sendRequest(this, tag, Request.Method.GET, url, resultClass, okResult, consumer);
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675677479L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical to getModel except that the method is POST.
     */
    public <T extends BaseModel> void postModel(Object tag, String url, Class<T> resultClass, @Nullable ResponseConsumer<JSONObject> okResult, @NonNull ResponseConsumer<ApiResponse<T>> consumer) {
        final long nanoTime = System.currentTimeMillis();
        ApiCaller.sendRequest(this, tag, Request.Method.POST, url, resultClass, okResult, consumer);
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675677479L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
