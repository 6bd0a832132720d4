/*
 * Wraps an AdLoader together with the moment it entered the cache and decides whether that cached
 * loader has expired and how it ranks against others. The creation time is written back into the
 * loader as its cache time, so isLoaderExpired can later rebuild an entry from the loader alone
 * and run checkExpired. checkExpired picks a TTL in minutes, compares it with time elapsed since
 * creation, and for ready loaders may let a request manager's acceptance switch the check back to
 * the loader's own TTL. compareTo delegates to compareEntries, which sorts better candidates
 * first. Every method except the constructor times itself and prints the cost only past a fixed
 * threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 广告加载器条目，封装加载器与创建时间，并实现缓存有效性判断与优先级比较。
 */
public class LoaderEntry implements Comparable {

    /**
     * Time base is SystemClock.elapsedRealtime, because checkExpired and getRemainingTime subtract
     * it from that clock; callers of newEntry must pass a value on the same base.
     */
    private final long createdTime;
    /**
     * Built once per entry from a decoded prefix plus the loader's position id and used as the tag
     * for every debug log line.
     */
    private final String logTag;

    /** 标记状态 */
    private boolean marked;

    /** 广告加载器实例 */
    public final AdLoader loader;

    /**
     * Only reachable through newEntry, which createNow and isLoaderExpired both use.
     */
    private LoaderEntry(AdLoader loader, long createdTime) {
        this.loader = loader;
        this.createdTime = createdTime;
        // Stores the time on the loader itself so isLoaderExpired can recover it without keeping
        // this entry around.
        this.loader.setCacheTime(createdTime);
        this.marked = false;
        this.logTag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * 判断指定 AdLoader 缓存是否已过期。
     *
     * @param loader 待检查的加载器
     * @return 如果缓存过期返回 true，否则返回 false
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        boolean result = false;

        // A cache time of 0 means the loader was never wrapped, so it counts as not expired; a
        // null loader also gives false.
        if (loader != null && loader.getCacheTime() != 0) {
            // The rebuilt entry writes the same cache time back to the loader, so the loader's
            // stored state does not change.
            result = newEntry(loader, loader.getCacheTime()).checkExpired();
        }

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676684L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 判断指定 AdLoader 是否已加载成功。
     *
     * @param loader 目标加载器
     * @return 已加载成功返回 true；否则返回 false
     */
    private boolean isReady(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        boolean result = false;

        if (loader != null) {
            // Ready means the load state equals STATUS_READY exactly; any other state, or a null
            // loader, gives false.
            result = loader.getLoadState() == AdLoader.STATUS_READY;
        }

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676684L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 静态工厂方法，根据已有加载器和创建时间构造 LoaderEntry。
     *
     * @param loader      目标加载器
     * @param createdTime 创建时间戳
     * @return 新的 LoaderEntry
     */
    public static LoaderEntry newEntry(AdLoader loader, long createdTime) {
        final long startTime = System.currentTimeMillis();
        final LoaderEntry entry = new LoaderEntry(loader, createdTime);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676684L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * 静态工厂方法，使用当前开机时长（elapsedRealtime）创建 LoaderEntry。
     *
     * @param loader 目标加载器
     * @return 基于当前时间戳的 LoaderEntry
     */
    public static LoaderEntry createNow(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // ages stay correct if the user changes the time.
        final LoaderEntry entry = newEntry(loader, SystemClock.elapsedRealtime());
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676684L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * 获取创建时间戳。
     *
     * @return 毫秒单位的创建时间
     */
    public long getCreatedTime() {
        final long startTime = System.currentTimeMillis();
        final long result = createdTime;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676684L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 比较两个 LoaderEntry 的优先级。
     *
     * @param other 对比对象
     * @return 0 如果相等；负数表示当前 Entry 优先级更高；正数表示对方优先级更高
     */
    public int compareEntries(LoaderEntry other) {
        final long startTime = System.currentTimeMillis();
        int result;

        // Same loader object gives 0; this also requires both this.loader and other.loader to be
        // non-null for the later checks.
        if (this.loader == other.loader) {
            result = 0;
        } else if ((this.loader.isBidding() && other.loader.isBidding())
                   || (this.loader.isServerBidding() && other.loader.isServerBidding())
                   || (this.loader.isMultiBidding() && other.loader.isMultiBidding())) {
            // When both loaders use the same kind of bidding, the higher eCPM sorts first; for
            // example 12.5 against 8.0 returns -1.
            if (this.loader.getEcpm() > other.loader.getEcpm()) {
                result = -1;
            } else if (this.loader.getEcpm() < other.loader.getEcpm()) {
                result = 1;
            } else {
                // Equal eCPM falls back to the older entry first, since a smaller createdTime
                // gives a negative result, then to the loaders' hash codes.
                result = this.createdTime != other.getCreatedTime() ? Long.compare(this.createdTime, other.getCreatedTime())
                        : Integer.compare(this.loader.hashCode(), other.loader.hashCode());
            }
        } else if (isReady(this.loader) || isReady(other.loader)) {
            // If either loader is ready, higher eCPM sorts first (Double.compare with the
            // arguments swapped), then hash codes break ties.
            result = this.loader.getEcpm() != other.loader.getEcpm() ? Double.compare(other.loader.getEcpm(), this.loader.getEcpm())
                    : Integer.compare(this.loader.hashCode(), other.loader.hashCode());
        } else {
            // Neither ready: lower load state sorts first, then lower sort index, then hash code.
            if (this.loader.getLoadState() < other.loader.getLoadState()) {
                result = -1;
            } else if (this.loader.getLoadState() > other.loader.getLoadState()) {
                result = 1;
            } else if (this.loader.getSortIndex() < other.loader.getSortIndex()) {
                result = -1;
            } else if (this.loader.getSortIndex() > other.loader.getSortIndex()) {
                result = 1;
            } else {
                result = Integer.compare(this.loader.hashCode(), other.loader.hashCode());
            }
        }

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676684L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取当前标记状态。
     *
     * @return 标记状态
     */
    public boolean getMarked() {
        final long startTime = System.currentTimeMillis();
        final boolean result = marked;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676684L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public int compareTo(Object o) {
        final long startTime = System.currentTimeMillis();
        // Throws ClassCastException if o is not a LoaderEntry.
        final int result = compareEntries((LoaderEntry) o);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676684L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查缓存是否已过期：根据缓存时长、加载状态与请求管理器判断。
     *
     * @return 已过期返回 true，否则返回 false
     */
    public boolean checkExpired() {
        final long startTime = System.currentTimeMillis();

        final boolean ready = isReady(loader);
        int ttl;
        // Only a ready loader under forced refresh uses the source configs' bidCacheTime;
        // otherwise, or when no configs load, the loader's own expire minutes apply.
        if (ready && AdConfigManager2.getInstance().isForceRefresh()) {
            if (AdPositionCache.loadSourceConfigs() != null) {
                ttl = AdPositionCache.loadSourceConfigs().bidCacheTime;
            } else {
                ttl = loader.getExpireMinutes();
            }
        } else {
            ttl = loader.getExpireMinutes();
        }
        // Age in milliseconds on the elapsedRealtime clock, matching how createdTime was taken.
        long elapsed = SystemClock.elapsedRealtime() - createdTime;

        // Example: ttl 5 gives 300000 ms, so an entry aged 360000 ms is expired.
        boolean expired = elapsed >= TimeUnit.MINUTES.toMillis(ttl);
        LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ready + StringDecryptor.decode(new byte[]{}, new byte[]{}) + (elapsed / 1000) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ttl + StringDecryptor.decode(new byte[]{}, new byte[]{}));

        AdRequestManager2 mgr = loader.getRequestManager();

        // Only an expired, ready loader gets a second chance; an unready expired loader stays
        // expired.
        if (expired && ready) {
            boolean keepFlag = false;

            // If there is no request manager, or it is in any of these states, only the owner
            // request manager can keep the loader, and a null owner means it is not kept.
            if (mgr == null || mgr.isRequested()
                || mgr.isFlag256Set()
                || mgr.isInterstitial()
                || mgr.isBidding()
                || mgr.isCancelled()
                || mgr.isInterrupted()) {

                keepFlag = loader.getOwnerRequestManager() != null
                        && loader.getOwnerRequestManager().canAccept(loader);

                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + keepFlag);
            } else {
                // Otherwise the owner request manager is asked, falling back to the loader's own
                // request manager when there is no owner.
                AdRequestManager2 owner = (loader.getOwnerRequestManager() != null)
                                        ? loader.getOwnerRequestManager()
                                        : loader.getRequestManager();
                keepFlag = owner != null && owner.canAccept(loader);

                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + keepFlag);
            }

            if (keepFlag) {
                // Rechecks with the loader's own expire minutes; example: bidCacheTime 5,
                // expireMinutes 30, age 10 minutes turns expired from true to false.
                int frozenTtl = loader.getExpireMinutes();
                expired = elapsed >= TimeUnit.MINUTES.toMillis(frozenTtl);

                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + frozenTtl + StringDecryptor.decode(new byte[]{}, new byte[]{}) + expired);
            } else {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ttl + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        } else if (expired) {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ttl + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676684L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        // When keepFlag was false, the result of the first TTL check stands.
        return expired;
    }

    /**
     * 设置标记状态。
     *
     * @param marked 新的标记状态
     */
    public void setMarked(boolean marked) {
        final long startTime = System.currentTimeMillis();
        this.marked = marked;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676684L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算缓存剩余可用时间。
     *
     * @return 毫秒单位剩余时间，最小为0
     */
    public long getRemainingTime() {
        final long startTime = System.currentTimeMillis();
        long age = SystemClock.elapsedRealtime() - createdTime;
        // The cast to long happens before the multiplication, so the arithmetic runs in long; 30
        // minutes gives 1800000 ms.
        long total = (long) loader.getExpireMinutes() * 60 * 1000;
        // Clamped at zero: age 2000000 against 1800000 returns 0 instead of -200000.
        final long result = Math.max(0, total - age);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676684L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        final long startTime = System.currentTimeMillis();
        // getAdSource() must not be null or this throws; a missing request manager contributes an
        // empty string instead of an id.
        final String result = StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getLoadState() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSortIndex() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + '}' + StringDecryptor.decode(new byte[]{}, new byte[]{}) + (loader.getRequestManager() == null
                                                                                                                                                                                                                              ? ""
                                                                                                                                                                                                                              : loader.getRequestManager().getEffectiveId()) + StringDecryptor.decode(new byte[]{}, new byte[]{});
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708675676684L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
