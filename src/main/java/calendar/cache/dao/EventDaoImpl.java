/*
 * Stores and reads calendar events in an SQLite table named event_table through Room, using one
 * INSERT OR REPLACE adapter, three reusable DELETE statements and a pooled SELECT query. Each DAO
 * method wraps its work in a Callable and hands it to CoroutinesRoom.execute, which runs it and
 * resumes the given Continuation with the result. Each DAO method, each Callable it builds and the
 * bind step first ask PatchProxy; when that answer is marked supported, it is returned in place of
 * the Room work. Writes run inside a transaction that commits only if the statement finishes
 * without throwing. The range delete and the range read share one overlap rule over start_time and
 * end_time.
 */
package calendar.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EventDaoImpl implements EventDao {
    /**
     * Every statement, query and transaction here is tied to this database; the anonymous
     * Callables reach it through EventDaoImpl.this.
     */
    public final RoomDatabase database;

    /**
     * Only insert uses this adapter. Because its SQL is INSERT OR REPLACE, a row that clashes on a
     * primary or unique key replaces the stored row instead of failing.
     */
    public final EntityInsertionAdapter<EventEntity> insertionAdapter;

    /**
     * Each delete method has its own statement holder. Calling acquire hands out a compiled
     * statement, and a matching release must follow so later calls can reuse it.
     */
    public final SharedSQLiteStatement deleteByCalendarStatement;
    public final SharedSQLiteStatement deleteByEventStatement;
    public final SharedSQLiteStatement deleteByTimeRangeStatement;

    /**
     * All four statement holders are built up front, but no SQL is compiled here; each holder
     * compiles its text when it is first acquired.
     */
    public EventDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EventEntity>(database) {
            @Override
            public String createQuery() {
                // These 19 column names fix the placeholder positions that bind fills. Adding,
                // removing or reordering a column means changing bind in step, or values land in
                // the wrong columns.
                return "INSERT OR REPLACE INTO `event_table` (`id`,`calendar_id`,`event_id`,`summary`,`event_repeat_type`,`start_time`,`end_time`,`location`,`org_id`,`deleted`,`reminder`,`org_name`,`creator_id`,`creator_name`,`event_role_type`,`event_show_type`,`ui_pick_all_day`,`event_buttons`,`app_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventEntity entity) {
                // When PatchProxy reports this call as supported, nothing is bound by this method.
                if (PatchProxy.proxy(new Object[]{statement, entity}, this, null, false, 1119).isSupported) {
                    return;
                }
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                statement.bindLong(2, (long) entity.calendarID);
                statement.bindLong(3, (long) entity.eventID);
                if (entity.summary == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.summary);
                }
                statement.bindLong(5, (long) entity.eventRepeatType);
                statement.bindLong(6, (long) entity.startTime);
                statement.bindLong(7, (long) entity.endTime);
                if (entity.location == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.location);
                }
                statement.bindLong(9, (long) entity.orgID);
                statement.bindLong(10, entity.deleted ? 1 : 0);
                if (entity.reminder == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.reminder);
                }
                if (entity.orgName == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.orgName);
                }
                statement.bindLong(13, (long) entity.creatorID);
                if (entity.creatorName == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.creatorName);
                }
                statement.bindLong(15, (long) entity.eventRoleType);
                statement.bindLong(16, (long) entity.eventShowType);
                statement.bindLong(17, entity.uiPickAllDay ? 1 : 0);
                // event_buttons is stored as text. The list becomes a string through the first
                // PatchProxy path that reports support, or otherwise through the Gson instance
                // from EventConverters.holder. A null outcome is written as SQL NULL.
                String eventButtonsJson = null;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity.eventButtons}, null, null, true, 1151);
                if (proxy.isSupported) {
                    eventButtonsJson = (String) proxy.result;
                } else {
                    PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{entity.eventButtons}, EventConverters.holder, null, false, 1149);
                    if (proxy2.isSupported) {
                        eventButtonsJson = (String) proxy2.result;
                    } else {
                        eventButtonsJson = EventConverters.holder.getGson().toJson((Object) entity.eventButtons);
                    }
                }
                if (eventButtonsJson == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, eventButtonsJson);
                }
                // app_id is bound last, at position 19, matching the final column named in
                // createQuery.
                statement.bindLong(19, entity.appID);
            }
        };
        new AtomicBoolean(false);
        this.deleteByCalendarStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM event_table WHERE calendar_id = ?";
            }
        };
        this.deleteByEventStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM event_table WHERE event_id = ?";
            }
        };
        this.deleteByTimeRangeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // An event matches the window S..E if it covers S (start <= S and end > S), covers
                // E (start < E and end >= E), or lies wholly inside it. With S=100 and E=200,
                // events 50-150, 150-250, 120-180 and 100-200 match. Events 50-100 and 200-300
                // only touch an edge and satisfy none of the three clauses.
                return "DELETE FROM event_table WHERE (start_time <= ? AND end_time > ?) OR (start_time < ? AND end_time >= ?) OR (start_time >= ? AND end_time <= ?)";
            }
        };
    }

    @Override
    public Object deleteBetween(final long startTime, final long endTime, Continuation<? super Unit> continuation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(startTime), new Long(endTime), continuation}, this, null, false, 1132);
        // The true flag runs the Callable in Room's transaction context. The returned Object is
        // either Unit or the coroutine suspension marker, as with any suspend function called from
        // Java.
        return proxy.isSupported ? proxy.result : CoroutinesRoom.execute(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() throws java.lang.Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1120);
                if (proxy.isSupported) {
                    return (Unit) proxy.result;
                }
                SupportSQLiteStatement acquire = EventDaoImpl.this.deleteByTimeRangeStatement.acquire();
                // Placeholders are bound in query order: 1 and 2 take the window start, 3 and 4
                // the window end, then 5 the start and 6 the end again. Swapping any pair changes
                // which events match.
                acquire.bindLong(1, startTime);
                acquire.bindLong(2, startTime);
                acquire.bindLong(3, endTime);
                acquire.bindLong(4, endTime);
                acquire.bindLong(5, startTime);
                acquire.bindLong(6, endTime);
                // Room throws here if a suspending transaction is active in a way this blocking
                // call cannot join. If executeUpdateDelete throws, setTransactionSuccessful is
                // skipped, so endTransaction in the finally block rolls the delete back.
                EventDaoImpl.this.database.assertNotSuspendingTransaction();
                EventDaoImpl.this.database.beginTransaction();
                try {
                    // The count of deleted rows is discarded, so a window with no matching events
                    // still completes normally with Unit.
                    acquire.executeUpdateDelete();
                    EventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.database.endTransaction();
                    // hand the shared statement back so it can be reused
                    SharedSQLiteStatement shared = EventDaoImpl.this.deleteByTimeRangeStatement;
                    shared.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByCalendarId(final long calendarId, Continuation<? super Unit> continuation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(calendarId), continuation}, this, null, false, 1130);
        return proxy.isSupported ? proxy.result : CoroutinesRoom.execute(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() throws java.lang.Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1124);
                if (proxy.isSupported) {
                    return (Unit) proxy.result;
                }
                SupportSQLiteStatement acquire = EventDaoImpl.this.deleteByCalendarStatement.acquire();
                acquire.bindLong(1, calendarId);
                EventDaoImpl.this.database.assertNotSuspendingTransaction();
                EventDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    EventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.database.endTransaction();
                    // hand the shared statement back so it can be reused
                    SharedSQLiteStatement shared = EventDaoImpl.this.deleteByCalendarStatement;
                    shared.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByEventId(final long eventId, Continuation<? super Unit> continuation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(eventId), continuation}, this, null, false, 1126);
        return proxy.isSupported ? proxy.result : CoroutinesRoom.execute(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() throws java.lang.Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1125);
                if (proxy.isSupported) {
                    return (Unit) proxy.result;
                }
                SupportSQLiteStatement acquire = EventDaoImpl.this.deleteByEventStatement.acquire();
                acquire.bindLong(1, eventId);
                EventDaoImpl.this.database.assertNotSuspendingTransaction();
                EventDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    EventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.database.endTransaction();
                    // hand the shared statement back so it can be reused
                    SharedSQLiteStatement shared = EventDaoImpl.this.deleteByEventStatement;
                    shared.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getEventsBetween(long startTime, long endTime, Continuation<? super List<EventEntity>> continuation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(startTime), new Long(endTime), continuation}, this, null, false, 1131);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Takes a pooled query object sized for 6 arguments. It must be released exactly once,
        // which the finally block below does after the cursor closes.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM event_table WHERE (start_time <= ? AND end_time > ?) OR (start_time < ? AND end_time >= ?) OR (start_time >= ? AND end_time <= ?)", 6);
        acquire.bindLong(1, startTime);
        acquire.bindLong(2, startTime);
        acquire.bindLong(3, endTime);
        acquire.bindLong(4, endTime);
        acquire.bindLong(5, startTime);
        acquire.bindLong(6, endTime);
        // The false flag means this read opens no transaction.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new java.util.concurrent.Callable<List<EventEntity>>() {
            @Override
            public List<EventEntity> call() throws java.lang.Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1121);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                // With false, the cursor is not first copied into memory, so it must stay open
                // until mapping ends.
                Cursor query = DBUtil.query(EventDaoImpl.this.database, acquire, false, null);
                try {
                    // Each column position is looked up by name once, before the loop. A missing
                    // column throws here instead of reading the wrong field later.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "calendar_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "event_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "summary");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "event_repeat_type");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "start_time");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "end_time");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "location");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "org_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "reminder");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "org_name");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "creator_id");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "creator_name");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "event_role_type");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "event_show_type");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "ui_pick_all_day");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "event_buttons");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "app_id");
                    // The list is sized from the row count, so an empty window yields an empty
                    // list, not null.
                    ArrayList<EventEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Nullable text columns are checked with isNull first so that NULL maps to
                        // null. Integer columns are read directly, so a NULL there would come back
                        // as 0.
                        String id = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        long calendarId = query.getLong(columnIndexOrThrow2);
                        long eventId = query.getLong(columnIndexOrThrow3);
                        String summary = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        int eventRepeatType = query.getInt(columnIndexOrThrow5);
                        long rowStartTime = query.getLong(columnIndexOrThrow6);
                        long rowEndTime = query.getLong(columnIndexOrThrow7);
                        String location = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        long orgId = query.getLong(columnIndexOrThrow9);
                        boolean deleted = query.getInt(columnIndexOrThrow10) != 0;
                        // Argument order must match the EventEntity constructor. Columns 11, 12
                        // and 14 are the nullable reminder, org name and creator name, column 17
                        // becomes a boolean through != 0, and the event_buttons text passes
                        // through EventConverters.toIntList.
                        EventEntity eventEntity = new EventEntity(id, calendarId, eventId, summary, eventRepeatType, rowStartTime, rowEndTime, location, orgId, deleted, query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16), query.getInt(columnIndexOrThrow17) != 0, EventConverters.toIntList(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18)), query.getLong(columnIndexOrThrow19));
                        arrayList.add(eventEntity);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the pooled query is released. Both steps run
                    // even when mapping throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final EventEntity eventEntity, Continuation<? super Unit> continuation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{eventEntity, continuation}, this, null, false, 1129);
        return proxy.isSupported ? proxy.result : CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1122);
                if (proxy.isSupported) {
                    return (Unit) proxy.result;
                }
                EventDaoImpl.this.database.assertNotSuspendingTransaction();
                EventDaoImpl.this.database.beginTransaction();
                try {
                    EventDaoImpl.this.insertionAdapter.insert(eventEntity);
                    EventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // No release call follows, unlike the delete methods, because the adapter
                    // acquires and releases its own statement inside insert.
                    EventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
