package com.zalvolia.android.ecp.classmanagement.impl

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import app.classmanagement.diff.TaskMetaDiffCallback
import app.classmanagement.state.ListData
import com.zalvolia.android.ecp.classmanagement.impl.widget.tablayout.CourseTabLayout
import com.zalvolia.android.ecp.classmanagement.impl.widget.tablayout.CourseTabLayoutMediator
import app.classmanagement.TabAnimationListener
import base.viewmodel.runBlockOnViewModel
import java.lang.ref.WeakReference

internal suspend fun ClassManagementDetailFragment.initSubscribe17(listData: ListData){
    LogDelegator.i("ClassManagementDetailFragment", "listData: $listData")
    // Equal lists leave nothing to diff or rebind, so no adapter work is done.
    if (listData.oldList == listData.list){
        return
    }
    LogDelegator.i("ClassManagementDetailFragment", "listData 246: $listData")
    // Set up the pager adapter on first data, then hand it the new list
    val isFirstInit = viewPagerAdapter == null
    // Only the first changed emission creates the adapter. Later ones reuse it and only replace
    // its list.
    if (isFirstInit) {
        viewPagerAdapter = ClassDetailPagerAdapter(childFragmentManager, lifecycle)
    }
    (viewPagerAdapter as? ClassDetailPagerAdapter)?.let { adapter ->
        val taskList = adapter.taskList.takeIf { listData.list.isNotEmpty() }?.apply {
            clear()
            addAll(listData.list)
            LogDelegator.i("ViewPagerFragmentStateAdapter", "setData: ${listData.list}")
        }
        // takeIf yields null only for an empty new list, and the list is then cleared, so in both
        // paths the adapter's taskList ends equal to listData.list.
        if (taskList == null) {
            adapter.taskList.clear()
            LogDelegator.i("ViewPagerFragmentStateAdapter", "setData2: ${listData.list}")
        }
    }
    if (isFirstInit) {
        view?.findViewById<ViewPager2>(R.id.viewPager)?.adapter = viewPagerAdapter
        tabLayoutMediator = CourseTabLayoutMediator(
            view?.findViewById<CourseTabLayout>(R.id.tabLayout),
            view?.findViewById<ViewPager2>(R.id.viewPager),
            true,
            TabConfigurator(this)
        )
        val reference = WeakReference(this)
        val mediator = tabLayoutMediator
        mediator?.indicatorAnimationDuration = 527L
        mediator?.indicatorAnimationInterpolator = ClassManagementDetailFragment.tabIndicatorInterpolator
        mediator?.pageListener = ClassManagementPageListener(reference)
        view?.findViewById<CourseTabLayout>(R.id.tabLayout)?.addOnTabSelectedListener(CourseTabListener())
        // Attach the tab layout to the view pager
        val attachingMediator = tabLayoutMediator
        // Attaching throws if done twice or if the pager has no adapter yet, which is why it runs
        // only on first init and after the adapter is set.
        if (attachingMediator != null) {
            if (attachingMediator.attached) {
                throw IllegalStateException("TabLayoutMediator is already attached")
            }
            attachingMediator.adapter = attachingMediator.viewPager.adapter
            if (attachingMediator.adapter == null) {
                throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
            }
            attachingMediator.attached = true
            attachingMediator.tabLayout.setTabIndicatorAnimationDuration(attachingMediator.indicatorAnimationDuration)
            attachingMediator.tabLayout.setTabIndicatorAnimationInterpolator(attachingMediator.indicatorAnimationInterpolator)
            attachingMediator.tabLayout.setTabIndicatorAnimationUpdateListener(TabAnimationListener(attachingMediator))
            val pageChangeCallback =
                CourseTabLayoutMediator.TabLayoutOnPageChangeCallback(attachingMediator.tabLayout, attachingMediator)
            attachingMediator.onPageChangeCallback = pageChangeCallback
            attachingMediator.viewPager.registerOnPageChangeCallback(pageChangeCallback)
            val tabSelectedListener =
                CourseTabLayoutMediator.ViewPagerOnTabSelectedListener(attachingMediator.viewPager, attachingMediator)
            attachingMediator.onTabSelectedListener = tabSelectedListener
            attachingMediator.tabLayout.addOnTabSelectedListener(tabSelectedListener)
            if (attachingMediator.autoRefresh) {
                val observer = attachingMediator.PagerAdapterObserver()
                attachingMediator.pagerAdapterObserver = observer
                attachingMediator.adapter.registerAdapterDataObserver(observer)
            }
            attachingMediator.populateTabsFromPagerAdapter()
            // Moves the indicator to the pager's current page with zero offset.
            attachingMediator.tabLayout.setScrollPosition(attachingMediator.viewPager.currentItem, 0.0f, true)
        }
    }
    val itemCount = viewPagerAdapter?.itemCount ?: 0
    val hasItems = itemCount > 0
    if (hasItems || isFirstInit) {
        // ViewPager2's first child is its internal RecyclerView. If it is not, the safe cast gives
        // null and this tuning is skipped.
        val recyclerView = view?.findViewById<ViewPager2>(R.id.viewPager)?.getChildAt(0) as? RecyclerView
        if (recyclerView != null) {
            LogDelegator.i("ClassManagementDetailFragment", ".initViewPager 412: $recyclerView $this")
            // A null itemAnimator removes the default item animations for pager pages.
            recyclerView.itemAnimator = null
            if (hasItems) {
                // The cache holds every page. For example, 5 tasks keep all 5 pages cached off
                // screen instead of rebinding them.
                recyclerView.setItemViewCacheSize(itemCount)
            }
        }
    }
    val reference = WeakReference(this@initSubscribe17)
    val calculateDiff =
        DiffUtil.calculateDiff(
            TaskMetaDiffCallback(
                listData.oldList,
                listData.list
            ),
            true
        )
    // The taskList is replaced before dispatch, so the adapter already reports the new counts when
    // the range notifications arrive.
    calculateDiff.dispatchUpdatesTo(
        ViewPagerListUpdateCallback(reference)
    )
}

suspend fun ClassManagementDetailSubFragment.handleNeedRefreshTaskId(needRefreshTaskId: Long?) {
  val state = getSubViewModel().runBlockOnViewModel { it }
  // Only the fragment whose taskId matches reacts, and it clears the pending id before refetching
  // without the loading view.
  if (needRefreshTaskId != null && state.taskId == needRefreshTaskId) {
    // 清除待刷新的任务id
    getClassManagementDetailViewModel().setNeedRefreshFragmentTaskId(null)
    fetchClassManagementTask(showLoadingView = false, triggerUpdateUnReadCount = false)
  }
}
