/*
 * Sends a JSON request through a repository's client and delivers a typed ApiResponse to a
 * callback. sendRequest fills the request body by running the optional params consumer on a fresh
 * JSONObject. It sets the URL from the repository's encryptWithSecretKey result for the path, then
 * builds and executes the request. The success listener maps the reply with Gson onto the
 * requested BaseModel subclass. The error listener turns server errors into a new instance that
 * carries the error code and a false success flag. Anything else becomes ApiResponse.error().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ApiCaller {
    public static <T> void dispatchRequest(Object src, String path, Class<T> clz,
                                           ResponseConsumer<JSONObject> paramsConsumer, ResponseConsumer<ApiResponse<T>> callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677484L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * T must extend BaseModel so the listeners can set success and code on the result. The params
     * consumer runs right away on the calling thread, before execute, so it must not depend on the
     * response. paramVal goes straight to setRequestMode. Each listener path ends in a single
     * callback call, either success or error.
     */
    public static <T extends com.talratra.guang.base.net.BaseModel> void sendRequest(BaseNetworkRepository src,
                                                                                Object srcParam, int paramVal, String path, Class<T> clazz,
                                                                                @Nullable ResponseConsumer<JSONObject> paramsBuilder, @NonNull ResponseConsumer<ApiResponse<T>> callback) {
        long startTime = System.currentTimeMillis();
        src.createClient()
                .setUrl(src.encryptWithSecretKey(path))
                .setParams(buildJsonParams(paramsBuilder))
                .setSuccessListener(new Listeners.SuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        long startTime = System.currentTimeMillis();
                        // The success listener expects the payload to be a JSONObject.
                        parseResponse((JSONObject) o);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675677484L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void parseResponse(JSONObject response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        try {
                            // Gson maps the JSON fields onto clazz. If that throws, the catch
                            // below reports ApiResponse.error() and no model is delivered.
                            BaseModel obj = new GsonBuilder().create().fromJson(response.toString(), clazz);
                            // Success is forced to true after parsing, so any success value parsed
                            // from the body is replaced.
                            obj.setSuccess(true);
                            callback.accept(ApiResponse.success(clazz.cast(obj)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.accept(ApiResponse.error());
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708675677484L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new Listeners.ErrorListener() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        long startTime = System.currentTimeMillis();
                        // Only YGServerError yields a model. It arrives as ApiResponse.success
                        // with success=false and the server's code, so callers must check the
                        // model's success flag, not just the response status. Other Volley errors
                        // go straight to ApiResponse.error().
                        if (volleyError instanceof YGServerError) {
                            try {
                                YGServerError ygServerError = (YGServerError) volleyError;
                                BaseModel result = null;
                                // newInstance needs an accessible no-argument constructor. Without
                                // one, the exception is printed and control falls through to the
                                // generic error callback.
                                result = (BaseModel) clazz.newInstance();
                                result.setCode(ygServerError.getErrorCode());
                                result.setSuccess(false);
                                callback.accept(ApiResponse.success(clazz.cast(result)));
                                // Returning here keeps the generic error callback below from
                                // firing as well.
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        callback.accept(ApiResponse.error());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708675677484L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setRequestMode(paramVal)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677484L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no builder, the result is an empty JSONObject. Otherwise the builder fills the object
     * in place. If the builder throws, the exception is printed and any entries added before the
     * throw are still sent.
     */
    private static JSONObject buildJsonParams(@Nullable ResponseConsumer<JSONObject> builder) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        if (builder == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677484L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        try {
            builder.accept(params);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677484L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }
}
