// Stand-in for the JS bridge SDK: the bridge methods of one module class, by their bridge name, as
// a generated bridge index registers them.
package app.sdk.bridge.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WakeUpService {
    private final Map<String, TeamListState> methods = new ConcurrentHashMap<>();

    public void putMethodInfo(String name, TeamListState info) {
        methods.put(name, info);
    }

    public TeamListState getMethodInfo(String name) {
        return methods.get(name);
    }
}
