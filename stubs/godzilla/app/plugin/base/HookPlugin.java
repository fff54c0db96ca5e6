// Stand-in for the godzilla hook framework's plugin base: a plugin is initialised with the
// application, then started; its name identifies it.
package app.plugin.base;

import android.app.Application;

public abstract class HookPlugin {
    public abstract void init(Application application);

    public abstract void start();

    public abstract String getPluginName();
}
