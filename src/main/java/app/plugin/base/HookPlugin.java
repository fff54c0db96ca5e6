package app.plugin.base;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.PluginState;
import com.bytedance.platform.godzilla.plugin.StartType;

/**
 * A crash protection plugin: initialised with the application, then started at its start type.
 */
public abstract class HookPlugin {
    public PluginState state = PluginState.NONE;

    public void init(Application application) {
        state = PluginState.INITIALIZED;
    }

    public StartType getStartType() {
        return StartType.IMMEDIATE;
    }

    public abstract void start();

    public abstract String getPluginName();
}
