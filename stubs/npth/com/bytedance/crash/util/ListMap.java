// Stand-in for the crash reporting SDK's multimap: a list of values per key.
package com.bytedance.crash.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ListMap<K, V> extends ConcurrentHashMap<K, List<V>> {
    public void add(K key, V value) {
        computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }
}
