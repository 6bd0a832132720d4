/*
 * Fetches ad configuration through a remote loader and returns it to callers through callbacks, in
 * four forms: a preload bean, a per-position config, a list of product-to-position id mappings,
 * and a high-eCPM pool config. The per-position path has the most steps. loadPositionConfig sends
 * the request. On success, loadConfig may swap in a locally stored bean, then deliverConfig copies
 * shared fields onto every item and calls a wrapping callback that either persists or only caches
 * the bean before passing it to the settings holder. On failure, handleLoadError falls back to the
 * stored bean only when the settings carry no weights, and otherwise reports a code and message
 * built by toErrorPair. One process-wide instance is created lazily and keeps the application
 * context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：解析广告配置
 */

public class PositionConfigManager {
    
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile is what makes the double-checked locking in getInstance sound, so no thread can see
     * a reference to a half-constructed instance.
     */
    private volatile static PositionConfigManager instance;
    private final AdConfigClient remoteLoader;
    private final BottomAdPoolLoader configHelper;
    private final Context appContext;

    private PositionConfigManager(Context context) {
        // Only the application context is kept, so the long-lived singleton never holds on to an
        // Activity or other short-lived context passed by the first caller.
        appContext = context.getApplicationContext();
        remoteLoader = new AdConfigClient(appContext);
        configHelper = new BottomAdPoolLoader();
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the outer check from each building an instance. Only the first
     * caller's context is used; contexts passed later are ignored.
     */
    public static PositionConfigManager getInstance(Context context) {
        long etrace_startMethod = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (PositionConfigManager.class) {
                    if (instance == null) {
                        instance = new PositionConfigManager(context);
                    }
                }
            } catch (Throwable e) {
                long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
                if (etrace_opDuration > 1708675676320L) {
                    System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        PositionConfigManager result = instance;
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asynchronous: the callback fires later from the loader's listeners. A parsed non-null bean
     * goes to onSuccess and a null parse result goes to onFailure with a fixed message. A request
     * error goes to onFailure with the exception's own message, which may be null.
     */
    public void loadPreLoadConfig(final ResultCallback3<PreLoadBean> callback) {
        long etrace_startMethod = System.currentTimeMillis();
        remoteLoader.requestDefault(response -> {
            long etrace_startMethod1 = System.currentTimeMillis();
            // The whole response object is re-serialized and parsed into the bean. Nothing here
            // catches a parse exception, so one would escape this listener instead of reaching
            // onFailure.
            PreLoadBean bean = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (bean != null) {
                callback.onSuccess(bean);
                long etrace_opDuration1 = System.currentTimeMillis() - etrace_startMethod1;
                if (etrace_opDuration1 > 1708675676320L) {
                    System.out.println(etrace_opDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long etrace_opDuration1 = System.currentTimeMillis() - etrace_startMethod1;
            if (etrace_opDuration1 > 1708675676320L) {
                System.out.println(etrace_opDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, ex -> {
            final long etrace_startMethod2 = System.currentTimeMillis();
            callback.onFailure(ex.getMessage());
            long etrace_opDuration2 = System.currentTimeMillis() - etrace_startMethod2;
            if (etrace_opDuration2 > 1708675676320L) {
                System.out.println(etrace_opDuration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns as soon as the request is issued. The result reaches the settings holder later,
     * through loadConfig on success or handleLoadError on failure.
     */
    public void loadPositionConfig(final Settings3 settings) {
        long etrace_startMethod = System.currentTimeMillis();
        remoteLoader.requestAdConfig(settings, positionConfigBean -> loadConfig(settings, positionConfigBean), ex -> handleLoadError(settings, ex));
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success and failure can both end in onFailure(null): once when the response lacks the
     * expected array, and again on any request error. A caller therefore cannot tell the two cases
     * apart from the message.
     */
    public void loadAdProdIdMappings(final ResultCallback3<List<AdProdID2PosAdIDBean>> callback) {
        long etrace_startMethod = System.currentTimeMillis();
        remoteLoader.fetchJsonConfig(response -> {
            long etrace_startMethod1 = System.currentTimeMillis();
            // org.json's optJSONArray returns null both when the key is absent and when its value
            // is not an array, so both cases take the failure branch.
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array == null) {
                callback.onFailure(null);
            } else {
                callback.onSuccess(JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class));
            }
            long etrace_opDuration1 = System.currentTimeMillis() - etrace_startMethod1;
            if (etrace_opDuration1 > 1708675676320L) {
                System.out.println(etrace_opDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, ex -> {
            final long etrace_startMethod1 = System.currentTimeMillis();
            callback.onFailure(null);
            long etrace_opDuration1 = System.currentTimeMillis() - etrace_startMethod1;
            if (etrace_opDuration1 > 1708675676320L) {
                System.out.println(etrace_opDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The success path goes through parseHighEcpmConfig, which fills the pool items before calling
     * back. Errors pass only the exception message.
     */
    public void loadHighEcpmConfig(final ResultCallback3<HighEcpmPositionConfigBean> callback) {
        long etrace_startMethod = System.currentTimeMillis();
        remoteLoader.requestWithDeviceId(response -> parseHighEcpmConfig(callback, response), ex -> {
            long etrace_startMethod1 = System.currentTimeMillis();
            callback.onFailure(ex.getMessage());
            long etrace_opDuration1 = System.currentTimeMillis() - etrace_startMethod1;
            if (etrace_opDuration1 > 1708675676320L) {
                System.out.println(etrace_opDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on a successful position request. A null newBean is passed through, and deliverConfig
     * turns it into a -1 failure for the holder.
     */
    private void loadConfig(final Settings3 settings, final PositionConfigBean newBean) {
        long etrace_startMethod = System.currentTimeMillis();
        // Called first, for every response, including a null bean.
        AdPositionCache.markPositionReported(settings.getName());
        boolean needUseLocal = false;
        PositionConfigBean localBean = null;
        if (newBean != null) {
            // Marks the bean as a network result. handleLoadError sets the same flag to true for
            // beans taken from the store.
            newBean.setLocalCacheConfig(false);
            // When the response asks for the pre-strategy, the bean stored under this position
            // name replaces it if one exists, and gets a reason string recording that choice.
            needUseLocal = newBean.isUsePreStg();
            if (needUseLocal) {
                LogUtil3.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getName());
                localBean = AdPositionCache.loadPositionConfig(settings.getName());
                if (localBean != null) {
                    if (SdkFacade.isDebug()) {
                        LogUtil3.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(localBean));
                    }
                    localBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // Example: usePreStg true and a stored bean present gives the stored bean. usePreStg true
        // with an empty store gives newBean, which still carries usePreStg, so checkPreStrategy
        // later returns false and the bean is only cached, not saved.
        PositionConfigBean finalBean = localBean == null ? newBean : localBean;
        // The wrapping callback decides whether to persist before forwarding, so persistence
        // happens only on this network-success path.
        deliverConfig(settings, new AdPositionCallback() {
            @Override
            public void onPositionConfigLoaded(PositionConfigBean bean) {
                long etrace_startMethod = System.currentTimeMillis();
                if (bean != null) {
                    // A bean that passes checkStrategy is written to the store for later fallback
                    // use. Any other bean goes only to cachePositionConfig.
                    if (checkStrategy(PositionConfigManager.this, settings, bean)) {
                        LogUtil3.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdPositionCache.savePositionConfigToStore(settings.getName(), bean);
                    } else {
                        AdPositionCache.cachePositionConfig(settings.getName(), bean);
                    }
                }
                // The holder is optional. Persisting above still happens when no one is listening.
                if (settings.getHolder() != null) {
                    settings.getHolder().onPositionConfigLoaded(bean);
                }
                long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
                if (etrace_opDuration > 1708675676319L) {
                    System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onPositionLoadFailed(int errorCode, String errorMsg) {
                long etrace_startMethod = System.currentTimeMillis();
                if (settings.getHolder() != null) {
                    settings.getHolder().onPositionLoadFailed(errorCode, errorMsg);
                }
                long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
                if (etrace_opDuration > 1708675676319L) {
                    System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, finalBean);
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that takes the instance explicitly, so the anonymous callback can reach
     * the private check. It only delegates.
     */
    public static boolean checkStrategy(PositionConfigManager this_, Settings3 settings, PositionConfigBean bean) {
        long etrace_startMethod = System.currentTimeMillis();
        boolean result = this_.checkPreStrategy(settings, bean);
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean checkPreStrategy(Settings3 settings, PositionConfigBean bean) {
        long etrace_startMethod = System.currentTimeMillis();
        // Counts as a bid failure only when the bean uses the bid strategy and the settings have
        // null or empty weights. Example: bid strategy with zero weights gives true. Bid strategy
        // with two weights gives false.
        boolean isBidFail = bean.isBidStrategy() && (settings.getWeights() == null || settings.getWeights().size() == 0);
        boolean isPreStg = bean.isUsePreStg();
        // True only when neither flag is set. Either usePreStg or a bid failure keeps the bean out
        // of the store in loadConfig.
        final boolean result = !isBidFail && !isPreStg;
        // Logs only when logging is enabled and the check failed. If both flags are set, only the
        // pre-strategy reason is logged, because it is tested first.
        if (LogUtil3.isEnabled() && !result) {
            if (isPreStg) {
                LogUtil3.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isBidFail) {
                LogUtil3.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Example: settings without weights try the stored bean for this name. Settings with weights
     * skip the store and go straight to failure, with a warning that includes the exception.
     */
    private void handleLoadError(Settings3 settings, VolleyError ex) {
        long etrace_startMethod = System.currentTimeMillis();
        PositionConfigBean bean = null;
        if (!settings.hasWeights()) {
            bean = AdPositionCache.loadPositionConfig(settings.getName());
            LogUtil3.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil3.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ex);
        }
        if (bean != null) {
            // Marks the bean as a store result. The reason string joins the error code and message
            // from toErrorPair, so the holder can see why local data was used.
            bean.setLocalCacheConfig(true);
            Pair<Integer, String> errorPair = toErrorPair(ex);
            bean.setUseLocalStgReason(errorPair.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPair.second);
            // Passes the holder directly, not a wrapping callback, so the stored bean is not saved
            // or cached again. With a null holder, deliverConfig returns early after the
            // algorithm-strategy check.
            deliverConfig(settings, settings.getHolder(), bean);
        } else {
            // No usable fallback, so the holder gets the mapped code and message. A null holder
            // means the failure is dropped silently.
            Pair<Integer, String> errorPair = toErrorPair(ex);
            if (settings.getHolder() != null) {
                settings.getHolder().onPositionLoadFailed(errorPair.first, errorPair.second);
            }
        }
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies bean-level fields onto every item in place, overwriting any values the items already
     * had. The tag becomes the item's product id and posAdId its position id. A null list does
     * nothing, but the elements are expected to be non-null.
     */
    private void fillConfigItems(String tag, String posAdId, PositionConfigBean bean, List<PositionConfigBean.PositionConfigItem> list) {
        long etrace_startMethod = System.currentTimeMillis();
        if (list == null) {
            long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
            if (etrace_opDuration > 1708675676320L) {
                System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : list) {
            item.setVAdPosId(bean.getVAdPosId());
            item.setVadPosName(bean.getVadPosName());

            item.setAdProductID(tag);
            item.setAdPositionID(posAdId);
            item.setStgId(bean.getStgId());

            item.setStgName(bean.getStgName());
            item.setCrowdId(bean.getCrowdId());
            item.setModuleId(bean.getModuleId());

            item.setModuleName(bean.getModuleName());
            item.setCpAdPosId(bean.getCpAdPosId());
            item.setAdPosName(bean.getAdPosName());

            item.setAdPositionType(bean.getAdPositionType());
            item.setAdPositionTypeName(bean.getAdPositionTypeName());
            // The bean's show limit is stored under the item's max show count field.
            item.setMaxShowCount(bean.getShowLimit());

            item.setEcpmLimit(bean.getEcpmLimit());
            item.setMuted(bean.getMuted());
            item.setIp(bean.getIp());
            item.setAutoStrategyId(bean.getAutoStrategyId());

            item.setAutoStrategyType(bean.getAutoStrategyType());
            item.setBidStrategyType(bean.getBidStrategyType());
        }
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The algorithm-strategy check runs before the callback null check, so requestEnable is
     * reached even when there is no listener.
     */
    private void deliverConfig(Settings3 settings, AdPositionCallback callback, PositionConfigBean configBean) {
        long etrace_startMethod = System.currentTimeMillis();
        if (configBean != null && configBean.isAlgStrategy()) {
            PersistentCounterFlag.getInstance().requestEnable();
        }
        if (callback == null) {
            long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
            if (etrace_opDuration > 1708675676320L) {
                System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty bean becomes failure code -1 with a fixed message, and the callback is
        // not given the bean.
        if (configBean == null || configBean.isEmpty()) {
            callback.onPositionLoadFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
            if (etrace_opDuration > 1708675676320L) {
                System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty ip is filled from the splash position id held by AdConfigManager2 before the
        // items copy it, so items get the substituted value.
        if (TextUtils.isEmpty(configBean.getIp())) {
            configBean.setIp(AdConfigManager2.getInstance().getSplashPosId());
        }
        // Both item lists are filled before onPositionConfigLoaded, so the listener sees fully
        // stamped items. The bean is changed in place, including a bean loaded from the store.
        fillConfigItems(settings.getTag(), settings.getName(), configBean, configBean.getAdConfig());
        fillConfigItems(settings.getTag(), settings.getName(), configBean, configBean.getBidConfigs());
        callback.onPositionConfigLoaded(configBean);
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Default code is -1, and the message is the exception's simple class name, a separator and
     * its message. Example: a Volley NoConnectionError matches no branch and keeps -1 with that
     * message.
     */
    private Pair<Integer, String> toErrorPair(VolleyError ex) {
        long etrace_startMethod = System.currentTimeMillis();
        String msg = ex.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ex.getMessage();
        int code = -1;
        // Server errors keep their own error code and get a fixed prefix on the message.
        if (ex instanceof YGServerError) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            code = ((YGServerError) ex).getErrorCode();
        } else if (ex instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement element : ex.getStackTrace()) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(element.toString());
            }
            msg = msg + sb.toString();
            code = -500;
        } else if (ex instanceof TimeoutError) {
            code = 500;
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Pair<Integer, String> pair = new Pair<>(code, msg);
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    /**
     * Prepares pool beans from the high-eCPM response: the pool id stands in for both position ids
     * and the pool name for the position name. Items get no product id, because null is passed as
     * the tag.
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        long etrace_startMethod = System.currentTimeMillis();
        if (poolConfigs != null) {
            for (PositionConfigBean item : poolConfigs) {
                // These setters must run before fillConfigItems, which reads the same getters and
                // copies them onto each item.
                item.setCpAdPosId(item.getAdPoolId());
                item.setVAdPosId(item.getAdPoolId());
                item.setAdPosName(item.getAdPoolName());
                fillConfigItems(null, item.getAdPoolId(), item, item.getAdConfig());
                fillConfigItems(null, item.getAdPoolId(), item, item.getBidConfigs());
            }
        }
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles all four pool lists the same way; each may be null, which fillPoolConfigs skips.
     */
    private void parseHighEcpmConfig(ResultCallback3<HighEcpmPositionConfigBean> callback, JSONObject response) {
        long etrace_startMethod = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            fillPoolConfigs(bean.poolConfigs);
            fillPoolConfigs(bean.errorPoolConfigs);
            fillPoolConfigs(bean.bottomAdPoolConfigs);
            fillPoolConfigs(bean.errorBottomAdPoolConfigs);
        }
        // onSuccess is called even when the parse gives null, unlike loadPreLoadConfig, which
        // reports a null bean as failure. Callers must handle a null bean here.
        callback.onSuccess(bean);
        long etrace_opDuration = System.currentTimeMillis() - etrace_startMethod;
        if (etrace_opDuration > 1708675676320L) {
            System.out.println(etrace_opDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
