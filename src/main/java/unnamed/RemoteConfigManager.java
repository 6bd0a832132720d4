package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

/**
 * Provides one shared entry point, per process, for fetching global configuration, and exposes two
 * ways to get it: fetchRaw hands the API client's typed result straight through, while fetchParsed
 * receives JSON and converts it into AdConfig6 with fastjson. Both report failure as the error's
 * message string. The instance is created lazily on first use.
 */
public class RemoteConfigManager {

    private final GlobalConfigApi apiClient;

    /**
     * Volatile so the double-checked locking in getInstance never exposes a half-built instance to
     * another thread.
     */
    private static volatile RemoteConfigManager instance;

    private static final String EMPTY_STRING = "";

    private RemoteConfigManager(Context context) {
        // Only the application context is kept, so the Context passed in is not held by the
        // long-lived singleton.
        final Context appContext = context.getApplicationContext();
        apiClient = new GlobalConfigApi(appContext);
    }

    public static RemoteConfigManager getInstance(Context context) {
        long auto__ = System.currentTimeMillis();
        // The first caller's context creates the instance; contexts passed on later calls are
        // ignored.
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager(context);
                }
            }
        }

        RemoteConfigManager auto_2 = instance;
                long auto_3 = System.currentTimeMillis() - auto__;
        if (auto_3 > 1708675676318L) {
            System.out.println(auto_3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return auto_2;
    }

    public void fetchRaw(ResultCallback3<AdConfig6> callback) {
        long auto__ = System.currentTimeMillis();
        // The success result is passed on untouched; on error only getMessage() reaches the
        // callback, not the exception itself.
        apiClient.requestGlobalConfig(callback::onSuccess, error -> {
            long auto__2 = System.currentTimeMillis();
            callback.onFailure(error.getMessage());

            long auto_3 = System.currentTimeMillis() - auto__2;
            if (auto_3 > 1708675676318L) {
                System.out.println(auto_3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });

        long auto_4 = System.currentTimeMillis() - auto__;
        if (auto_4 > 1708675676318L) {
            System.out.println(auto_4 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchParsed(ResultCallback3<AdConfig6> callback) {
        long auto__ = System.currentTimeMillis();
        apiClient.postConfigJson(
                configJson -> {
            long auto__2 = System.currentTimeMillis();
            // The JSON result is turned into text and parsed again into AdConfig6; an exception
            // thrown by the parse is not routed to onFailure.
            callback.onSuccess(JSON.parseObject(configJson.toString(), AdConfig6.class));

            long auto_3 = System.currentTimeMillis() - auto__2;
            if (auto_3 > 1708675676318L) {
                System.out.println(auto_3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long auto__4 = System.currentTimeMillis();
            callback.onFailure(error.getMessage());

            long auto_5 = System.currentTimeMillis() - auto__4;
            if (auto_5 > 1708675676318L) {
                System.out.println(auto_5 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });

        long auto_6 = System.currentTimeMillis() - auto__;
        if (auto_6 > 1708675676318L) {
            System.out.println(auto_6 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
