// Stand-in for the JS bridge SDK: a task that fetches the bridge config of a key (a page) and
// hands each result to a(key, result). A key's config is fetched once; later requests get the
// kept result at once.
package com.bytedance.sdk.bridge.auth.privilege;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BridgeConfigTask<K, R> {
    private final Map<K, R> results = new ConcurrentHashMap<>();

    public abstract void a(K key, R result);

    /** Fetches the config that extras describe and hands it (or null) to the callback. */
    public abstract void fetchConfig(Map<String, String> extras, a_2<K, R> callback);

    /** The kept result of key, else null and the fetched result goes to the callback. */
    public R requestConfig(K key, Map<String, String> extras, a_2<K, ? super R> callback) {
        R kept = results.get(key);
        if (kept != null) {
            return kept;
        }
        fetchConfig(extras, new a_2<K, R>() {
            @Override
            public void a(R result) {
                if (result != null) {
                    results.put(key, result);
                    BridgeConfigTask.this.a(key, result);
                }
                if (callback != null) {
                    callback.a(result);
                }
            }
        });
        return null;
    }

    /** requestConfig under its short name. */
    public R b(K key, Map<String, String> extras, a_2<K, ? super R> callback) {
        return requestConfig(key, extras, callback);
    }

    /** Told of a fetched config result, null when the fetch failed. */
    public static class a_2<K, R> {
        public void a(R result) {
        }
    }
}
