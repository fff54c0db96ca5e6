package app.dialog;

import com.bytedance.hotfix.PatchProxy;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
    public final Function0 action;
    public FunctionRunnable(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        Function0 it = this.action;
        // Runs the action unless a patch handles the call in its place.
        if (!PatchProxy.proxy(new Object[]{it}, null, null, true, 14759).isSupported) {
            it.invoke();
        }
    }
}
