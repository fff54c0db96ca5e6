/*
 * Runnable that, when run, calls c() on the f field of the TTWebContext given at construction.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.TTWebContext;

public class ContextCleanupTask implements Runnable {
    public final TTWebContext context;

    public ContextCleanupTask(TTWebContext ctx) {
        this.context = ctx;
    }

    @Override
    public void run() {
        context.f.c();
    }
}
