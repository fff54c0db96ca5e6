package app.lib.im.sdk.core.storage.database.open;

/**
 * Opens the IM database of one user; DBOpenHelperImpl is the WCDB form.
 */
public interface DBOpenHelper {
}
