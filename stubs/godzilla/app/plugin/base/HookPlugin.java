// Stand-in for the godzilla hook framework's plugin base: a plugin is initialised with the
// application, then started at its start type; its name identifies it.
package app.plugin.base;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.PluginState;
import com.bytedance.platform.godzilla.plugin.StartType;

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
