/*
 * Passes reads through to a WCDB cursor: rows are walked with moveToFirst and then moveToNext, and
 * values are read by column index.
 */
package app.lib.im.sdk.core.storage.database.impl.wcdb;

import com.tencent.wcdb.Cursor;

import app.lib.im.sdk.core.storage.database.DBCursor;

/**
 * The IM database cursor over a WCDB cursor.
 */
public class DBCursorImpl implements DBCursor {
    public final Cursor cursor;

    public DBCursorImpl(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * False when the result has no rows, so a loop guarded by it skips an empty result.
     */
    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    /**
     * Returns -1 when no column has that name.
     */
    public int getColumnIndex(String columnName) {
        return cursor.getColumnIndex(columnName);
    }

    public String getString(int columnIndex) {
        return cursor.getString(columnIndex);
    }

    public int getInt(int columnIndex) {
        return cursor.getInt(columnIndex);
    }

    public long getLong(int columnIndex) {
        return cursor.getLong(columnIndex);
    }
}
