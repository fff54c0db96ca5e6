// Stand-in for the sign-in SDK's token store shared between processes: here one process, values in
// memory. b(key, default) reads; a() opens an editor whose map b is written by its a().
package com.ss.android.token;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthTokenMultiProcessSharedProvider {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public String b(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public a_2 a() {
        return new a_2();
    }

    public class a_2 {
        public final Map<String, String> b = new HashMap<>();

        public void a() {
            values.putAll(b);
        }
    }
}
