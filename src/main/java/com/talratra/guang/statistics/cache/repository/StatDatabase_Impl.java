/*
 * Sets up table_stat_event through Room's open helper, tracks changes to it, and creates the DAO
 * once, on first request. createOpenHelper builds the table on first creation. onOpen attaches the
 * invalidation tracker. statDao() hands out a single StatDaoImpl bound to this database.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

/** What Room's compiler makes for {@link StatDatabase}: the schema of table_stat_event and the DAO. */
public final class StatDatabase_Impl extends StatDatabase {
    /**
     * Name of the one table that the invalidation tracker watches.
     */
    private static final String TABLE = "table_stat_event";
    /**
     * Volatile so that the double-checked locking in statDao() publishes a fully built DAO to
     * other threads.
     */
    private volatile StatDao statDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate version 1 matches the @Database version; "stat-1" is passed as both the
        // identity hash and the legacy hash.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Column types follow Stat's fields: Java booleans are stored as INTEGER NOT NULL,
                // and the String columns stay nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_stat_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`session_id` TEXT, `event_name` TEXT, `content` TEXT, `stat_cache_time` INTEGER NOT NULL, "
                        + "`is_upload` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `table_stat_event`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Keeps the opened database and starts change tracking on it; without this, Room's
                // invalidation tracking would not see table_stat_event.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reports the schema valid without checking any columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "stat-1", "stat-1");
        // The database file takes its name from config.name, and the RoomOpenHelper above serves
        // as its open callback.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so both maps are empty and only table_stat_event is tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Deletes every row but keeps the table and its schema.
        db.execSQL("DELETE FROM `table_stat_event`");
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The type converters that StatDao needs are supplied by StatDaoImpl.
        map.put(StatDao.class, StatDaoImpl.getRequiredConverters());
        return map;
    }

    @Override
    public StatDao statDao() {
        // Only the first caller takes the lock; later calls return the existing DAO without
        // synchronizing.
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) {
                    statDao = new StatDaoImpl(this);
                }
            }
        }
        return statDao;
    }
}
