/*
 * Lazily creates a single Room StatDatabase and hands out it and its StatDao. The constructor
 * takes the context from the registered SdkConfig2, derives a name from the process name, falling
 * back to the package name, rewrites it with two regex replacements and prefixes a decoded string,
 * so the database name follows the process. getDatabase builds the holder with double-checked
 * locking on the volatile instance, and getDao goes through it.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    /**
     * volatile so a fully built holder is visible to threads that skip the lock in getDatabase.
     */
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        SdkConfig2 sdkConfig2 = ServiceRegistry.get(SdkConfig2.class);
        Context context = sdkConfig2.getContext();
        String processName = AppUtils2.getProcessName(context);
        // A null process name falls back to the package name, which then gets the same rewriting.
        if (processName == null) {
            processName = context.getPackageName();
        }
        // replaceAll treats each first argument as a regular expression, not as literal text.
        String str = processName.replaceAll(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        String decode = StringDecryptor.decode(new byte[]{}, new byte[]{});
        this.database = Room.databaseBuilder(context, StatDatabase.class, decode + str).build();
    }

    public static StatDatabase getDatabase() {
        long t = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                try {
                    // Checked again under the lock so that concurrent first callers build only one
                    // database.
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                } catch (Throwable e) {
                    // Timing is only reported when creating the instance failed
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1708675677408L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    // The failure is rethrown and instance stays null, so a later call tries to
                    // build it again.
                    throw e;
                }
            }
        }
        StatDatabase statDatabase = instance.database;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675677408L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return statDatabase;
    }

    public static StatDao getDao() {
        long t = System.currentTimeMillis();
        StatDao statDao = getDatabase().statDao();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675677408L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return statDao;
    }
}
