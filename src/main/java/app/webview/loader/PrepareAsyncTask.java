/*
 * Calls ConfigManager.prepareAsync with the stored delay, but only in processes that
 * ProcessChecker accepts for the web context's Android Context.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.TTWebContext;

import app.webview.startup.WebViewLog;
import app.webview.startup.ProcessChecker;

public class PrepareAsyncTask implements Runnable {
    public final ConfigManager owner;
    public final long delayMs;

    public PrepareAsyncTask(ConfigManager manager, long delay) {
        owner = manager;
        delayMs = delay;
    }

    @Override
    public void run() {
        // Throwable is caught so that a failure in the check or in preparation is logged and does
        // not reach the thread running this task.
        try {
            TTWebContext context = TTWebContext.i();
            if (!ProcessChecker.check(context.a)) return;
            ConfigManager.prepareAsync(owner, delayMs);
        } catch (Throwable t) {
            WebViewLog.error("PrepareAsync ", t.toString());
        }
    }
}
