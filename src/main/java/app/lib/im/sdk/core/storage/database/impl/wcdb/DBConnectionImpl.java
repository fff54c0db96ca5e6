/*
 * Passes each call straight to the WCDB database it holds, so schema code can run SQL without
 * touching the database type. The field stays mutable because the open helper points it at the
 * database it is opening.
 */
package app.lib.im.sdk.core.storage.database.impl.wcdb;

import android.content.ContentValues;

import com.tencent.wcdb.database.SQLiteDatabase;

import app.lib.im.sdk.core.storage.database.DBConnection;

/**
 * The IM database connection over a WCDB database; IMDBHelper sets the database it acquired.
 */
public class DBConnectionImpl implements DBConnection {
    public SQLiteDatabase database;

    public DBConnectionImpl(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    /**
     * Returns the number of rows changed; a null whereClause matches every row.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }
}
