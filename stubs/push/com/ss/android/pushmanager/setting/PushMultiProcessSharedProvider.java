// Stand-in for the push SDK's multi-process settings: one SharedPreferences file; a_2 is an editor
// whose values (b) are written by a().
package com.ss.android.pushmanager.setting;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PushMultiProcessSharedProvider {
    private final SharedPreferences prefs;

    public PushMultiProcessSharedProvider(Context context) {
        prefs = context.getSharedPreferences("push_multi_process_config", Context.MODE_PRIVATE);
    }

    public a_2 a() {
        return new a_2(prefs);
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public static class a_2 {
        private final SharedPreferences prefs;
        public final Map<String, Object> b = new HashMap<>();

        a_2(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void a() {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, Object> entry : b.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    editor.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) value);
                } else {
                    editor.putString(entry.getKey(), String.valueOf(value));
                }
            }
            editor.apply();
        }
    }
}
