/*
 * Shared Runnable whose run only consults PatchProxy and then returns, doing nothing either way.
 */
package app.floatwindow;

import com.bytedance.hotfix.PatchProxy;

public final class NoOpTask implements Runnable {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], null, null, true, 14385).isSupported) {
            return;
        }
    }
}
