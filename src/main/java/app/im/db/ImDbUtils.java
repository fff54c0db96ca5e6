/*
 * Routes the IM storage layer's SQL through the single WCDB connection that IMDBHelper hands out.
 * Each low-level call reports start, success or failure to DbMonitor and turns exceptions into
 * sentinel results (null, -1 or false) instead of throwing. Table-specific readers and writers
 * build SQL from the column enums, bind values by placeholder position and map cursor rows back
 * into model objects, for conversation core and settings, key-value stores, participants, read
 * indexes, message properties, mentions and attachments. Multi-step writes are bracketed by
 * beginTransaction and endTransaction, and beginTransaction will not open a second transaction
 * while one is active. The rest covers LZ4-aware request and response coding, a command-to-path
 * table, reflective edits to a class loader's native library path, and small file and string
 * helpers.
 */
package app.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import app.im.core.listener.IMClient;
import app.im.core.listener.IMOptions;
import im.sdk.util.IMUtils;
import im.core.db.helper.IMDBHelper;
import app.im.sdk.core.internal.db.listener.MemberListenerHub;
import app.lib.im.sdk.core.storage.database.DBCursor;
import app.lib.im.sdk.core.storage.database.DBConnection;
import app.lib.im.sdk.core.storage.database.DBStatement;
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBConnectionImpl;
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBCursorImpl;
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBStatementImpl;
import app.im.sdk.core.internal.utils.ConversationObserverRegistry;
import app.im.core.util.ImLogger;
import app.platform.im.sdk.internal.common.ImStringUtils;
import app.im.sdk.core.metrics.DbMonitor;
import app.im.readindex.MemberReadIndex;
import app.support.utils.AppUtils;

import com.bytedance.im.core.internal.db.IMAttachmentDao$DBAttachmentColumn;
import com.bytedance.im.core.internal.db.IMConversationCoreDao$DBConversationCoreColumn;
import com.bytedance.im.core.internal.db.IMConversationDao;
import com.bytedance.im.core.internal.db.IMConversationKvDao$DBConversationKvColumn;
import com.bytedance.im.core.internal.db.IMConversationMemberDao$DBParticipantColumn;
import com.bytedance.im.core.internal.db.IMConversationMemberReadDao$DBParticipantReadColumn;
import com.bytedance.im.core.internal.db.IMConversationSettingDao$DBConversationSettingColumn;
import com.bytedance.im.core.internal.db.IMMentionDao$DBMentionColumn;
import com.bytedance.im.core.internal.db.IMMsgKvDao$DBConversationKvColumn;
import com.bytedance.im.core.internal.db.IMMsgPropertyDao$DBMsgPropertyColumn;
import com.bytedance.im.core.internal.db.fts.IMFTSEntityDao;
import com.bytedance.im.core.internal.queue.CoderException;
import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationSettingInfo;
import com.bytedance.im.core.model.LocalPropertyItem;
import com.bytedance.im.core.model.Member;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteDatabaseCorruptException;
import com.tencent.wcdb.support.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.jpountz.lz4.LZ4Exception;
import net.jpountz.lz4.LZ4Factory;

/**
 * Holds no state and every method is static. Each database helper fetches the connection again
 * from IMDBHelper, so a missing connection is detected on each call rather than being cached.
 */
