package app.lib.im.sdk.core.storage.database;

/**
 * A connection to the IM database; DBConnectionImpl holds the open database.
 */
public interface DBConnection {
}
