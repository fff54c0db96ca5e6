/*
 * Keeps the class detail pager in step with new task lists and reloads a sub page on request. When
 * the new list differs from the old one, handleListData creates the pager adapter on first use and
 * replaces the adapter's task list. On that first call it also wires the view pager, page callback
 * and tab layout. It then diffs the old and new lists and sends the changes to the adapter through
 * ViewPagerListUpdateCallback. handleNeedRefreshTaskId lets only the sub fragment whose task id
 * matches the pending id reload.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import app.classmanagement.diff.TaskMetaDiffCallback
import app.classmanagement.state.ListData
import app.classmanagement.ClassDetailPagerAdapter
import com.airbnb.mvrx.withState
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference

internal fun ClassManagementDetailFragment.handleListData(listData: ListData){
    LogDelegator.i("ClassManagementDetailFragment", "listData: $listData")
    // Equal old and new lists mean nothing to update. No diff runs, and if the adapter does not
    // exist yet it is not created.
    if (listData.oldList == listData.list){
        return
    }
    LogDelegator.i("ClassManagementDetailFragment", "listData 246: $listData")
    // Set up the pager adapter on first data, then hand it the new list
    val isFirstInit = viewPagerAdapter == null
    if (isFirstInit) {
        viewPagerAdapter = ClassDetailPagerAdapter(childFragmentManager, lifecycle)
    }
    (viewPagerAdapter as? ClassDetailPagerAdapter)?.let { adapter ->
        val taskList = adapter.taskMetas.takeIf { listData.list.isNotEmpty() }?.apply {
            clear()
            addAll(listData.list)
            LogDelegator.i("ViewPagerFragmentStateAdapter", "setData: ${listData.list}")
        }
        // takeIf yields null only for an empty new list, and the list is then cleared, so in both
        // paths the adapter's taskMetas ends equal to listData.list.
        if (taskList == null) {
            adapter.taskMetas.clear()
            LogDelegator.i("ViewPagerFragmentStateAdapter", "setData2: ${listData.list}")
        }
    }
    // Wiring happens only on the call that created the adapter, so the page callback and the tab
    // mediator are registered once.
    if (isFirstInit) {
        val viewPager = view?.findViewById<ViewPager2>(R.id.viewPager)
        val tabLayout = view?.findViewById<TabLayout>(R.id.tabLayout)
        viewPager?.adapter = viewPagerAdapter
        // The selected page is the one the detail's pull to refresh reloads.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                LogDelegator.i("ClassManagementDetailFragment", "onPageSelected: $position")
                (viewPagerAdapter as? ClassDetailPagerAdapter)?.selectedIndex = position
            }
        })
        // Attach the tab layout to the view pager: a tab for each task list, named by its meta.
        if (tabLayout != null && viewPager != null) {
            // With auto refresh on, the mediator rebuilds the tabs when the adapter reports data
            // changes, such as the diff results dispatched below.
            tabMediator = TabLayoutMediator(tabLayout, viewPager, true) { tab, position ->
                tab.text = (viewPagerAdapter as? ClassDetailPagerAdapter)?.getTaskMeta(position)?.name
            }.also { it.attach() }
        }
    }
    val itemCount = viewPagerAdapter?.itemCount ?: 0
    val hasItems = itemCount > 0
    // The item animator is cleared when pages exist or on first setup. The cache size is set only
    // for a non-empty adapter, so five pages lets five page views stay cached.
    if (hasItems || isFirstInit) {
        val recyclerView = view?.findViewById<ViewPager2>(R.id.viewPager)?.getChildAt(0) as? RecyclerView
        if (recyclerView != null) {
            LogDelegator.i("ClassManagementDetailFragment", ".initViewPager 412: $recyclerView $this")
            recyclerView.itemAnimator = null
            if (hasItems) {
                recyclerView.setItemViewCacheSize(itemCount)
            }
        }
    }
    val reference = WeakReference(this@handleListData)
    // Move detection is on, so a reordered task list yields onMoved events rather than pairs of
    // removals and insertions.
    val calculateDiff =
        DiffUtil.calculateDiff(
            TaskMetaDiffCallback(
                listData.oldList,
                listData.list
            ),
            true
        )
    calculateDiff.dispatchUpdatesTo(
        ViewPagerListUpdateCallback(reference)
    )
}

fun ClassManagementDetailSubFragment<*, *, *, *, *>.handleNeedRefreshTaskId(needRefreshTaskId: Long?) {
  val state = withState(getSubViewModel()) { it }
  // A null id or a different task id leaves this page alone. On a match, the pending id is cleared
  // before this page's task is fetched.
  if (needRefreshTaskId != null && state.taskId == needRefreshTaskId) {
    // 清除待刷新的任务id
    classManagementDetailViewModel.setNeedRefreshFragmentTaskId(null)
    fetchClassManagementTask()
  }
}
