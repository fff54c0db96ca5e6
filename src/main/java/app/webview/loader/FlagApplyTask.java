/*
 * Defers the call ConfigManager.applyFlag(owner, enabled), so that any executor that receives this
 * Runnable can run it.
 */
package app.webview.loader;

public class FlagApplyTask implements Runnable {
    public final ConfigManager owner;
    public final boolean enabled;

    public FlagApplyTask(ConfigManager manager, boolean flag) {
        owner = manager;
        enabled = flag;
    }

    @Override
    public void run() {
        ConfigManager.applyFlag(owner, enabled);
    }
}
