/*
 * Runnable that, when run, passes its wrapped task to TTWebContext.z instead of running it
 * directly.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.TTWebContext;

public final class WrappedRunnable implements Runnable {
    public final Runnable task;

    public WrappedRunnable(Runnable command) {
        this.task = command;
    }

    @Override
    public void run() {
        TTWebContext.z(task);
    }
}
