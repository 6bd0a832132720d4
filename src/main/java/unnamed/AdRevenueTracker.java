/*
 * Tracks revenue reported by shown ads within a calendar day and persists it in an MMKV store.
 * loadAd takes the source id and eCPM from an AdLoader. submitRevenue turns the eCPM into a
 * BigDecimal through dispatchRevenue. Under a write lock, recordRevenue resets the daily counters
 * when the stored date is not today, adds the value, derives a scaled figure and saves a
 * RevenueSnapshot as JSON. The single instance is created lazily through InstanceHolder, and its
 * constructor restores the counters from a stored JSON string.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Implements AdLoadController2 so it can be driven through loadAd. showCount, totalRevenue,
 * lastEcpm and lastDate are the per-day state that recordRevenue changes and saves together.
 */
public class AdRevenueTracker implements AdLoadController2 {
    private static final String logTag = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String firstDayKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String snapshotKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * recordRevenue holds the write lock for its whole read, modify and save sequence, so
     * concurrent loadAd calls do not lose an increment or save a half-updated snapshot.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * isToday and isFirstOfDay compare day strings made by this formatter, so they only match
     * strings it produced. Its calls in those methods run under the write lock, which matters
     * because SimpleDateFormat is not thread-safe.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    /**
     * Opened once in the constructor; it holds both the first-day marker and the revenue snapshot.
     */
    private final MMKV storage;
    private int showCount = 0;
    /**
     * Running sum of the revenue values recorded today; starts at zero when nothing is restored.
     */
    private BigDecimal totalRevenue;
    /**
     * Last derived figure (one tenth of totalRevenue, three decimals), compared against the new
     * figure to decide whether the callback fires.
     */
    private BigDecimal lastEcpm;
    /**
     * Formatted day the state belongs to; null or empty makes the next record reset the counters.
     */
    private String lastDate;

