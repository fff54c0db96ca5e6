/*
 * Wraps a Kotlin Function0 so it can be used wherever a Runnable is expected; run invokes it
 * unless the PatchProxy hook reports the call as handled.
 */
package app.dialog;

import com.bytedance.hotfix.PatchProxy;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
    public final Function0 action;
    public FunctionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[]{action}, null, null, true, 14759).isSupported) {
            action.invoke();
        }
    }
}
