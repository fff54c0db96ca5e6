// Stand-in for the analytics SDK's log database: sessions, events, pages and misc logs, kept until
// the sender has sent them. It is the database of the app's data (the app context's).
package sdk.stats.core.applog.engine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.WeakHashMap;

public final class TeamListState {
    public static final String[] TABLES = {"session", "event", "page", "misc_log"};
    private static final Map<Context, TeamListState> instances = new WeakHashMap<>();
    public final SQLiteDatabase db;

    private TeamListState(Context context) {
        db = new SQLiteOpenHelper(context, "ss_app_log.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                database.execSQL("CREATE TABLE session (_id INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT, "
                        + "timestamp INTEGER, duration INTEGER, non_page INTEGER, app_version TEXT, "
                        + "version_code INTEGER, event_index INTEGER, pausetime INTEGER)");
                database.execSQL("CREATE TABLE event (_id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, "
                        + "tag TEXT, label TEXT, value INTEGER, ext_value INTEGER, ext_json TEXT, user_id INTEGER, "
                        + "timestamp INTEGER, session_id INTEGER, event_index INTEGER)");
                database.execSQL("CREATE TABLE page (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                        + "duration INTEGER, session_id INTEGER)");
                database.execSQL("CREATE TABLE misc_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "session_id INTEGER, log_type TEXT, log_data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static TeamListState getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (instances) {
            TeamListState state = instances.get(appContext);
            if (state == null) {
                state = new TeamListState(appContext);
                instances.put(appContext, state);
            }
            return state;
        }
    }

    public synchronized long insertEvent(WebViewLoader event) {
        ContentValues values = new ContentValues();
        values.put("category", event.category);
        values.put("tag", event.tag);
        values.put("label", event.label);
        values.put("value", event.value);
        values.put("ext_value", event.extValue);
        values.put("ext_json", event.extJson);
        values.put("user_id", event.userId);
        values.put("timestamp", event.timestamp);
        values.put("session_id", event.sessionId);
        values.put("event_index", event.eventIndex);
        return db.insert("event", null, values);
    }

    public synchronized long insertMiscLog(long sessionId, String type, String data) {
        ContentValues values = new ContentValues();
        values.put("session_id", sessionId);
        values.put("log_type", type);
        values.put("log_data", data);
        return db.insert("misc_log", null, values);
    }

    /** The last stored session, or null. */
    public synchronized ChatAttendeeItemModel loadLastSession(long before) {
        try (Cursor cursor = db.rawQuery("SELECT _id, value, timestamp, pausetime, non_page, app_version, "
                + "version_code, event_index FROM session ORDER BY _id DESC LIMIT 1", null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ChatAttendeeItemModel session = new ChatAttendeeItemModel();
            session.id = cursor.getLong(0);
            session.value = cursor.getString(1);
            session.timestamp = cursor.getLong(2);
            session.pauseTime = cursor.isNull(3) ? session.timestamp : cursor.getLong(3);
            session.nonPage = cursor.getInt(4) != 0;
            session.appVersion = cursor.getString(5);
            session.versionCode = cursor.getInt(6);
            session.eventIndex = cursor.getLong(7);
            return session;
        }
    }

    /**
     * Up to limit stored events and misc logs: event_v3 events go to "event_v3", others to
     * "event", misc logs to "log_data". ids gets the last row id read of each table.
     */
    public synchronized JSONObject readPending(int limit, long[] ids) throws Exception {
        JSONObject batch = new JSONObject();
        try (Cursor cursor = db.rawQuery("SELECT e._id, category, tag, label, e.value, ext_value, ext_json, user_id, "
                + "e.timestamp, s.value, e.event_index FROM event e LEFT JOIN session s ON e.session_id = s._id "
                + "ORDER BY e._id LIMIT ?", new String[]{String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                ids[0] = cursor.getLong(0);
                boolean v3 = "event_v3".equalsIgnoreCase(cursor.getString(1));
                JSONObject event = new JSONObject();
                if (v3) {
                    event.put("event", cursor.getString(2));
                    event.put("params", cursor.isNull(6) ? new JSONObject() : new JSONObject(cursor.getString(6)));
                } else {
                    event.put("category", cursor.getString(1));
                    event.put("tag", cursor.getString(2));
                    event.put("label", cursor.getString(3));
                    event.put("value", cursor.getLong(4));
                    event.put("ext_value", cursor.getLong(5));
                    if (!cursor.isNull(6)) {
                        event.put("ext_json", new JSONObject(cursor.getString(6)));
                    }
                }
                event.put("user_id", cursor.getLong(7));
                event.put("local_time_ms", cursor.getLong(8));
                event.put("session_id", cursor.getString(9));
                event.put("tea_event_index", cursor.getLong(10));
                append(batch, v3 ? "event_v3" : "event", event);
            }
        }
        try (Cursor cursor = db.rawQuery("SELECT m._id, log_type, log_data, s.value FROM misc_log m "
                + "LEFT JOIN session s ON m.session_id = s._id ORDER BY m._id LIMIT ?",
                new String[]{String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                ids[1] = cursor.getLong(0);
                JSONObject log = new JSONObject(cursor.getString(2));
                log.put("log_type", cursor.getString(1));
                log.put("session_id", cursor.getString(3));
                append(batch, "log_data", log);
            }
        }
        return batch;
    }

    /** Drops the rows that were sent: those up to the row ids readPending gave. */
    public synchronized void deleteSent(long[] ids) {
        db.delete("event", "_id <= ?", new String[]{String.valueOf(ids[0])});
        db.delete("misc_log", "_id <= ?", new String[]{String.valueOf(ids[1])});
    }

    static void append(JSONObject batch, String key, JSONObject item) throws Exception {
        JSONArray array = batch.optJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            batch.put(key, array);
        }
        array.put(item);
    }
}
