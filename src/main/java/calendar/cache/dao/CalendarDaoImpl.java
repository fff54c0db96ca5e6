/*
 * Stores and loads calendar records in the SQLite table calendar_table through Room, with
 * suspend-style writes (insert, update, delete by id, delete all) and a read of every row. The
 * constructor builds four reusable statement holders against one RoomDatabase: an insertion
 * adapter and an update adapter that bind the sixteen columns of a RoomCalendar, and two shared
 * delete statements. Each public method first asks PatchProxy whether to answer in its place.
 * Otherwise it hands a Callable to CoroutinesRoom.execute, which runs it on Room's executor and
 * resumes the Continuation with the result. Writes run inside a transaction that rolls back if the
 * body throws, and the read maps each cursor row back into a RoomCalendar.
 */
package calendar.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.calendar.impl.cache.room.RoomCalendar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every operation goes through the single database passed to the constructor. The adapters and
 * shared statements built there are reused across calls instead of being compiled again each time.
 */
public final class CalendarDaoImpl implements CalendarDao {
    /**
     * Binds a RoomCalendar into an INSERT OR REPLACE statement. insert uses it inside its own
     * transaction.
     */
    public final EntityInsertionAdapter<RoomCalendar> insertAdapter;
    public final RoomDatabase database;
    /**
     * Holds one compiled DELETE with a single id parameter. acquire and release bracket each use,
     * so one caller's bound id stays in place until that caller releases the statement.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Binds a RoomCalendar into an UPDATE keyed on calendar_id. update calls its handle method.
     */
    public final EntityDeletionOrUpdateAdapter<RoomCalendar> updateAdapter;

