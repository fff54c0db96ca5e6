// Stand-in for the webx core service: keeps the options set on the container.
package app.webx.service.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CoreServiceImpl implements ICoreService {
    private final Map<Integer, Boolean> options = new ConcurrentHashMap<>();

    public void setOption(int option, boolean enabled) {
        options.put(option, enabled);
    }

    @Override
    public boolean getOption(int option) {
        Boolean enabled = options.get(option);
        return enabled != null && enabled;
    }
}
