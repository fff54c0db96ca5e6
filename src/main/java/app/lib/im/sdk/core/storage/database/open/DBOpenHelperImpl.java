/*
 * Opens the database file through WCDB's helper and routes its create and upgrade callbacks to
 * IMDBHelper. Before each of those callbacks it points the one shared connection at the database
 * being opened. acquireDatabase is what triggers the callbacks, when the file's stored version
 * differs from the version given here, and closeDatabase closes the file again.
 */
package app.lib.im.sdk.core.storage.database.open;

import android.content.Context;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

import app.lib.im.sdk.core.storage.database.impl.wcdb.DBConnectionImpl;
import im.core.db.helper.IMDBHelper;

/**
 * Opens the IM database file with WCDB; creating and upgrading it is IMDBHelper's work.
 */
public class DBOpenHelperImpl extends SQLiteOpenHelper implements DBOpenHelper {
    /**
     * Starts with no database and holds one only once onCreate or onUpgrade has run.
     */
    public final DBConnectionImpl connection = new DBConnectionImpl(null);

    public DBOpenHelperImpl(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public SQLiteDatabase acquireDatabase(boolean writable) {
        return writable ? getWritableDatabase() : getReadableDatabase();
    }

    public void closeDatabase() {
        close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        connection.database = db;
        IMDBHelper.getInstance().onCreate(connection);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        connection.database = db;
        IMDBHelper.getInstance().onUpgrade(connection, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        IMDBHelper.getInstance().onDowngrade(oldVersion, newVersion);
    }
}
