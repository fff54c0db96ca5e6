/*
 * Implements the Room database for a single event table: it creates and validates the schema when
 * the file opens, hands out one lazily built EventDao, and can wipe all rows. createOpenHelper
 * wraps a delegate in a RoomOpenHelper, which calls that delegate back during creation, migration,
 * opening and validation. Nearly every method first calls PatchProxy.proxy and, when the result
 * reports isSupported, returns that result instead of running its own body.
 */
package com.zalvolia.android.ecp.calendar.impl.cache.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import calendar.cache.dao.EventDao;
import calendar.cache.dao.EventDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Room database holding the single table `event_table`. Every schema detail here (CREATE
 * statement, column map, identity hash) must change together, or the open-time check in onValidateSchema() fails.
 */
public final class EventRoomDatabase_Impl extends EventRoomDatabase {
    /**
     * Null until the first eventDao() call. It is volatile so a thread that reads it outside the
     * lock sees a fully built EventDaoImpl.
     */
    public volatile EventDao eventDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // If PatchProxy reports isSupported, the method returns at once and no rows are deleted.
        if (PatchProxy.proxy(new Object[0], this, null, false, 1143).isSupported) {
            return;
        }
        // Room rejects this call on the main thread unless main-thread queries were allowed in the
        // configuration.
        assertNotMainThread();
        // The handle is taken before the try, so the finally block can still run the checkpoint
        // and the inTransaction() test on it.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The DELETE runs between beginTransaction() and setTransactionSuccessful(). endTransaction() sits in finally, so it runs even when the
        // DELETE throws.
        try {
            assertNotMainThread();
            beginTransaction();
            db.execSQL("DELETE FROM `event_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main database file before
            // VACUUM rebuilds it. The cursor is closed at once because only the side effect is
            // needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when db.inTransaction() is false. It sits after endTransaction() in finally, so it also
            // runs after a failed DELETE.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1141);
        // `event_table` is the only table name handed to the InvalidationTracker. A new table must be listed here as
        // well.
        return proxy.isSupported ? (InvalidationTracker) proxy.result : new InvalidationTracker(this, new HashMap(0), new HashMap(0), "event_table");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{configuration}, this, null, false, 1142);
        if (proxy.isSupported) {
            return (SupportSQLiteOpenHelper) proxy.result;
        }
        // Delegate(4) sets schema version 4. The two strings closing this call are the identity
        // hash, which must equal the one inserted in createAllTables, and a legacy hash that
        // RoomOpenHelper also accepts when it checks the stored value.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 1138).isSupported) {
                    return;
                }
                // The column types, NOT NULL flags and PRIMARY KEY(`id`) must match the map built
                // in onValidateSchema() exactly. Otherwise it reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `event_table` (`id` TEXT NOT NULL, `calendar_id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `summary` TEXT, `event_repeat_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `location` TEXT, `org_id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `reminder` TEXT, `org_name` TEXT, `creator_id` INTEGER NOT NULL, `creator_name` TEXT, `event_role_type` INTEGER NOT NULL, `event_show_type` INTEGER NOT NULL, `ui_pick_all_day` INTEGER NOT NULL, `event_buttons` TEXT, `app_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps the identity hash that RoomOpenHelper reads back on
                // later opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed to RoomOpenHelper below. Row id 42 is
                // fixed, so INSERT OR REPLACE keeps exactly one row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c0dfd3d6eb2782880ca1f1143e5adb6')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 1137).isSupported) {
                    return;
                }
                // Only event_table is dropped. room_master_table stays, and its single row is
                // overwritten the next time createAllTables runs.
                db.execSQL("DROP TABLE IF EXISTS `event_table`");
                // Each registered callback is only checked for null, so a null entry throws
                // NullPointerException. A null list skips the loop. onCreate and onOpen repeat
                // this pattern.
                List<? extends RoomDatabase.Callback> list = EventRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(EventRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 1136).isSupported) {
                    return;
                }
                List<? extends RoomDatabase.Callback> list = EventRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(EventRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 1135).isSupported) {
                    return;
                }
                // mDatabase is assigned before the tracker is set up, so the database already
                // holds this connection when internalInitInvalidationTracker uses it.
                EventRoomDatabase_Impl.this.mDatabase = db;
                // This second PatchProxy call has no target and gets both the database and the
                // connection. The tracker is initialized only when that call reports it is not
                // supported.
                if (!PatchProxy.proxy(new Object[]{EventRoomDatabase_Impl.this, db}, null, null, true, 1144).isSupported) {
                    EventRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                }
                List<? extends RoomDatabase.Callback> list = EventRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(EventRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 1139).isSupported) {
                    return;
                }
                // Drops any full-text-search sync triggers before migrations alter tables. The
                // CREATE statement above defines no such table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty because the schema shown here has nothing to rebuild after a migration.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{db}, this, null, false, 1140);
                if (proxy2.isSupported) {
                    return (RoomOpenHelper.ValidationResult) proxy2.result;
                }
                // The capacity of 19 matches the 19 columns. In each Column the boolean means NOT
                // NULL and the next int is the primary-key position, so id alone has 1. Defaults
                // are null because the CREATE statement declares none.
                HashMap hashMap = new HashMap(19);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("calendar_id", new TableInfo.Column("calendar_id", "INTEGER", true, 0, null, 1));
                hashMap.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, 1));
                hashMap.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                hashMap.put("event_repeat_type", new TableInfo.Column("event_repeat_type", "INTEGER", true, 0, null, 1));
                hashMap.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
                hashMap.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, 1));
                hashMap.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                hashMap.put("org_id", new TableInfo.Column("org_id", "INTEGER", true, 0, null, 1));
                hashMap.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                hashMap.put("reminder", new TableInfo.Column("reminder", "TEXT", false, 0, null, 1));
                hashMap.put("org_name", new TableInfo.Column("org_name", "TEXT", false, 0, null, 1));
                hashMap.put("creator_id", new TableInfo.Column("creator_id", "INTEGER", true, 0, null, 1));
                hashMap.put("creator_name", new TableInfo.Column("creator_name", "TEXT", false, 0, null, 1));
                hashMap.put("event_role_type", new TableInfo.Column("event_role_type", "INTEGER", true, 0, null, 1));
                hashMap.put("event_show_type", new TableInfo.Column("event_show_type", "INTEGER", true, 0, null, 1));
                hashMap.put("ui_pick_all_day", new TableInfo.Column("ui_pick_all_day", "INTEGER", true, 0, null, 1));
                hashMap.put("event_buttons", new TableInfo.Column("event_buttons", "TEXT", false, 0, null, 1));
                hashMap.put("app_id", new TableInfo.Column("app_id", "INTEGER", true, 0, null, 1));
                // The foreign-key and index sets are empty. An index added to the live table
                // without being added here makes the comparison fail.
                TableInfo expected = new TableInfo("event_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "event_table");
                // On a match, validation passes with no message. Otherwise the message prints both
                // layouts: for example, if summary were NOT NULL in the file, Found shows notNull
                // true where Expected shows false.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "event_table(com.zalvolia.android.ecp.calendar.impl.cache.room.RoomEvent).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "6c0dfd3d6eb2782880ca1f1143e5adb6", "700e49f28a7d9e27581463bbed449445");
        // The context is checked only after the helper is built. A null context throws
        // IllegalArgumentException, and no SQLite helper is created.
        Context context = configuration.context;
        String name = configuration.name;
        if (context != null) {
            // The configured factory builds the SQLite helper, and openHelperCallback receives its
            // create, upgrade and open events.
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, openHelperCallback, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1145);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        HashMap hashMap = new HashMap();
        PatchProxyResult convertersProxy = PatchProxy.proxy(new Object[0], null, null, true, 1127);
        // The static PatchProxy call may supply the converter list. Otherwise EventDao, the only
        // key, maps to an empty list and so needs no type converters.
        List converters = convertersProxy.isSupported ? (List) convertersProxy.result : Collections.emptyList();
        hashMap.put(EventDao.class, converters);
        return hashMap;
    }

    @Override // com.zalvolia.android.ecp.calendar.impl.cache.room.EventRoomDatabase
    public EventDao eventDao() {
        EventDao dao;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1146);
        if (proxy.isSupported) {
            return (EventDao) proxy.result;
        }
        // Fast path: once the DAO is built, it is returned without taking the lock.
        if (this.eventDao != null) {
            return this.eventDao;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // building an EventDaoImpl. The later thread finds the first one's instance and returns
        // it.
        synchronized (this) {
            if (this.eventDao == null) {
                this.eventDao = new EventDaoImpl(this);
            }
            dao = this.eventDao;
        }
        return dao;
    }
}
