/*
 * Wraps Android SharedPreferences so callers get null-tolerant reads and writes against one of
 * several named preference files, each opened in private mode. Each named factory builds a fresh
 * wrapper through openPrefs, while getInstance keeps one shared wrapper. Every wrapper holds its
 * file's preferences and one editor created when it is opened. put calls only stage changes on
 * that editor, so they reach storage only after a later apply or commit2, whereas clear2 and
 * remove2 write at once. clearAll wipes three of the named files, then calls MmkvManager's
 * clearAll and clears WebView Web Storage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

public final class PrefsManager {
    /**
     * Volatile, so the double-checked locking in getInstance doesn't let another thread see the
     * wrapper before its fields are set.
     */
    private static volatile PrefsManager instance;
    private SharedPreferences preferences;
    /**
     * Created once in openPrefs and reused for every staged put. ensureEditor and clear2 create it
     * again if it is absent.
     */
    private SharedPreferences.Editor editor;

    private PrefsManager() {
    }

    /**
     * Each call opens a new wrapper with its own editor, so changes staged on one returned wrapper
     * are not seen through another until they are committed.
     */
    public static PrefsManager getAdPrefs(Context context) {
        return openPrefs(context, StringDecryptor.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static PrefsManager getUserPrefs(Context context) {
        return openPrefs(context, StringDecryptor.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * Clears the user, settings and ad files in that order, each with an immediate commit. Then it
     * clears MmkvManager's storage and deletes all WebView Web Storage data.
     */
    public static void clearAll(Context context) {
        getUserPrefs(context).clear2();
        getSettingsPrefs(context).clear2();
        getAdPrefs(context).clear2();
        MmkvManager.getInstance().clearAll();
        clearWebStorage();
    }

    public static PrefsManager getStrategyPrefs(Context context) {
        return openPrefs(context, StringDecryptor.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * Runs the blocking commit on another thread through ThreadUtils2, so the caller doesn't wait
     * for the write and the commit's success flag is dropped.
     */
    private static void commitAsync(SharedPreferences.Editor editor) {
        ThreadUtils2.runAsync(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    public static void clearSharedPrefs() {
        getAdPrefs(DeviceAppUtils.getApplication());
        getUserPrefs(DeviceAppUtils.getApplication());
        getSettingsPrefs(DeviceAppUtils.getApplication());
    }

    public static PrefsManager getSettingsPrefs(Context context) {
        return openPrefs(context, StringDecryptor.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * Checks instance once without the lock and again inside it, so only the first caller opens
     * the file. Later calls return the same wrapper and ignore their context. If openPrefs
     * returned null, the field stays null and the next call tries again.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = openPrefs(context,
                        StringDecryptor.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the context is null or opening throws, after printing the stack trace. The
     * factory methods hand that null straight to their callers.
     */
    public static PrefsManager openPrefs(Context context, String name, int mode) {
        if (null != context) {
            try {
                PrefsManager preferenceUtil = new PrefsManager();
                preferenceUtil.preferences = context.getSharedPreferences(name, mode);
                preferenceUtil.editor = preferenceUtil.preferences.edit();
                return preferenceUtil;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (preferences != null) {
            try {
                return preferences.getBoolean(key, defaultValue);
            } catch (ClassCastException e) {
                // a key shared with a value of another type
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Removes every key through the held editor and commits synchronously. If there is no editor,
     * one is created first. If preferences is null as well, nothing happens.
     */
    public void clear2() {
        if (editor != null) {
            editor.clear().commit();
        } else {
            if (preferences != null) {
                editor = preferences.edit();
                editor.clear().commit();
            }
        }
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public String getString(String key, String defaultValue) {
        if (preferences != null) {
            try {
                return preferences.getString(key, defaultValue);
            } catch (ClassCastException e) {
                // a key shared with a value of another type
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public void putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
        }
    }

    /**
     * Like every put method, this does nothing when no editor exists. The annotation marks string
     * sets as needing Honeycomb or later.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void putStringSet(String key, Set<String> value) {
        if (editor != null) {
            editor.putStringSet(key, value);
        }
    }

    public float getFloat(String key, float defaultValue) {
        if (preferences != null) {
            return preferences.getFloat(key, defaultValue);
        }
        return defaultValue;
    }

    public boolean contains(String key) {
        if (preferences != null && key != null) {
            return preferences.contains(key);
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (preferences != null) {
            return preferences.getStringSet(key, defaultValue);
        }
        return defaultValue;
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    /**
     * This is not SharedPreferences.apply. It hands the shared editor to commitAsync, so edits
     * staged on the same editor after this call may or may not be included, depending on when the
     * background commit runs.
     */
    public void apply() {
        if (editor != null) {
            commitAsync(editor);
        }
    }

    /**
     * Synchronous counterpart of apply that returns the commit result, or false when there is no
     * editor.
     */
    public boolean commit2() {
        if (editor != null) {
            return editor.commit();
        }
        return false;
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    public long getLong(String key, long defaultValue) {
        if (preferences != null) {
            try {
                return preferences.getLong(key, defaultValue);
            } catch (ClassCastException e) {
                // a key shared with a value of another type
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }

    public int getInt(String key, int defaultValue) {
        if (preferences != null) {
            try {
                return preferences.getInt(key, defaultValue);
            } catch (ClassCastException e) {
                // a key shared with a value of another type
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * The lint suppression covers taking an editor here without committing it. Later puts followed
     * by apply or commit2 complete it.
     */
    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        if (editor == null) {
            if (preferences != null) {
                editor = preferences.edit();
            }
        }
    }

    public void putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
        }
    }

    /**
     * Uses a fresh editor and commits at once, so the removal is written immediately and doesn't
     * touch changes staged on the held editor.
     */
    public void remove2(String key) {
        preferences.edit().remove(key).commit();
    }

    /**
     * Changes still staged on the editor and not yet committed are not included in the returned
     * map.
     */
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

}
