package monitor;

import android.app.Application;

import com.bytedance.frankie.Frankie;

import app.hotfix.config.HotfixConfig;
import patch.config.PatchConfig;

/**
 * Starts the hotfix SDK off the main thread: its config (HotfixConfig, which reads the app's ids
 * and version itself), then the load of a remote patch.
 */
public final class FrankieInitTask implements Runnable {
    private final Application application;

    public FrankieInitTask(Application application, String appId, String channel, String appVersion,
            String updateVersion) {
        this.application = application;
    }

    @Override
    public void run() {
        Frankie.getInstance().init(new HotfixConfig(PatchConfig.isMainProcess, application));
        Frankie.getInstance().loadRemotePatch();
    }
}
