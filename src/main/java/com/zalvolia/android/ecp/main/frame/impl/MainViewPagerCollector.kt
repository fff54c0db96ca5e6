/*
 * Applies each pager configuration from the flow to the activity: it records the selected tab,
 * submits the new page list to the adapter with a follow-up runnable, and refreshes the navigation
 * bar's selected item.
 */
package com.zalvolia.android.ecp.main.frame.impl

import app.frame.viewmodel.creategroup.MainFrameViewPagerData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/*
页面项配置
*/
class MainViewPagerCollector(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
) : FlowCollector<MainFrameViewPagerData> {
    override suspend fun emit(value: MainFrameViewPagerData) {
        activity.initialTab = value.currentSelectNavId
        // viewPager2数据配置
        activity.mainViewPagerAdapter.submitList(
            value.navigationBarModelList,
            ViewPagerDataRunnable(value, activity)
        )

        val binding = activity.activityMainBinding
        binding.navigationViewGroup.refreshSelectView(value.currentSelectNavId)
    }
}
