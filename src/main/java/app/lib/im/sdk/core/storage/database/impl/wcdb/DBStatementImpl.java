/*
 * Wraps one compiled WCDB statement so it can be bound, run, cleared and run again.
 */
package app.lib.im.sdk.core.storage.database.impl.wcdb;

import com.tencent.wcdb.database.SQLiteStatement;

import app.lib.im.sdk.core.storage.database.DBStatement;

/**
 * The IM database statement over a WCDB statement.
 */
public class DBStatementImpl implements DBStatement {
    public final SQLiteStatement statement;

    public DBStatementImpl(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Parameter indexes start at 1, as in SQLite.
     */
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void clearBindings() {
        statement.clearBindings();
    }

    /**
     * Returns the new row's id, or -1 when no row was inserted.
     */
    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
