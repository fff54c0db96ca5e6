/*
 * Throttles clicks across every instance with one shared canClick flag. An accepted click clears
 * the flag, posts StaticFlagTask to the main thread after delayMillis and runs the lambda. Clicks
 * are dropped while canClick stays false.
 */
package app.task

import android.os.Handler
import android.os.Looper
import android.view.View
import com.bytedance.hotfix.PatchProxy

abstract class DelayedClickListener(private val delayMillis: Long) : View.OnClickListener {
    companion object {
        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        @JvmField
        var canClick = true

    }



    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any>(v),this,null,false,14910).isSupported) return
        if (canClick) {
            canClick = false
            mainHandler.postDelayed(StaticFlagTask.INSTANCE, delayMillis)
            // Subclasses must be FunctionClickListener, because the click lambda is read through
            // this cast.
            val clickListener = this as FunctionClickListener
            if (!PatchProxy.proxy(arrayOf<Any>(v), clickListener, null, false, 14961).isSupported) {
                clickListener.listener(v)
            }
        }
    }


}
