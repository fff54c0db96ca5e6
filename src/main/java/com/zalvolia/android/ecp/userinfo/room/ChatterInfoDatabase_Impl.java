/*
 * A Room-backed SQLite store for a single chatter_info table, at schema version 1: user_id is the
 * key, with a JSON text column and an update time. RoomDatabase calls createOpenHelper to build a
 * helper whose delegate creates, validates and drops the table and writes the identity hash. It
 * calls createInvalidationTracker so that observers learn when chatter_info changes.
 * chatterInfoDao lazily builds one DAO bound to this database, and clearAllTables empties the
 * table. Every method first asks PatchProxy; when the result reports isSupported, that result is
 * returned and the method body is skipped.
 */
package com.zalvolia.android.ecp.userinfo.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chatter.cache.ChatterInfoDao;
import app.chatter.cache.ChatterInfoDao_Impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ChatterInfoDatabase_Impl extends ChatterInfoDatabase {
    /**
     * Cached DAO. It is volatile so that the unlocked read in chatterInfoDao sees a fully built
     * instance published by another thread.
     */
    public volatile ChatterInfoDao daoInstance;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed,
        // because the delete and VACUUM block on disk I/O.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // If execSQL throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            beginTransaction();
            db.execSQL("DELETE FROM `chatter_info`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // This runs in finally, so the WAL is checkpointed even after a failed delete. The
            // cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so when this call is nested in an outer
            // transaction the freed space is not reclaimed here.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 16582);
        if (proxy.isSupported) {
            return (InvalidationTracker) proxy.result;
        }
        // There are no FTS shadow tables and no views, so the tracker watches only the
        // chatter_info table itself.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "chatter_info");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{configuration}, this, null, false, 16583);
        if (proxy.isSupported) {
            return (SupportSQLiteOpenHelper) proxy.result;
        }
        // Delegate version 1 is the schema version. The two hash strings passed after the delegate
        // are checked by RoomOpenHelper against room_master_table to decide whether the on-disk
        // schema matches.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 16579).isSupported) {
                    return;
                }
                // user_id is the only primary key, so two rows can never share a user_id. All
                // three columns are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chatter_info` (`user_id` INTEGER NOT NULL, `userinfo_json_string` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. It must equal the first hash given to
                // RoomOpenHelper below, or opening fails as a schema mismatch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1e8ab57e3c6f5cf86e572c13d62acef8')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 16580).isSupported) {
                    return;
                }
                // Removes any FTS sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{db}, this, null, false, 16581);
                if (proxy.isSupported) {
                    return (RoomOpenHelper.ValidationResult) proxy.result;
                }
                // Column arguments are name, type, not-null flag, primary key position (1 for
                // user_id, 0 for the others), default value (none) and 1, which marks a column
                // created from an entity.
                HashMap hashMap = new HashMap(3);
                hashMap.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, 1));
                hashMap.put("userinfo_json_string", new TableInfo.Column("userinfo_json_string", "TEXT", true, 0, null, 1));
                hashMap.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
                // The expected table has no foreign keys and no indices, so either one on disk
                // makes validation fail.
                TableInfo expected = new TableInfo("chatter_info", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "chatter_info");
                // Any difference in columns, types, nullability or key position fails validation.
                // For example, a user_id read back as TEXT would show under Found in the message
                // below.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "chatter_info(com.zalvolia.android.ecp.userinfo.room.ChatterInfo).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 16578).isSupported) {
                    return;
                }
                // Drops only chatter_info; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `chatter_info`");
                // Each registered callback entry must be non-null, or requireNonNull throws a
                // NullPointerException.
                List<? extends RoomDatabase.Callback> list = ChatterInfoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ChatterInfoDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 16577).isSupported) {
                    return;
                }
                List<? extends RoomDatabase.Callback> list = ChatterInfoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ChatterInfoDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 16576).isSupported) {
                    return;
                }
                // mDatabase is set before the tracker is initialised, so the tracker and later
                // queries use this open connection.
                ChatterInfoDatabase_Impl.this.mDatabase = db;
                ChatterInfoDatabase_Impl database = ChatterInfoDatabase_Impl.this;
                // The tracker initialization can be replaced by a hotfix patch
                if (!PatchProxy.proxy(new Object[]{database, db}, null, null, true, 16587).isSupported) {
                    // Sets up the invalidation tracker's bookkeeping on the newly opened database.
                    database.internalInitInvalidationTracker(db);
                }
                List<? extends RoomDatabase.Callback> list = ChatterInfoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ChatterInfoDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }
        }, "1e8ab57e3c6f5cf86e572c13d62acef8", "00d2319c1cfa7ae79f616f4aee0d636e");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context fails here, before the helper factory is called. The name is passed on
        // unchanged, including null.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The first false keeps the file in the normal databases directory instead of the no-backup
        // one; the second allows no data loss on recovery.
        SupportSQLiteOpenHelper.Configuration openHelperConfig = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
        // The configuration's factory builds the actual helper. That helper wraps openHelper and
        // so drives the delegate callbacks above.
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 16585);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // Declares that ChatterInfoDao needs no type converters unless PatchProxy supplies a list.
        HashMap hashMap = new HashMap();
        // The DAO's converter list can be replaced by a hotfix patch
        PatchProxyResult converters = PatchProxy.proxy(new Object[0], null, null, true, 16574);
        List list = converters.isSupported ? (List) converters.result : Collections.emptyList();
        hashMap.put(ChatterInfoDao.class, list);
        return hashMap;
    }

    @Override // com.zalvolia.android.ecp.userinfo.room.ChatterInfoDatabase
    public ChatterInfoDao chatterInfoDao() {
        ChatterInfoDao chatterInfoDao;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 16586);
        if (proxy.isSupported) {
            return (ChatterInfoDao) proxy.result;
        }
        // Fast path with no locking once the DAO exists.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both pass the first check still
            // create only one ChatterInfoDao_Impl.
            if (this.daoInstance == null) {
                this.daoInstance = new ChatterInfoDao_Impl(this);
            }
            chatterInfoDao = this.daoInstance;
        }
        return chatterInfoDao;
    }
}
