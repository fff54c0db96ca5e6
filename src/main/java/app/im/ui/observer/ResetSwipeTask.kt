package app.im.ui.observer

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.ui.fragment.IMFragment
import com.zalvolia.android.ecp.im.impl.ui.fragment.IMFragmentInitRecyclerView2

/**
 * Clears any open swipe state in the fragment's conversation list unless a patch hook handles it
 * first.
 */
class ResetSwipeTask(private val fragment: IMFragment) : Runnable {
    override fun run() {
        val proxy = PatchProxy.proxy(
            arrayOf(fragment),
            null,
            IMFragmentInitRecyclerView2.changeQuickRedirect,
            true,
            10943
        )
        if (proxy.isSupported) {
            return
        }

        val adapter = fragment.conversationAdapter
        adapter.resetSwipeStatus()
    }
}
