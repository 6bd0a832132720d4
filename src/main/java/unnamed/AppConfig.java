/*
 * Central store for app settings and per-user values, reached through one lazily built shared
 * instance, with a few static helpers that work without it. Values live in four places: user
 * preferences from PrefsManager for the application, an MMKV instance looked up by name through
 * MmkvManager, MediaPropertyStore, and an in-memory HashMap that is lost when the process ends.
 * Keys are produced by StringDecryptor.decode at each call rather than kept in fields, apart from
 * the MMKV name and the map keys. Paid-user state comes first from the component user provider and
 * falls back to preferences only while isFeatureEnabled is true, and setSubscribed broadcasts
 * changes over EventBus under that same condition.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppConfig {
    /**
     * volatile lets getInstance publish the finished object, so a thread that skips the lock never
     * sees a half-built instance.
     */
    private static volatile AppConfig instance;
    private static final String mmkvName = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String cacheIntKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private final String flagKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private final String mapFlagKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Holds only what setCachedFlag and setCachedInt put: Boolean values under mapFlagKey and
     * Integer values under cacheIntKey.
     */
    private HashMap<String, Object> cache = new HashMap<>();

    /**
     * Returns 0 both when the named MMKV instance is unavailable and when the counter was never
     * written.
     */
    public static long getLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvName);
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0);
        }
        return 0;
    }

    /**
     * Returns false when the cached device id is null or empty.
     */
    public static boolean isLastDigitEven(Context context) {
        String s = DeviceInfo.getCachedDeviceId(context);
        if (!TextUtils.isEmpty(s)) {
            // parity of the last character's code, which matches the digit's parity
            Integer lastInt = Integer.valueOf(s.charAt(s.length() - 1));
            return lastInt % 2 == 0;
        }
        return false;
    }

    /**
     * The outer check keeps later calls lock-free, and the inner check stops two threads that both
     * passed the first check from each building an instance.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the current value through getLaunchCount and writes it back plus one, so 3 becomes 4;
     * does nothing when the MMKV instance is unavailable.
     */
    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvName);
        if (mmkv != null) {
            long count = getLaunchCount();
            count++;
            mmkv.encode(launchCountKey, count);
        }
    }

    /**
     * Stores the flag and persists it at once with commit2.
     */
    public void setTipShown(boolean v) {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        pu.putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), v);
        pu.commit2();
    }

    public void saveUserToken(String s) {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        pu.putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), s);
    }

    /**
     * Returns true until setCachedFlag has stored a value, then that value.
     */
    public boolean isCacheFlagOn() {
        if (cache.containsKey(mapFlagKey)) {
            return (boolean) cache.get(mapFlagKey);
        }
        return true;
    }

    /**
     * Returns 0 when no timestamp has been stored.
     */
    public long getTimestamp() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        return pu.getLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Persists with apply after the put.
     */
    public void setStringAndCommit(String s) {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        pu.putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), s);
        pu.apply();
    }

    public void saveString(String token) {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        pu.putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), token);
        pu.commit2();
    }

    /**
     * Returns an empty string when the key is absent.
     */
    public String getUserId() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        return pu.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}), "");
    }

    public void setLastTimestamp(long t) {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        pu.putLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), t);
        pu.commit2();
    }

    /**
     * Returns false only when the stored string equals the decoded reference value; any other
     * stored value gives true.
     */
    public boolean isNewVersion() {
        String appName = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication()).getString(StringDecryptor.decode(new byte[]{}, new byte[]{}), "");
        if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(appName)) {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public boolean isFeatureEnabled() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        return pu.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Tests only whether the key exists, so a stored false still counts as true here.
     */
    public boolean isVip() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        return pu.contains(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Goes through the shared instance rather than this; for example isVip true and isPremiumUser
     * false gives true, while any paid user gives false.
     */
    public boolean shouldShowAd() {
        return AppConfig.getInstance().isVip() && !AppConfig.getInstance().isPremiumUser();
    }

    public String getAccessToken() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        return pu.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * The stored text is parsed with Integer.parseInt, which throws NumberFormatException on
     * non-numeric text; a parsed 0 is replaced by AppConstants4.defaultTimeoutSeconds.
     */
    public int getPlayerType() {
        int type = Integer.parseInt(MediaPropertyStore.getInstance().getProperty(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{})));
        if (type == 0) {
            type = AppConstants4.defaultTimeoutSeconds;
        }
        return type;
    }

    /**
     * A non-null state from the user provider wins outright; otherwise, with isFeatureEnabled
     * true, the stored boolean is used with default true, so a provider null plus an absent key
     * yields true; with the feature off the result is false.
     */
    public boolean isPremiumUser() {
        Boolean isSubscribed = ComponentManager.Companion.getInstance().getUserProvider().getSubscribedState();
        if (isSubscribed != null) {
            return isSubscribed;
        }
        if (isFeatureEnabled()) {
            PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
            boolean flag = pu.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), true);
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            String tag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + flag;
            return flag;
        } else {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    public void setNotifyEnabled(boolean b) {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        pu.putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), b);
        pu.commit2();
    }

    public void setAutoPlay(boolean b) {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        pu.putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), b);
        pu.commit2();
    }

    public void setMode(int mode) {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        pu.putInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), mode);
        pu.commit2();
    }

    /**
     * Reads from the named MMKV instance with default false.
     */
    public boolean isNotificationEnabled() {
        return MmkvManager.getInstance().getMmkv(mmkvName).getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setHasShownGuide(boolean b) {
        MmkvManager.getInstance().getMmkv(mmkvName).encode(StringDecryptor.decode(new byte[]{}, new byte[]{}), b);
    }

    /**
     * Returns -1 when nothing was cached, the entry is null, or the cast to int throws because the
     * entry is not an Integer.
     */
    public int getCachedInt() {
        int value = -1;
        if (cache.containsKey(cacheIntKey)) {
            Object obj = cache.get(cacheIntKey);
            if (obj != null) {
                try {
                    value = (int) obj;
                } catch (Exception e) {
                    // 忽略异常
                }
            }
        }
        return value;
    }

    /**
     * Returns null rather than an empty string when absent, hence the annotation.
     */
    @Nullable
    public String getRefreshToken() {
        return PrefsManager.getUserPrefs(DeviceAppUtils.getApplication()).getString(StringDecryptor.decode(new byte[]{}, new byte[]{}), null);
    }

    public String getCachedUserName() {
        return MmkvManager.getInstance().getMmkv(mmkvName).decodeString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isAdsEnabled() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        return pu.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Kept in memory only and read back by isCacheFlagOn.
     */
    public void setCachedFlag(boolean b) {
        cache.put(mapFlagKey, b);
    }

    /**
     * Writes a decoded default and commits when the stored value is empty, overwrites it when it
     * equals a decoded reference value, and leaves any other stored value untouched.
     */
    public void initDefaultValue() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        String version = pu.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(version)) {
            pu.putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            pu.commit2();
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
        } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(version)) {
            pu.putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            pu.commit2();
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Defaults to true when never stored.
     */
    public boolean isSyncEnabled() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        return pu.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isGuideShown() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        return pu.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Persists first, then, only while isFeatureEnabled is true, posts a sticky FlagHolder2
     * carrying b, so EventBus subscribers that register later still receive the latest value.
     */
    public void setSubscribed(boolean b) {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        pu.putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), b);
        pu.commit2();
        if (isFeatureEnabled()) {
            EventBus.getDefault().postSticky(new FlagHolder2(b));
        }
    }

    /**
     * Only ever writes true; no method here sets it back.
     */
    public void setAgreedPrivacy() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        pu.putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), true);
        pu.commit2();
    }

    public String getCachedUserAvatar() {
        return MmkvManager.getInstance().getMmkv(mmkvName).decodeString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The int is boxed to Integer, which is the type getCachedInt casts back.
     */
    public void setCachedInt(int cacheInt) {
        cache.put(cacheIntKey, cacheInt);
    }

    /**
     * Constant false.
     */
    public boolean isTestMode() {
        return false;
    }

    public boolean isTipDismissed() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        return pu.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Returns false when flagKey has no entry in the map.
     */
    public boolean isFlagCached() {
        if (cache.containsKey(flagKey)) {
            return (boolean) cache.get(flagKey);
        }
        return false;
    }

    /**
     * Stored as a decimal string, for example 3 becomes "3", which getPlayerType parses back.
     */
    public void setPlayerType(int type) {
        MediaPropertyStore.getInstance().putProperty(StringDecryptor.decode(new byte[]{}, new byte[]{}), String.valueOf(type));
    }

    public void saveMmkvString(String s) {
        MmkvManager.getInstance().getMmkv(mmkvName).encode(StringDecryptor.decode(new byte[]{}, new byte[]{}), s);
    }

    /**
     * True when the stored date is empty, the formatted current date is empty, or
     * DateFormatUtils.daysBetween returns more than 55, so 55 stays false and 56 gives true.
     */
    public boolean isDateExpired() {
        String oldDate = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication()).getString(StringDecryptor.decode(new byte[]{}, new byte[]{}), "");
        String thisDate = DateFormatUtils.formatDate(new Date());
        if (TextUtils.isEmpty(oldDate) || TextUtils.isEmpty(thisDate) || DateFormatUtils.daysBetween(thisDate, oldDate) > 55) {
            return true;
        }
        return false;
    }

    public void saveUserName(String s) {
        MmkvManager.getInstance().getMmkv(mmkvName).encode(StringDecryptor.decode(new byte[]{}, new byte[]{}), s);
    }

    public void saveUserAvatar(String s) {
        MmkvManager.getInstance().getMmkv(mmkvName).encode(StringDecryptor.decode(new byte[]{}, new byte[]{}), s);
    }

    public void setNewUserFlag(boolean b) {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        pu.putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), b);
        pu.commit2();
    }

    public boolean isCompleted() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        return pu.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getCachedUserNick() {
        return MmkvManager.getInstance().getMmkv(mmkvName).decodeString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns 0 when no version has been stored.
     */
    public int getStoredVersion() {
        PrefsManager pu = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        return pu.getInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0);
    }
}
