/*
 * Posts a reached level to the backend through the BaseNetworkRepository client. reportLevel sends
 * a one-field JSON body to the signed level path and hands the caller's listeners to the request.
 * getSecret supplies the repository's secret. One lazily created instance, bound to the
 * application context, serves every caller.
 */
package com.syvetor.basis.statistics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseNetworkRepository;
import unnamed.DeviceAppUtils;
import unnamed.Listeners;
import unnamed.StringDecryptor;

/** Sends the player's reached level to the backend's statistics, signed like the other report calls. */
public final class StatisticNetModel extends BaseNetworkRepository {
    /**
     * The path and the body key are decoded once when the class loads, while getSecret decodes its
     * value on every call.
     */
    private static final String levelPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String levelKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static volatile StatisticNetModel instance;

    private StatisticNetModel(Context context) {
        super(context);
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static StatisticNetModel getInstance() {
        if (instance == null) {
            synchronized (StatisticNetModel.class) {
                if (instance == null) {
                    instance = new StatisticNetModel(DeviceAppUtils.getApplication());
                }
            }
        }
        return instance;
    }

    @Override
    public String getSecret() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    public void reportLevel(int level, Listeners.SuccessListener<JSONObject> onSuccess, Listeners.ErrorListener onError)
            throws JSONException {
        // method(1) picks the request method by the client's own numbering. A JSONException from
        // put passes to the caller.
        createClient().url(signWithDefaultKey(levelPath)).jsonBody(new JSONObject().put(levelKey, level))
                .onSuccess(onSuccess).onError(onError).method(1).build().request();
    }
}
