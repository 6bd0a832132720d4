package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import unnamed.AdCacheManager;

/**
 * The high-price cache monitor AdCacheSwitcher turns on from the global config: while started it refreshes the
 * cached high-price loaders (AdCacheManager) once a minute on its own thread.
 */
public class AdCacheMonitor {

    static final long INTERVAL_MS = AdCacheManager.MILLIS_PER_MINUTE;

    private HandlerThread thread;
    private Handler handler;
    private AdCacheManager cacheManager;
    private volatile boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Handler current = handler;
            AdCacheManager manager = cacheManager;
            if (current == null || manager == null) { // destroyed while this tick was queued
                return;
            }
            manager.refresh();
            if (running) {
                current.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public void init() {
        thread = new HandlerThread("ad-cache-monitor");
        thread.start();
        handler = new Handler(thread.getLooper());
        cacheManager = new AdCacheManager(null);
    }

    public void startMonitor() {
        running = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopMonitor() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
    }

    public void destroy() {
        stopMonitor();
        if (thread != null) {
            thread.quitSafely();
        }
        thread = null;
        handler = null;
        cacheManager = null;
    }
}
