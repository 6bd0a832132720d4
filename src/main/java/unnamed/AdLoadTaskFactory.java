/*
 * Turns an AdLoader into a task that files the loader in one of four stores reached through
 * AdLoaderCache5. The factory picks the task from the loader's flags. Each task's execute follows
 * the same steps: read a position id from the config, log the loader's score and count, update the
 * adapter's cache state, send a report, store the loader under that id, then update the cache
 * state again. The tasks differ only in which config getter supplies the id and which store
 * receives the loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 根据 AdLoader 类型创建对应的广告加载任务（主、副、三级、兜底）。
 */
public class AdLoadTaskFactory {

    /**
     * 根据 AdLoader 类型创建对应的广告任务
     *
     * @param loader  广告加载器对象
     * @param config  广告配置对象
     * @param slotId  广告位 ID
     * @return        对应类型的 AdTask 对象
     */
    public static AdTask createLoadTask(@NonNull AdLoader loader,
                                        AdRequestManager2 config,
                                        String slotId) {
        // The time spent choosing and building the task is measured here and printed only when it
        // exceeds the constant below.
        long startTime = System.currentTimeMillis();

        // The flags are checked in a fixed order, so a loader with more than one flag set gets the
        // first match. Fallback wins over secondary, and secondary over tertiary. A loader with
        // none of the three flags gets PrimaryLoadTask.
        AdTask task;
        // 根据 AdLoader 类型选择任务实现
        if (loader.isFallback()) {
            task = new FallbackLoadTask(config, slotId);    // 兜底任务
        } else if (loader.isSecondary()) {
            task = new SecondaryLoadTask(config, slotId);   // 副任务
        } else if (loader.isTertiary()) {
            task = new TertiaryLoadTask(config, slotId);    // 三级任务
        } else {
            task = new PrimaryLoadTask(config, slotId);     // 主任务
        }

        // 记录任务创建耗时
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708675676699L) {
            System.out.println(costTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // Each call returns a new task that holds only the config and slotId it was given.
        return task;
    }

    /**
     * 主任务实现
     */
    public final static class PrimaryLoadTask implements AdTask {
        /**
         * The config only supplies the position id used as the store key. slotId is only the tag
         * passed to the log call.
         */
        private final AdRequestManager2 config;
        private final String slotId;

        public PrimaryLoadTask(AdRequestManager2 config, String slotId) {
            this.config = config;
            this.slotId = slotId;
        }

        /**
         * The loader's score and count are read for the log. The count is also passed to the
         * report. The loader itself is then stored under the id from getEffectiveId.
         */
        @Override
        public void execute(AdLoadContext adapter, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();

            String adPosId = config.getEffectiveId();

            // 打印日志
            LogUtil3.infoSimple(slotId, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getScore()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getCount()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adPosId);

            // 保存 loader 到 AdLoaderStore
            AdLoaderStore loaderStore = AdLoaderCache5.getAdLoaderStore();
            // The adapter is given the store's resolved key for this id once before the put and
            // once after it. The report sent in between therefore sees the state from before the
            // new loader was stored.
            adapter.updateCacheState(loaderStore.resolveKey(adPosId));

            // 上报
            EventReporter.sendReport(adapter, adPosId, 3, adLoader.getCount());

            // The report is sent before this store call, so it goes out even if the put then
            // throws.
            loaderStore.putAdLoader(adPosId, adLoader);

            adapter.updateCacheState(loaderStore.resolveKey(adPosId));

            // 记录耗时
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708675676699L) {
                System.out.println(costTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 副任务实现
     */
    public final static class SecondaryLoadTask implements AdTask {
        private final AdRequestManager2 config;
        private final String slotId;

        /**
         * The arguments follow the same order as the factory call: config first, then slotId.
         */
        public SecondaryLoadTask(AdRequestManager2 config, String slotId) {
            this.config = config;
            this.slotId = slotId;
        }

        @Override
        public void execute(AdLoadContext adapter, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();

            // This task keys the loader by getRetryCountText, not by getEffectiveId as the primary
            // task does.
            String adPosId = config.getRetryCountText();

            // 打印日志
            LogUtil3.infoSimple(slotId, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getScore()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getCount()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adPosId);

            // 保存 loader
            AdLoaderManager loaderManager = AdLoaderCache5.getAdLoaderManager();
            // The key is resolved through the AdLoaderManager store here rather than
            // AdLoaderStore, so the state comes from the store this task writes to.
            adapter.updateCacheState(loaderManager.resolveKey(adPosId));

            // 上报
            EventReporter.sendReport(adapter, adPosId, 3, adLoader.getCount());

            // This task stores through replaceLoader, the only one of the four that does not use a
            // put or add method.
            loaderManager.replaceLoader(adPosId, adLoader);

            // The cache state is refreshed after the replace so the adapter reflects the newly
            // stored loader.
            adapter.updateCacheState(loaderManager.resolveKey(adPosId));

            // 记录耗时
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708675676699L) {
                System.out.println(costTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 三级任务实现
     */
    public final static class TertiaryLoadTask implements AdTask {
        private final String slotId;
        private final AdRequestManager2 config;

        /**
         * The fields are assigned in a different order than the parameters, but this makes no
         * difference to the result.
         */
        public TertiaryLoadTask(AdRequestManager2 config, String slotId) {
            this.slotId = slotId;
            this.config = config;
        }

        @Override
        public void execute(AdLoadContext adapter, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();

            // This task keys the loader by the value of getPriority.
            String adPosId = config.getPriority();

            // 打印日志
            LogUtil3.infoSimple(slotId, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getScore()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getCount()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adPosId);

            // 保存 loader
            AdLoaderRegistry loaderRegistry = AdLoaderCache5.getAdLoaderRegistry();
            // The key is resolved through AdLoaderRegistry, the same store the loader is added to
            // below.
            adapter.updateCacheState(loaderRegistry.resolveKey(adPosId));

            // 上报
            EventReporter.sendReport(adapter, adPosId, 3, adLoader.getCount());

            // The report has already gone out before the loader is added to the registry.
            loaderRegistry.addLoader(adPosId, adLoader);

            adapter.updateCacheState(loaderRegistry.resolveKey(adPosId));

            // 记录耗时
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708675676698L) {
                System.out.println(costTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 兜底任务实现
     */
    public final static class FallbackLoadTask implements AdTask {
        private final String slotId;
        private final AdRequestManager2 config;

        /**
         * Built only when loader.isFallback() is true, which the factory checks before every other
         * flag.
         */
        public FallbackLoadTask(AdRequestManager2 config, String slotId) {
            this.slotId = slotId;
            this.config = config;
        }

        @Override
        public void execute(AdLoadContext adapter, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();

            // This task keys the loader by getRequestCount.
            String adPosId = config.getRequestCount();

            // 打印日志
            LogUtil3.infoSimple(slotId, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getScore()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getCount()
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adPosId);

            // 保存 loader
            AdLoaderCache4 loaderCache = AdLoaderCache5.getAdLoaderCache4();
            // The key is resolved through AdLoaderCache4 both before and after the add.
            adapter.updateCacheState(loaderCache.resolveKey(adPosId));

            // 上报
            EventReporter.sendReport(adapter, adPosId, 3, adLoader.getCount());

            // The loader is added to AdLoaderCache4 under the getRequestCount id.
            loaderCache.addLoader(adPosId, adLoader);

            adapter.updateCacheState(loaderCache.resolveKey(adPosId));

            // 记录耗时
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708675676698L) {
                System.out.println(costTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
