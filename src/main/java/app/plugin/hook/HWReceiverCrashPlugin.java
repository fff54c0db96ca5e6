/*
 * Plugin that stores the Application given to init and, in start, passes it to
 * HWReceiverCrashOptimizer.fix. If start runs without init, the field is still null when it is
 * passed.
 */
package app.plugin.hook;

import android.app.Application;

import app.plugin.base.HookPlugin;

import com.bytedance.platform.godzilla.plugin.PluginState;
import com.bytedance.sysoptimizer.HWReceiverCrashOptimizer;

public class HWReceiverCrashPlugin extends HookPlugin {
    public Application mApplication;

    @Override
    public void init(Application application) {
        PluginState state = PluginState.INITIALIZED;
        this.mApplication = application;
    }

    @Override
    public void start() {
        HWReceiverCrashOptimizer.fix(mApplication);
    }

    @Override
    public String getPluginName() {
        return "HWReceiverCrashPlugin";
    }
}
