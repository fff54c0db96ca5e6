/*
 * Runs a Kotlin Function0 as a Runnable, then decrements the shared ReportExecutor.pendingCount
 * once per run.
 */
package app.util.concurrent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class CountedRunnable implements Runnable {
    public final Function0 action;

    @Override
    public final void run() {
        Object[] args = new Object[]{this.action};
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 16972);
        if (!result.isSupported) {
            try {
                Function0 it = this.action;
                it.invoke();
            } catch (Throwable ignored) {
            }

            // Runs even if the action threw, since every Throwable is swallowed; skipped when the
            // proxy handles the call.
            ReportExecutor.pendingCount.decrementAndGet();
        }
    }

    public CountedRunnable(Function0 action) {
        this.action = action;
    }

}
