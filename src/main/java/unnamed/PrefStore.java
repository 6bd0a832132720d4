package unnamed;

import android.content.SharedPreferences;

/** Remembers which permission keys were asked for, with the time of the last request. */
public class PrefStore {
    private final SharedPreferences prefs = SdkFacade.getAppContext()
            .getSharedPreferences(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0);

    public void save(String key) {
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
