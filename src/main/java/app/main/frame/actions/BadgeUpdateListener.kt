/*
 * Pushes tree node changes into the main screen's navigation bar. When the watched node changes,
 * the badge of the bound tab is redrawn with that node's weight, and the listener reports the key
 * of the tracker's root as its id.
 */
package app.main.frame.actions

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import app.navigation.model.NavigationBarModel
import tree.node.NodeListener
import tree.node.TreeNode
import tree.node.TreeTracker

internal class BadgeUpdateListener(activity: MainActivity, tab: NavigationBarModel, tabConfig: TreeTracker) :
    NodeListener {
    private val activity = activity
    private val tab = tab
    private val tabConfig = tabConfig

    override fun onNodeChanged(changeRoot: TreeNode) {
        // If PatchProxy reports the call as supported, the badge refresh is skipped entirely.
        if (PatchProxy.proxy(arrayOf<Any?>(changeRoot), this, null, false, 11953).isSupported) {
            return
        }
        val binding = activity.activityMainBinding
        binding.navigationViewGroup.refreshBadge(tab.id, changeRoot.weight)
    }

    override val id: String get() {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 11954)
        if (result.isSupported) {
            return result.result as String
        }
        return tabConfig.root.key
    }
}
