/*
 * Keeps a list of ignored update version codes in a private SharedPreferences file, stored in the
 * toString form of a List, for example "[12, 15]". addIgnoredVersion reads the list through
 * getIgnoredVersions, appends a code that is not yet present and writes the whole list back
 * asynchronously with apply. getIgnoredVersions strips the brackets and splits on commas.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateVersionStore {

    /**
     * 添加忽略版本
     * 功能：将指定的版本号添加到忽略列表中，并保存到SharedPreferences
     * 输入参数：
     * - versionCode: 版本号，用于标识要忽略的版本，类型：int
     */
    public static void addIgnoredVersion(int versionCode) {
        // Duplicates are compared as strings, so 12 is skipped when "12" is already stored, and
        // nothing is written in that case.
        List<String> versions = getIgnoredVersions();
        if (!versions.contains(String.valueOf(versionCode))) {
            versions.add(String.valueOf(versionCode));
            SharedPreferences preferences = getPreferences();
            preferences.edit().putString(KEY_IGNORED_VERSIONS, versions.toString()).apply();
        }
    }

    private static final String PREFS_NAME = "update_preference";

    private static final String KEY_IGNORED_VERSIONS = "ignoreVersions";

    private static SharedPreferences getPreferences() {
        return ActivityTracker.getInstance().getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static List<String> getIgnoredVersions() {
        SharedPreferences preferences = getPreferences();
        String ignoredVersions = preferences.getString(KEY_IGNORED_VERSIONS, "");
        if (TextUtils.isEmpty(ignoredVersions)) {
            return new ArrayList<>();
        }
        String replace = ignoredVersions.replace("[", "");
        String replace1 = replace.replace("]", "");

        // List.toString() separates entries with ", "
        String[] split = replace1.split(",\\s*");
        // Example: "[12, 15]" becomes "12, 15" and then ["12", "15"]; a mutable ArrayList is
        // returned so that callers such as addIgnoredVersion can add to it.
        return new ArrayList<>(Arrays.asList(split));
    }

}
