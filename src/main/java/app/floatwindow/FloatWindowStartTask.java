/*
 * Runnable that shows the main float dialog of the FloatWindowManagerTask it was built with. Two
 * PatchProxy checks with the task as argument run first, and if either reports isSupported the
 * dialog is not shown.
 */
package app.floatwindow;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.task.FloatWindowManagerTask;

public final class FloatWindowStartTask implements Runnable {
    public final FloatWindowManagerTask floatWindowManagerTask;

    @Override
    public final void run() {
        FloatWindowManagerTask task = this.floatWindowManagerTask;
        if (!PatchProxy.proxy(new Object[]{task}, null, null, true, 14362).isSupported
                && !PatchProxy.proxy(new Object[]{task}, null, null, true, 14371).isSupported) {
            task.showMainFloatDialog();
        }
    }

    public FloatWindowStartTask(FloatWindowManagerTask floatWindowManagerTask) {
        this.floatWindowManagerTask = floatWindowManagerTask;
    }
}
