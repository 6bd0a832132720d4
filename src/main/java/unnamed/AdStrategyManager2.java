/*
 * Loads ad strategies from a remote client in three formats (protobuf, JSON, and file-backed
 * protobuf) and downloads strategy files through a loader tied to the shared AdStrategyManager
 * cache. Only the protobuf fetch changes loadState. Callers that register through whenReady while
 * the state is idle wait in pendingCallbacks, and they are posted to the main thread once that
 * fetch succeeds or fails. The JSON and file paths combine records parsed on the spot with records
 * the cache resolves asynchronously, then pass one ItemBundle to the listener. Each method
 * measures its elapsed milliseconds and prints them with a suffix only when they exceed a fixed
 * threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager2 {
    public static final boolean DEBUG_MODE = false;
    /**
     * Built in the constructor over cacheStore, so downloads made through it go to the same cache;
     * requestStrategy, fetchRawStrategy and reportEvent all use it.
     */
    private final FileDownloader2 strategyLoader;
    /**
     * Created at field initialisation from SdkFacade's app context, so that context must exist
     * when the singleton is first built.
     */
    private final AdStrategyClient remoteClient = new AdStrategyClient(SdkFacade.getAppContext());
    /**
     * Callbacks from whenReady that arrived while the state was idle; every access locks on this
     * list, and each flush empties it.
     */
    private final List<ResultCallback6<Boolean>> pendingCallbacks = new ArrayList<>();
    private final AdStrategyManager cacheStore;
    /**
     * Nothing in this class sets the state back to IDLE. A failure can later become LOADED, but
     * handleError never turns LOADED into FAILED.
     */
    private int loadState = STATE_IDLE; // 0: 初始, 1: 已加载, 2: 失败
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    private static final String logTag =  StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Registers this manager as the shared cache's listener and gives the same cache to the
     * loader, so both paths share one store.
     */
    public AdStrategyManager2() {
        cacheStore = AdStrategyManager.getInstance();
        cacheStore.setListener(this);
        strategyLoader = new FileDownloader2(cacheStore);
    }

    /**
     * Runs under the list's lock. It posts every queued callback with the same outcome and then
     * clears the list, so no callback is delivered twice.
     */
    private void flushPendingCallbacks(boolean success) {
        long start = System.currentTimeMillis();
        try {
            synchronized (pendingCallbacks) {
                if (pendingCallbacks.size() > 0) {
                    LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                for (ResultCallback6<Boolean> callback : pendingCallbacks) {
                    // Each callback runs later on the main thread, whatever thread flushed it; the
                    // lambda keeps its own callback and success, so clearing the list does not
                    // affect posts already made.
                    HandlerUtils.postToMainThread(() -> {
                        long callbackStart = System.currentTimeMillis();
                        callback.onResult(success);
                        long callbackDuration = System.currentTimeMillis() - callbackStart;
                        if (callbackDuration > 1708675676314L) {
                            System.out.println(callbackDuration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                pendingCallbacks.clear();
            }
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708675676314L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取管理器持有的策略缓存
     */
    public static AdStrategyManager getStore(AdStrategyManager2 manager) {
        long start = System.currentTimeMillis();
        AdStrategyManager store = manager.cacheStore;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676314L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * Precondition: the response must contain the first array, because optJSONArray returns null
     * when it is missing and toString is then called on the result. The listener receives the
     * bundle only after the cache has resolved the second array.
     */
    private void handleJsonResponse(Listeners.SuccessListener<ItemBundle> listener, JSONObject response) {
        long start = System.currentTimeMillis();
        // 直接解析json数据
        ItemBundle bundle = new ItemBundle();
        List<ItemBundle.Record> items = new ArrayList<>();
        // The bundle holds this same list, so records added here and later in the resolver
        // callback appear in the bundle the listener gets.
        bundle.setSecondary(items);
        List<ItemBundle.Record> array = JSON.parseArray(response.optJSONArray( StringDecryptor.decode(new byte[]{}, new byte[]{})).toString(), ItemBundle.Record.class);
        items.addAll(array);

        JSONArray arrays = response.optJSONArray( StringDecryptor.decode(new byte[]{}, new byte[]{}));
        cacheStore.resolveStrategiesFromJson(arrays, new ResultCallback6<List<ItemBundle.Record>>() {
            @Override
            public void onResult(List<ItemBundle.Record> result) {
                long callbackStart = System.currentTimeMillis();
                items.addAll(result);
                // With a null listener the resolved records are still merged but never delivered.
                if (listener != null) {
                    listener.onSuccess(bundle);
                }
                long callbackDuration = System.currentTimeMillis() - callbackStart;
                if (callbackDuration > 1708675676314L) {
                    System.out.println(callbackDuration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676314L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets LOADED before flushing, so a whenReady call that takes the lock after the flush answers
     * directly instead of queuing. The fetch caller gets the bundle before any waiters run.
     */
    private void handleProtoResponse(ResultCallback3<ItemBundle> callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long start = System.currentTimeMillis();
        loadState = STATE_LOADED;
        ItemBundle bundles = AutoStrategyConverter.convertResponse(response);
        callback.onSuccess(bundles);
        flushPendingCallbacks(true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676314L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves only IDLE to FAILED. For example, if a first fetch succeeded and a second fails, the
     * state stays LOADED and waiters are still told false for this attempt.
     */
    private void handleError(ResultCallback3<ItemBundle> callback, VolleyError error) {
        long start = System.currentTimeMillis();
        callback.onFailure(error.getMessage());
        if (loadState == STATE_IDLE) {
            loadState = STATE_FAILED;
        }
        flushPendingCallbacks(false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676314L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

        public static AdStrategyManager2 getInstance() {
            long start = System.currentTimeMillis();
            AdStrategyManager2 manager = Holder.getInstance();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708675676314L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }

        // 静态内部类，确保实例的延迟初始化且只初始化一次
        public static final class Holder {
            /**
             * Creating this instance runs the constructor, which gets AdStrategyManager's instance
             * and builds the remote client; this happens on first use of getInstance.
             */
            private static final AdStrategyManager2 instance = new AdStrategyManager2();

            private Holder() {}

            public static AdStrategyManager2 getInstance() {
                long start = System.currentTimeMillis();
                AdStrategyManager2 manager = instance;
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708675676314L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return manager;
            }
        }

    /**
     * 请求下载策略，成功后交给策略缓存处理
     */
    public void requestStrategy(String url, String fileName) {
        long outerStart = System.currentTimeMillis();
        // 请求下载
        strategyLoader.download(url, fileName, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String result) {
                long start = System.currentTimeMillis();
                AdStrategyManager2.getStore(AdStrategyManager2.this).applyStrategy( url, fileName);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708675676313L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String reason) {
                long start = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708675676313L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long outerDuration = System.currentTimeMillis() - outerStart;
        if (outerDuration > 1708675676314L) {
            System.out.println(outerDuration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查策略加载是否已结束（成功或失败）
     */
    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        boolean loaded = loadState != STATE_IDLE;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676314L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * 注册加载结束后的回调；尚未结束时挂起，等待通知
     */
    public void whenReady(ResultCallback6<Boolean> callback) {
        long start = System.currentTimeMillis();
        try {
            synchronized (pendingCallbacks) {
                if (loadState == STATE_IDLE) {
                    LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    pendingCallbacks.add(callback);
                    return;
                }
            }
            callback.onResult(loadState == STATE_LOADED);
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708675676314L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 从远端获取全量策略
     */
    public void fetchStrategies(ResultCallback3<ItemBundle> callback) {
        long start = System.currentTimeMillis();
        remoteClient.requestStrategy(response -> handleProtoResponse(callback, response), error -> handleError(callback, error));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676314L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 从服务器获取json格式的策略
     */
    public void fetchJsonStrategies( Listeners.SuccessListener<ItemBundle> listener,   Listeners.ErrorListener error) {
            long start = System.currentTimeMillis();
            remoteClient.requestStrategyJson(response->handleJsonResponse(listener, response), error );
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708675676314L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 使用file方式
     */
    public void fetchFileStrategies( Listeners.SuccessListener<ItemBundle> listener,   Listeners.ErrorListener error) {
            long start = System.currentTimeMillis();
            remoteClient.requestStrategyFile(response->handleFileResponse(listener, response), error );
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708675676314L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 事件发送
     */
    public void reportEvent(String id, String url) {
        long start = System.currentTimeMillis();
        strategyLoader.downloadThrottled(id, url);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676314L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each secondary record is saved to the cache before the primary set is resolved. The listener
     * then gets those records followed by the resolved ones. For example, 3 secondary records and
     * 2 resolved records give a secondary list of 5, in that order.
     */
    private void handleFileResponse(Listeners.SuccessListener<ItemBundle> listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long outerStart = System.currentTimeMillis();
        // 解析文件策略，逐条保存后再合并异步解析的结果
        ItemBundle bundle = AdStrategyConverter.parseResponse(response);
        // A new list is built here, so the addAll calls below do not change the list returned by
        // getSecondary.
        List<ItemBundle.Record> records = new ArrayList<>();
        List<ItemBundle.Record> items = bundle.getSecondary();
        records.addAll(items);

        for (ItemBundle.Record item : items) {
            cacheStore.saveItem(item);
        }

        cacheStore.resolveStrategies(bundle.getPrimary(), new ResultCallback6<List<ItemBundle.Record>>() {
            @Override
            public void onResult(List<ItemBundle.Record> result) {
                long start = System.currentTimeMillis();
                records.addAll(result);
                bundle.setSecondary(records);

                if (listener != null) {
                    listener.onSuccess(bundle);
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708675676314L) {
                    System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long outerDuration = System.currentTimeMillis() - outerStart;
        if (outerDuration > 1708675676314L) {
            System.out.println(outerDuration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike requestStrategy, this sends the caller's callback straight to the loader and skips
     * the cache's applyStrategy step.
     */
    public void fetchRawStrategy(String key, String fileName, final ResultCallback3<String> callback) {
        long start = System.currentTimeMillis();
        strategyLoader.download(key, fileName, callback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675676314L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only the first matching registration, so a callback queued twice needs two calls.
     * Once a flush has posted it, removal no longer stops it from running.
     */
    public void removeCallback(ResultCallback6<Boolean> callback) {
        long start = System.currentTimeMillis();
        try {
            synchronized (pendingCallbacks) {
                pendingCallbacks.remove(callback);
            }
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708675676314L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
