/*
 * Stores and loads ChatterInfo rows in the chatter_info table through Room. insert writes a batch
 * inside one transaction using the adapter built in the constructor. queryByIds builds an IN query
 * with one placeholder per id and turns each row back into a ChatterInfo. Both methods use the
 * RoomDatabase passed to the constructor. Each one first hands its arguments to PatchProxy.proxy
 * and skips its own body when that call reports support.
 */
package app.chatter.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.userinfo.room.ChatterInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChatterInfoDao_Impl implements ChatterInfoDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ChatterInfo> __insertionAdapterOfChatterInfo;

    public ChatterInfoDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Columns bind by position to the placeholders in createQuery: 1 is user_id, 2 is
        // userinfo_json_string and 3 is update_time. Changing one order without the other stores
        // values in the wrong columns.
        this.__insertionAdapterOfChatterInfo = new EntityInsertionAdapter<ChatterInfo>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, ChatterInfo chatterInfo) {
                if (!PatchProxy.proxy(new Object[]{statement, chatterInfo}, this, null, false, 16572).isSupported) {
                    statement.bindLong(1, chatterInfo.userID);
                    String str = chatterInfo.userInfoJsonString;
                    // A null JSON string takes the bindNull path, so the column stays null. queryByIds
                    // maps it back through isNull.
                    if (str == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, str);
                    }
                    statement.bindLong(3, chatterInfo.updateTime);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts with an existing row on a unique or
                // primary key replaces that row instead of aborting the batch.
                return "INSERT OR REPLACE INTO `chatter_info` (`user_id`,`userinfo_json_string`,`update_time`) VALUES (?,?,?)";
            }
        };
    }

    @Override
    public void insert(ChatterInfo... chatterInfoArr) {
        if (!PatchProxy.proxy(new Object[]{chatterInfoArr}, this, null, false, 16575).isSupported) {
            this.__db.assertNotSuspendingTransaction();
            RoomDatabase roomDatabase = this.__db;
            // Room rejects this call on the main thread unless the database allows main-thread
            // queries, so callers must run it in the background.
            roomDatabase.assertNotMainThread();
            roomDatabase.beginTransaction();
            try {
                // One statement is reused for every row, and handed back even if binding or executing
                // a row throws.
                this.__insertionAdapterOfChatterInfo.insert(chatterInfoArr);
                // setTransactionSuccessful() is reached only after every row ran without throwing;
                // endTransaction() in the finally runs either way.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        }
    }

    @Override
    public List<ChatterInfo> queryByIds(List<Long> list) {
        // i is the 1-based bind index and advances with each id, so it lines up with the
        // placeholders written below.
        int i = 1;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, null, false, 16573);
        if (result.isSupported) {
            return (List) result.result;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("select * from chatter_info where user_id in (");
        int size = list.size();
        int offset = 0;
        for (int index = 0; index < size; index++) {
            builder.append("?");
            if (index < size - 1) {
                builder.append(",");
            }
        }
        builder.append(") ");
        // offset stays 0, so the argument count equals the number of ids. Example: ids [5, 9] give
        // "select * from chatter_info where user_id in (?,?) " with arguments bound at 1 and 2. An
        // empty list gives "in () " with no arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), offset + size);
        Iterator<Long> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Long next = it.next();
            if (next == null) {
                // A null id binds NULL, which matches no row under SQL comparison rules.
                query.bindNull(i);
            } else {
                query.bindLong(i, next.longValue());
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns are looked up by name, so the column order of select * does not matter; a
            // missing column throws before any row is read.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userinfo_json_string");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            // Rows arrive in cursor order, not input order. An id with no row adds nothing, and a
            // repeated id still matches its row only once.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new ChatterInfo(cursor.getLong(userIdIndex), cursor.isNull(jsonIndex) ? null : cursor.getString(jsonIndex), cursor.getLong(updateTimeIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
