/*
 * Runs the intercept only when the action is exactly "intercept" and context.a is non-null. A null
 * action or any other action does nothing.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.TTAdblockContext;

public class AdblockInterceptTask implements Runnable {
    public final TTAdblockContext context;
    public final String action;

    public AdblockInterceptTask(TTAdblockContext adblockContext, String action) {
        this.context = adblockContext;
        this.action = action;
    }

    @Override
    public void run() {
        if (context.a != null && action != null && action.equals("intercept")) {
            context.a.a(null);
        }

    }
}
