/*
 * Keeps the course tab strip in step with ViewPager paging. onPageScrolled weights the tab at
 * lastPosition against its neighbour through updateSelectedView, records lastPosition whenever the
 * scroll settles, and moves the adapter's selectedIndex to whichever page is nearer.
 * onPageSelected then resets every tab to selected or unselected and syncs selectedIndex.
 * configureTab inflates each tab's custom layout and labels it from the adapter's taskMetas. In
 * updateSelectedView, 0f marks the selected tab and 1f an unselected one.
 */
package app.classmanagement

import app.classmanagement.tablayout.TabLayoutMediator
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailFragment
import com.zalvolia.android.ecp.classmanagement.impl.widget.CourseTabView
import com.zalvolia.android.ecp.classmanagement.impl.widget.tablayout.CourseTabLayout

class ClassManagementPageListener(private val fragment: ClassManagementDetailFragment) : TabLayoutMediator.TabConfigurator {

    /**
     * Page index where the last scroll came to rest; it starts at -1, so the when in
     * onPageScrolled matches no real position until a settled scroll stores one.
     */
    private var lastPosition = -1

    override fun onPageScrollStateChanged(state: Int) {
        if (PatchProxy.proxy(arrayOf(state), this, null, false, 3764).isSupported) return
        LogDelegator.i("ClassManagementDetailFragment", "onPageScrollStateChanged: $state")

    }

