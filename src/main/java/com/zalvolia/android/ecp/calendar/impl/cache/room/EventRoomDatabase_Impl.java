package com.zalvolia.android.ecp.calendar.impl.cache.room;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import calendar.cache.dao.EventDao;
import calendar.cache.dao.EventDaoImpl;

import d.u.d_2;
import d.u.j_2;
import d.u.k_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Room database holding the single table `event_table`. Every schema detail here (CREATE
 * statement, column map, identity hash) must change together, or the open-time check in g() fails.
 */
public final class EventRoomDatabase_Impl extends EventRoomDatabase {
    public volatile EventDao eventDao;

    @Override // androidx.room.RoomDatabase
    public void c() {
        // When the proxy reports the call as supported, its result replaces the method body. The
        // same guard opens every method below.
        if (PatchProxy.proxy(new Object[0], this, null, false, 1143).isSupported) {
            return;
        }
        a();
        d.w.a.b db = d_4.S();
        // The DELETE runs between h() and m(). i() sits in finally, so it runs even when the
        // DELETE throws.
        try {
            a();
            h();
            db.c("DELETE FROM `event_table`");
            m();
        } finally {
            i();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when db.o0() is false. It sits after i() in finally, so it also
            // runs after a failed DELETE.
            if (!db.o0()) {
                db.c("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public j_2 d() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1141);
        // `event_table` is the only table name handed to j_2. A new table must be listed here as
        // well.
        return proxy.isSupported ? (j_2) proxy.result : new j_2(this, new HashMap(0), new HashMap(0), "event_table");
    }

    @Override // androidx.room.RoomDatabase
    public d.w.a.c_2 e(d_2 configuration) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{configuration}, this, null, false, 1142);
        if (proxy.isSupported) {
            return (d.w.a.c_2) proxy.result;
        }
        k_2 openHelperCallback = new k_2(configuration, new k_2.a_2(4) {
            @Override // d.u.k_2.a_2
            public void a(d.w.a.b db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 1138).isSupported) {
                    return;
                }
                // The column types, NOT NULL flags and PRIMARY KEY(`id`) must match the map built
                // in g() exactly. Otherwise g() reports a mismatch.
                db.c("CREATE TABLE IF NOT EXISTS `event_table` (`id` TEXT NOT NULL, `calendar_id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `summary` TEXT, `event_repeat_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `location` TEXT, `org_id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `reminder` TEXT, `org_name` TEXT, `creator_id` INTEGER NOT NULL, `creator_name` TEXT, `event_role_type` INTEGER NOT NULL, `event_show_type` INTEGER NOT NULL, `ui_pick_all_day` INTEGER NOT NULL, `event_buttons` TEXT, `app_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed to k_2 below. Row id 42 is
                // fixed, so INSERT OR REPLACE keeps exactly one row.
                db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c0dfd3d6eb2782880ca1f1143e5adb6')");
            }

            @Override // d.u.k_2.a_2
            public void b(d.w.a.b db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 1137).isSupported) {
                    return;
                }
                db.c("DROP TABLE IF EXISTS `event_table`");
                // These loops do nothing with the entries of h except throw NullPointerException
                // if one is null. A null list is skipped.
                List<RoomDatabase.b> list = EventRoomDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(EventRoomDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override // d.u.k_2.a_2
            public void c(d.w.a.b db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 1136).isSupported) {
                    return;
                }
                List<RoomDatabase.b> list = EventRoomDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(EventRoomDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override // d.u.k_2.a_2
            public void d(d.w.a.b db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 1135).isSupported) {
                    return;
                }
                // The field a must be set before j(db) runs. j(db) is skipped when proxy 1144 is
                // supported.
                EventRoomDatabase_Impl.this.a = db;
                if (!PatchProxy.proxy(new Object[]{EventRoomDatabase_Impl.this, db}, null, null, true, 1144).isSupported) {
                    EventRoomDatabase_Impl.this.j(db);
                }
                List<RoomDatabase.b> list = EventRoomDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(EventRoomDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override // d.u.k_2.a_2
            public void f(d.w.a.b db) {
                if (PatchProxy.proxy(new Object[]{db}, this, null, false, 1139).isSupported) {
                    return;
                }
                d.u.r.b.a(db);
            }

            @Override // d.u.k_2.a_2
            public void e(d.w.a.b db) {
            }

            @Override // d.u.k_2.a_2
            public k_2.b g(d.w.a.b db) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{db}, this, null, false, 1140);
                if (proxy2.isSupported) {
                    return (k_2.b) proxy2.result;
                }
                // The capacity of 19 equals the column count. true marks NOT NULL columns, and 1
                // marks `id` as the only primary-key column, mirroring the CREATE TABLE in a(db).
                HashMap hashMap = new HashMap(19);
                hashMap.put("id", new d.u.r.c_2.a_2("id", "TEXT", true, 1, null, 1));
                hashMap.put("calendar_id", new d.u.r.c_2.a_2("calendar_id", "INTEGER", true, 0, null, 1));
                hashMap.put("event_id", new d.u.r.c_2.a_2("event_id", "INTEGER", true, 0, null, 1));
                hashMap.put("summary", new d.u.r.c_2.a_2("summary", "TEXT", false, 0, null, 1));
                hashMap.put("event_repeat_type", new d.u.r.c_2.a_2("event_repeat_type", "INTEGER", true, 0, null, 1));
                hashMap.put("start_time", new d.u.r.c_2.a_2("start_time", "INTEGER", true, 0, null, 1));
                hashMap.put("end_time", new d.u.r.c_2.a_2("end_time", "INTEGER", true, 0, null, 1));
                hashMap.put("location", new d.u.r.c_2.a_2("location", "TEXT", false, 0, null, 1));
                hashMap.put("org_id", new d.u.r.c_2.a_2("org_id", "INTEGER", true, 0, null, 1));
                hashMap.put("deleted", new d.u.r.c_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                hashMap.put("reminder", new d.u.r.c_2.a_2("reminder", "TEXT", false, 0, null, 1));
                hashMap.put("org_name", new d.u.r.c_2.a_2("org_name", "TEXT", false, 0, null, 1));
                hashMap.put("creator_id", new d.u.r.c_2.a_2("creator_id", "INTEGER", true, 0, null, 1));
                hashMap.put("creator_name", new d.u.r.c_2.a_2("creator_name", "TEXT", false, 0, null, 1));
                hashMap.put("event_role_type", new d.u.r.c_2.a_2("event_role_type", "INTEGER", true, 0, null, 1));
                hashMap.put("event_show_type", new d.u.r.c_2.a_2("event_show_type", "INTEGER", true, 0, null, 1));
                hashMap.put("ui_pick_all_day", new d.u.r.c_2.a_2("ui_pick_all_day", "INTEGER", true, 0, null, 1));
                hashMap.put("event_buttons", new d.u.r.c_2.a_2("event_buttons", "TEXT", false, 0, null, 1));
                hashMap.put("app_id", new d.u.r.c_2.a_2("app_id", "INTEGER", true, 0, null, 1));
                d.u.r.c_2 expected = new d.u.r.c_2("event_table", hashMap, new HashSet(0), new HashSet(0));
                d.u.r.c_2 existing = d.u.r.c_2.a(db, "event_table");
                // On mismatch, the message prints both the expected and the found table
                // description, so schema drift is readable from logs.
                if (expected.equals(existing)) {
                    return new k_2.b(true, null);
                }
                return new k_2.b(false, "event_table(com.zalvolia.android.ecp.calendar.impl.cache.room.RoomEvent).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "6c0dfd3d6eb2782880ca1f1143e5adb6", "700e49f28a7d9e27581463bbed449445");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context is rejected with IllegalArgumentException before any open helper is
        // built.
        if (context != null) {
            return configuration.a.a(new d.w.a.c_2.b(context, name, openHelperCallback, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> f() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1145);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        HashMap hashMap = new HashMap();
        PatchProxyResult convertersProxy = PatchProxy.proxy(new Object[0], null, null, true, 1127);
        // EventDao maps to the list from proxy 1127, or to an empty list when the proxy is not
        // supported.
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
        // Double-checked locking. The field is volatile, so this unsynchronized read never sees a
        // half-built EventDaoImpl. The check inside synchronized ensures only one instance per
        // database object.
        if (this.eventDao != null) {
            return this.eventDao;
        }
        synchronized (this) {
            if (this.eventDao == null) {
                this.eventDao = new EventDaoImpl(this);
            }
            dao = this.eventDao;
        }
        return dao;
    }
}