public class ImDbUtils {
    /**
     * Ignores null. An IOException from close is printed and not rethrown, so this can run in a
     * finally block without replacing an exception that is already propagating.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true for null or a clean close, and false when close throws anything. Callers can
     * check the outcome without writing their own try/catch.
     */
    public static boolean closeCursor(Cursor cursor) {
        if (cursor == null) {
            return true;
        }
        try {
            cursor.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns a wrapped cursor, or null when there is no open connection or the query throws. The
     * caller owns the cursor and must close it. DbMonitor receives failure kind 0 for a missing
     * connection and kind 1 for an exception, and the other helpers below follow the same
     * convention.
     */
    public static DBCursor rawQuery(String sql, String[] selectionArgs) {
        // The start hook fires before the connection check, so every call counts as started,
        // including calls that fail right away.
        DbMonitor.getInstance().onSqlStart();
        DBConnection openHelper = IMDBHelper.getInstance().getOpenHelper();
        DBCursorImpl cursor = null;
        if (openHelper == null) {
            DbMonitor.getInstance().onSqlFailure("rawQuery", 0, null);
            return null;
        }
        try {
            // The cast assumes the WCDB implementation of DBConnection. Any other implementation
            // throws ClassCastException here, which the catch below reports as failure kind 1 and
            // turns into a null result.
            DBConnectionImpl connection = (DBConnectionImpl) openHelper;
            // Logs only the SQL text. The bound selection arguments are not written to the log.
            ImLogger.info("imsdkdb" + sql);
            cursor = new DBCursorImpl(connection.database.rawQuery(sql, selectionArgs));
            DbMonitor.getInstance().onSqlSuccess("rawQuery");
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMDBProxy rawQuery:" + sql, e);
            IMUtils.reportException(e);
            DbMonitor.getInstance().onSqlFailure("rawQuery", 1, e);
        }
        return cursor;
    }

    /**
     * Inserts one row using conflict algorithm 0, which is CONFLICT_NONE in the SQLiteDatabase
     * API, and returns the new row id. It returns -1 for an empty table name, a missing
     * connection, or a failed insert.
     */
    public static long insertRow(String table, String nullColumnHack, ContentValues values) {
        if (TextUtils.isEmpty(table)) {
            return -1L;
        }
        DbMonitor.getInstance().onSqlStart();
        DBConnection openHelper = IMDBHelper.getInstance().getOpenHelper();
        if (openHelper == null) {
            DbMonitor.getInstance().onSqlFailure("insert", 0, null);
            return -1L;
        }
        try {
            SQLiteDatabase database = ((DBConnectionImpl) openHelper).database;
            long rowId;
            // Corruption is rethrown to the outer catch, so it is reported through IMUtils and
            // counted as a DbMonitor failure. Any other SQLException is only written to the WCDB
            // log and becomes -1, while DbMonitor still records a success.
            try {
                rowId = database.insertWithOnConflict(table, null, values, 0);
            } catch (SQLiteDatabaseCorruptException e) {
                throw e;
            } catch (SQLException e) {
                Log.e("WCDB.SQLiteDatabase", "Error inserting %s: %s", values, e);
                rowId = -1L;
            }
            DbMonitor.getInstance().onSqlSuccess("insert");
            return rowId;
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMDBProxy insert, table:" + table + ", nullColumnHack:null", e);
            IMUtils.reportException(e);
            DbMonitor.getInstance().onSqlFailure("insert", 1, e);
            return -1L;
        }
    }

    /**
     * Same flow as insertRow, but with conflict algorithm 5, which is CONFLICT_REPLACE. A row that
     * clashes on a unique or primary key is removed and the new row is inserted, so this works as
     * an upsert for tables such as conversation_kv and message_kv, whose primary keys are (id,
     * key).
     */
    public static long replaceRow(String table, String nullColumnHack, ContentValues values) {
        if (TextUtils.isEmpty(table)) {
            return -1L;
        }
        DbMonitor.getInstance().onSqlStart();
        DBConnection openHelper = IMDBHelper.getInstance().getOpenHelper();
        if (openHelper == null) {
            DbMonitor.getInstance().onSqlFailure("replace", 0, null);
            return -1L;
        }
        try {
            SQLiteDatabase database = ((DBConnectionImpl) openHelper).database;
            long rowId;
            try {
                // On a key clash the new row replaces the old one, so the returned id is that of
                // the newly written row, not the row that was removed.
                rowId = database.insertWithOnConflict(table, null, values, 5);
            } catch (SQLiteDatabaseCorruptException e) {
                throw e;
            } catch (SQLException e) {
                Log.e("WCDB.SQLiteDatabase", "Error inserting " + values, e);
                rowId = -1L;
            }
            DbMonitor.getInstance().onSqlSuccess("replace");
            return rowId;
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMDBProxy replace, table:" + table + ", nullColumnHack:null", e);
            IMUtils.reportException(e);
            DbMonitor.getInstance().onSqlFailure("replace", 1, e);
            return -1L;
        }
    }

    /**
     * Returns the number of rows changed, 0 when the WHERE clause matches nothing, and -1 for an
     * empty table name, a missing connection or an exception. The member upsert paths treat any
     * value of 0 or less as "row absent", so both 0 and -1 lead to an insert attempt.
     */
    public static int updateRows(String table, ContentValues values, String whereClause, String[] whereArgs) {
        if (TextUtils.isEmpty(table)) {
            return -1;
        }
        DbMonitor.getInstance().onSqlStart();
        DBConnection openHelper = IMDBHelper.getInstance().getOpenHelper();
        if (openHelper == null) {
            DbMonitor.getInstance().onSqlFailure("update", 0, null);
            return -1;
        }
        try {
            // The update goes through the connection wrapper rather than the raw database used by
            // insertRow. whereArgs bind to the '?' placeholders in whereClause, in order.
            int rows = ((DBConnectionImpl) openHelper).update(table, values, whereClause, whereArgs);
            DbMonitor.getInstance().onSqlSuccess("update");
            return rows;
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMDBProxy update, table:" + table + ", whereClause:" + whereClause, e);
            IMUtils.reportException(e);
            DbMonitor.getInstance().onSqlFailure("update", 1, e);
            return -1;
        }
    }

    /**
     * Returns true only when at least one row was removed. Deleting nothing and failing both
     * return false, so false does not by itself mean an error happened.
     */
    public static boolean deleteRows(String table, String whereClause, String[] whereArgs) {
        if (TextUtils.isEmpty(table)) {
            return false;
        }
        DbMonitor.getInstance().onSqlStart();
        DBConnection openHelper = IMDBHelper.getInstance().getOpenHelper();
        if (openHelper == null) {
            DbMonitor.getInstance().onSqlFailure("delete", 0, null);
            return false;
        }
        try {
            int rows = ((DBConnectionImpl) openHelper).delete(table, whereClause, whereArgs);
            DbMonitor.getInstance().onSqlSuccess("delete");
            return rows > 0;
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMDBProxy delete, table:" + table + ", whereClause:" + whereClause, e);
            IMUtils.reportException(e);
            DbMonitor.getInstance().onSqlFailure("delete", 1, e);
            return false;
        }
    }

    /**
     * Returns null for empty SQL, a missing connection or a compile error. The caller owns the
     * compiled statement and must release it, as the callers here do with
     * IMDBHelper.closeStatement in finally.
     */
    public static DBStatement compileStatement(String sql) {
        if (TextUtils.isEmpty(sql)) {
            return null;
        }
        DbMonitor.getInstance().onSqlStart();
        DBConnection openHelper = IMDBHelper.getInstance().getOpenHelper();
        if (openHelper == null) {
            DbMonitor.getInstance().onSqlFailure("compile_statement", 0, null);
            return null;
        }
        try {
            DBConnectionImpl connection = (DBConnectionImpl) openHelper;
            DBStatementImpl statement = new DBStatementImpl(connection.database.compileStatement(sql));
            DbMonitor.getInstance().onSqlSuccess("compile_statement");
            return statement;
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMDBProxy compileStatement:" + sql, e);
            IMUtils.reportException(e);
            DbMonitor.getInstance().onSqlFailure("compile_statement", 1, e);
            return null;
        }
    }

    /**
     * Fills placeholders 1 to 12 of the statement built in insertOrUpdateConversationCore.
     * Bindings are addressed by index, so the order of the calls below does not matter, only which
     * index each value goes to. Clearing first stops values left over from an earlier use of the
     * statement from leaking into this row.
     */
    public static void bindConversationCore(DBStatement statement, ConversationCoreInfo info) {
        if (statement != null) {
            DBStatementImpl statementImpl = (DBStatementImpl) statement;
            statementImpl.clearBindings();
            String conversationId = info.getConversationId();
            // A null string is stored as an empty string. After a round trip through this table,
            // these text columns read back as "" and not null.
            statementImpl.statement.bindString(1, conversationId == null ? "" : conversationId);
            statementImpl.bindLong(2, info.getVersion());
            String name = info.getName();
            statementImpl.statement.bindString(3, name == null ? "" : name);
            String icon = info.getIcon();
            statementImpl.statement.bindString(5, icon == null ? "" : icon);
            String desc = info.getDesc();
            statementImpl.statement.bindString(4, desc == null ? "" : desc);
            String notice = info.getNotice();
            statementImpl.statement.bindString(6, notice == null ? "" : notice);
            statementImpl.bindLong(7, info.getOwner());
            String secOwner = info.getSecOwner();
            statementImpl.statement.bindString(8, secOwner == null ? "" : secOwner);
            statementImpl.bindLong(9, info.getSilent());
            statementImpl.bindLong(10, info.getSilentNormalOnly());
            statementImpl.bindLong(11, info.getMode());
            String extStr = info.getExtStr();
            statementImpl.statement.bindString(12, extStr == null ? "" : extStr);
        }
    }

    /**
     * Upserts one conversation_core row keyed by conversation id and returns true when the
     * statement changed at least one row. It returns false for null info, an empty id, or any
     * exception, including a null statement, because the cast below then throws.
     */
    public static boolean insertOrUpdateConversationCore(ConversationCoreInfo info) {
        if (info == null || TextUtils.isEmpty(info.getConversationId())) {
            return false;
        }
        boolean result = false;
        DBStatement statement = null;
        try {
            // Throws NullPointerException when client options are not set yet. The catch below
            // turns that into a false result before any SQL is built.
            Objects.requireNonNull(IMClient.getInstance().getOptions());
            StringBuilder columnsBuilder = new StringBuilder();
            StringBuilder placeholdersBuilder = new StringBuilder();
            columnsBuilder.append(" replace into conversation_core(");
            IMConversationCoreDao$DBConversationCoreColumn[] columns = IMConversationCoreDao$DBConversationCoreColumn.values();
            // Only the first twelve enum constants are used. Their declaration order sets both the
            // SQL column list and the meaning of bind positions 1 to 12 in bindConversationCore.
            // For columns a,b,c the loop would build "replace into conversation_core(a,b,c," and
            // "?,?,?,", and the code below drops each trailing comma.
            for (int i = 0; i < 12; i++) {
                columnsBuilder.append(columns[i].key);
                columnsBuilder.append(",");
                placeholdersBuilder.append("?,");
            }
            String columnsSql = columnsBuilder.toString();
            String placeholdersSql = placeholdersBuilder.toString();
            String sql = columnsSql.substring(0, columnsSql.length() - 1) + ") values ("
                    + placeholdersSql.substring(0, placeholdersSql.length() - 1) + ");";
            // beginTransaction only logs when a transaction is already open, and in that case the
            // endTransaction call in finally ends that outer transaction.
            beginTransaction("IMConversationCoreDao.insertOrUpdate");
            statement = compileStatement(sql);
            bindConversationCore(statement, info);
            // If compileStatement returned null, bindConversationCore skipped its work and this
            // call throws NullPointerException. The catch handles it and result stays false.
            result = ((DBStatementImpl) statement).executeUpdateDelete() > 0;
            if (result) {
                Objects.requireNonNull(IMClient.getInstance().getOptions());
            }
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMConversationCoreDao insertOrUpdate ", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            // Runs on every path with successful=true, and ends the transaction before the
            // statement is closed.
            endTransaction("IMConversationCoreDao.insertOrUpdate", true);
            IMDBHelper.closeStatement(statement);
        }
        return result;
    }

    /**
     * Returns the stored row for the id, or null when the id is empty, no row exists, or the query
     * fails.
     */
    public static ConversationCoreInfo getConversationCoreInfo(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return null;
        }
        ConversationCoreInfo info = null;
        DBCursor cursor = null;
        try {
            cursor = rawQuery("select * from conversation_core where "
                    + IMConversationCoreDao$DBConversationCoreColumn.COLUMN_ID.key + "=?", new String[]{conversationId});
            DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
            // When rawQuery returns null, calling moveToFirst throws NullPointerException. That
            // lands in the catch, and the result is null just as for a missing row.
            if (cursorImpl.moveToFirst()) {
                info = cursorToConversationCoreInfo(cursor);
            }
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMConversationCoreDao get ", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeCursor(cursor);
        }
        return info;
    }

    /**
     * Reads only the cursor's current row and never moves the cursor. Each column is found by name
     * through getColumnIndex, so the mapping does not depend on the column order that "select *"
     * returns.
     */
    public static ConversationCoreInfo cursorToConversationCoreInfo(DBCursor cursor) {
        ConversationCoreInfo info = new ConversationCoreInfo();
        DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
        info.setConversationId(cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_ID.key)));
        info.setVersion(cursorImpl.getLong(cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_VERSION.key)));
        info.setName(cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_NAME.key)));
        info.setIcon(cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_ICON.key)));
        info.setDesc(cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_DESC.key)));
        info.setNotice(cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_NOTICE.key)));
        info.setOwner(cursorImpl.getLong(cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_OWNER_ID.key)));
        info.setSecOwner(cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_SEC_OWNER.key)));
        info.setSilent(cursorImpl.getInt(cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_SILENT.key)));
        info.setSilentNormalOnly(cursorImpl.getInt(cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_SILENT_NORMAL_ONLY.key)));
        info.setMode(cursorImpl.getInt(cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_MODE.key)));
        info.setExtStr(cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_EXT.key)));
        return info;
    }

    /**
     * Same upsert pattern as insertOrUpdateConversationCore, with eight setting columns. It opens
     * no transaction of its own, so it joins one the caller may have open.
     */
    public static boolean insertOrUpdateConversationSetting(ConversationSettingInfo info) {
        if (info == null || TextUtils.isEmpty(info.getConversationId())) {
            return false;
        }
        boolean result = false;
        DBStatement statement = null;
        try {
            StringBuilder columnsBuilder = new StringBuilder();
            StringBuilder placeholdersBuilder = new StringBuilder();
            columnsBuilder.append(" replace into conversation_setting(");
            IMConversationSettingDao$DBConversationSettingColumn[] columns = IMConversationSettingDao$DBConversationSettingColumn.values();
            // The first eight enum constants define the column list, and bindConversationSetting
            // binds them at positions 1 to 8 in the same order.
            for (int i = 0; i < 8; i++) {
                columnsBuilder.append(columns[i].key);
                columnsBuilder.append(",");
                placeholdersBuilder.append("?,");
            }
            String columnsSql = columnsBuilder.toString();
            String placeholdersSql = placeholdersBuilder.toString();
            statement = compileStatement(columnsSql.substring(0, columnsSql.length() - 1) + ") values ("
                    + placeholdersSql.substring(0, placeholdersSql.length() - 1) + ");");
            bindConversationSetting(statement, info);
            result = ((DBStatementImpl) statement).executeUpdateDelete() > 0;
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMConversationSettingDao insertOrUpdate", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeStatement(statement);
        }
        return result;
    }

    /**
     * Clears old bindings, then fills positions 1 to 8. Null id and ext strings are stored as "".
     */
    public static void bindConversationSetting(DBStatement statement, ConversationSettingInfo info) {
        if (statement != null) {
            DBStatementImpl statementImpl = (DBStatementImpl) statement;
            statementImpl.clearBindings();
            String conversationId = info.getConversationId();
            statementImpl.statement.bindString(1, conversationId == null ? "" : conversationId);
            statementImpl.bindLong(2, info.getVersion());
            statementImpl.bindLong(3, info.getStickTop());
            statementImpl.bindLong(4, info.getMute());
            String extStr = info.getExtStr();
            statementImpl.statement.bindString(5, extStr == null ? "" : extStr);
            statementImpl.bindLong(6, info.getFavor());
            statementImpl.bindLong(7, info.getSetTopTime());
            statementImpl.bindLong(8, info.getSetFavoriteTime());
        }
    }

    /**
     * Returns null for an empty id, a missing row or a failed query. As with the core lookup, a
     * null cursor ends up in the catch.
     */
    public static ConversationSettingInfo getConversationSettingInfo(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return null;
        }
        ConversationSettingInfo info = null;
        DBCursor cursor = null;
        try {
            cursor = rawQuery("select * from conversation_setting where "
                    + IMConversationSettingDao$DBConversationSettingColumn.COLUMN_ID.key + "=?", new String[]{conversationId});
            DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
            if (cursorImpl.moveToFirst()) {
                info = cursorToConversationSettingInfo(cursor);
            }
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMConversationSettingDao get ", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeCursor(cursor);
        }
        return info;
    }

    /**
     * Maps the current row into a new ConversationSettingInfo without advancing the cursor.
     */
    public static ConversationSettingInfo cursorToConversationSettingInfo(DBCursor cursor) {
        ConversationSettingInfo info = new ConversationSettingInfo();
        DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
        info.setConversationId(cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_ID.key)));
        info.setVersion(cursorImpl.getLong(cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_VERSION.key)));
        info.setStickTop(cursorImpl.getInt(cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_STICK_TOP.key)));
        info.setMute(cursorImpl.getInt(cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_MUTE.key)));
        info.setExtStr(cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_EXT.key)));
        info.setFavor(cursorImpl.getInt(cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_FAVORITE.key)));
        // The two time columns are read with getInt, not getLong.
        info.setSetTopTime(cursorImpl.getInt(cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_SET_TOP_TIME.key)));
        info.setSetFavoriteTime(cursorImpl.getInt(cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_SET_FAVORITE_TIME.key)));
        return info;
    }

    /**
     * Selects only the value column. The composite primary key declared in
     * buildConversationKvTableSql allows at most one row per (conversation id, key), so the first
     * row is the only row. Returns null for empty arguments, no row, or an error.
     */
    public static String getConversationKvValue(String conversationId, String key) {
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(key)) {
            return null;
        }
        DBCursor cursor = null;
        try {
            cursor = rawQuery("select value from conversation_kv where "
                    + IMConversationKvDao$DBConversationKvColumn.COLUMN_CONV_ID.key + "=? AND "
                    + IMConversationKvDao$DBConversationKvColumn.COLUMN_KEY.key + "=?", new String[]{conversationId, key});
            DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
            if (cursorImpl.moveToFirst()) {
                return cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationKvDao$DBConversationKvColumn.COLUMN_VALUE.key));
            }
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMConversationKvDao get", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeCursor(cursor);
        }
        return null;
    }

    /**
     * An empty or null value deletes the pair instead of storing it. For example,
     * ("c1","draft","") deletes the row for c1/draft, while ("c1","draft","hi") replaces it with
     * "hi". Both paths reject an empty id or key.
     */
    public static boolean insertOrUpdateConversationKv(String conversationId, String key, String value) {
        boolean result = false;
        if (TextUtils.isEmpty(value)) {
            if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(key)) {
                ImLogger.error("IMConversationKvDao ", "delete invalid:" + conversationId + ", " + key, null);
            } else {
                try {
                    // The statement is built by string concatenation. Each double quote in the id
                    // and key is doubled so the value cannot end the quoted token early: a key of
                    // a"b is written as "a""b".
                    boolean executed = execSql("delete from conversation_kv where "
                            + IMConversationKvDao$DBConversationKvColumn.COLUMN_CONV_ID.key + "=\""
                            + conversationId.replace("\"", "\"\"") + "\" AND "
                            + IMConversationKvDao$DBConversationKvColumn.COLUMN_KEY.key + "=\""
                            + key.replace("\"", "\"\"") + "\"");
                    // execSql returns true whenever the statement runs, so this warning appears
                    // only for a missing connection or an SQL error, not when no row matched.
                    if (!executed) {
                        ImLogger.warn("IMConversationKvDao delete failed:" + conversationId + ", " + key);
                    }
                    result = executed;
                } catch (Exception e) {
                    ImLogger.warn("IMConversationKvDao ");
                    e.printStackTrace();
                    IMUtils.reportException(e);
                }
            }
            return result;
        } else if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(key)) {
            ImLogger.warn("IMConversationKvDao insertOrUpdate params invalid, cid:" + conversationId + ", key:" + key);
            return false;
        } else {
            ContentValues values = new ContentValues();
            values.put(IMConversationKvDao$DBConversationKvColumn.COLUMN_CONV_ID.key, conversationId);
            values.put(IMConversationKvDao$DBConversationKvColumn.COLUMN_KEY.key, key);
            values.put(IMConversationKvDao$DBConversationKvColumn.COLUMN_VALUE.key, value);
            // replaceRow overwrites any existing (conversation id, key) row, so one call covers
            // both insert and update.
            long rowId = replaceRow("conversation_kv", null, values);
            if (rowId < 0L) {
                ImLogger.warn("IMConversationKvDao insertOrUpdate failed, cid:" + conversationId + ", key:" + key + ", value:" + value + ", result:" + rowId);
            }
            // A row id of -1 signals failure. Any positive id counts as success.
            return rowId > 0L;
        }
    }

    /**
     * Returns the participants of one conversation whose user id is in uids, ordered by sort
     * order. The uid list is placed straight into the IN clause, joined with commas: uids [5,9]
     * give "in (5,9)". An empty id returns Collections.emptyList(), which cannot be modified,
     * while other paths return a mutable ArrayList.
     */
    public static List<Member> getMembersByIds(String conversationId, List<Long> uids) {
        if (TextUtils.isEmpty(conversationId)) {
            return Collections.emptyList();
        }
        ArrayList<Member> members = new ArrayList<>();
        DBCursor cursor = null;
        try {
            cursor = rawQuery("select * from participant where "
                    + IMConversationMemberDao$DBParticipantColumn.COLUMN_CONVERSATION_ID.key + "=? and "
                    + IMConversationMemberDao$DBParticipantColumn.COLUMN_USER_ID.key + " in ("
                    + ImStringUtils.join(uids, ",") + ") order by "
                    + IMConversationMemberDao$DBParticipantColumn.COLUMN_SORT_ORDER.key, new String[]{conversationId});
            // A failed query leaves the cursor null. The call throws here, the catch runs, and the
            // list returned is empty.
            while (((DBCursorImpl) cursor).moveToNext()) {
                members.add(cursorToMember(cursor));
            }
            ImLogger.info("IMConversationMemberDao getMemberList by ids, result:" + members.size());
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMConversationMemberDao getMemberList", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeCursor(cursor);
        }
        return members;
    }

    /**
     * Always returns a non-null, mutable list of user ids, ordered by sort order. It is empty for
     * an empty id or an error.
     */
    public static List<Long> getMemberIds(String conversationId) {
        ArrayList<Long> uids = new ArrayList<>();
        if (TextUtils.isEmpty(conversationId)) {
            return uids;
        }
        long startTime = System.currentTimeMillis();
        DBCursor cursor = null;
        try {
            cursor = rawQuery("select * from participant where "
                    + IMConversationMemberDao$DBParticipantColumn.COLUMN_CONVERSATION_ID.key + "=? order by "
                    + IMConversationMemberDao$DBParticipantColumn.COLUMN_SORT_ORDER.key, new String[]{conversationId});
            // -1 marks "not looked up yet". The user id column index is resolved on the first row
            // and reused for every later row.
            int columnIndex = -1;
            while (true) {
                DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
                if (!cursorImpl.moveToNext()) {
                    break;
                }
                if (columnIndex < 0) {
                    columnIndex = cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_USER_ID.key);
                }
                uids.add(Long.valueOf(cursorImpl.getLong(columnIndex)));
            }
            // Cost is reported only when the whole loop finished without an exception.
            DbMonitor.getInstance().reportCost("getMemberId", startTime);
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMConversationMemberDao getMemberId", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeCursor(cursor);
        }
        return uids;
    }

    /**
     * Returns full Member objects for the conversation, in sort order. It gives an unmodifiable
     * empty list for an empty id and a mutable, possibly empty list otherwise.
     */
    public static List<Member> getMemberList(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return Collections.emptyList();
        }
        long startTime = System.currentTimeMillis();
        ArrayList<Member> members = new ArrayList<>();
        DBCursor cursor = null;
        try {
            cursor = rawQuery("select * from participant where "
                    + IMConversationMemberDao$DBParticipantColumn.COLUMN_CONVERSATION_ID.key + "=? order by "
                    + IMConversationMemberDao$DBParticipantColumn.COLUMN_SORT_ORDER.key, new String[]{conversationId});
            while (((DBCursorImpl) cursor).moveToNext()) {
                members.add(cursorToMember(cursor));
            }
            DbMonitor.getInstance().reportCost("getMemberList", startTime);
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMConversationMemberDao getMemberList", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeCursor(cursor);
        }
        return members;
    }

    /**
     * Removes every participant row of the conversation. There is no empty-id check here.
     * Listeners are notified only when at least one row was actually deleted.
     */
    public static boolean deleteConversationMembers(String conversationId) {
        ImLogger.info("IMConversationMemberDao deleteConversation, cid:" + conversationId);
        boolean deleted = deleteRows("participant",
                IMConversationMemberDao$DBParticipantColumn.COLUMN_CONVERSATION_ID.key + "=?", new String[]{conversationId});
        if (deleted) {
            MemberListenerHub.getInstance().onDataDeleted(conversationId, IMFTSEntityDao.DBFTSColumn.COLUMN_CONVERSATION_ID.key, 3);
        }
        return deleted;
    }

    /**
     * Builds the complete participant row used for inserts, including uid and conversation id,
     * which the update paths use only in their WHERE clause.
     */
    public static ContentValues memberToContentValues(Member member) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_USER_ID.key, Long.valueOf(member.getUid()));
        contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_ALIAS.key, member.getAlias());
        contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_CONVERSATION_ID.key, member.getConversationId());
        contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_ROLE.key, Integer.valueOf(member.getRole()));
        contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_SORT_ORDER.key, Long.valueOf(member.getSortOrder()));
        contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_SEC_UID.key, member.getSecUid());
        contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_SILENT.key, Integer.valueOf(member.getSilent()));
        contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_SILENT_TIME.key, Long.valueOf(member.getSilentTime()));
        return contentValues;
    }

    /**
     * Upserts members in two passes inside one transaction: each member is first updated by (uid,
     * conversation id), and the members whose update changed no rows are inserted afterwards.
     * Listeners get onMemberUpdated(false, m) for each update and (true, m) for each successful
     * insert. Returns false for an empty id or a null or empty list, and true otherwise once the
     * work has been attempted.
     */
    public static boolean insertOrUpdateMembers(String conversationId, int conversationType, List<Member> list) {
        if (TextUtils.isEmpty(conversationId) || list == null || list.isEmpty()) {
            return false;
        }
        ImLogger.info("IMConversationMemberDao insertOrUpdateMember, cid:" + conversationId);
        long startTime = System.currentTimeMillis();
        // Members whose update affected nothing wait here. All update notifications are sent
        // before any insert notification.
        ArrayList<Member> pendingInserts = new ArrayList<>();
        // Opened before the loop, so the updates and inserts commit together or, through the
        // catch, are rolled back together.
        beginTransaction("IMConversationMemberDao.insertOrUpdateMember(String,List)");
        try {
            for (Member member : list) {
                if (member != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_SORT_ORDER.key, Long.valueOf(member.getSortOrder()));
                    contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_ROLE.key, Integer.valueOf(member.getRole()));
                    contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_ALIAS.key, member.getAlias());
                    contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_SEC_UID.key, member.getSecUid());
                    contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_SILENT.key, Integer.valueOf(member.getSilent()));
                    contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_SILENT_TIME.key, Long.valueOf(member.getSilentTime()));
                    // Only the mutable columns are set here. The uid is bound as a string to the
                    // first placeholder and the conversation id to the second. A return value of 0
                    // (no row) or -1 (failure) both queue the member for insert.
                    if (updateRows("participant", contentValues, IMConversationMemberDao$DBParticipantColumn.COLUMN_USER_ID.key + "=? AND " + IMConversationMemberDao$DBParticipantColumn.COLUMN_CONVERSATION_ID.key + "=?", new String[]{String.valueOf(member.getUid()), conversationId}) <= 0) {
                        // The conversation type is stored on the Member object itself before it is
                        // queued for insert.
                        member.setConversationType(conversationType);
                        pendingInserts.add(member);
                    } else {
                        MemberListenerHub.getInstance().onMemberUpdated(false, member);
                    }
                }
            }
            for (Member member : pendingInserts) {
                // Only inserts that return a positive row id notify listeners. A member whose
                // insert fails stays silent.
                if (insertRow("participant", null, memberToContentValues(member)) > 0L) {
                    MemberListenerHub.getInstance().onMemberUpdated(true, member);
                }
            }
            endTransaction("IMConversationMemberDao.insertOrUpdateMember(String,List)", true);
            DbMonitor.getInstance().reportCost("insertOrUpdateMember", startTime);
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMConversationMemberDao", e);
            // Passing false makes endTransaction skip setTransactionSuccessful, so the open
            // transaction is rolled back.
            endTransaction("IMConversationMemberDao.insertOrUpdateMember(String,List)", false);
        }
        // Runs outside the try, so a missing registry instance throws to the caller after the
        // transaction has already ended.
        Objects.requireNonNull(ConversationObserverRegistry.getInstance());
        list.isEmpty();
        return true;
    }

    /**
     * Same update-then-insert passes and notifications as insertOrUpdateMembers, without opening a
     * transaction and without a catch. Callers can run it inside a transaction they manage. An
     * empty list is accepted and returns true without writing anything. Null members are skipped.
     */
    public static boolean insertOrUpdateMembersNoTransaction(String conversationId, int conversationType, List<Member> list) {
        if (TextUtils.isEmpty(conversationId) || list == null) {
            return false;
        }
        ImLogger.info("IMConversationMemberDao insertOrUpdateMemberNoTrans, cid:" + conversationId);
        long startTime = System.currentTimeMillis();
        ArrayList<Member> pendingInserts = new ArrayList<>();
        for (Member member : list) {
            if (member != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_SORT_ORDER.key, Long.valueOf(member.getSortOrder()));
                contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_ROLE.key, Integer.valueOf(member.getRole()));
                contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_ALIAS.key, member.getAlias());
                contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_SEC_UID.key, member.getSecUid());
                contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_SILENT.key, Integer.valueOf(member.getSilent()));
                contentValues.put(IMConversationMemberDao$DBParticipantColumn.COLUMN_SILENT_TIME.key, Long.valueOf(member.getSilentTime()));
                if (updateRows("participant", contentValues, IMConversationMemberDao$DBParticipantColumn.COLUMN_USER_ID.key + "=? AND " + IMConversationMemberDao$DBParticipantColumn.COLUMN_CONVERSATION_ID.key + "=?", new String[]{String.valueOf(member.getUid()), conversationId}) <= 0) {
                    member.setConversationType(conversationType);
                    pendingInserts.add(member);
                } else {
                    MemberListenerHub.getInstance().onMemberUpdated(false, member);
                }
            }
        }
        for (Member member : pendingInserts) {
            if (insertRow("participant", null, memberToContentValues(member)) > 0L) {
                MemberListenerHub.getInstance().onMemberUpdated(true, member);
            }
        }
        DbMonitor.getInstance().reportCost("insertOrUpdateMemberNoTrans", startTime);
        Objects.requireNonNull(ConversationObserverRegistry.getInstance());
        list.isEmpty();
        return true;
    }

    /**
     * Reads every remaining row of the cursor and appends each member to the list for its
     * conversation id, creating that list on first use. Existing lists already in the map are
     * extended, not replaced. Column indexes are looked up once before the loop. The cursor is not
     * closed here, so the caller must close it.
     */
    public static void fillMemberMap(DBCursor cursor, Map<String, List<Member>> map) {
        if (cursor != null) {
            DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
            int aliasIndex = cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_ALIAS.key);
            int conversationIdIndex = cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_CONVERSATION_ID.key);
            int roleIndex = cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_ROLE.key);
            int sortOrderIndex = cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_SORT_ORDER.key);
            int userIdIndex = cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_USER_ID.key);
            int secUidIndex = cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_SEC_UID.key);
            int silentIndex = cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_SILENT.key);
            int silentTimeIndex = cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_SILENT_TIME.key);
            while (cursorImpl.moveToNext()) {
                Member member = new Member();
                String conversationId = cursorImpl.getString(conversationIdIndex);
                member.setAlias(cursorImpl.getString(aliasIndex));
                member.setConversationId(conversationId);
                member.setRole(cursorImpl.getInt(roleIndex));
                // Sort order is read with getInt, while memberToContentValues writes it as a long.
                member.setSortOrder(cursorImpl.getInt(sortOrderIndex));
                member.setUid(cursorImpl.getLong(userIdIndex));
                member.setSecUid(cursorImpl.getString(secUidIndex));
                member.setSilent(cursorImpl.getInt(silentIndex));
                member.setSilentTime(cursorImpl.getLong(silentTimeIndex));
                // Grouping example: rows for c1, c2 and c1 leave map {c1:[m1,m3], c2:[m2]}, with
                // each list in cursor order.
                List<Member> list = map.get(conversationId);
                if (list == null) {
                    list = new ArrayList<>();
                    map.put(conversationId, list);
                }
                list.add(member);
            }
        }
    }

    /**
     * Maps the current participant row into a new Member, finding each column by name. The cursor
     * position is unchanged.
     */
    public static Member cursorToMember(DBCursor cursor) {
        Member member = new Member();
        DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
        member.setAlias(cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_ALIAS.key)));
        member.setConversationId(cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_CONVERSATION_ID.key)));
        member.setRole(cursorImpl.getInt(cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_ROLE.key)));
        member.setSortOrder(cursorImpl.getInt(cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_SORT_ORDER.key)));
        member.setUid(cursorImpl.getLong(cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_USER_ID.key)));
        member.setSecUid(cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_SEC_UID.key)));
        member.setSilent(cursorImpl.getInt(cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_SILENT.key)));
        member.setSilentTime(cursorImpl.getLong(cursorImpl.getColumnIndex(IMConversationMemberDao$DBParticipantColumn.COLUMN_SILENT_TIME.key)));
        return member;
    }

    /**
     * Makes the stored participant_read rows for the conversation match the map. Entries with an
     * existing row are updated, entries without one are inserted, and stored uids missing from the
     * map are deleted. Example: stored {1,2,3} and map keys {2,4}: uid 2 is updated, the update
     * for 4 changes nothing so 4 is inserted, and 1 and 3 are deleted. Returns false only for an
     * empty id or a null or empty map.
     */
    public static boolean insertOrUpdateMemberRead(String conversationId, Map<Long, MemberReadIndex> map) {
        if (TextUtils.isEmpty(conversationId) || map == null || map.isEmpty()) {
            return false;
        }
        long startTime = System.currentTimeMillis();
        Set<Long> keySet = map.keySet();
        HashSet<Long> newUids = new HashSet<>(keySet);
        ArrayList<Long> storedUids = new ArrayList<>();
        if (!TextUtils.isEmpty(conversationId)) {
            DBCursor cursor = null;
            try {
                // The stored uids are read before the transaction opens. A failed read leaves
                // storedUids empty, and then nothing is deleted.
                cursor = rawQuery("select * from participant_read where "
                        + IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_CONVERSATION_ID.key + "=? ", new String[]{conversationId});
                int columnIndex = -1;
                while (true) {
                    DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
                    if (!cursorImpl.moveToNext()) {
                        break;
                    }
                    if (columnIndex < 0) {
                        columnIndex = cursorImpl.getColumnIndex(IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_USER_ID.key);
                    }
                    storedUids.add(Long.valueOf(cursorImpl.getLong(columnIndex)));
                }
            } catch (Exception e) {
                ImLogger.error("imsdk", "IMConversationMemberReadDao getMemberIdList", e);
                e.printStackTrace();
                IMUtils.reportException(e);
            } finally {
                IMDBHelper.closeCursor(cursor);
            }
        }
        // Rows stored for uids that are no longer in the map get deleted.
        HashSet<Long> storedUidSet = new HashSet<>(storedUids);
        // Taking the union with the stored uids and then removing the new uids leaves exactly the
        // stored uids that are absent from the map. With {2,4} and {1,2,3}: the union is
        // {1,2,3,4}, and the result is {1,3}.
        Set<Long> removedUids = new HashSet<>(newUids);
        removedUids.addAll(storedUidSet);
        removedUids.removeAll(newUids);
        ArrayList<Long> removedUidList = new ArrayList<>(removedUids);
        Collection<MemberReadIndex> values = map.values();
        ArrayList<MemberReadIndex> readIndexes = new ArrayList<>(values);
        // Collects the entries whose update touched no row. These are inserted in the second
        // phase.
        HashSet<MemberReadIndex> notUpdated = new HashSet<>();
        beginTransaction("IMConversationMemberReadDao.insertOrUpdateMemberRead(String)");
        DBStatement statement = null;
        try {
            // One update statement is compiled and then rebound for each entry. clearBindings
            // resets all five positions before each use.
            if (!readIndexes.isEmpty()) {
                statement = compileStatement("update participant_read set "
                        + IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_MIN_INDEX.key + "=?,"
                        + IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_READ_INDEX.key + "=?,"
                        + IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_READ_ORDER.key + "=? where "
                        + IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_USER_ID.key + "=? and "
                        + IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_CONVERSATION_ID.key + "=?");
                for (MemberReadIndex readIndex : readIndexes) {
                    if (readIndex != null) {
                        DBStatementImpl statementImpl = (DBStatementImpl) statement;
                        statementImpl.clearBindings();
                        statementImpl.bindLong(1, readIndex.minIndex);
                        statementImpl.bindLong(2, readIndex.readIndex);
                        statementImpl.bindLong(3, readIndex.readOrder);
                        statementImpl.bindLong(4, readIndex.uid);
                        statementImpl.statement.bindString(5, conversationId);
                        // A result of 0 or less means there is no row for this (uid, conversation
                        // id) pair, so the entry moves to the insert phase.
                        if (statementImpl.executeUpdateDelete() <= 0) {
                            notUpdated.add(readIndex);
                        }
                    }
                }
            }
            // The update statement is closed here because the variable is about to be reassigned.
            // The finally block closes only the statement that the variable holds at that point.
            if (!notUpdated.isEmpty()) {
                if (statement != null) {
                    ((DBStatementImpl) statement).statement.close();
                }
                IMConversationMemberReadDao$DBParticipantReadColumn.values();
                // Has no column list, so positions 1 to 5 must follow the participant_read column
                // order: uid, conversation id, min index, read index, read order. "or ignore"
                // skips a row that clashes with an existing key instead of raising an error.
                statement = compileStatement("insert or ignore into participant_read values("
                        + IMDBHelper.buildPlaceholders(5) + ")");
                for (MemberReadIndex readIndex : notUpdated) {
                    DBStatementImpl statementImpl = (DBStatementImpl) statement;
                    statementImpl.clearBindings();
                    statementImpl.bindLong(1, readIndex.uid);
                    // Uses the entry's own conversationId rather than the method argument, so
                    // every map entry must carry the correct conversation id.
                    statementImpl.statement.bindString(2, readIndex.conversationId);
                    statementImpl.bindLong(3, readIndex.minIndex);
                    statementImpl.bindLong(4, readIndex.readIndex);
                    statementImpl.bindLong(5, readIndex.readOrder);
                    statementImpl.executeInsert();
                }
            }
            // Deletes the removed uids one row at a time, inside the same transaction as the
            // updates and inserts.
            deleteMemberReads(conversationId, removedUidList);
            endTransaction("IMConversationMemberReadDao.insertOrUpdateMemberRead(String)", true);
            ImLogger.info("IMConversationMemberReadDao insertOrUpdateMemberRead end");
            DbMonitor.getInstance().reportCost("insertOrUpdateMemberRead", startTime);
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMConversationMemberReadDao insertOrUpdateMemberRead", e);
            // Any exception rolls back the updates, inserts and deletes together.
            endTransaction("IMConversationMemberReadDao.insertOrUpdateMemberRead(String)", false);
        } finally {
            IMDBHelper.closeStatement(statement);
        }
        // Reached after both commit and rollback, so true does not mean the data was written.
        return true;
    }

    /**
     * Merges the stored read rows of a conversation into map and returns the map. Entries already
     * in the map are updated in place, so other holders of those MemberReadIndex objects see the
     * new values. An empty id returns map unchanged, and with no stored rows a null map stays
     * null.
     */
    public static Map<Long, MemberReadIndex> loadMemberReadIndexMap(String conversationId, Map<Long, MemberReadIndex> map) {
        if (TextUtils.isEmpty(conversationId)) {
            return map;
        }
        long startTime = System.currentTimeMillis();
        ArrayList<MemberReadIndex> readIndexes = new ArrayList<>();
        if (!TextUtils.isEmpty(conversationId)) {
            DBCursor cursor = null;
            try {
                cursor = rawQuery("select * from participant_read where "
                        + IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_CONVERSATION_ID.key + "=? ", new String[]{conversationId});
                while (((DBCursorImpl) cursor).moveToNext()) {
                    readIndexes.add(cursorToMemberRead(cursor));
                }
            } catch (Exception e) {
                ImLogger.error("imsdk", "IMConversationMemberReadDao getMemberList", e);
                e.printStackTrace();
                IMUtils.reportException(e);
            } finally {
                IMDBHelper.closeCursor(cursor);
            }
        }
        if (!readIndexes.isEmpty()) {
            int size = readIndexes.size();
            for (int i = 0; i < size; i++) {
                MemberReadIndex stored = readIndexes.get(i);
                if (stored != null) {
                    long uid = stored.uid;
                    // A null map is created on the first stored row, which goes in as a clone.
                    // After that the map is non-null, so later rows take the else branch. Example:
                    // with a null map and rows for uids 7 and 8, uid 7 gets a clone and uid 8 gets
                    // a new MemberReadIndex filled field by field.
                    if (map == null) {
                        HashMap<Long, MemberReadIndex> newMap = new HashMap<>();
                        map = newMap;
                        newMap.put(uid, stored.clone());
                    } else {
                        // Keeps the existing object for the uid when there is one. Its
                        // conversationId, uid and all three index values are overwritten from the
                        // stored row.
                        MemberReadIndex current = map.get(uid);
                        if (current == null) {
                            current = new MemberReadIndex();
                        }
                        current.conversationId = stored.conversationId;
                        current.uid = stored.uid;
                        current.setMinIndex(stored.minIndex);
                        current.setReadIndex(stored.readIndex);
                        current.setReadOrder(stored.readOrder);
                        map.put(uid, current);
                    }
                }
            }
        }
        DbMonitor.getInstance().reportCost("loadIndexInfoToMap", startTime);
        return map;
    }

    /**
     * Maps the current participant_read row into a new MemberReadIndex without moving the cursor.
     */
    public static MemberReadIndex cursorToMemberRead(DBCursor cursor) {
        MemberReadIndex readIndex = new MemberReadIndex();
        DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
        readIndex.conversationId = cursorImpl.getString(cursorImpl.getColumnIndex(IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_CONVERSATION_ID.key));
        readIndex.uid = cursorImpl.getLong(cursorImpl.getColumnIndex(IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_USER_ID.key));
        readIndex.setMinIndex(cursorImpl.getLong(cursorImpl.getColumnIndex(IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_MIN_INDEX.key)));
        readIndex.setReadIndex(cursorImpl.getLong(cursorImpl.getColumnIndex(IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_READ_INDEX.key)));
        readIndex.setReadOrder(cursorImpl.getLong(cursorImpl.getColumnIndex(IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_READ_ORDER.key)));
        return readIndex;
    }

    /**
     * Deletes one row per uid and returns how many deletes removed a row. uids must not be null,
     * because isEmpty is called on it before anything else. An empty id or an empty list returns
     * 0.
     */
    public static int deleteMemberReads(String conversationId, List<Long> uids) {
        if (!TextUtils.isEmpty(conversationId) && !uids.isEmpty()) {
            int deleted = 0;
            for (Long uid : uids) {
                if (deleteRows("participant_read", IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_CONVERSATION_ID.key + "=? AND " + IMConversationMemberReadDao$DBParticipantReadColumn.COLUMN_USER_ID.key + "=?", new String[]{conversationId, String.valueOf(uid)})) {
                    deleted++;
                }
            }
            return deleted;
        }
        return 0;
    }

    /**
     * Returns the first msg_property_new row that matches the uuid, key and idempotent id, or null
     * when there is none, when msgUuid is empty, or on error. Arguments bind in the order that
     * buildMessagePropertyWhereClause defines.
     */
    public static LocalPropertyItem getMessageProperty(String msgUuid, String key, String idempotentId) {
        if (TextUtils.isEmpty(msgUuid)) {
            return null;
        }
        DBCursor cursor = null;
        try {
            cursor = rawQuery("select * from msg_property_new where " + buildMessagePropertyWhereClause(), new String[]{msgUuid, key, idempotentId});
            if (cursor != null && ((DBCursorImpl) cursor).moveToNext()) {
                return cursorToLocalPropertyItem(cursor);
            }
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMMsgPropertyDao getMessageProperty", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeCursor(cursor);
        }
        return null;
    }

    /**
     * Replaces the message's property map with one rebuilt from the database. Items are grouped by
     * key, each list is ordered by ascending create time, and rows with deleted == 1 are skipped.
     * When no rows qualify, or the query fails, the message gets a null map, not an empty one.
     */
    public static void loadMessageProperties(Message message) {
        String uuid = message.getUuid();
        long startTime = System.currentTimeMillis();
        Map<String, List<LocalPropertyItem>> propertyMap = null;
        DBCursor cursor = null;
        try {
            cursor = rawQuery("select * from msg_property_new where "
                    + IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_MSG_UUID.key + "=? order by "
                    + IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_CREATE_TIME.key + " asc", new String[]{uuid});
            Map<String, List<LocalPropertyItem>> itemMap = null;
            while (((DBCursorImpl) cursor).moveToNext()) {
                LocalPropertyItem item = cursorToLocalPropertyItem(cursor);
                // Rows marked deleted are still read but are not added, so a key whose items are
                // all deleted does not appear in the map.
                if (item != null && item.deleted != 1) {
                    if (itemMap == null) {
                        itemMap = new HashMap<>();
                    }
                    List<LocalPropertyItem> items = itemMap.get(item.key);
                    if (items == null) {
                        items = new ArrayList<>();
                        itemMap.put(item.key, items);
                    }
                    items.add(item);
                }
            }
            DbMonitor.getInstance().reportCost("getMessageProperties", startTime);
            propertyMap = itemMap;
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMMsgPropertyDao getMessageProperties", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeCursor(cursor);
        }
        message.setPropertyItemListMap(propertyMap);
    }

    /**
     * Rewrites a message's stored properties from its in-memory map, then reloads them so the
     * message reflects what the database now holds. If a transaction is already open it joins it,
     * otherwise it opens and closes its own. Does nothing when the uuid is empty.
     */
    public static void updateMessageProperty(Message message) {
        if (TextUtils.isEmpty(message.getUuid())) {
            return;
        }
        long startTime = System.currentTimeMillis();
        DBConnection openHelper = IMDBHelper.getInstance().getOpenHelper();
        // Checked once and reused at the end, so only a transaction this method opened itself is
        // ended here.
        boolean inTransaction = openHelper != null && ((DBConnectionImpl) openHelper).inTransaction();
        if (!inTransaction) {
            beginTransaction("IMMsgPropertyDao.updateMessageProperty");
        }
        DBStatement statement = null;
        try {
            String uuidColumn = IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_MSG_UUID.key;
            String uuid = message.getUuid();
            IMMsgPropertyDao$DBMsgPropertyColumn statusColumn = IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_STATUS;
            // Removes the uuid's rows except those whose status is 1, 3 or 4. The uuid sits in
            // single quotes with each quote doubled, so o'k is written as 'o''k'.
            execSql("delete from msg_property_new where " + uuidColumn + "='" + uuid.replace("'", "''") + "' and "
                    + statusColumn.key + "<>1 and " + statusColumn.key + "<>4 and " + statusColumn.key + "<>3");
            IMMsgPropertyDao$DBMsgPropertyColumn.values();
            // Eleven positional placeholders and no column list, so the bind positions in
            // bindMessageProperty must follow the table's column order.
            statement = compileStatement("insert or ignore into msg_property_new values(" + IMDBHelper.buildPlaceholders(11) + ")");
            Map<String, List<LocalPropertyItem>> propertyItemListMap = message.getPropertyItemListMap();
            if (propertyItemListMap != null && !propertyItemListMap.isEmpty()) {
                for (Map.Entry<String, List<LocalPropertyItem>> entry : propertyItemListMap.entrySet()) {
                    String key = entry.getKey();
                    if (key == null) {
                        continue;
                    }
                    List<LocalPropertyItem> items = entry.getValue();
                    if (items == null) {
                        continue;
                    }
                    for (LocalPropertyItem item : items) {
                        if (item != null) {
                            // The message uuid, the conversation id and the map key overwrite the
                            // item's own fields before binding, so an item filed under key "k" is
                            // stored under "k" whatever its key field held.
                            item.msgUuid = message.getUuid();
                            item.conversationId = message.getConversationId();
                            item.key = key;
                            Objects.requireNonNull(IMClient.getInstance().getOptions());
                            // msgUuid was just set from the non-empty uuid checked above, so
                            // binding always happens. All eleven positions are rebound on every
                            // call, so no value carries over from the previous item.
                            bindMessageProperty(statement, item);
                            ((DBStatementImpl) statement).executeInsert();
                        }
                    }
                }
            }
            // The reload also picks up the rows the delete kept and drops deleted items, so the
            // message's map can differ from what was passed in.
            loadMessageProperties(message);
            if (!inTransaction) {
                endTransaction("IMMsgPropertyDao.updateMessageProperty", true);
            }
            DbMonitor.getInstance().reportCost("updateMessageProperty", startTime);
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMMsgPropertyDao updateMessageProperty", e);
            e.printStackTrace();
            IMUtils.reportException(e);
            // Rolls back only a transaction this method opened itself. An outer transaction is
            // left for its owner to end.
            if (!inTransaction) {
                endTransaction("IMMsgPropertyDao.updateMessageProperty", false);
            }
        } finally {
            IMDBHelper.closeStatement(statement);
        }
    }

    /**
     * The three placeholders are uuid, key and idempotent id, in that order, and selection
     * arguments must be passed in the same order.
     */
    public static String buildMessagePropertyWhereClause() {
        return IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_MSG_UUID.key + "=? and " + IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_KEY.key + "=? and " + IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_IDEMPOTENT_ID.key + "=?";
    }

    /**
     * Maps the current msg_property_new row into a new LocalPropertyItem, finding every column by
     * name.
     */
    public static LocalPropertyItem cursorToLocalPropertyItem(DBCursor cursor) {
        LocalPropertyItem localPropertyItem = new LocalPropertyItem();
        DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
        localPropertyItem.msgUuid = cursorImpl.getString(cursorImpl.getColumnIndex(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_MSG_UUID.key));
        localPropertyItem.conversationId = cursorImpl.getString(cursorImpl.getColumnIndex(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_CONVERSATION_ID.key));
        localPropertyItem.uid = cursorImpl.getLong(cursorImpl.getColumnIndex(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_SENDER.key));
        localPropertyItem.sec_uid = cursorImpl.getString(cursorImpl.getColumnIndex(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_SENDER_SEC.key));
        localPropertyItem.create_time = cursorImpl.getLong(cursorImpl.getColumnIndex(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_CREATE_TIME.key));
        localPropertyItem.idempotent_id = cursorImpl.getString(cursorImpl.getColumnIndex(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_IDEMPOTENT_ID.key));
        localPropertyItem.key = cursorImpl.getString(cursorImpl.getColumnIndex(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_KEY.key));
        localPropertyItem.value = cursorImpl.getString(cursorImpl.getColumnIndex(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_VALUE.key));
        localPropertyItem.version = cursorImpl.getLong(cursorImpl.getColumnIndex(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_VERSION.key));
        localPropertyItem.status = cursorImpl.getInt(cursorImpl.getColumnIndex(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_STATUS.key));
        localPropertyItem.deleted = cursorImpl.getInt(cursorImpl.getColumnIndex(IMMsgPropertyDao$DBMsgPropertyColumn.COLUMN_DELETED.key));
        return localPropertyItem;
    }

    /**
     * Binds positions 1 to 11 for the positional insert in updateMessageProperty, turning null
     * strings into "". It binds nothing when the statement is null or msgUuid is empty.
     */
    public static void bindMessageProperty(DBStatement statement, LocalPropertyItem item) {
        if (statement != null && !TextUtils.isEmpty(item.msgUuid)) {
            DBStatementImpl statementImpl = (DBStatementImpl) statement;
            String msgUuid = item.msgUuid;
            statementImpl.statement.bindString(1, msgUuid == null ? "" : msgUuid);
            String conversationId = item.conversationId;
            statementImpl.statement.bindString(2, conversationId == null ? "" : conversationId);
            String key = item.key;
            statementImpl.statement.bindString(3, key == null ? "" : key);
            String idempotentId = item.idempotent_id;
            statementImpl.statement.bindString(4, idempotentId == null ? "" : idempotentId);
            statementImpl.bindLong(5, item.uid);
            String secUid = item.sec_uid;
            statementImpl.statement.bindString(6, secUid == null ? "" : secUid);
            statementImpl.bindLong(7, item.create_time);
            String value = item.value;
            statementImpl.statement.bindString(8, value == null ? "" : value);
            statementImpl.bindLong(9, item.deleted);
            statementImpl.bindLong(10, item.version);
            statementImpl.bindLong(11, item.status);
        }
    }

    /**
     * Opens a transaction on the shared connection only if none is active. When one is active it
     * logs an error with a fresh RuntimeException to record the calling stack, and returns without
     * nesting. A missing connection or a failure to begin is logged and reported, never thrown.
     */
    public static void beginTransaction(String tag) {
        DbMonitor.getInstance().onSqlStart();
        DBConnection openHelper = IMDBHelper.getInstance().getOpenHelper();
        if (openHelper == null) {
            ImLogger.debug("IMDBProxy " + tag + " startTransaction failed, db = null");
            DbMonitor.getInstance().onSqlFailure("startTransaction", 0, null);
            return;
        }
        // Runs for every call that has a connection, including calls that then find a transaction
        // already open.
        AppUtils.beforeTransaction();
        if (((DBConnectionImpl) openHelper).inTransaction()) {
            ImLogger.error("imsdk", "IMDBProxy " + tag + " startTransaction, already inTransaction, current tid=" + Thread.currentThread(), new RuntimeException());
        } else {
            try {
                Objects.requireNonNull(IMClient.getInstance().getOptions());
                ((DBConnectionImpl) openHelper).database.beginTransaction();
                DbMonitor.getInstance().onSqlSuccess("startTransaction");
                ImLogger.debug("IMDBProxy " + tag + " startTransaction successfully");
            } catch (Exception e) {
                ImLogger.error("imsdk", "IMDBProxy " + tag + " startTransaction failed", e);
                IMUtils.reportException(e);
                DbMonitor.getInstance().onSqlFailure("startTransaction", 1, e);
            }
        }
    }

    /**
     * Commits when successful is true, because setTransactionSuccessful is called before
     * endTransaction. Otherwise endTransaction alone rolls back, as in the SQLiteDatabase
     * transaction API. Called with no transaction open, it only logs an error and a stack.
     */
    public static void endTransaction(String tag, boolean successful) {
        DbMonitor.getInstance().onSqlStart();
        DBConnection openHelper = IMDBHelper.getInstance().getOpenHelper();
        if (openHelper == null) {
            ImLogger.debug("IMDBProxy " + tag + " endTransaction failed, db = null");
            DbMonitor.getInstance().onSqlFailure("endTransaction", 0, null);
            return;
        }
        if (((DBConnectionImpl) openHelper).inTransaction()) {
            try {
                if (successful) {
                    ((DBConnectionImpl) openHelper).database.setTransactionSuccessful();
                }
                ((DBConnectionImpl) openHelper).database.endTransaction();
                ImLogger.debug("IMDBProxy " + tag + " endTransaction, successful:" + successful);
                DbMonitor.getInstance().onSqlSuccess("endTransaction");
            } catch (Exception e) {
                ImLogger.error("imsdk", "IMDBProxy " + tag + " endTransaction failed", e);
                IMUtils.reportException(e);
                DbMonitor.getInstance().onSqlFailure("endTransaction", 1, e);
            }
        } else {
            ImLogger.error("imsdk", "IMDBProxy " + tag + " endTransaction, no transaction, current tid=" + Thread.currentThread(), new RuntimeException());
        }
    }

    /**
     * Stores a mention row only for a message from someone else whose mention ids include the
     * current uid or 0. Every other case returns true without writing. Example: with current uid
     * 42, mentions [7,42] are stored, while [7] returns true and writes nothing. Returns false
     * only when the write is attempted and fails.
     */
    public static boolean upsertMention(Message message) {
        if (message.isSelf()) {
            return true;
        }
        List<Long> mentionIds = message.getMentionIds();
        if (mentionIds == null || mentionIds.isEmpty()) {
            return true;
        }
        // The list holds Long values, so the 0L literal is needed here. A plain 0 would box to
        // Integer and never match.
        if (!mentionIds.contains(IMClient.getInstance().bridge.getUid()) && !mentionIds.contains(0L)) {
            return true;
        }
        boolean result = false;
        DBStatement statement = null;
        try {
            Objects.requireNonNull(IMClient.getInstance().getOptions());
            StringBuilder columnsBuilder = new StringBuilder();
            StringBuilder placeholdersBuilder = new StringBuilder();
            columnsBuilder.append(" replace into mention(");
            IMMentionDao$DBMentionColumn[] columns = IMMentionDao$DBMentionColumn.values();
            // The first five enum constants define the column list, and bindMention fills
            // positions 1 to 5 in that order.
            for (int i = 0; i < 5; i++) {
                columnsBuilder.append(columns[i].key);
                columnsBuilder.append(",");
                placeholdersBuilder.append("?,");
            }
            String columnsSql = columnsBuilder.toString();
            String placeholdersSql = placeholdersBuilder.toString();
            statement = compileStatement(columnsSql.substring(0, columnsSql.length() - 1) + ") values ("
                    + placeholdersSql.substring(0, placeholdersSql.length() - 1) + ");");
            bindMention(statement, message, mentionIds);
            result = ((DBStatementImpl) statement).executeUpdateDelete() > 0;
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMMentionDao upsert", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeStatement(statement);
        }
        return result;
    }

    /**
     * Binds uuid, conversation id, the mention ids joined with a comma separator, the sender and
     * the creation time. Unlike the other binders it does not clear old bindings first, but it
     * sets all five positions itself.
     */
    public static void bindMention(DBStatement statement, Message message, List<Long> mentionIds) {
        if (statement != null) {
            DBStatementImpl statementImpl = (DBStatementImpl) statement;
            String uuid = message.getUuid();
            statementImpl.statement.bindString(1, uuid == null ? "" : uuid);
            String conversationId = message.getConversationId();
            statementImpl.statement.bindString(2, conversationId == null ? "" : conversationId);
            statementImpl.statement.bindString(3, ImStringUtils.join(mentionIds, ","));
            statementImpl.bindLong(4, message.getSender());
            statementImpl.bindLong(5, message.getCreatedAt());
        }
    }

    /**
     * Removes every mention row of the conversation. Returns false for an empty id, when no row
     * matched, or on failure.
     */
    public static boolean deleteMentionByConversation(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return false;
        }
        return deleteRows("mention", IMMentionDao$DBMentionColumn.COLUMN_CONVERSATION_ID.key + "=?", new String[]{conversationId});
    }

    /**
     * Walks the conversation's mention rows newest first and collects the uuids whose stored id
     * string ImStringUtils.containsSelfId accepts. It passes those uuids and index to
     * IMConversationDao.C and returns that result. Returns null for an empty id or when no uuid
     * qualifies, and in that case no cost is reported.
     */
    public static List<Message> getUnreadSelfMentionedMsgs(String conversationId, long index) {
        if (TextUtils.isEmpty(conversationId)) {
            return null;
        }
        long startTime = System.currentTimeMillis();
        ArrayList<String> uuids = new ArrayList<>();
        String sql = "select * from mention where " + IMMentionDao$DBMentionColumn.COLUMN_CONVERSATION_ID.key
                + "=? order by " + IMMentionDao$DBMentionColumn.COLUMN_CREATED_TIME.key + " desc";
        DBCursor cursor = null;
        try {
            cursor = rawQuery(sql, new String[]{conversationId});
            while (true) {
                DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
                if (!cursorImpl.moveToNext()) {
                    break;
                }
                // The ids column holds the comma-joined string written by bindMention, so matching
                // happens on that text rather than in SQL.
                if (ImStringUtils.containsSelfId(cursorImpl.getString(cursorImpl.getColumnIndex(IMMentionDao$DBMentionColumn.COLUMN_IDS_STR.key)))) {
                    uuids.add(cursorImpl.getString(cursorImpl.getColumnIndex(IMMentionDao$DBMentionColumn.COLUMN_UUID.key)));
                }
            }
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMMentionDao getMentionMsg", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeCursor(cursor);
        }
        if (uuids.isEmpty()) {
            return null;
        }
        List<Message> messages = IMConversationDao.C(uuids, index);
        DbMonitor.getInstance().reportCost("getUnreadSelfMentionedMsg", startTime);
        return messages;
    }

    /**
     * Removes the mention rows for one message uuid, with the same false cases as the
     * conversation-wide delete.
     */
    public static boolean deleteMentionByUuid(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return false;
        }
        return deleteRows("mention", IMMentionDao$DBMentionColumn.COLUMN_UUID.key + "=?", new String[]{uuid});
    }

    /**
     * Reads every remaining cursor row into map, keyed by conversation id. A later row with the
     * same id replaces the earlier one. Column indexes are resolved once, and the cursor is left
     * open for the caller.
     */
    public static void fillConversationSettingMap(DBCursor cursor, Map<String, ConversationSettingInfo> map) {
        if (cursor != null) {
            DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
            int idIndex = cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_ID.key);
            int versionIndex = cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_VERSION.key);
            int stickTopIndex = cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_STICK_TOP.key);
            int muteIndex = cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_MUTE.key);
            int extIndex = cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_EXT.key);
            int favoriteIndex = cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_FAVORITE.key);
            int setTopTimeIndex = cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_SET_TOP_TIME.key);
            int setFavoriteTimeIndex = cursorImpl.getColumnIndex(IMConversationSettingDao$DBConversationSettingColumn.COLUMN_SET_FAVORITE_TIME.key);
            while (cursorImpl.moveToNext()) {
                ConversationSettingInfo conversationSettingInfo = new ConversationSettingInfo();
                String conversationId = cursorImpl.getString(idIndex);
                conversationSettingInfo.setConversationId(conversationId);
                conversationSettingInfo.setVersion(cursorImpl.getLong(versionIndex));
                conversationSettingInfo.setStickTop(cursorImpl.getInt(stickTopIndex));
                conversationSettingInfo.setMute(cursorImpl.getInt(muteIndex));
                conversationSettingInfo.setExtStr(cursorImpl.getString(extIndex));
                conversationSettingInfo.setFavor(cursorImpl.getInt(favoriteIndex));
                conversationSettingInfo.setSetTopTime(cursorImpl.getInt(setTopTimeIndex));
                conversationSettingInfo.setSetFavoriteTime(cursorImpl.getInt(setFavoriteTimeIndex));
                map.put(conversationId, conversationSettingInfo);
            }
        }
    }

    /**
     * Reads every remaining cursor row into map, keyed by conversation id, with the same
     * replace-on-duplicate rule and column lookup as fillConversationSettingMap.
     */
    public static void fillConversationCoreMap(DBCursor cursor, Map<String, ConversationCoreInfo> map) {
        if (cursor != null) {
            DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
            int idIndex = cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_ID.key);
            int versionIndex = cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_VERSION.key);
            int nameIndex = cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_NAME.key);
            int iconIndex = cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_ICON.key);
            int descIndex = cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_DESC.key);
            int noticeIndex = cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_NOTICE.key);
            int ownerIdIndex = cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_OWNER_ID.key);
            int secOwnerIndex = cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_SEC_OWNER.key);
            int silentIndex = cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_SILENT.key);
            int silentNormalOnlyIndex = cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_SILENT_NORMAL_ONLY.key);
            int modeIndex = cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_MODE.key);
            int extIndex = cursorImpl.getColumnIndex(IMConversationCoreDao$DBConversationCoreColumn.COLUMN_EXT.key);
            while (cursorImpl.moveToNext()) {
                ConversationCoreInfo conversationCoreInfo = new ConversationCoreInfo();
                String conversationId = cursorImpl.getString(idIndex);
                conversationCoreInfo.setConversationId(conversationId);
                conversationCoreInfo.setVersion(cursorImpl.getLong(versionIndex));
                conversationCoreInfo.setName(cursorImpl.getString(nameIndex));
                conversationCoreInfo.setIcon(cursorImpl.getString(iconIndex));
                conversationCoreInfo.setDesc(cursorImpl.getString(descIndex));
                conversationCoreInfo.setNotice(cursorImpl.getString(noticeIndex));
                conversationCoreInfo.setOwner(cursorImpl.getLong(ownerIdIndex));
                conversationCoreInfo.setSecOwner(cursorImpl.getString(secOwnerIndex));
                conversationCoreInfo.setSilent(cursorImpl.getInt(silentIndex));
                conversationCoreInfo.setSilentNormalOnly(cursorImpl.getInt(silentNormalOnlyIndex));
                conversationCoreInfo.setMode(cursorImpl.getInt(modeIndex));
                conversationCoreInfo.setExtStr(cursorImpl.getString(extIndex));
                map.put(conversationId, conversationCoreInfo);
            }
        }
    }

    /**
     * Emits "key type," for each of the first twelve core columns and trims the last comma. Two
     * columns a INTEGER and b TEXT would give "create table if not exists conversation_core (a
     * INTEGER,b TEXT);".
     */
    public static String buildConversationCoreTableSql() {
        StringBuilder sb = new StringBuilder("create table if not exists conversation_core (");
        IMConversationCoreDao$DBConversationCoreColumn[] columns = IMConversationCoreDao$DBConversationCoreColumn.values();
        for (int i = 0; i < 12; i++) {
            IMConversationCoreDao$DBConversationCoreColumn column = columns[i];
            sb.append(column.key);
            sb.append(" ");
            sb.append(column.type);
            sb.append(",");
        }
        String sql = sb.toString();
        return sql.substring(0, sql.length() - 1) + ");";
    }

    /**
     * Same construction for the eight setting columns. The enum order fixes the physical column
     * order in the table.
     */
    public static String buildConversationSettingTableSql() {
        StringBuilder sb = new StringBuilder("create table if not exists conversation_setting (");
        IMConversationSettingDao$DBConversationSettingColumn[] columns = IMConversationSettingDao$DBConversationSettingColumn.values();
        for (int i = 0; i < 8; i++) {
            IMConversationSettingDao$DBConversationSettingColumn column = columns[i];
            sb.append(column.key);
            sb.append(" ");
            sb.append(column.type);
            sb.append(",");
        }
        String sql = sb.toString();
        return sql.substring(0, sql.length() - 1) + ");";
    }

    /**
     * No comma is trimmed here, because the primary key clause follows the last column's comma.
     * The composite key (conversation id, key) is what lets replaceRow act as an upsert on this
     * table.
     */
    public static String buildConversationKvTableSql() {
        StringBuilder sb = new StringBuilder("create table if not exists conversation_kv(");
        IMConversationKvDao$DBConversationKvColumn[] columns = IMConversationKvDao$DBConversationKvColumn.values();
        for (int i = 0; i < 3; i++) {
            IMConversationKvDao$DBConversationKvColumn column = columns[i];
            sb.append(column.key);
            sb.append(" ");
            sb.append(column.type);
            sb.append(",");
        }
        sb.append("primary key(");
        sb.append(IMConversationKvDao$DBConversationKvColumn.COLUMN_CONV_ID.key);
        sb.append(",");
        sb.append(IMConversationKvDao$DBConversationKvColumn.COLUMN_KEY.key);
        sb.append("));");
        return sb.toString();
    }

    /**
     * Same construction as the core table, over the five mention columns.
     */
    public static String buildMentionTableSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS mention(");
        IMMentionDao$DBMentionColumn[] columns = IMMentionDao$DBMentionColumn.values();
        for (int i = 0; i < 5; i++) {
            IMMentionDao$DBMentionColumn column = columns[i];
            sb.append(column.key);
            sb.append(" ");
            sb.append(column.type);
            sb.append(",");
        }
        String sql = sb.toString();
        return sql.substring(0, sql.length() - 1) + ");";
    }

    /**
     * Three columns plus a composite primary key (message id, key), built the same way as
     * conversation_kv.
     */
    public static String buildMessageKvTableSql() {
        StringBuilder sb = new StringBuilder("create table if not exists message_kv(");
        IMMsgKvDao$DBConversationKvColumn[] columns = IMMsgKvDao$DBConversationKvColumn.values();
        for (int i = 0; i < 3; i++) {
            IMMsgKvDao$DBConversationKvColumn column = columns[i];
            sb.append(column.key);
            sb.append(" ");
            sb.append(column.type);
            sb.append(",");
        }
        sb.append("primary key(");
        sb.append(IMMsgKvDao$DBConversationKvColumn.COLUMN_MSG_ID.key);
        sb.append(",");
        sb.append(IMMsgKvDao$DBConversationKvColumn.COLUMN_KEY.key);
        sb.append("));");
        return sb.toString();
    }

    /**
     * Has no "if not exists", so running it when the index already exists raises an SQL error. It
     * belongs to a run that has just created the table.
     */
    public static String buildConversationKvIndexSql() {
        return "create index id_index on conversation_kv(" + IMConversationKvDao$DBConversationKvColumn.COLUMN_CONV_ID.key + ")";
    }

    /**
     * Returns two separate statements, one index on message id and one on key. Each must be
     * executed on its own.
     */
    public static String[] buildMessageKvIndexSql() {
        return new String[]{"create index msg_ky_id_index on message_kv(" + IMMsgKvDao$DBConversationKvColumn.COLUMN_MSG_ID.key + ")", "create index msg_ky_key_index on message_kv(" + IMMsgKvDao$DBConversationKvColumn.COLUMN_KEY.key + ")"};
    }

    /**
     * Uses the table name attchment, the same spelling every attachment query in this file uses.
     */
    public static String buildAttachmentIndexSql() {
        return "create index attchment_index on attchment(" + IMAttachmentDao$DBAttachmentColumn.COLUMN_UUID.key + ")";
    }

    /**
     * Returns the single value for (message id, key), or null for empty arguments, no row, or an
     * error.
     */
    public static String getMessageKvValue(String msgId, String key) {
        if (TextUtils.isEmpty(msgId) || TextUtils.isEmpty(key)) {
            return null;
        }
        DBCursor cursor = null;
        try {
            cursor = rawQuery("select value from message_kv where " + IMMsgKvDao$DBConversationKvColumn.COLUMN_MSG_ID.key + "=? AND " + IMMsgKvDao$DBConversationKvColumn.COLUMN_KEY.key + "=?", new String[]{msgId, key});
            DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
            if (cursorImpl.moveToFirst()) {
                return cursorImpl.getString(cursorImpl.getColumnIndex(IMMsgKvDao$DBConversationKvColumn.COLUMN_VALUE.key));
            }
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMMsgKvDaoget", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeCursor(cursor);
        }
        return null;
    }

    /**
     * Returns (message id, value) pairs for every row that has the key. The list is null for an
     * empty key, and empty, not null, when nothing matches or the query fails.
     */
    public static List<Pair<String, String>> getMessageKvList(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        DBCursor cursor = null;
        try {
            cursor = rawQuery("select * from message_kv where " + IMMsgKvDao$DBConversationKvColumn.COLUMN_KEY.key + "=?", new String[]{key});
            while (true) {
                DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
                if (!cursorImpl.moveToNext()) {
                    break;
                }
                list.add(new Pair<>(cursorImpl.getString(cursorImpl.getColumnIndex(IMMsgKvDao$DBConversationKvColumn.COLUMN_MSG_ID.key)), cursorImpl.getString(cursorImpl.getColumnIndex(IMMsgKvDao$DBConversationKvColumn.COLUMN_VALUE.key))));
            }
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMMsgKvDaoget", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeCursor(cursor);
        }
        return list;
    }

    /**
     * Mirrors insertOrUpdateConversationKv for message_kv. An empty value deletes the (message id,
     * key) row, any other value replaces it, and an empty id or key is rejected. In the log texts
     * the label "cid" holds the message id.
     */
    public static boolean insertOrUpdateMessageKv(String msgId, String key, String value) {
        boolean result = false;
        if (TextUtils.isEmpty(value)) {
            if (!TextUtils.isEmpty(msgId) && !TextUtils.isEmpty(key)) {
                try {
                    // Double quotes in the id and key are doubled, as in the conversation kv
                    // delete.
                    boolean executed = execSql("delete from message_kv where " + IMMsgKvDao$DBConversationKvColumn.COLUMN_MSG_ID.key
                            + "=\"" + msgId.replace("\"", "\"\"") + "\" AND " + IMMsgKvDao$DBConversationKvColumn.COLUMN_KEY.key
                            + "=\"" + key.replace("\"", "\"\"") + "\"");
                    if (!executed) {
                        ImLogger.warn("IMMsgKvDaodelete failed:" + msgId + ", " + key);
                    }
                    result = executed;
                } catch (Exception e) {
                    ImLogger.warn("IMMsgKvDao");
                    e.printStackTrace();
                    IMUtils.reportException(e);
                }
            } else {
                ImLogger.error("IMMsgKvDao", "delete invalid:" + msgId + ", " + key, null);
            }
            return result;
        }
        if (!TextUtils.isEmpty(msgId) && !TextUtils.isEmpty(key)) {
            ContentValues values = new ContentValues();
            values.put(IMMsgKvDao$DBConversationKvColumn.COLUMN_MSG_ID.key, msgId);
            values.put(IMMsgKvDao$DBConversationKvColumn.COLUMN_KEY.key, key);
            values.put(IMMsgKvDao$DBConversationKvColumn.COLUMN_VALUE.key, value);
            long rowId = replaceRow("message_kv", null, values);
            if (rowId < 0L) {
                ImLogger.warn("IMMsgKvDaoinsertOrUpdate failed, cid:" + msgId + ", key:" + key + ", value:" + value + ", result:" + rowId);
            }
            return rowId > 0L;
        }
        ImLogger.warn("IMMsgKvDaoinsertOrUpdate params invalid, cid:" + msgId + ", key:" + key);
        return false;
    }

    /**
     * Inserts one attachment row per list element, one insert at a time and with no transaction of
     * its own. Returns true only when every insert returned a non-negative row id. A null or empty
     * list returns true.
     */
    public static boolean insertAttachments(List<Attachment> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                int inserted = 0;
                for (Attachment attachment : list) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(IMAttachmentDao$DBAttachmentColumn.COLUMN_UUID.key, attachment.getMsgUuid());
                    contentValues.put(IMAttachmentDao$DBAttachmentColumn.COLUMN_LOCAL_URI.key, attachment.getLocalPath());
                    contentValues.put(IMAttachmentDao$DBAttachmentColumn.COLUMN_REMOTE_URI.key, attachment.getRemoteUrl());
                    contentValues.put(IMAttachmentDao$DBAttachmentColumn.COLUMN_HASH.key, attachment.getHash());
                    contentValues.put(IMAttachmentDao$DBAttachmentColumn.COLUMN_INDEX.key, Integer.valueOf(attachment.getIndex()));
                    contentValues.put(IMAttachmentDao$DBAttachmentColumn.COLUMN_EXT.key, attachment.getExtStr());
                    contentValues.put(IMAttachmentDao$DBAttachmentColumn.COLUMN_STATUS.key, Integer.valueOf(attachment.getStatus()));
                    contentValues.put(IMAttachmentDao$DBAttachmentColumn.COLUMN_TYPE.key, attachment.getType());
                    contentValues.put(IMAttachmentDao$DBAttachmentColumn.COLUMN_SIZE.key, Long.valueOf(attachment.getLength()));
                    contentValues.put(IMAttachmentDao$DBAttachmentColumn.COLUMN_DISPLAY_TYPE.key, attachment.getDisplayType());
                    contentValues.put(IMAttachmentDao$DBAttachmentColumn.COLUMN_MIME_TYPE.key, attachment.getMimeType());
                    // The upload URI column is left out of the row when there is no URI, so the
                    // column's default applies.
                    if (attachment.getUploadUri() != null) {
                        contentValues.put(IMAttachmentDao$DBAttachmentColumn.COLUMN_UPLOAD_URI.key, attachment.getUploadUri().toString());
                    }
                    if (insertRow("attchment", null, contentValues) >= 0L) {
                        inserted++;
                    }
                }
                return inserted == list.size();
            }
        }
        return true;
    }

    /**
     * Deletes all stored attachments for the message uuids in the list, then inserts the whole
     * list again. Example: uuids u1 and u2 build ,"u1","u2", and dropping the leading comma gives
     * in ("u1","u2"). Returns false when no element has a uuid or when the delete fails, and true
     * for a null or empty list.
     */
    public static boolean replaceAttachments(List<Attachment> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (Attachment attachment : list) {
                    if (!(attachment == null || TextUtils.isEmpty(attachment.getMsgUuid()))) {
                        sb.append(",");
                        sb.append('\"');
                        // Doubling quotes keeps a uuid containing " inside its quoted token.
                        sb.append(attachment.getMsgUuid().replace("\"", "\"\""));
                        sb.append('\"');
                    }
                }
                String uuids = sb.toString();
                if (uuids.length() > 0) {
                    if (execSql("delete from attchment where " + IMAttachmentDao$DBAttachmentColumn.COLUMN_UUID.key + " in " + ("(" + uuids.substring(1) + ")"))) {
                        return insertAttachments(list);
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a mutable list, possibly empty, of attachments stored under the uuid. There is no
     * empty check, so a null uuid goes to the query as it is.
     */
    public static List<Attachment> getAttachments(String uuid) {
        ArrayList<Attachment> attachments = new ArrayList<>();
        DBCursor cursor = null;
        try {
            cursor = rawQuery("select * from attchment where " + IMAttachmentDao$DBAttachmentColumn.COLUMN_UUID.key + "=?", new String[]{uuid});
            while (((DBCursorImpl) cursor).moveToNext()) {
                Attachment attachment = cursorToAttachment(cursor);
                if (attachment != null) {
                    attachments.add(attachment);
                }
            }
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMAttachmentDao getAttachments ", e);
            e.printStackTrace();
            IMUtils.reportException(e);
        } finally {
            IMDBHelper.closeCursor(cursor);
        }
        return attachments;
    }

    /**
     * Maps the current attachment row. The upload URI is parsed only when the column is non-empty,
     * so otherwise the attachment keeps whatever uploadUri it was created with.
     */
    public static Attachment cursorToAttachment(DBCursor cursor) {
        Attachment attachment = new Attachment();
        DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
        attachment.setMsgUuid(cursorImpl.getString(cursorImpl.getColumnIndex(IMAttachmentDao$DBAttachmentColumn.COLUMN_UUID.key)));
        attachment.setLocalPath(cursorImpl.getString(cursorImpl.getColumnIndex(IMAttachmentDao$DBAttachmentColumn.COLUMN_LOCAL_URI.key)));
        attachment.setRemoteUrl(cursorImpl.getString(cursorImpl.getColumnIndex(IMAttachmentDao$DBAttachmentColumn.COLUMN_REMOTE_URI.key)));
        attachment.setIndex(cursorImpl.getInt(cursorImpl.getColumnIndex(IMAttachmentDao$DBAttachmentColumn.COLUMN_INDEX.key)));
        attachment.setLength(cursorImpl.getLong(cursorImpl.getColumnIndex(IMAttachmentDao$DBAttachmentColumn.COLUMN_SIZE.key)));
        attachment.setType(cursorImpl.getString(cursorImpl.getColumnIndex(IMAttachmentDao$DBAttachmentColumn.COLUMN_TYPE.key)));
        attachment.setExtStr(cursorImpl.getString(cursorImpl.getColumnIndex(IMAttachmentDao$DBAttachmentColumn.COLUMN_EXT.key)));
        attachment.setStatus(cursorImpl.getInt(cursorImpl.getColumnIndex(IMAttachmentDao$DBAttachmentColumn.COLUMN_STATUS.key)));
        attachment.setHash(cursorImpl.getString(cursorImpl.getColumnIndex(IMAttachmentDao$DBAttachmentColumn.COLUMN_HASH.key)));
        attachment.setDisplayType(cursorImpl.getString(cursorImpl.getColumnIndex(IMAttachmentDao$DBAttachmentColumn.COLUMN_DISPLAY_TYPE.key)));
        attachment.setMimeType(cursorImpl.getString(cursorImpl.getColumnIndex(IMAttachmentDao$DBAttachmentColumn.COLUMN_MIME_TYPE.key)));
        String string = cursorImpl.getString(cursorImpl.getColumnIndex(IMAttachmentDao$DBAttachmentColumn.COLUMN_UPLOAD_URI.key));
        if (!TextUtils.isEmpty(string)) {
            attachment.setUploadUri(Uri.parse(string));
        }
        return attachment;
    }

    /**
     * Returns true when the statement executed without an exception. This says nothing about rows
     * affected, so a delete that matched nothing still returns true.
     */
    public static boolean execSql(String sql) {
        DbMonitor.getInstance().onSqlStart();
        DBConnection openHelper = IMDBHelper.getInstance().getOpenHelper();
        if (openHelper == null) {
            DbMonitor.getInstance().onSqlFailure("execSQL", 0, null);
            return false;
        }
        try {
            ((DBConnectionImpl) openHelper).execSQL(sql);
            DbMonitor.getInstance().onSqlSuccess("execSQL");
            return true;
        } catch (Exception e) {
            ImLogger.error("imsdk", "IMDBProxy execSQL:" + sql, e);
            IMUtils.reportException(e);
            DbMonitor.getInstance().onSqlFailure("execSQL", 1, e);
            return false;
        }
    }

    /**
     * Decodes a protobuf Response and returns null for null or empty data. With the "__lz4"
     * encoding the body is first decompressed, with output capped at three times the input size:
     * 2000 bytes in allows up to 6000 bytes out. If that cap throws, decompression is retried with
     * a fixed cap of 51200 bytes. Any failure becomes CoderException(-2003) carrying the original
     * stack trace.
     */
    public static Response decodeResponse(String encoding, byte[] data) throws CoderException {
        if (data != null && data.length != 0) {
            try {
                if ("__lz4".equals(encoding)) {
                    if (data.length == 0) {
                        data = null;
                    } else {
                        int maxLength = data.length * 3;
                        try {
                            // The cap limits the output size, so a body that expands by more than
                            // three times throws LZ4Exception and falls through to the retry.
                            data = LZ4Factory.fastestInstance().safeDecompressor().decompress(data, maxLength);
                        } catch (LZ4Exception e) {
                            e.printStackTrace();
                            ImLogger.error("imsdk", "SSEncodeAndDecode lz4Decompress", e);
                            data = LZ4Factory.fastestInstance().safeDecompressor().decompress(data, 51200);
                        }
                    }
                }
                // Any encoding other than "__lz4" is treated as raw protobuf bytes.
                return Response.ADAPTER.decode(data);
            } catch (Exception e) {
                e.printStackTrace();
                ImLogger.error("imsdk", "SSEncodeAndDecode decode", e);
                CoderException coderException = new CoderException(-2003);
                coderException.setStackTrace(e.getStackTrace());
                throw coderException;
            }
        }
        return null;
    }

    /**
     * Encodes the request and chooses its wire form. Bodies of up to 1024 bytes go out raw as
     * "pb". Larger ones are LZ4-compressed and sent as "__lz4" if the result is no more than 6144
     * bytes. Example: 5000 bytes compressed to 1800 bytes are sent as "__lz4", while 20000 bytes
     * compressed to 7000 bytes throw CoderException(-2004). A command value at or below
     * IMCMD_NOT_USED throws -2002, and missing options throw -2001.
     */
    public static Pair<String, byte[]> encodeRequest(Request request) throws CoderException {
        if (request.cmd.intValue() <= IMCMD.IMCMD_NOT_USED.getValue()) {
            throw new CoderException(-2002);
        }
        IMOptions config = IMClient.getInstance().getOptions();
        byte[] encode = request.encode();
        // Kept as a float only for the compression-ratio debug log below.
        float length = (float) encode.length;
        if (config == null) {
            throw new CoderException(-2001);
        } else if (encode.length <= 1024) {
            return new Pair<>("pb", encode);
        } else {
            byte[] compress = LZ4Factory.fastestInstance().fastCompressor().compress(encode);
            ImLogger.debug("compress rate = " + (((float) compress.length) / length));
            // The limit applies to the compressed size, not the original. The "__lz4" tag is the
            // same one decodeResponse checks when decompressing.
            if (compress.length <= 6144) {
                return new Pair<>("__lz4", compress);
            }
            throw new CoderException(-2004);
        }
    }

    /**
     * Maps a command number to its request path. A value that IMCMD.fromValue does not resolve
     * fails right away with NullPointerException("cmd is null"). The checks run in sequence and
     * the first match wins.
     */
    public static String getCommandPath(int cmd) {
        IMCMD command = IMCMD.fromValue(cmd);
        Objects.requireNonNull(command, "cmd is null");
        // Comparing enum constants by identity is exact, so each command matches only its own
        // branch.
        if (command == IMCMD.SEND_MESSAGE) {
            return "v1/message/send";
        }
        if (command == IMCMD.REACTION_MESSAGE) {
            return "v1/message/reaction";
        }
        if (command == IMCMD.GET_MESSAGES_BY_USER) {
            return "v1/message/get_by_user";
        }
        if (command == IMCMD.REPORT_GET_MESSAGES_CURSOR) {
            return "v1/message/report_cursor";
        }
        if (command == IMCMD.GET_MESSAGES_BY_USER_INIT_V2) {
            return "v2/message/get_by_user_init";
        }
        if (command == IMCMD.CHECK_MESSAGES_BY_USER) {
            return "v1/message/check_by_user";
        }
        if (command == IMCMD.GET_CONVERSATION_LIST) {
            return "v1/conversation/get_list";
        }
        if (command == IMCMD.GET_MESSAGES_BY_CONVERSATION) {
            return "v1/message/get_by_conversation";
        }
        if (command == IMCMD.SEND_ONLINE) {
            return "v1/account/online";
        }
        if (command == IMCMD.SEND_OFFLINE) {
            return "v1/account/offline";
        }
        if (command == IMCMD.MARK_CONVERSATION_DELETE) {
            return "v1/conversation/delete";
        }
        if (command == IMCMD.MARK_CONVERSATION_READ) {
            return "v1/conversation/mark_read";
        }
        if (command == IMCMD.BATCH_MARK_CONVERSATION_READ) {
            return "v2/conversation/batch_mark_read";
        }
        if (command == IMCMD.GET_CONVERSATION_INFO_V2) {
            return "v2/conversation/get_info";
        }
        if (command == IMCMD.CREATE_CONVERSATION_V2) {
            return "v2/conversation/create";
        }
        if (command == IMCMD.GET_CONVERSATION_INFO_LIST_V2) {
            return "v2/conversation/get_info_list";
        }
        if (command == IMCMD.CONVERSATION_PARTICIPANTS_LIST) {
            return "v1/conversation/participants_list";
        }
        if (command == IMCMD.ADD_CONVERSATION_PARTICIPANTS) {
            return "v1/conversation/add_participants";
        }
        if (command == IMCMD.REMOVE_CONVERSATION_PARTICIPANTS) {
            return "v1/conversation/remove_participants";
        }
        if (command == IMCMD.LEAVE_CONVERSATION) {
            return "v1/conversation/leave";
        }
        if (command == IMCMD.MGET_CONVERSATION_PARTICIPANTS) {
            return "v1/conversation/mget_participants";
        }
        if (command == IMCMD.UPDATE_CONVERSATION_PARTICIPANT) {
            return "v1/conversation/update_participant";
        }
        if (command == IMCMD.DELETE_MESSAGE) {
            return "v1/message/delete";
        }
        if (command == IMCMD.RECALL_MESSAGE) {
            return "v1/message/recall";
        }
        if (command == IMCMD.GET_CONVERSATION_CORE_INFO) {
            return "v1/conversation/get_core_info";
        }
        if (command == IMCMD.SET_CONVERSATION_CORE_INFO) {
            return "v1/conversation/set_core_info";
        }
        if (command == IMCMD.UPSERT_CONVERSATION_CORE_EXT_INFO) {
            return "v1/conversation/upsert_core_ext_info";
        }
        if (command == IMCMD.GET_CONVERSATION_SETTING_INFO) {
            return "v1/conversation/get_setting_info";
        }
        if (command == IMCMD.SET_CONVERSATION_SETTING_INFO) {
            return "v1/conversation/set_setting_info";
        }
        if (command == IMCMD.UPSERT_CONVERSATION_SETTING_EXT_INFO) {
            return "v1/conversation/upsert_settings_ext";
        }
        if (command == IMCMD.GET_CONVERSATION_INFO_LIST_BY_FAVORITE_V2) {
            return "v2/conversation/get_by_favorite";
        }
        if (command == IMCMD.GET_CONVERSATION_INFO_LIST_BY_TOP_V2) {
            return "v2/conversation/get_by_top";
        }
        if (command == IMCMD.GET_STRANGER_CONVERSATION_LIST) {
            return "v1/stranger/get_conversation_list";
        }
        if (command == IMCMD.GET_STRANGER_MESSAGES_IN_CONVERSATION) {
            return "v1/stranger/get_messages";
        }
        if (command == IMCMD.DELETE_STRANGER_MESSAGE) {
            return "v1/stranger/delete_message";
        }
        if (command == IMCMD.DELETE_STRANGER_CONVERSATION) {
            return "v1/stranger/delete_conversation";
        }
        if (command == IMCMD.DELETE_ALL_STRANGER_CONVERSATIONS) {
            return "v1/stranger/delete_all_conversations";
        }
        if (command == IMCMD.MARK_STRANGER_CONVERSATION_READ) {
            return "v1/stranger/mark_read_conversation";
        }
        if (command == IMCMD.MARK_ALL_STRANGER_CONVERSATIONS_READ) {
            return "v1/stranger/mark_read_all_conversations";
        }
        if (command == IMCMD.SEND_USER_ACTION) {
            return "v1/client/user_action";
        }
        if (command == IMCMD.SEND_INPUT_STATUS) {
            return "v1/client/input_status";
        }
        if (command == IMCMD.DISSOLVE_CONVERSATION) {
            return "v1/conversation/dissolve";
        }
        if (command == IMCMD.SET_MESSAGE_PROPERTY) {
            return "v1/message/set_property";
        }
        if (command == IMCMD.GET_CONVERSATION_PARTICIPANTS_READ_INDEX_V3) {
            return "v3/conversation/get_read_index";
        }
        if (command == IMCMD.GET_CONVERSATION_PARTICIPANTS_MIN_INDEX_V3) {
            return "v3/conversation/get_min_index";
        }
        if (command == IMCMD.MARK_CONVERSATION_READ_V3) {
            return "v3/conversation/mark_read";
        }
        if (command == IMCMD.GET_MEDIA_UPLOAD_TOKEN) {
            return "v1/media/get_upload_token";
        }
        if (command == IMCMD.GET_MEDIA_URLS) {
            return "v1/media/get_urls";
        }
        if (command == IMCMD.GET_USER_CONVERSATION_LIST) {
            return "v1/conversation/list";
        }
        if (command == IMCMD.BROADCAST_SEND_MESSAGE) {
            return "v1/broadcast/send_message";
        }
        if (command == IMCMD.BROADCAST_RECV_MESSAGE) {
            return "v1/broadcast/recv_message";
        }
        if (command == IMCMD.BROADCAST_USER_COUNTER) {
            return "v1/broadcast/user_counter";
        }
        if (command == IMCMD.CLIENT_ACK) {
            return "v1/client/ack";
        }
        if (command == IMCMD.PROFILE_GET_INFO) {
            return "v1/profile/get_info";
        }
        if (command == IMCMD.CREATE_VOIP) {
            return "v1/voip/create";
        }
        if (command == IMCMD.CALL_VOIP) {
            return "v1/voip/call";
        }
        if (command == IMCMD.UPDATE_VOIP) {
            return "v1/voip/update";
        }
        if (command == IMCMD.HEARTBEAT_CHANNEL) {
            return "v1/channel/heartbeat";
        }
        if (command == IMCMD.GET_CONVERSATIONS_CHECKINFO) {
            return "v1/conversation/get_checkinfo";
        }
        if (command == IMCMD.GET_MESSAGES_CHECKINFO_IN_CONVERSATION) {
            return "v1/message/get_checkinfo";
        }
        if (command == IMCMD.REPORT_CLIENT_METRICS) {
            return "v1/client/report_metrics";
        }
        if (command == IMCMD.GET_CONFIGS) {
            return "v1/config/get";
        }
        if (command == IMCMD.UNREAD_COUNT_REPORT) {
            return "v1/client/unread_count";
        }
        if (command == IMCMD.BATCH_UPDATE_CONVERSATION_PARTICIPANT) {
            return "v1/conversation/batch_update_participant";
        }
        if (command == IMCMD.GET_TICKET) {
            return "v1/conversation/get_ticket";
        }
        if (command == IMCMD.BLOCK_MEMBERS) {
            return "v1/conversation/block_member";
        }
        if (command == IMCMD.BLOCK_CONVERSATION) {
            return "v1/conversation/block_conversation";
        }
        if (command == IMCMD.GET_CONVERSATION_AUDIT_SWITCH) {
            return "v1/conversation/get_audit";
        }
        if (command == IMCMD.UPDATE_CONVERSATION_AUDIT_SWITCH) {
            return "v1/conversation/update_audit";
        }
        if (command == IMCMD.SEND_CONVERSATION_APPLY) {
            return "v1/conversation/send_apply";
        }
        if (command == IMCMD.ACK_CONVERSATION_APPLY) {
            return "v1/conversation/ack_apply";
        }
        if (command == IMCMD.GET_CONVERSATION_AUDIT_LIST) {
            return "v1/conversation/get_audit_list";
        }
        if (command == IMCMD.GET_CONVERSATION_AUDIT_UNREAD) {
            return "v1/conversation/get_audit_unread";
        }
        if (command == IMCMD.CLEAR_CONVERSATION_AUDIT_UNREAD) {
            return "v1/conversation/clear_audit_unread";
        }
        // The p2p send uses the root v1/send_message, not v1/message like the other message
        // commands.
        if (command == IMCMD.SEND_MESSAGE_P2P) {
            return "v1/send_message/p2p";
        }
        if (command == IMCMD.GET_BLOCKLIST) {
            return "v1/blacklist/get";
        }
        if (command == IMCMD.SET_BLOCKLIST) {
            return "v1/blacklist/set";
        }
        if (command == IMCMD.CHECK_IN_BLOCKLIST) {
            return "v1/blacklist/check";
        }
        if (command == IMCMD.BATCH_GAT_CONVERSATION_PARTICIPANTS_READINDEX) {
            return "v1/conversation/batch_get_conversation_participants_readindex";
        }
        if (command == IMCMD.MARK_MESSAGE) {
            return "v1/message/mark";
        }
        if (command == IMCMD.PULL_MARK_MESSAGE) {
            return "v1/message/pull_mark";
        }
        if (command == IMCMD.GET_RECENT_MESSAGE) {
            // These range and recent-message paths end with a slash, and they are returned exactly
            // as written.
            return "v1/message/get_recent_message/";
        }
        if (command == IMCMD.GET_CMD_MESSAGE) {
            return "v1/message/get_cmd_message/";
        }
        if (command == IMCMD.GET_MESSAGE_INFO_BY_INDEX_V2_RANGE) {
            return "v1/message/get_message_by_index_v2_range/";
        }
        if (command == IMCMD.GET_MESSAGE_INFO_BY_SERVER_ID) {
            return "v1/message/get_message_by_server_id";
        }
        if (command == IMCMD.BATCH_GET_CONVERSATION_AUDIT_UNREAD) {
            return "v1/conversation/batch_get_audit_unread";
        }
        if (command == IMCMD.BATCH_UNMARK_MESSAGE) {
            return "v1/message/batch_unmark";
        }
        if (command == IMCMD.MARK_MSG_UNREAD_COUNT_REPORT) {
            return "v1/message/report_mark_count";
        }
        if (command == IMCMD.MARK_MSG_GET_UNREAD_COUNT) {
            return "v1/message/get_mark_count";
        }
        if (command == IMCMD.CLIENT_BATCH_ACK) {
            return "v1/client/batch_ack";
        }
        if (command == IMCMD.JOIN_VOIP) {
            return "v1/voip/join";
        }
        // Commands not matched above are resolved by enum ordinal. Adding or reordering IMCMD
        // constants shifts which commands reach these cases. Any other command ends in
        // IllegalArgumentException.
        switch (command.ordinal()) {
            case 115:
                return "v1/message/previewer_get_by_conversation";
            case 116:
                return "v2/conversation/previewer_get_info_list";
            case 117:
                return "v1/friend/send_apply";
            case 118:
                return "v1/friend/get_apply_list";
            case 119:
                return "v1/friend/get_receive_apply_list";
            case 120:
                return "v1/friend/reply_apply";
            case 121:
                return "v1/friend/get_list";
            case 122:
                return "v1/friend/delete";
            case 123:
                return "v1/profile/batch_get_info";
            case 124:
                return "v1/profile/search_info";
            default:
                throw new IllegalArgumentException("cmd not find!");
        }
    }

    // Puts the directory first in the class loader's native library search path via reflection.
    public static void addNativeLibraryDir(ClassLoader classLoader, File file) throws Throwable {
        // Works through the class loader's private pathList object. The directory list is moved so
        // that file comes first, then the native path elements are rebuilt and stored. Example:
        // dirs [a, f, b] with file f become [f, a, b]; with system dirs [s], the elements are
        // built from [f, a, b, s].
        boolean found;
        Object pathList = findField(classLoader, "pathList").get(classLoader);
        List list = (List) findField(pathList, "nativeLibraryDirectories").get(pathList);
        // When the field holds a list, the removal and insertion below change that list in place.
        // A missing list is replaced by a local one, and only the rebuilt elements are written
        // back.
        if (list == null) {
            list = new ArrayList(2);
        }
        // Stops at the first entry equal to file, and the iterator removes just that one
        // occurrence before file is re-added at index 0.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = false;
                break;
            } else if (file.equals((File) it.next())) {
                found = true;
                break;
            }
        }
        if (found) {
            it.remove();
        }
        list.add(0, file);
        List systemDirs = (List) findField(pathList, "systemNativeLibraryDirectories").get(pathList);
        if (systemDirs == null) {
            systemDirs = new ArrayList(2);
        }
        ArrayList allDirs = new ArrayList(list.size() + systemDirs.size() + 1);
        allDirs.addAll(list);
        allDirs.addAll(systemDirs);
        // The private makePathElements(List) builds the element array that the loader searches.
        // Storing it in nativeLibraryPathElements is what puts the new order into effect.
        Object[] elements = (Object[]) findMethod(pathList, "makePathElements", List.class).invoke(pathList, new Object[]{allDirs});
        Field elementsField = findField(pathList, "nativeLibraryPathElements");
        elementsField.set(pathList, elements);
    }

    // Same as addNativeLibraryDir for class loaders whose makePathElements takes (List, File, List).
    public static void addNativeLibraryDirCompat(ClassLoader classLoader, File file) throws Throwable {
        // The steps match addNativeLibraryDir. Only the reflective makePathElements call differs.
        boolean found;
        Object pathList = findField(classLoader, "pathList").get(classLoader);
        List list = (List) findField(pathList, "nativeLibraryDirectories").get(pathList);
        if (list == null) {
            list = new ArrayList(2);
        }
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = false;
                break;
            } else if (file.equals((File) it.next())) {
                found = true;
                break;
            }
        }
        if (found) {
            it.remove();
        }
        list.add(0, file);
        List systemDirs = (List) findField(pathList, "systemNativeLibraryDirectories").get(pathList);
        if (systemDirs == null) {
            systemDirs = new ArrayList(2);
        }
        ArrayList allDirs = new ArrayList(list.size() + systemDirs.size() + 1);
        allDirs.addAll(list);
        allDirs.addAll(systemDirs);
        // Matches the three-parameter signature, passing a null File and a new empty list as the
        // second and third arguments.
        Object[] elements = (Object[]) findMethod(pathList, "makePathElements", List.class, File.class, List.class).invoke(pathList, new Object[]{allDirs, null, new ArrayList()});
        Field elementsField = findField(pathList, "nativeLibraryPathElements");
        elementsField.set(pathList, elements);
    }

    // Variant for class loaders that keep nativeLibraryDirectories as a File array.
    public static void prependNativeLibraryDir(ClassLoader classLoader, File file) throws Throwable {
        // The new array holds file first, then the existing directories with every copy of file
        // removed. Example: [a, f, b] becomes [f, a, b]. The array is replaced as a whole rather
        // than edited.
        Object pathList = findField(classLoader, "pathList").get(classLoader);
        Field dirsField = findField(pathList, "nativeLibraryDirectories");
        File[] dirs = (File[]) dirsField.get(pathList);
        ArrayList<File> newDirs = new ArrayList<>(dirs.length + 1);
        newDirs.add(file);
        for (File dir : dirs) {
            if (!file.equals(dir)) {
                newDirs.add(dir);
            }
        }
        dirsField.set(pathList, newDirs.toArray(new File[0]));
    }

    /**
     * Searches the object's runtime class and then each superclass for a declared field with this
     * name, and returns the first one found after making it accessible. The exception names the
     * runtime class, not the class that was searched last.
     */
    public static Field findField(Object obj, String name) throws NoSuchFieldException {
        for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field declaredField = cls.getDeclaredField(name);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                return declaredField;
            } catch (NoSuchFieldException e) {
            }
        }
        StringBuilder message = new StringBuilder("Field ");
        message.append(name);
        message.append(" not found in ");
        message.append(obj.getClass());
        throw new NoSuchFieldException(message.toString());
    }

    /**
     * Like findField, but the parameter types must match the declared method exactly. Overloads
     * with other signatures are skipped.
     */
    public static Method findMethod(Object obj, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Method declaredMethod = cls.getDeclaredMethod(name, parameterTypes);
                if (!declaredMethod.isAccessible()) {
                    declaredMethod.setAccessible(true);
                }
                return declaredMethod;
            } catch (NoSuchMethodException e) {
            }
        }
        StringBuilder message = new StringBuilder("Method ");
        message.append(name);
        message.append(" with parameters ");
        message.append(Arrays.asList(parameterTypes));
        message.append(" not found in ");
        message.append(obj.getClass());
        throw new NoSuchMethodException(message.toString());
    }

    /**
     * Deletes depth-first and returns true for null or a path that does not exist. Because of the
     * && short-circuit, after the first child that fails, later children are not attempted and the
     * directory itself is kept. Example: for a directory holding a and b where a fails, b stays
     * and the result is false.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean success = true;
        File[] files;
        // listFiles returns null on an I/O error. Such a directory is then deleted as if it were
        // empty, and that fails when it is not.
        if (file.isDirectory() && (files = file.listFiles()) != null) {
            for (File child : files) {
                success = success && deleteRecursively(child);
            }
        }
        return success && file.delete();
    }

    /**
     * Gives the same result as deleteRecursively. The calls before it discard their return values.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        android.os.Process.myPid();
        Thread.currentThread().toString();
        file.getAbsolutePath();
        return deleteRecursively(file);
    }

    /**
     * Returns "" for null, otherwise the full printed stack trace including causes, as
     * Throwable.printStackTrace writes it.
     */
    public static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    /**
     * Returns the literal string "null", not a null reference, when the package lookup fails, so
     * callers can concatenate the result without a check.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "null";
        }
    }

    /**
     * Turns null into "" and calls toString on anything else.
     */
    public static String objectToString(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