    override fun onPageSelected(position: Int) {
        if (PatchProxy.proxy(arrayOf(position), this, null, false, 3767).isSupported) return
        LogDelegator.i("ClassManagementDetailFragment", "onPageSelected: $position $lastPosition")

        // The non-null cast needs the fragment to have a view holding tabLayout, and throws
        // otherwise.
        val tabLayout = fragment.view?.findViewById<CourseTabLayout>(R.id.tabLayout) as CourseTabLayout
        val tabCount = tabLayout.tabCount
        if (tabCount > 0) {

            // Each tab is reset outright: the tab at position gets the pre-selected look with 0f,
            // and every other tab gets the pre-unselected look with 1f.
            for (tab in IntRange(0, tabCount - 1)) {

                if (tab == position) {
                    fragment.getCourseTabView(tab)?.run {
                        updatePreSelectedView()
                        updateSelectedView(0f)
                    }
                } else {
                    fragment.getCourseTabView(tab)?.run {
                        updatePreUnselectedView()
                        updateSelectedView(1f)
                    }
                }

            }

        }
        val adapter = fragment.viewPagerAdapter

        // selectedIndex is null when the adapter is not a ClassDetailPagerAdapter; null never
        // equals position, but the null-safe calls below then do nothing.
        val selectedIndex = (adapter as? ClassDetailPagerAdapter)?.selectedIndex
        if (selectedIndex != position) {
            val selectedTab = if (selectedIndex != null) fragment.getCourseTabView(selectedIndex) else null
            selectedTab?.updatePreUnselectedView()
            (fragment.viewPagerAdapter as? ClassDetailPagerAdapter)?.selectedIndex = position
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (PatchProxy.proxy(arrayOf(position, positionOffset, positionOffsetPixels), this, null, false, 3766).isSupported) return
        // Rounds to the nearer page: position 2 with offset 0.7 gives 3, and with 0.4 gives 2.
        val targetPosition = position + if (positionOffset > .5f) 1 else 0
        val selectedPosition = (fragment.viewPagerAdapter as? ClassDetailPagerAdapter)?.selectedIndex

        LogDelegator.i("ClassManagementDetailFragment", "onPageScrolled: $position $positionOffset $positionOffsetPixels" +
            ";targetPosition: $targetPosition;selectedPosition: $selectedPosition")
        // The scroll counts as settled within 5% of a page; the current position becomes
        // lastPosition and every tab's positionOffset is cleared.
        if (positionOffset <= .05f) {
            LogDelegator.i("ClassManagementDetailFragment", "onPageScrolled2: $position $lastPosition")
            val tabLayout = fragment.view?.findViewById<CourseTabLayout>(R.id.tabLayout) as CourseTabLayout
            val tabCount = tabLayout.tabCount
            if (tabCount > 0) {
                for (tab in IntRange(0, tabCount - 1)) {
                    //滑动到位后，将position 保存下来
                    if (tab == position) {
                        if (lastPosition != position) {
                            lastPosition = position
                        }
                    }
                    fragment.getCourseTabView(tab)?.positionOffset = 0f
                }
            }
        }


        val curTab = fragment.getCourseTabView(lastPosition)
        //TabViewPager 弹性滚动 后，计算offset；

        LogDelegator.i("ClassManagementDetailFragment", "onPageScrolled3: $position $lastPosition")

        // Going forward from page 1 (lastPosition 1, position 1, offset 0.3), tab 1 gets 0.3 and
        // tab 2 gets 0.7. Coming back from page 2 (lastPosition 2, position 1, offset 0.8), the
        // offset becomes 0.2, so tab 2 gets 0.2 and tab 1 gets 0.8. Any other lastPosition leaves
        // the weights untouched.
        when (lastPosition) {
            position -> {
                val offset = positionOffset
                curTab?.updateSelectedView(offset)
                val nextTab = fragment.getCourseTabView(position + 1)
                nextTab?.updateSelectedView(1 - offset)
            }
            position + 1 -> {
                val offset = 1 - positionOffset
                curTab?.updateSelectedView(offset)
                val preTab = fragment.getCourseTabView(position)
                preTab?.updateSelectedView(1 - offset)

            }
        }
        // 判断是否是index移动，但是position与index移动，表示一次移动后的回弹或继续
        //如果不一致的话，就分开两个tab的点击背景
        if (selectedPosition != targetPosition) {
            LogDelegator.i("ClassManagementDetailFragment", "onPageScrolled4: $selectedPosition , $targetPosition")

            // Runs once each time the nearer page changes, because selectedIndex is then set to
            // targetPosition; the new target takes the pre-selected look and the old one the
            // pre-unselected look.
            val preTab = fragment.getCourseTabView(targetPosition)
            preTab?.updatePreSelectedView()

            val selectedTab = if (selectedPosition != null) fragment.getCourseTabView(selectedPosition) else null
            selectedTab?.updatePreUnselectedView()
            (fragment.viewPagerAdapter as? ClassDetailPagerAdapter)?.selectedIndex = targetPosition
        }

    }

    override fun configureTab(tab: CourseTabLayout.Tab, position: Int) {
        if (PatchProxy.proxy(arrayOf(tab, position), this, null, false, 3765).isSupported) return
        // The tab stays unconfigured if the adapter is not a ClassDetailPagerAdapter or position
        // has no task meta.
        val list = (fragment.viewPagerAdapter as? ClassDetailPagerAdapter)?.taskMetas ?: return
        if (position >= list.size) return
        // 然后进行自定义
        LogDelegator.i("ClassManagementDetailFragment", "onConfigureTab: $position")
        val meta = list[position]
        tab.setCustomLayout(R.layout.ecp_class_management_impl_class_management_detail_tab_view)
        (fragment.view?.findViewById<CourseTabLayout>(R.id.tabLayout) as CourseTabLayout).setTabGravity(2)

        // Looks up the custom tab view inside the tab's layout
        val staticResult = PatchProxy.proxy(arrayOf(fragment, tab), null, null, true, 3802)
        // The tab view comes from a static proxy result, then from an instance proxy result on the
        // fragment, and only if neither applies from tvCourseDiscipline in the tab's view.
        val inflaterView = if (staticResult.isSupported) {
            staticResult.result as CourseTabView?
        } else {
            val instanceResult = PatchProxy.proxy(arrayOf(tab), fragment, null, false, 3803)
            if (instanceResult.isSupported) {
                instanceResult.result as CourseTabView?
            } else {
                tab.view?.findViewById<CourseTabView>(R.id.tvCourseDiscipline)
            }
        }
        inflaterView?.initialize(meta.name.orEmpty())

        val adapter = fragment.viewPagerAdapter

        // A newly configured tab that is already the adapter's selection starts fully highlighted
        // at 0f.
        if ((adapter as? ClassDetailPagerAdapter)?.selectedIndex == position && inflaterView != null) {
            inflaterView.updateSelectedView(0f)
        }

    }
}
