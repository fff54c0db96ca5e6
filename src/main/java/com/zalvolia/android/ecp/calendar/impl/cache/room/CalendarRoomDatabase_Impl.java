/*
 * Implements Room's database contract by hand. createOpenHelper supplies a RoomOpenHelper delegate
 * that creates, drops and validates calendar_table and records the identity hash in
 * room_master_table. The invalidation tracker observes that one table, and calendarDao() lazily
 * creates one shared CalendarDaoImpl. The hash given to RoomOpenHelper must match the one stored
 * in an existing database, or Room refuses to open it.
 */
package com.zalvolia.android.ecp.calendar.impl.cache.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import calendar.cache.dao.CalendarDao;
import calendar.cache.dao.CalendarDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room database holding the single table `calendar_table`, the columns that CalendarDaoImpl reads and
 * writes, keyed by calendar_id. Written by hand in the form of EventRoomDatabase_Impl, as this
 * build runs no annotation processor.
 */
public final class CalendarRoomDatabase_Impl extends CalendarRoomDatabase {
    /**
     * Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
     * both the identity hash and the legacy hash.
     */
    private static final String IDENTITY_HASH = "calendar_table_1";

    /**
     * volatile so that the double-checked locking in calendarDao() gives other threads a fully
     * built DAO.
     */
    private volatile CalendarDao calendarDao;

    @Override
    public void clearAllTables() {
        // Room's check throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The transaction makes the delete all-or-nothing.
            beginTransaction();
            db.execSQL("DELETE FROM `calendar_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file. VACUUM, which SQLite refuses inside a transaction, runs only when no outer
            // transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so calendar_table is the only
        // table watched.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "calendar_table");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_table` (`calendar_id` INTEGER NOT NULL, `summary` TEXT, `description` TEXT, `permission_type` INTEGER NOT NULL, `color` INTEGER NOT NULL, `public_scope` TEXT, `calendar_type` INTEGER NOT NULL, `role_type` INTEGER NOT NULL, `editors` TEXT, `creator` TEXT, `create_time` INTEGER NOT NULL, `timelines` TEXT, `school_period` TEXT, `subscribed` INTEGER NOT NULL, `visible_to_parents` INTEGER NOT NULL, `subscribe_info` TEXT, PRIMARY KEY(`calendar_id`))");
                // Room keeps the identity hash in room_master_table under the fixed id 42 and
                // checks it on every open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `calendar_table`");
            }

            // Nothing to do on create or after migration: the schema needs no seed data.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Makes the open database this instance's and lets the invalidation tracker set up
                // its tracking on it; without this, change notifications for calendar_table stay
                // off.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears FTS sync triggers before a migration; the table here is not an FTS table,
                // so there are none of its own.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected columns must match what createAllTables makes in name, type and
                // not-null flag. calendar_id alone has primary key position 1; all the other
                // columns have 0.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(16);
                columns.put("calendar_id", new TableInfo.Column("calendar_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                addColumn(columns, "summary", "TEXT", false);
                addColumn(columns, "description", "TEXT", false);
                addColumn(columns, "permission_type", "INTEGER", true);
                addColumn(columns, "color", "INTEGER", true);
                addColumn(columns, "public_scope", "TEXT", false);
                addColumn(columns, "calendar_type", "INTEGER", true);
                addColumn(columns, "role_type", "INTEGER", true);
                addColumn(columns, "editors", "TEXT", false);
                addColumn(columns, "creator", "TEXT", false);
                addColumn(columns, "create_time", "INTEGER", true);
                addColumn(columns, "timelines", "TEXT", false);
                addColumn(columns, "school_period", "TEXT", false);
                addColumn(columns, "subscribed", "INTEGER", true);
                addColumn(columns, "visible_to_parents", "INTEGER", true);
                addColumn(columns, "subscribe_info", "TEXT", false);
                TableInfo expected = new TableInfo("calendar_table", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "calendar_table");
                // Any difference, such as a missing column or a changed type, returns an invalid
                // result carrying both descriptions, and Room then refuses to open the database.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "calendar_table(RoomCalendar).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, openHelperCallback, false, false));
    }

    /**
     * For columns outside the primary key, position 0.
     */
    private static void addColumn(Map<String, TableInfo.Column> columns, String name, String type, boolean notNull) {
        columns.put(name, new TableInfo.Column(name, type, notNull, 0, null, TableInfo.CREATED_FROM_ENTITY));
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // CalendarDao is declared to need no type converters.
        map.put(CalendarDao.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @Override
    public CalendarDao calendarDao() {
        // Fast path without locking once the DAO exists. The second check inside the lock stops
        // two threads from each creating one.
        if (calendarDao != null) {
            return calendarDao;
        }
        synchronized (this) {
            if (calendarDao == null) {
                calendarDao = new CalendarDaoImpl(this);
            }
            return calendarDao;
        }
    }
}
