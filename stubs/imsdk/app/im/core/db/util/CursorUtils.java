// Stand-in for the IM SDK's cursor helper: closes an IM database cursor; none is nothing to close.
package app.im.core.db.util;

import app.lib.im.sdk.core.storage.database.DBCursor;
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBCursorImpl;

public class CursorUtils {
    public static void close(DBCursor cursor) {
        if (cursor instanceof DBCursorImpl) {
            ((DBCursorImpl) cursor).cursor.close();
        }
    }
}
