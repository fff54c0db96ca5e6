// Stand-in for WCDB's corrupt database error (on Robolectric's SQLite).
package com.tencent.wcdb.database;

import com.tencent.wcdb.SQLException;

public class SQLiteDatabaseCorruptException extends SQLException {
    public SQLiteDatabaseCorruptException(String message, Throwable cause) {
        super(message, cause);
    }
}
