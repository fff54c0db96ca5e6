package app.lib.im.sdk.core.storage.database;

/**
 * A compiled statement of the IM database; DBStatementImpl holds the database statement.
 */
public interface DBStatement {
}
