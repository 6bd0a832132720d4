package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Keeps the app-info lines the reporter collects, in their own preferences file, until they are read for upload. */
public final class SPUtil {
    static final String FILE = "app_info_report";
    static final String KEY = "entries";

    private SPUtil() {
    }

    public static void putValue(Context context, String entry) {
        SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        Set<String> entries = new HashSet<>(prefs.getStringSet(KEY, new HashSet<>()));
        entries.add(entry);
        prefs.edit().putStringSet(KEY, entries).apply();
    }
}
