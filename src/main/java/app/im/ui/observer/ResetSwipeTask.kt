/*
 * Runnable that asks an IMFragment's adapter to reset its swipe status, doing nothing when the
 * fragment has no adapter.
 */
package app.im.ui.observer

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.ui.fragment.IMFragment

class ResetSwipeTask(private val fragment: IMFragment) : Runnable {
    override fun run() {
        val proxy = PatchProxy.proxy(
            arrayOf(fragment),
            null,
            null,
            true,
            10943
        )
        if (proxy.isSupported) {
            return
        }

        val adapter = fragment.adapter ?: return
        adapter.resetSwipeStatus()
    }
}