    public CalendarDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<RoomCalendar>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, if the new row conflicts with an existing row on a unique
                // constraint, the old row is deleted and the new one is written, so inserting the
                // same calendar twice leaves one row holding the later values.
                return "INSERT OR REPLACE INTO `calendar_table` (`calendar_id`,`summary`,`description`,`permission_type`,`color`,`public_scope`,`calendar_type`,`role_type`,`editors`,`creator`,`create_time`,`timelines`,`school_period`,`subscribed`,`visible_to_parents`,`subscribe_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomCalendar value) {
                // When PatchProxy reports isSupported, nothing is bound and the statement runs
                // with whatever parameters it already had. Otherwise the sixteen values are bound
                // in the same order as the column list above, using 1-based indexes.
                if (!PatchProxy.proxy(new Object[]{stmt, value}, this, null, false, 1092).isSupported) {
                    long tmp = value.getCalendarID();
                    stmt.bindLong(1, tmp);
                    // Nullable text fields go through bindNull when absent. Primitive int, long
                    // and boolean fields are always bound, so those columns never receive NULL
                    // from this adapter.
                    boolean _tmp = value.getSummary() == null;
                    if (_tmp) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, value.getSummary());
                    }
                    boolean _tmp_1 = value.getDescription() == null;
                    if (_tmp_1) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, value.getDescription());
                    }
                    int tmp_2 = value.getPermissionType();
                    stmt.bindLong(4, tmp_2);
                    int tmp_3 = value.getColor();
                    stmt.bindLong(5, tmp_3);
                    boolean _tmp_4 = value.getPublicScope() == null;
                    if (_tmp_4) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, value.getPublicScope());
                    }
                    int tmp_4 = value.getCalendarType();
                    stmt.bindLong(7, tmp_4);
                    int tmp_5 = value.getRoleType();
                    stmt.bindLong(8, tmp_5);
                    boolean _tmp_6 = value.getEditors() == null;
                    if (_tmp_6) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, value.getEditors());
                    }
                    boolean _tmp_7 = value.getCreator() == null;
                    if (_tmp_7) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, value.getCreator());
                    }
                    long tmp_6 = value.getCreateTime();
                    stmt.bindLong(11, tmp_6);
                    boolean _tmp_9 = value.getTimelines() == null;
                    if (_tmp_9) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, value.getTimelines());
                    }
                    boolean _tmp_10 = value.getSchoolPeriod() == null;
                    if (_tmp_10) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, value.getSchoolPeriod());
                    }
                    // Booleans are stored as 1 or 0, for example subscribed=true is written as 1.
                    // getAll reads them back as "not zero".
                    int _tmp_11 = value.getSubscribed() ? 1 : 0;
                    stmt.bindLong(14, (long)_tmp_11);
                    int _tmp_12 = value.getVisibleToParents() ? 1 : 0;
                    stmt.bindLong(15, (long)_tmp_12);
                    boolean _tmp_13 = value.getSubscribeInfo() == null;
                    if (_tmp_13) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, value.getSubscribeInfo());
                    }

                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RoomCalendar>(__db) {
            @Override
            public String createQuery() {
                // The statement has seventeen parameters: sixteen for SET and a seventeenth for
                // the WHERE clause. If no row has the given calendar_id, nothing changes and no
                // error is raised. OR ABORT makes a constraint violation fail this statement.
                return "UPDATE OR ABORT `calendar_table` SET `calendar_id` = ?,`summary` = ?,`description` = ?,`permission_type` = ?,`color` = ?,`public_scope` = ?,`calendar_type` = ?,`role_type` = ?,`editors` = ?,`creator` = ?,`create_time` = ?,`timelines` = ?,`school_period` = ?,`subscribed` = ?,`visible_to_parents` = ?,`subscribe_info` = ? WHERE `calendar_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomCalendar value) {
                if (!PatchProxy.proxy(new Object[]{stmt, value}, this, null, false, 1093).isSupported) {
                    // Indexes 1 to 16 mirror the insert adapter's binding so that column order
                    // stays the same in both adapters. Any change to one must be made in the
                    // other.
                    long tmp = value.getCalendarID();
                    stmt.bindLong(1, tmp);
                    boolean _tmp = value.getSummary() == null;
                    if (_tmp) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, value.getSummary());
                    }
                    boolean _tmp_1 = value.getDescription() == null;
                    if (_tmp_1) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, value.getDescription());
                    }
                    int tmp_2 = value.getPermissionType();
                    stmt.bindLong(4, tmp_2);
                    int tmp_3 = value.getColor();
                    stmt.bindLong(5, tmp_3);
                    boolean _tmp_4 = value.getPublicScope() == null;
                    if (_tmp_4) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, value.getPublicScope());
                    }
                    int tmp_4 = value.getCalendarType();
                    stmt.bindLong(7, tmp_4);
                    int tmp_5 = value.getRoleType();
                    stmt.bindLong(8, tmp_5);
                    boolean _tmp_6 = value.getEditors() == null;
                    if (_tmp_6) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, value.getEditors());
                    }
                    boolean _tmp_7 = value.getCreator() == null;
                    if (_tmp_7) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, value.getCreator());
                    }
                    long tmp_6 = value.getCreateTime();
                    stmt.bindLong(11, tmp_6);
                    boolean _tmp_9 = value.getTimelines() == null;
                    if (_tmp_9) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, value.getTimelines());
                    }
                    boolean _tmp_10 = value.getSchoolPeriod() == null;
                    if (_tmp_10) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, value.getSchoolPeriod());
                    }
                    int _tmp_11 = value.getSubscribed() ? 1 : 0;
                    stmt.bindLong(14, (long)_tmp_11);
                    int _tmp_12 = value.getVisibleToParents() ? 1 : 0;
                    stmt.bindLong(15, (long)_tmp_12);
                    boolean _tmp_13 = value.getSubscribeInfo() == null;
                    if (_tmp_13) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, value.getSubscribeInfo());
                    }
                    // The WHERE id comes from the same getter as the SET id at index 1. An update
                    // can therefore never change a row's calendar_id, only the other fifteen
                    // columns.
                    long tmp_13 = value.getCalendarID();
                    stmt.bindLong(17, tmp_13);

                }
            }
        };
        // Removes every row in calendar_table. Running it on an empty table succeeds and affects
        // nothing.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM calendar_table";
            }
        };
        // In SQLite, == means the same as =. An id with no matching row deletes nothing and raises
        // no error.
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM calendar_table WHERE calendar_id == ?";
            }
        };
    }

    @Override
    public Object insert(final RoomCalendar calendar, final Continuation<? super Unit> $completion) {
        // The PatchProxy result, when supported, is returned as is, in place of the coroutine
        // result. In that case the insert never reaches the database.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{calendar, $completion}, this, null, false, 1101);
        if (proxy.isSupported) {
            return proxy.result;
        } else {
            // The true flag asks Room to run the Callable on its transaction executor. The
            // Continuation is resumed with Unit when the body finishes, or with the thrown
            // exception.
            return CoroutinesRoom.execute(database, true, (Callable)(new Callable<Unit>() {
                @Override
                public Unit call() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1094);
                    if (proxy.isSupported) {
                        return (Unit)proxy.result;
                    } else {
                        // Room throws here if this runs on the main thread and the database does
                        // not allow main-thread queries. The check is made before any transaction
                        // opens.
                        database.assertNotMainThread();
                        database.beginTransaction();

                        Unit result;
                        try {
                            // The adapter acquires its shared statement, calls bind, runs the
                            // insert and releases the statement.
                            insertAdapter.insert(calendar);
                            // The transaction is marked successful only after the insert returns.
                            // If insert throws, this line is skipped and endTransaction in the
                            // finally block rolls the change back.
                            database.setTransactionSuccessful();
                            result = Unit.INSTANCE;
                        } finally {
                            // endTransaction runs on both the success and the failure path, so the
                            // transaction is always closed. When an exception is thrown, result is
                            // never returned and the exception propagates to the caller's
                            // coroutine.
                            database.endTransaction();
                        }

                        return result;
                    }
                }
            }), ($completion));
        }
    }

    @Override
    public Object update(final RoomCalendar calendar, final Continuation<? super Unit> $completion) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{calendar, $completion}, this, null, false, 1102);
        if (proxy.isSupported) {
            return proxy.result;
        } else {
            // Same shape as insert: PatchProxy first, then a transactional Callable run through
            // CoroutinesRoom.
            return CoroutinesRoom.execute(database, true, (Callable)(new Callable<Unit>() {
                @Override
                public Unit call() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1095);
                    if (proxy.isSupported) {
                        return (Unit)proxy.result;
                    } else {
                        database.assertNotMainThread();
                        database.beginTransaction();

                        Unit result;
                        try {
                            // handle binds the calendar through updateAdapter and runs the UPDATE.
                            // The count of changed rows it returns is dropped, so an update of a
                            // missing calendar completes as normal.
                            updateAdapter.handle(calendar);
                            database.setTransactionSuccessful();
                            result = Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }

                        return result;
                    }
                }
            }), ($completion));
        }
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{$completion}, this, null, false, 1100);
        if (proxy.isSupported) {
            return proxy.result;
        } else {
            return CoroutinesRoom.execute(database, true, (Callable)(new Callable<Unit>() {
                @Override
                public Unit call() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1096);
                    if (proxy.isSupported) {
                        return (Unit)proxy.result;
                    } else {
                        // The statement is acquired before the thread check and the transaction
                        // begin. If either of those throws, the finally block below is not reached
                        // and release is not called.
                        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                        database.assertNotMainThread();
                        database.beginTransaction();
                        Unit result;

                        try {
                            _stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            result = Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            // Release comes after endTransaction so the shared statement can be
                            // reused by the next deleteAll call.
                            deleteAllStatement.release(_stmt);
                        }
                        return result;
                    }
                }
            }), ($completion));
        }
    }

    @Override
    public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
        // The primitive id is boxed so it can go into PatchProxy's Object array. The id itself is
        // used unchanged in the database path.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id), $completion}, this, null, false, 1103);
        if (proxy.isSupported) {
            return proxy.result;
        } else {
            return CoroutinesRoom.execute(database, true, (Callable)(new Callable<Unit>() {
                @Override
                public Unit call() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1097);
                    if (proxy.isSupported) {
                        return (Unit)proxy.result;
                    } else {
                        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
                        // The id is bound before the transaction starts. Because the acquired
                        // statement is held until release, a concurrent deleteById cannot
                        // overwrite this binding.
                        _stmt.bindLong(1, id);
                        database.assertNotMainThread();
                        database.beginTransaction();

                        Unit result;
                        try {
                            // executeUpdateDelete returns the number of rows removed, either 0 or
                            // the matching rows. The count is not returned to the caller.
                            _stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            result = Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            // Releasing in finally returns the shared statement even when the
                            // delete throws.
                            deleteByIdStatement.release(_stmt);
                        }
                        return result;
                    }
                }
            }), ($completion));
        }
    }

    @Override
    public Object getAll(final Continuation<? super List<RoomCalendar>> $completion) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{$completion}, this, null, false, 1104);
        if (proxy.isSupported) {
            return proxy.result;
        } else {
            // The query is acquired with zero arguments. It must be released exactly once, which
            // the finally block inside the Callable does after the cursor has been read.
            RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM calendar_table", 0);
            CancellationSignal _cancellationSignal = new CancellationSignal();
            // The false flag means the read runs outside a transaction on Room's query executor.
            // The cancellation signal is passed to CoroutinesRoom so that cancelling the coroutine
            // can cancel the work.
            return CoroutinesRoom.execute(database, false, _cancellationSignal, (Callable)(new Callable<List<? extends RoomCalendar>>() {
                @Override
                public List<? extends RoomCalendar> call() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1098);
                    if (proxy.isSupported) {
                        return (List)proxy.result;
                    } else {
                        // The false argument asks DBUtil not to copy the cursor into memory first,
                        // so rows are read straight from the live query.
                        Cursor _cursor = DBUtil.query(database, _statement, false, null);

                        List calendars;
                        try {

                            // Column indexes are looked up by name once per query rather than once
                            // per row. getColumnIndexOrThrow throws if the table lacks a column,
                            // which ends the read with that exception after the cursor is closed
                            // in finally.
                            int _cursorIndexOfCalendarID = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
                            int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
                            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                            int _cursorIndexOfPermissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_type");
                            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                            int _cursorIndexOfPublicScope = CursorUtil.getColumnIndexOrThrow(_cursor, "public_scope");
                            int _cursorIndexOfCalendarType = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_type");
                            int _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(_cursor, "role_type");
                            int _cursorIndexOfEditors = CursorUtil.getColumnIndexOrThrow(_cursor, "editors");
                            int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
                            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                            int _cursorIndexOfTimelines = CursorUtil.getColumnIndexOrThrow(_cursor, "timelines");
                            int _cursorIndexOfSchoolPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "school_period");
                            int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                            int _cursorIndexOfVisibleToParents = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_to_parents");
                            int _cursorIndexOfSubscribeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe_info");
                            // The list is sized from the cursor's row count. An empty table yields
                            // an empty list rather than null.
                            List _result = new ArrayList(_cursor.getCount());

                            // The rows come back in no guaranteed order because the query has no
                            // ORDER BY.
                            while(_cursor.moveToNext()) {
                                long _tmpCalendarID = _cursor.getLong(_cursorIndexOfCalendarID);
                                String _tmpSummary;
                                // Each nullable text column is checked with isNull before
                                // getString, so a stored NULL becomes a null field rather than a
                                // value read from the cursor.
                                boolean _tmp = _cursor.isNull(_cursorIndexOfSummary);
                                if (_tmp) {
                                    _tmpSummary = null;
                                } else {
                                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                                }

                                String _tmpDescription;
                                boolean _tmp_1 = _cursor.isNull(_cursorIndexOfDescription);
                                if (_tmp_1) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }

                                int _tmpPermissionType = _cursor.getInt(_cursorIndexOfPermissionType);
                                int _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                                String _tmpPublicScope;
                                boolean _tmp_2 = _cursor.isNull(_cursorIndexOfPublicScope);
                                if (_tmp_2) {
                                    _tmpPublicScope = null;
                                } else {
                                    _tmpPublicScope = _cursor.getString(_cursorIndexOfPublicScope);
                                }

                                int _tmpCalendarType = _cursor.getInt(_cursorIndexOfCalendarType);
                                int _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
                                String _tmpEditors;
                                boolean _tmp_3 = _cursor.isNull(_cursorIndexOfEditors);
                                if (_tmp_3) {
                                    _tmpEditors = null;
                                } else {
                                    _tmpEditors = _cursor.getString(_cursorIndexOfEditors);
                                }

                                String _tmpCreator;
                                boolean _tmp_4 = _cursor.isNull(_cursorIndexOfCreator);
                                if (_tmp_4) {
                                    _tmpCreator = null;
                                } else {
                                    _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                                }

                                long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                                String _tmpTimelines;
                                boolean _tmp_5 = _cursor.isNull(_cursorIndexOfTimelines);
                                if (_tmp_5) {
                                    _tmpTimelines = null;
                                } else {
                                    _tmpTimelines = _cursor.getString(_cursorIndexOfTimelines);
                                }

                                String _tmpSchoolPeriod;
                                boolean _tmp_6 = _cursor.isNull(_cursorIndexOfSchoolPeriod);
                                if (_tmp_6) {
                                    _tmpSchoolPeriod = null;
                                } else {
                                    _tmpSchoolPeriod = _cursor.getString(_cursorIndexOfSchoolPeriod);
                                }

                                // Any nonzero value reads as true. For example, a stored 1 gives
                                // subscribed=true and a stored 0 gives false.
                                int _tmp_7 = _cursor.getInt(_cursorIndexOfSubscribed);
                                boolean _tmpSubscribed = _tmp_7 != 0;
                                int _tmp_8 = _cursor.getInt(_cursorIndexOfVisibleToParents);
                                boolean _tmpVisibleToParents = _tmp_8 != 0;
                                String _tmpSubscribeInfo;
                                boolean _tmp_9 = _cursor.isNull(_cursorIndexOfSubscribeInfo);
                                if (_tmp_9) {
                                    _tmpSubscribeInfo = null;
                                } else {
                                    _tmpSubscribeInfo = _cursor.getString(_cursorIndexOfSubscribeInfo);
                                }

                                // The constructor arguments follow the table's column order, the
                                // same order the adapters bind. Reordering RoomCalendar's
                                // constructor would require changing this call.
                                RoomCalendar _item = new RoomCalendar(_tmpCalendarID, _tmpSummary, _tmpDescription, _tmpPermissionType, _tmpColor, _tmpPublicScope, _tmpCalendarType, _tmpRoleType, _tmpEditors, _tmpCreator, _tmpCreateTime, _tmpTimelines, _tmpSchoolPeriod, _tmpSubscribed, _tmpVisibleToParents, _tmpSubscribeInfo);
                                _result.add(_item);
                            }

                            calendars = _result;
                        } finally {
                            // The cursor is closed and the query released even when a column
                            // lookup or a row read throws, so neither is left open after a
                            // failure.
                            _cursor.close();
                            _statement.release();
                        }
                        return calendars;
                    }
                }
            }), ($completion));
        }
    }
}
