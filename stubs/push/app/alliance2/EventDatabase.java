// Stand-in for the push SDK's EventDatabase: the events waiting to be sent, kept in memory.
package app.alliance2;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventDatabase {
    private static volatile EventDatabase instance;
    private final List<JSONObject> rows = new ArrayList<>();
    private long nextId = 1;

    public static EventDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDatabase.class) {
                if (instance == null) {
                    instance = new EventDatabase();
                }
            }
        }
        return instance;
    }

    public synchronized void insertEvent(String eventName, JSONObject params) {
        JSONObject row = new JSONObject();
        try {
            row.put("_id", nextId++);
            row.put("event", eventName);
            row.put("params", params);
        } catch (Exception ignored) {
        }
        rows.add(row);
    }

    /** The oldest rows first, at most limit of them. */
    public synchronized JSONArray queryEvents(int limit) {
        JSONArray result = new JSONArray();
        for (int i = 0; i < rows.size() && i < limit; i++) {
            result.put(rows.get(i));
        }
        return result;
    }

    public synchronized void deleteEvent(long id) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).optLong("_id") == id) {
                rows.remove(i);
                return;
            }
        }
    }
}
