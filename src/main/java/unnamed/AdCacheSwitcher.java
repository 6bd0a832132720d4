/*
 * Starts and stops an ad cache monitor in response to global configuration events delivered
 * through the default EventBus. A caller must call registerEventBus before onGlobalConfig2Event
 * can receive ConfigHolder events, and should call unregisterEventBus when it is done with this
 * instance. The only state is cacheMonitor: the handler creates and starts it when the
 * request-frequency config turns recycling on, and stops, destroys and clears it when that config
 * turns recycling off.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 缓存功能的开关监听handler
 */
public class AdCacheSwitcher {

    /**
     * Null while caching is off; holds the running monitor while the cache switch is on. It is
     * only touched on the main thread, because the subscriber below runs there.
     */
    private AdCacheMonitor cacheMonitor; //缓存监听器

    /**
     * 反注册广播
     */
    public void unregisterEventBus() {
        // Each method in this class times its own body and prints the elapsed milliseconds only
        // when they exceed the fixed threshold constant.
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676812L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册广播
     */
    public void registerEventBus() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676812L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理需求广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(ConfigHolder configHolder) {
        // Runs on the main thread because of ThreadMode.MAIN. If the config or its
        // adReqFreqConfigDto is null, the handler changes nothing and leaves the current monitor
        // as it is.
        long startTime = System.currentTimeMillis();
        AdConfig6 config = configHolder.getConfig();
        if (config != null) {
            AdConfig6.AdReqFreqConfig adReqFreqConfigDto = config.adReqFreqConfigDto;
            if (null != adReqFreqConfigDto) {

                // 缓存开关
                if (adReqFreqConfigDto.highPriceUnshowRecycleStatus == 1) {
                    // The null check keeps repeated "on" events from creating a second monitor, so
                    // init and startMonitor run once per on-cycle.
                    if (cacheMonitor == null) {
                        cacheMonitor = new AdCacheMonitor();
                        cacheMonitor.init();
                        cacheMonitor.startMonitor();
                    }
                } else {
                    // Stopping comes before destroy so the monitor ends its monitoring before its
                    // resources are released.
                    if (cacheMonitor != null) {
                        cacheMonitor.stopMonitor();
                        cacheMonitor.destroy();
                    }
                    // Clearing the field lets a later status of 1 build a fresh monitor instead of
                    // reusing a destroyed one.
                    cacheMonitor = null;
                    LogUtil3.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676812L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
