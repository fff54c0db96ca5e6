// Stand-in for the JS bridge SDK: a task that fetches the bridge config of a key (a host) and
// hands each result to a(key, result).
package com.bytedance.sdk.bridge.auth.privilege;

public abstract class BridgeConfigTask<K, R> {
    public abstract void a(K key, R result);
}
