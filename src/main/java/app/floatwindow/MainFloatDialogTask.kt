/*
 * When run, clears the float window manager for the current top activity. Three PatchProxy checks
 * come first, and any supported one ends the run early. The target is the top activity itself when
 * it is a MainActivity; otherwise it is whatever floatWindowManagerTask.findFragmentActivity
 * returns for that activity.
 */
package app.floatwindow

import androidx.fragment.app.FragmentActivity
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.task.FloatWindowManagerTask

class MainFloatDialogTask(@JvmField val floatWindowManagerTask: FloatWindowManagerTask) : Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOf(floatWindowManagerTask), null, null, true, 14364).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOf(floatWindowManagerTask), null, null, true, 14370).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOf(), floatWindowManagerTask, null, false, 14368).isSupported) {
            return
        }
        val topActivity = EduActivityStack.getTopActivity()
        LogDelegator.i("MainFloatDialogTask", "run: $topActivity")
        // A null top activity or a null lookup leaves this null, so clear is skipped; clear is
        // also skipped when getFloatWindowManager returns null.
        val fragmentActivity: FragmentActivity? =
            topActivity as? MainActivity ?: topActivity?.let { floatWindowManagerTask.findFragmentActivity(it) }
        LogDelegator.i("MainFloatDialogTask", "run2: $fragmentActivity")
        fragmentActivity?.let { IMApi.IMApiHelper.getFloatWindowManager()?.clear(it) }
    }
}
