/*
 * Base config task that stores each result in one static map keyed by its String key and shared by
 * all instances. A null key or result makes ConcurrentHashMap.put throw NullPointerException.
 */
package bridge.auth.config2;

import com.bytedance.sdk.bridge.auth.privilege.BridgeConfigTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ConfigTask extends BridgeConfigTask<String, ConfigResult> {
    public static final Map<String, ConfigResult> configCache;

    @Override
    public void a(String key, ConfigResult configResult) {
        configCache.put(key, configResult);
    }

    static {
        configCache = new ConcurrentHashMap();
    }
}
