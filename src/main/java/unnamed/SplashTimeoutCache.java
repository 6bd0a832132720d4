/*
 * Process-wide singleton that keeps group-id and timeout settings in the default MMKV store and
 * resolves them against the current check digit from CodeChecker. setTimeoutJson saves a JSON
 * array and clears the memoized timeout. getTimeout loads that JSON from MMKV when memory holds
 * none, parses it with fastjson into FirstSplashTimeoutBean entries and memoizes the timeout of
 * the first entry whose userGroup equals the digit. findMatchedValue reads only the in-memory
 * groupIds filled by setGroupIds, and it does not reload them from storage.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutCache {

    /**
     * Holder is initialized once by the JVM, so every getInstance call returns the same object.
     */
    private static final SplashTimeoutCache instance = Holder.getInstance();
    private final MMKV storage;
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final int noValue = -2;//这里代表没有数据
    private String groupIds;
    /**
     * -1 means not yet resolved; getTimeout replaces it with a resolved value or -2, and
     * setTimeoutJson sets it back to -1.
     */
    private int cachedTimeout = -1;
    private String timeoutJson;

    public static SplashTimeoutCache getInstance() {
        return instance;
    }

    public static class Holder {

        private static final SplashTimeoutCache INSTANCE = new SplashTimeoutCache();

        private Holder() {
        }

        public static SplashTimeoutCache getInstance() {
            return INSTANCE;
        }
    }

    private SplashTimeoutCache() {
        storage = MMKV.defaultMMKV();
    }

    /**
     * Returns true only if a piece equals the digit written as a decimal string, so digit 3
     * matches "3" but not "03". Null or empty input returns false.
     */
    private boolean containsCurrentGroup(String groupIds) {
        if (TextUtils.isEmpty(groupIds)) {
            return false;
        }
        String valueOf = String.valueOf(CodeChecker.currentCheckDigit());
        try {
            String[] split = groupIds.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String str : split) {
                if (valueOf.equals(str)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Each piece is split again on a second separator; the first part is tested with
     * containsCurrentDigit, and the second part of the first match is returned. Pieces with fewer
     * than two parts are skipped, and null groupIds or no match gives null.
     */
    public String findMatchedValue() {
        String str = this.groupIds;
        if (str != null) {
            String[] split = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String str2 : split) {
                String[] split2 = str2.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (split2.length > 1) {
                    String str3 = split2[0];
                    String str4 = split2[1];
                    if (CodeChecker.containsCurrentDigit(str3)) {
                        return str4;
                    }
                }
            }
            return null;
        }
        return null;
    }

    public void setGroupIds(String groupIds) {
        // Null or empty input is ignored, so the previous value stays both in memory and in MMKV.
        if (!TextUtils.isEmpty(groupIds)) {
            this.groupIds = groupIds;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), groupIds);
        }
    }

    public void setTimeoutJson(String timeoutJson) {
        if (!TextUtils.isEmpty(timeoutJson)) {
            this.timeoutJson = timeoutJson;
            // Resetting to -1 makes the next getTimeout parse the new JSON instead of returning
            // the earlier result.
            this.cachedTimeout = -1;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), timeoutJson);
        }
    }

    public int getTimeout() {
        if (this.cachedTimeout == -1) {
            if (TextUtils.isEmpty(this.timeoutJson)) {
                // Falls back to the copy stored in MMKV by an earlier setTimeoutJson call.
                this.timeoutJson = this.storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(this.timeoutJson)) {
                List<FirstSplashTimeoutBean> parseArray = null;
                try {
                    // Malformed JSON is swallowed and leaves parseArray null, which ends up as -2.
                    parseArray = JSON.parseArray(this.timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                }
                if (parseArray != null) {
                    int currentCheckDigit = CodeChecker.currentCheckDigit();
                    for (FirstSplashTimeoutBean firstSplashTimeoutBean : parseArray) {
                        if (firstSplashTimeoutBean.userGroup != null && firstSplashTimeoutBean.userGroup.intValue() == currentCheckDigit) {
                            // A matching entry with a null timeout yields 5; for example
                            // [{userGroup:3}] with digit 3 gives 5.
                            this.cachedTimeout = firstSplashTimeoutBean.timeout == null ? 5 : firstSplashTimeoutBean.timeout.intValue();
                            break;
                        }
                    }
                }
            }
        }
        // Once -2 is stored it is memoized, so later calls skip parsing until setTimeoutJson
        // resets it. A matching entry whose timeout is -1 also becomes -2 here.
        if (this.cachedTimeout == -1) {
            this.cachedTimeout = -2;
        }
        return this.cachedTimeout;
    }

    public boolean hasTimeout() {
        return getTimeout() != -2;
    }
}
