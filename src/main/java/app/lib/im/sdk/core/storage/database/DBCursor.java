package app.lib.im.sdk.core.storage.database;

/**
 * A query result of the IM database; DBCursorImpl holds the database cursor.
 */
public interface DBCursor {
}