    // 静态内部类实现（支持懒加载、线程安全）
    public static AdRevenueTracker getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder, so construction happens on first access through JVM class
        // initialisation, which runs once even under concurrent calls.
        AdRevenueTracker tracker = InstanceHolder.getInstance();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676799L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return tracker;
    }

    // 私有构造方法（初始化数据）
    private AdRevenueTracker() {
        storage = ProcessMmkvCache.openMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        final String json = storage.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null);

        // An absent or empty string leaves the fields unset, so the zero defaults below apply.
        if (!TextUtils.isEmpty(json)) {
            final RevenueSnapshot snapshot = JSON.parseObject(json, RevenueSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.currentAdShowCount;
                // accumulativeEcpm holds the running revenue sum and accumulativeArpu the derived
                // figure, matching the argument order recordRevenue passes to toJsonString.
                totalRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                lastEcpm = new BigDecimal(snapshot.accumulativeArpu);
                lastDate = snapshot.cacheDayArpu;
            }
        }

        // Falling back to zero lets recordRevenue add to and compare against these without null
        // checks.
        if (totalRevenue == null) totalRevenue = new BigDecimal(0);
        if (lastEcpm == null) lastEcpm = new BigDecimal(0);
    }

    // 根据日期字符串判断是否是今天
    private boolean isToday(String day) {
        long startTime = System.currentTimeMillis();
        // A null or empty day counts as not today, so the first record with no restored date
        // resets the counters.
        if (TextUtils.isEmpty(day)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676799L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares formatted strings, so the result depends on the formatter's pattern and the
        // default locale and time zone.
        final boolean result = day.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676799L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Stores today's date on first use; afterwards compares the stored date with today
    private boolean isFirstOfDay() {
        long startTime = System.currentTimeMillis();
        String date = storage.getString(firstDayKey, null);

        // The marker is written only when absent, so this returns true on the day first stored and
        // false on every other day after it.
        if (TextUtils.isEmpty(date)) {
            storage.putString(firstDayKey, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676799L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        final boolean equals = date.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676799L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    private void submitRevenue(String adId, double ecpm, AdLoadController2.StringCallback callback) {
        long startTime = System.currentTimeMillis();
        // dispatchRevenue invokes this lambda synchronously, so recordRevenue finishes before
        // submitRevenue returns.
        dispatchRevenue(ecpm, (value) -> {
            recordRevenue(adId, callback, value);
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676799L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void recordRevenue(String adId, AdLoadController2.StringCallback callback, BigDecimal adRevenue) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adId);
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + adRevenue);
            // Day rollover: a lastDate from yesterday resets showCount, totalRevenue and lastEcpm
            // to zero before today's value is added.
            if (!isToday(lastDate)) {
                lastDate = dateFormat.format(System.currentTimeMillis());
                showCount = 0;
                totalRevenue = new BigDecimal(0);
                lastEcpm = new BigDecimal(0);
            }
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());
            showCount++;
            totalRevenue = totalRevenue.add(adRevenue);
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            // Multiplies by 100, then divides by 1000 to three decimals rounding up. A total of
            // 2.5 gives 250.0 / 1000 = 0.250. A total of 0.0012 gives 0.12 / 1000 = 0.00012, which
            // rounds up to 0.001.
            BigDecimal newEcpm = totalRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}) + newEcpm.toString());
            // The callback can fire only on the day isFirstOfDay accepts; on other days the state
            // is still updated and saved.
            if (isFirstOfDay()) {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                // Notify only when the value differs from the previous one
                if (newEcpm.compareTo(lastEcpm) != 0) {
                    LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) callback.onResult(newEcpm.toString());
                }
            } else {
                LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            // lastEcpm and lastDate are updated whether or not the callback fired, so the next
            // record compares against this one.
            lastEcpm = newEcpm;
            lastDate = dateFormat.format(System.currentTimeMillis());
            // totalRevenue goes into accumulativeEcpm and lastEcpm into accumulativeArpu, the
            // mapping the constructor reads back.
            final String newJson = RevenueSnapshot.toJsonString(showCount, totalRevenue.toString(), lastEcpm.toString(), lastDate);
            storage.putString(snapshotKey, newJson);
        } finally {
            // Unlocking in finally releases the lock even if logging, JSON or storage calls throw.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676799L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void loadAd(AdLoader adLoader, AdLoadController2.StringCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored and the callback is not invoked.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676799L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // recordRevenue uses the source id only in log output; the eCPM is the amount added to the
        // daily total.
        submitRevenue(adLoader.getSourceId(), adLoader.getEcpm(), callback);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676799L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BigDecimal getLastEcpm() {
        long startTime = System.currentTimeMillis();
        // Holds the restored value, or zero, until the first record replaces it with a computed
        // figure.
        BigDecimal result = lastEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676799L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setListener(AdLoadController2.StringCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676799L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676799L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    public void dispatchRevenue(double value, AdRevenueTracker.ValueCallback2 valueCallback) {
        long startTime = System.currentTimeMillis();
        // BigDecimal.valueOf goes through Double.toString, so 1.1 becomes exactly 1.1 rather than
        // the long binary expansion new BigDecimal(double) would give.
        valueCallback.onValue(BigDecimal.valueOf(value));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676799L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the converted value from dispatchRevenue; submitRevenue supplies one that forwards
     * it to recordRevenue.
     */
    public interface ValueCallback2 {
        void onValue(BigDecimal value);
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which the outer getInstance triggers.
         */
        private static final AdRevenueTracker instance = new AdRevenueTracker();

        private InstanceHolder() {}

        public static AdRevenueTracker getInstance() {
            long startTime = System.currentTimeMillis();
            AdRevenueTracker tracker = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676799L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return tracker;
        }
    }

    /**
     * Saved form of the daily state. The JSONField names fix the JSON keys fastjson uses for both
     * writing and parsing.
     */
    public static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        private RevenueSnapshot() {}

        /**
         * Amounts arrive as strings, so BigDecimal values round-trip through the constructor's new
         * BigDecimal(String) without passing through double.
         */
        public static String toJsonString(int showCount, String accumulatedEcpm, String accumulatedArpu, String cacheDay) {
            long startTime = System.currentTimeMillis();
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.currentAdShowCount = showCount;
            snapshot.accumulativeEcpm = accumulatedEcpm;
            snapshot.accumulativeArpu = accumulatedArpu;
            snapshot.cacheDayArpu = cacheDay;
            String json = JSON.toJSONString(snapshot);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676798L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }
}
