/*
 * Runnable that calls refresh() on a WebViewLoader and, unless one-shot, passes a fresh copy of
 * itself to TTWebContext.v.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.TTWebContext;

public class PeriodicLoadTask implements Runnable {
    public final WebViewLoader target;
    public final boolean oneShot;

    public PeriodicLoadTask(WebViewLoader loader, boolean isOneShot) {
        this.target = loader;
        this.oneShot = isOneShot;
    }

    @Override
    public void run() {
        target.refresh();

        // Reschedule if needed
        if (!oneShot) {
            PeriodicLoadTask nextTask = new PeriodicLoadTask(target, oneShot);
            // 20 * 60 * 1000 = 1,200,000, which is twenty minutes in milliseconds.
            long intervalMs = 20 * 60 * 1000L;
            TTWebContext.v(nextTask, intervalMs);
        }
    }
}
