/*
 * Keeps at most one bid record per ad position in a sorted concurrent map. The map is restored
 * from an MMKV store when the singleton is first created, and after each change it is written back
 * as JSON through a dispatched task. recordBid replaces a position's record when there is none,
 * when the record is over a day old, when the session differs, or when the new bid is higher.
 * markShown flags a record as shown when its impression session matches. getReportData turns a
 * fresh record into a map of report fields and drops a stale one.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价广告记录管理器，记录竞价广告信息并持久化，用于生成竞价上报数据。
 */
public class BidRecordManager {

    /**
     * Delegates to the holder, so the first call is the one that builds the manager and restores
     * the stored records.
     */
    public static BidRecordManager getInstance() {
        long startTime = System.currentTimeMillis();
        BidRecordManager instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676811L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 日志标签
     */
    private final static String TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String LOG_PREFIX = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * 持久化的key值，存储 position : BidRecordBean
     */
    private static final String MMKV_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * 需要上报的竞价广告记录
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    /**
     * mmkv 持久化工具
     */
    private final MMKV mmkv = ProcessMmkvCache.openMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{}));

    /**
     * Records are restored before the instance is handed out through the holder, so the first
     * caller already sees them.
     */
    private BidRecordManager() {
        restoreRecords();
    }

    /**
     * Returns true when ConfigLookup gives a non-null result for the decoded key.
     */
    private boolean hasStoredConfig() {
        long startTime = System.currentTimeMillis();
        boolean stored = ConfigLookup.find(StringDecryptor.decode(new byte[]{}, new byte[]{})) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676811L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return stored;
    }

    /**
     * 执行持久化
     */
    private void persistRecords() {
        long startTime = System.currentTimeMillis();
        // The whole map is serialized on each save, so every position's record is rewritten under
        // the single key, not just the one that changed.
        String s = JSON.toJSONString(bidRecords);
        LogUtil3.verbose(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + s);
        mmkv.encode(MMKV_KEY, s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676811L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 恢复持久化缓存的数据
     */
    private void restoreRecords() {
        long startTime = System.currentTimeMillis();
        // With an empty-string default, a missing key and a stored empty value are both skipped.
        String assetContent = mmkv.decodeString(MMKV_KEY, "");
        if (!TextUtils.isEmpty(assetContent)) {
            LogUtil3.verbose(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + assetContent);
            // the store's key is hidden (""), so another store's value (e.g. the revenue snapshot) can stand there
            try {
                // The anonymous TypeReference keeps the generic type, so keys come back as Integer
                // and values as BidRecordBean instead of generic JSON objects.
                Map<Integer, BidRecordBean> tmp = JSON.parseObject(assetContent, new TypeReference<Map<Integer, BidRecordBean>>() {
                });
                // The map is still empty during construction, so putAll only fills it with
                // whatever was stored.
                if (tmp != null && !tmp.isEmpty()) {
                    bidRecords.putAll(tmp);
                }
            } catch (RuntimeException e) {
                LogUtil3.verbose(TAG, String.valueOf(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676811L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调度持久化
     */
    private void schedulePersist() {
        long startTime = System.currentTimeMillis();
        // The save is handed to HandlerUtils.dispatch instead of running inline. Each change
        // dispatches its own save, and each save writes the map as it is at the moment that save
        // runs.
        HandlerUtils.dispatch(this::persistRecords);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676811L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断竞价广告记录是否过期（超过一天）
     *
     * @param bidder 竞价广告记录
     * @return true表示过期了
     */
    private boolean isRecordExpired(BidRecordBean bidder) {
        long startTime = System.currentTimeMillis();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, which is one day and fits in an int. A record
        // checked 86,400,001 ms after its request time is expired, while one checked at exactly
        // 86,400,000 ms is not.
        boolean expired = System.currentTimeMillis() - bidder.requestTime > 24 * 60 * 60 * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676811L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * 对竞价广告进行记录
     *
     * @param isBidWin         是否竞价胜利
     * @param sessionId        竞价会话ID
     * @param impSessionId     竞价广告自己的会话ID
     * @param sourceType       广告平台
     * @param sourceId         原广告id
     * @param position_key     广告位
     * @param bid              竞价价格
     * @param creative         创意id或素材id
     * @param isRealShowed     竞价广告是否已经展示出来了
     * @param bidAdRequestTime 广告请求时间戳
     */
    public void recordBid(boolean isBidWin, String sessionId, String impSessionId, String sourceType, String sourceId, int position_key, double bid, String creative, boolean isRealShowed, long bidAdRequestTime) {
        long startTime = System.currentTimeMillis();
        LogUtil3.verbose(TAG,
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + impSessionId
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bid + StringDecryptor.decode(new byte[]{}, new byte[]{}) + position_key
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecryptor.decode(new byte[]{}, new byte[]{}) + sourceId
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + creative + StringDecryptor.decode(new byte[]{}, new byte[]{}) + isBidWin
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + isRealShowed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}) + bidAdRequestTime);
        // Nothing is recorded without both an impression session and a source id.
        if (impSessionId == null || sourceId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676811L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        BidRecordBean bidRecordBean = bidRecords.get(position_key);
        // The existing record is turned into JSON only when LogUtil3 reports that logging is
        // enabled.
        if (bidRecordBean != null && LogUtil3.isEnabled()) {
            LogUtil3.verbose(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bidRecordBean));
        }
        // 没有记录、记录过期、会话不同或新价格更高时更新记录
        if (bidRecordBean == null || isRecordExpired(bidRecordBean) || !sessionId.equals(bidRecordBean.sessionId) ||
                bidRecordBean.ecpm < bid
        ) {
            // The new record replaces the old one whole, so an earlier isShowed flag is not
            // carried over. A fresh record from the same session with an equal bid, for example
            // 2.0 against 2.0, is kept unchanged.
            bidRecords.put(position_key, new BidRecordBean(sessionId, impSessionId, sourceType, sourceId, position_key, bid, creative, isRealShowed, bidAdRequestTime));
            schedulePersist();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676811L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取需要竞价上报的广告数据
     *
     * @param position_key 广告位
     * @param isBidWin     是否竞价胜利
     * @return 竞价回传的扩展信息，没有有效记录时为null。
     */
    public ArrayMap<String, String> getReportData(int position_key, boolean isBidWin) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, String> r = null;
        // A position with no record falls through and returns null.
        BidRecordBean bidRecordBean = bidRecords.get(position_key);
        if (bidRecordBean != null) {
            if (!isRecordExpired(bidRecordBean)) {
                r = new ArrayMap<>();
                // sourceType is compared against four decoded constants in turn, and any other
                // type gets the entry in the final else branch.
                if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    r.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    r.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    r.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    r.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else {
                    r.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                // The price is ecpm plus AdConfigManager2's minimum price, multiplied by 100 and
                // truncated by the int cast. For example, ecpm 1.25 with a minimum of 0.5 gives
                // 175, and 1.2599 with 0.5 gives 175.99, which also becomes 175.
                r.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), "" + (int) ((bidRecordBean.ecpm + AdConfigManager2.getInstance().getMinPrice().doubleValue()) * 100.0)
                );// 转成整数的分
                // The win flag and the shown flag each select one of two decoded values.
                r.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), isBidWin ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : StringDecryptor.decode(new byte[]{}, new byte[]{}));
                r.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : StringDecryptor.decode(new byte[]{}, new byte[]{}));
            } else {
                // An expired record is removed, the removal is persisted, and the method returns
                // null. Later calls for this position also return null until recordBid stores a
                // new record.
                bidRecords.remove(position_key);
                schedulePersist();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676811L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 标记竞价广告已被展示
     *
     * @param report_creative 创意id或素材id
     * @param impSessionId    竞价会话ID
     * @param position_key    广告位
     */
    public void markShown(String report_creative, String impSessionId, int position_key) {
        long startTime = System.currentTimeMillis();
        LogUtil3.verbose(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + impSessionId + StringDecryptor.decode(new byte[]{}, new byte[]{}) + position_key + StringDecryptor.decode(new byte[]{}, new byte[]{}) + report_creative);
        BidRecordBean bidRecordBean = bidRecords.get(position_key);
        // Only a record whose sourceSessionId equals the given impression session is marked. A
        // null session or a missing record leaves everything untouched.
        if (bidRecordBean != null && impSessionId != null && impSessionId.equals(bidRecordBean.sourceSessionId)) {
            // The record is changed in place inside the map and then persisted with the rest.
            bidRecordBean.isShowed = true;
            schedulePersist();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676811L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * INSTANCE is created when this holder class is first initialized. The class loader runs that
     * initialization once, so the constructor runs once even when callers arrive concurrently.
     */
    public static final class SingletonHolder {
        /**
         * 单例对象
         */
        private static final BidRecordManager INSTANCE = new BidRecordManager();

        private SingletonHolder() {
        }

        public static BidRecordManager getInstance() {
            long startTime = System.currentTimeMillis();
            BidRecordManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676811L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
