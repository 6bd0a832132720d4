/*
 * Keeps AdSourceInfo records as one JSON array string under a single key in an MMKV instance,
 * newest first. addRecordAsync hands the work to TaskDispatcher2. Its task reads the whole list,
 * inserts the new record at the head and writes the whole list back. A single shared instance is
 * reached through Holder.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class RecordStore {

    private final static String storeKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private final static String valueKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * 读取广告记录
     *
     * @return AdSourceInfo list
     */
    private static List<AdSourceInfo> readRecords() {
        MMKV mMmkv = MmkvManager.getInstance().getMmkv(storeKey);
        if (mMmkv == null) {
            return null;
        }

        List<AdSourceInfo> getResult = null;
        String value;
        try {
            // A missing key yields the empty default and leaves the result null. Parse exceptions
            // are swallowed and also give null, so callers see no difference between no data and
            // unreadable data.
            value = mMmkv.decodeString(valueKey, "");
            if (!TextUtils.isEmpty(value)) {
                getResult = JSON.parseArray(value, AdSourceInfo.class);
            }
        } catch (Exception e) {
        }
        return getResult;
    }

    /**
     * 添加广告记录
     *
     * @param record AdSourceInfo
     */
    private static void addRecord(AdSourceInfo record) {
        List<AdSourceInfo> oldList = readRecords();
        List<AdSourceInfo> records;
        // Null from readRecords (no store, no data or bad JSON) starts a fresh list, so
        // unparseable stored data gets replaced by a one-item list.
        if (oldList == null) {
            records = new ArrayList<>();
        } else {
            records = oldList;
        }

        // Inserting at index 0 keeps the stored list newest first.
        records.add(0, record);
        writeRecords(records);
    }

    /**
     * 写广告记录
     *
     * @param list AdSourceInfo list
     */
    private static void writeRecords(List<AdSourceInfo> list) {
        MMKV mMmkv = MmkvManager.getInstance().getMmkv(storeKey);
        // Without an MMKV instance the write is silently dropped.
        if (mMmkv == null) {
            return;
        }

        mMmkv.encode(valueKey, JSON.toJSONString(list));
    }

    public static RecordStore getInstance() {
        return RecordStore.Holder.getInstance();
    }

    public static class Holder {
        /**
         * Holder is only initialised when it is first accessed, so the singleton is created on the
         * first getInstance call.
         */
        private static final RecordStore INSTANCE = new RecordStore();

        private Holder() {
        }

        public static RecordStore getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 添加广告记录
     *
     * @param record Ad info
     */
    public void addRecordAsync(final AdSourceInfo record) {
        TaskDispatcher2.getInstance().execute(
                () -> addRecord(record));
    }

    private RecordStore() {
        // The returned MMKV instance is not kept; the call only requests a store under a decoded
        // id.
        MmkvManager.getInstance().getMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
}
