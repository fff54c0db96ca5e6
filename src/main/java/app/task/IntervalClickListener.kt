/*
 * Ignores clicks on this instance while enabled is false; each accepted click clears enabled,
 * posts resetRunnable on the main thread after interval, and then runs the action.
 */
package app.task

import android.view.View
import app.mainthread.MainThread
import com.bytedance.hotfix.PatchProxy

class IntervalClickListener(private val onClickMethod: (View) -> (Unit), private val interval: Long) :
    View.OnClickListener {

    @JvmField
    var enabled = true


    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v),this,null,false,14836).isSupported) return
        // A null view is ignored without changing enabled.
        if (v == null) return


        if (!enabled) return

        enabled = false
        MainThread.postDelayed(interval, resetRunnable)
        onClickMethod(v)
    }

    private val resetRunnable = DeferredFlagTask(this)
}
