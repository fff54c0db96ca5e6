/*
 * Runs an action once, just before the next draw of the bound view.
 */
package app.avatar.clip

import android.view.View
import android.view.ViewTreeObserver

import com.bytedance.hotfix.PatchProxy

/**
 * 视图预绘制后执行回调
 */
internal class PreDrawRunner(
    /**绑定的视图*/
    private val view: View,
    /**执行的回调*/
    private val action: Runnable,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13257)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Removing the listener before running the action keeps it one-shot. Returning false
        // cancels this draw pass.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        action.run()
        return false
    }
}
