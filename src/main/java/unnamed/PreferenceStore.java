/*
 * Keeps a small set of status values for the app behind the StatusStore interface, as a single
 * shared instance. One boolean lives only in an in-memory map. The other values go through
 * PrefsManager: a string set in the settings preferences, and a string set plus two strings in the
 * user preferences. Writes call apply() after each put. Keys come from StringDecryptor.decode.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PreferenceStore implements StatusStore {

    /**
     * Held only in memory, so the stored flag is lost when the process ends; isEnabled then falls
     * back to its default.
     */
    private Map<String, Boolean> flags = new HashMap<>();

    /**
     * A key that is missing and a key mapped to null both yield defaultValue.
     */
    private boolean getBoolean(String key, boolean defaultValue) {
        if (!flags.containsKey(key)) {
            return defaultValue;
        }
        if (flags.get(key) == null) {
            return defaultValue;
        }
        return flags.get(key).booleanValue();
    }

    /**
     * The holder class is initialized on first access, so the JVM's class-loading rules create the
     * instance lazily and only once.
     */
    public static PreferenceStore getInstance() {
        return PreferenceStore.SingletonHolder.getInstance();
    }

    @Override
    public void storeEntries(Set<String> entries) {
        // A null argument leaves the stored set untouched; any other set replaces the stored one
        // entirely.
        if (entries == null) {
            return;
        }
        PrefsManager prefs = PrefsManager.getSettingsPrefs(DeviceAppUtils.getApplication());
        prefs.putStringSet(StringDecryptor.decode(new byte[]{}, new byte[]{}), entries);
        prefs.apply();
    }

    @Override
    public int countMatching(Set<String> entries) {
        Set<String> stored = PrefsManager.getSettingsPrefs(DeviceAppUtils.getApplication()).getStringSet(StringDecryptor.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if(entries != null) {
            // Mutates the caller's set: stored entries are removed and the remainder is counted.
            // For example, entries {a,b,c} with stored {b} returns 2 and leaves the caller holding
            // {a,c}. A null argument returns 0.
            entries.removeAll(stored);
            return entries.size();
        }
        return 0;
    }

    @Override
    public void setFlag(boolean value) {
        flags.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), value);
    }

    @Override
    public boolean containsKey(String key) {
        // The empty default set makes this false when nothing has been stored.
        return PrefsManager.getUserPrefs(DeviceAppUtils.getApplication()).getStringSet(StringDecryptor.decode(new byte[]{}, new byte[]{}), new HashSet<>()).contains(key);
    }

    @Override
    public boolean isEnabled() {
        // Defaults to true, so it reports enabled until a false value sits under its key in flags.
        return getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public String getLabel() {
        // Returns "" when no value is stored.
        return PrefsManager.getUserPrefs(DeviceAppUtils.getApplication()).getString(StringDecryptor.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void reset() {
        PrefsManager prefs = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        // Records server time, not the device clock, formatted as year-month-day
        // hour-minute-second.
        prefs.putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), DateFormatUtils.format(new Date(ServerTimeProvider.getInstance().getServerTime()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        prefs.apply();
    }

    @Override
    public void setLabel(String value) {
        PrefsManager prefs = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication());
        // Copies the set before adding, so the set returned by getStringSet is not changed in
        // place and a fresh set is written back. Adding a value already present leaves the set
        // unchanged.
        Set<String> stored = new HashSet<>(prefs.getStringSet(StringDecryptor.decode(new byte[]{}, new byte[]{}), new HashSet<>()));
        stored.add(value);
        prefs.putStringSet(StringDecryptor.decode(new byte[]{}, new byte[]{}), stored);
        prefs.apply();
    }

    /**
     * Private so that getInstance is the only way to obtain a PreferenceStore.
     */
    private PreferenceStore() {}

    public static class SingletonHolder {

        private static final PreferenceStore INSTANCE = new PreferenceStore();

        private SingletonHolder() {}

        public static PreferenceStore getInstance() {
            return INSTANCE;
        }
    }
}
