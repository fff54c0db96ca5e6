// Stand-in for the crash protection SDK's entry point (obfuscated names as the app calls them):
// b(app) starts a builder (a the application, b the plugins, a(plugin) adds one); c is the one
// instance; a(startType) initialises and starts the plugins of that start type, once each.
package g.e.e0.a;

import android.app.Application;

import app.plugin.base.HookPlugin;
import com.bytedance.platform.godzilla.common.Logger;
import com.bytedance.platform.godzilla.plugin.PluginState;
import com.bytedance.platform.godzilla.plugin.StartType;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public static a_2 c;

    private final Application application;
    private final List<HookPlugin> plugins;

    public a_2(Application application, List<HookPlugin> plugins, Object unused1, Object unused2,
            Object unused3, Object unused4) {
        this.application = application;
        this.plugins = plugins;
    }

    public static Builder b(Application application) {
        return new Builder(application);
    }

    public void a(StartType startType) {
        for (HookPlugin plugin : plugins) {
            if (plugin.getStartType() != startType || plugin.state == PluginState.STARTED) {
                continue;
            }
            try {
                plugin.init(application);
                plugin.start();
                plugin.state = PluginState.STARTED;
            } catch (Throwable t) {
                Logger.a("Godzilla", plugin.getPluginName() + " failed to start: " + t, Logger.Level.ERROR);
            }
        }
    }

    public static final class Builder {
        public final Application a;
        public final List<HookPlugin> b = new ArrayList<>();

        Builder(Application application) {
            a = application;
        }

        public Builder a(HookPlugin plugin) {
            b.add(plugin);
            return this;
        }
    }
}
