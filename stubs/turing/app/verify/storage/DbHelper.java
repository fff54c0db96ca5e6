// Stand-in for the verification (turing) SDK's storage: the events kept for a later send, in the
// table h5_storage of the app's database turing_storage.db.
package app.verify.storage;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;

public class DbHelper extends SQLiteOpenHelper {
    public static final DbHelper instance = new DbHelper();

    private DbHelper() {
        super(AppConfigDelegate.INSTANCE.getContext(), "turing_storage.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE h5_storage (id INTEGER PRIMARY KEY AUTOINCREMENT, primary_key TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public synchronized void delete(int id) {
        getWritableDatabase().delete("h5_storage", "id=?", new String[]{String.valueOf(id)});
    }
}
