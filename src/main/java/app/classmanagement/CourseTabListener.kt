/*
 * Logs tab events from CourseTabLayout and changes no state. Selection and unselection are written
 * under the detail-fragment tag, each skipped when PatchProxy reports the call as supported.
 */
package app.classmanagement

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.impl.widget.tablayout.CourseTabLayout

class CourseTabListener : CourseTabLayout.TabSelectListener {
    override fun onTabUnselected(tab: CourseTabLayout.Tab) {
        if (PatchProxy.proxy(arrayOf(tab), this, null, false, 3771).isSupported) return
        LogDelegator.i("ClassManagementDetailFragment", "onTabUnselected: $tab")

    }

    override fun onTabSelected(tab: CourseTabLayout.Tab) {
        if (PatchProxy.proxy(arrayOf(tab), this, null, false, 3772).isSupported) return
        LogDelegator.i("ClassManagementDetailFragment", "onTabSelected: $tab")

    }

    /**
     * Reselecting a tab does nothing, not even logging.
     */
    override fun onTabReselected(tab: CourseTabLayout.Tab) {
    }
}
