/*
 * Hosts a ViewPager2 of notice list fragments whose tabs come from the configurations that
 * NoticeConfigLoader.tabs emits, with a TabLayout kept in step by a mediator. setupViewPager
 * installs a TabAdapter. On each non-empty emission it either turns a single configuration's org
 * types into tabs and hides the filter button group, or turns each configuration into a tab whose
 * org types feed a popup filter menu. The picked org filter lives in orgTypeFilter, shared by all
 * tabs; picking one updates the current fragment's view model and reloads page 1, and page changes
 * report a switch_tab event.
 */
package com.zalvolia.android.ecp.notice.impl

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.monitor.api.reportEventOrDefault
import com.zalvolia.android.ecp.model.AnnouncementOrgType
import com.zalvolia.android.ecp.model.AnnouncementQueryType
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.notice.api.NoticeConfigLoader
import com.zalvolia.android.ecp.notice.impl.vm.NoticeArgs
import com.zalvolia.android.ecp.ui.extension.getDimension
import com.zalvolia.android.ecp.ui.getScale
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.animation.UiUtils.runSafelyDefault
import app.animation.setDebouncedClick
import app.animation.setGone
import app.animation.setInvisible
import app.animation.setVisible
import app.notice.listener.ArrowResetListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Open for subclasses, which call setupViewPager with views from a layout that must also hold a
 * ViewPager2 with id notice_viewPager2, since the page callbacks and filter button read
 * currentItem from that view, not from the passed one.
 */
open class BaseNoticeActivity : BaseActivity() {

    /**
     * Serves one NoticeListFragment per NoticeArgs entry, with fragments tied to this activity's
     * fragment manager and lifecycle.
     */
    inner class TabAdapter(isSearchMode:Boolean) :
        FragmentStateAdapter(this@BaseNoticeActivity) {

        /**
         * Replaced whole by setData; callers index it with pager positions, so its size must match
         * the tabs the mediator builds.
         */
        var tabs: List<NoticeArgs> = ArrayList()

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            LogDelegator.d("BaseNoticeActivity", "createFragment position=$position")
            val fragment = NoticeListFragment()
            val bundle = Bundle()
            // The fragment reads its arguments from this bundle key, so each page gets the
            // NoticeArgs at its position.
            bundle.putSerializable("mavericks:arg", tabs[position])
            fragment.arguments = bundle
            return fragment
        }


        @SuppressLint("NotifyDataSetChanged")
        fun setData(list:List<NoticeArgs>) {
            runSafelyDefault {
                tabs = list
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Last org type picked from the popup, starting at All and highlighted in the menu; one value
     * for the whole activity, not one per tab.
     */
    var orgTypeFilter = AnnouncementOrgType.All.value

    fun setupViewPager(
        viewPager: ViewPager2,
        tabLayout: TabLayout,
        buttonGroup: ViewGroup,
        buttonGroupVisible:Boolean
    ) {
        // The pager stays empty until setData runs on the first non-empty emission.
        viewPager.adapter = TabAdapter(isSearchMode=buttonGroupVisible)
        // Keeps up to four pages on each side of the current one alive, so nearby tabs keep their
        // fragments when swiping.
        viewPager.offscreenPageLimit = 4
        tabLayout.addOnTabSelectedListener(TabSelectionListener())

        // Collects for as long as the activity's lifecycle scope; null or empty emissions leave
        // the current tabs as they are.
        lifecycleScope.launch {
            NoticeConfigLoader.tabs.collect { configs ->
                if (configs.isNullOrEmpty()) {
                    return@collect
                }
                // One configuration: each of its org types becomes a tab sharing that
                // configuration's query type, e.g. orgTypeList [All, School] gives two tabs with
                // orgType All and School.
                if (configs.size == 1) {
                    val tabs = mutableListOf<NoticeArgs>()
                    configs[0].orgTypeList.forEach {
                        tabs.add(
                            NoticeArgs(
                                buttonGroupVisible,
                                it,
                                configs[0].queryType,
                                false
                            )
                        )
                    }
                    (viewPager.adapter as TabAdapter).setData(tabs)
                    // Labels come from tabs[position].orgType; an unknown org type gets an empty
                    // label.
                    TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                        val orgTypeStr = when (tabs[position].orgType) {
                            AnnouncementOrgType.All.value -> "全部公告"
                            AnnouncementOrgType.School.value -> "学校公告"
                            AnnouncementOrgType.Government.value -> "教育局公告"
                            else -> ""
                        }
                        tab.text = orgTypeStr
                    }.attach()
                    // Org filtering is already expressed as tabs here, so the button group is
                    // removed from layout.
                    buttonGroup.setGone()

                    viewPager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            // Reads the page from the notice_viewPager2 view instead of the
                            // position argument; the two agree only when the passed ViewPager2 has
                            // that id.
                            val orgTypeStr =
                                when ((viewPager.adapter as TabAdapter).tabs[findViewById<ViewPager2>(R.id.notice_viewPager2).currentItem].orgType) {
                                    AnnouncementOrgType.All.value -> "全部公告"
                                    AnnouncementOrgType.School.value -> "学校公告"
                                    AnnouncementOrgType.Government.value -> "教育局公告"
                                    else -> ""
                                } // 筛选条件不同的tab埋点加上筛选条件

                            // Reports the switch with the shown label and the role label from
                            // NoticeConfigLoader.
                            EcpTrackDelegate.reportEventOrDefault(
                                "switch_tab",
                                JSONObject().apply {
                                    put("event_page", "公告列表页")
                                    put("tab_name", orgTypeStr)
                                    put(
                                        "role_notice_type",
                                        NoticeConfigLoader.getRoleLabel()
                                    )
                                }
                            )
                        }
                    })
                } else {
                    // Several configurations: one tab each, with orgType null and the
                    // configuration's orgTypeList carried for the popup. E.g. [Visible with [All,
                    // School], PostMe with []] gives two tabs; the button shows on the first and
                    // is hidden on the second.
                    val tabs = mutableListOf<NoticeArgs>()
                    configs.forEach {
                        tabs.add(
                            NoticeArgs(
                                buttonGroupVisible,
                                null,
                                it.queryType,
                                true,
                                it.orgTypeList
                            )
                        )
                    }
                    (viewPager.adapter as TabAdapter).setData(tabs)
                    // tabs was built in the same order as configs, so configs[position] describes
                    // the same tab.
                    TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                        val tabStr = when (configs[position].queryType) {
                            AnnouncementQueryType.Visible.value -> "我收到的"
                            AnnouncementQueryType.PostMe.value -> "我发布的"
                            AnnouncementQueryType.ThisOrg.value -> "本机构发布的"
                            else -> ""
                        }
                        tab.text = tabStr
                    }.attach()

                    // Each click opens the menu for whichever tab is current at that moment.
                    buttonGroup.setDebouncedClick {

                        val targetViewPagerFragment =
                            (viewPager.adapter as TabAdapter).tabs[findViewById<ViewPager2>(R.id.notice_viewPager2).currentItem]
                        val orgList = targetViewPagerFragment.orgTypeList
                        // A null orgTypeList opens no menu; an empty one is stopped inside
                        // showButtonsPopupMenu.
                        if (orgList != null) {

                            fun onpopItemClick(orgType: Int) {
                                // Stored first so the next popup highlights this choice.
                                orgTypeFilter = orgType
                                val tvText = when (orgType) {
                                    AnnouncementOrgType.All.value -> "全部"
                                    AnnouncementOrgType.School.value -> "学校"
                                    AnnouncementOrgType.Government.value -> "教育局"
                                    else -> ""
                                }
                                buttonGroup.findViewById<TextView>(R.id.filterText).text = tvText
                                // FragmentStateAdapter tags its fragments "f" plus getItemId,
                                // which by default equals the position; the current page's
                                // fragment must already be attached, or the cast to
                                // NoticeListFragment throws.
                                val fragment =
                                    supportFragmentManager.findFragmentByTag("f" + viewPager.adapter!!.getItemId(
                                        viewPager.currentItem
                                    )) as NoticeListFragment
                                // Set before the search check, so the view model holds the new
                                // filter even when the reload below is skipped.
                                fragment.viewModel.changeOrgTypeFilter(orgType)
                                // in search mode the list is only reloaded when a keyword is present
                                if (fragment.viewModel.args.isSearchMode) {
                                    if (fragment.searchKey.isNullOrEmpty()) {
                                        return
                                    }
                                }
                                // Reloads from page 1 with the current search key, which may be
                                // null outside search mode.
                                fragment.viewModel.fetchNextPage(1, fragment.searchKey)
                            }

                            showButtonsPopupMenu(
                                buttonRoot = buttonGroup,
                                orgList = orgList,
                                onpopItemClick = { id -> onpopItemClick(id) },
                            )
                        }
                    }

                    viewPager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            val targetViewPagerFragment =
                                (viewPager.adapter as TabAdapter).tabs[findViewById<ViewPager2>(R.id.notice_viewPager2).currentItem]
                            val orgList = targetViewPagerFragment.orgTypeList
                            // 切换tab时，获取现在fragment的orgList
                            if (orgList == null || orgList.isEmpty()) {
                                // Invisible hides the group but keeps its space in layout.
                                buttonGroup.setInvisible()
                            } else {
                                buttonGroup.setVisible()
                            }
                            val tabName= when (targetViewPagerFragment.announcementQueryType) {
                                AnnouncementQueryType.Visible.value -> "我收到的"
                                AnnouncementQueryType.PostMe.value -> "我发布的"
                                AnnouncementQueryType.ThisOrg.value -> "本机构发布的"
                                else -> ""
                            }

                            EcpTrackDelegate.reportEventOrDefault(
                                "switch_tab",
                                JSONObject().apply {
                                    put("event_page", "公告列表页")
                                    put("tab_name", tabName)
                                    put("role_notice_type",NoticeConfigLoader.getRoleLabel())
                                }
                            )
                        }
                    })
                }
            }
        }
    }

    private fun showButtonsPopupMenu(buttonRoot: ViewGroup, orgList: List<Int>, onpopItemClick: (id: Int) -> Unit) {
        // No menu for an empty list, so the caret does not rotate either.
        if (orgList.isEmpty()) return

        val selectedDrawableUp  = buttonRoot.findViewById<ImageView>(R.id.ic_caret_down)
        // Turns the caret through 180 degrees over 120 ms when the menu opens; the view is handed
        // to ArrowResetListener, which runs when the popup closes.
        val animator = ObjectAnimator.ofFloat(selectedDrawableUp, "rotation", 0f,180f)
        animator.duration = 120L
        animator.start()

        val popupView: View = LayoutInflater.from(this).inflate(R.layout.app_notice_filter_layout, null, false)
        // The popup layout's root must be a LinearLayout; items are appended in orgList order.
        val container = popupView as LinearLayout

        // 动态添加子项
        val popupWindow = PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        orgList.forEach { orgid ->
            val menuItem = TextView(this).apply {
                // The item equal to orgTypeFilter gets the primary color to mark the current
                // choice.
                if(orgid== orgTypeFilter) {
                    setTextColor(com.zalvolia.android.ecp.ui.extension.getColor(R.color.ecp_common_primary_6))
                }else{
                    setTextColor(com.zalvolia.android.ecp.ui.extension.getColor(R.color.ecp_common_text_1))
                }

                textSize= R.dimen.size_16_sp.getDimension()

                text = when(orgid) {
                    AnnouncementOrgType.All.value -> "全部"
                    AnnouncementOrgType.School.value -> "学校"
                    AnnouncementOrgType.Government.value -> "教育局"
                    else -> ""
                }
                gravity = Gravity.CENTER
            }
            // Each item is 44 dp times getScale, rounded by adding 0.5 before truncating: density
            // 3 and scale 1 give 132.5, so 132 px.
            container.addView(
                menuItem,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (AppConfigDelegate.getContext().resources.displayMetrics.density * 44 * getScale() + 0.5f).toInt(),
                )
                )
            // Dismisses before calling back, so the popup closes even when the callback returns
            // early.
            menuItem.setDebouncedClick {
                popupWindow.dismiss()
                onpopItemClick(orgid)
            }
        }
        popupWindow.setOnDismissListener(ArrowResetListener(selectedDrawableUp))
        // Width is 104 dp scaled the same way; at density 3 and scale 1 that is 312.5, so 312 px.
        popupWindow.width = (AppConfigDelegate.getContext().resources.displayMetrics.density * 104 * getScale() + 0.5f).toInt()
        popupWindow.isFocusable = true
        // The drop-down below is shifted 16 dp right and 16 dp up; at density 3 the vertical
        // offset is -48 + 0.5 = -47.5, which toInt truncates toward zero to -47 px.
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 显示PopupWindow
        popupWindow.showAsDropDown(
            buttonRoot,
            (AppConfigDelegate.getContext().resources.displayMetrics.density * 16 * getScale() + 0.5f).toInt(),
            (AppConfigDelegate.getContext().resources.displayMetrics.density * -16 * getScale() + 0.5f).toInt(),
            Gravity.END
        )
    }

    /**
     * Bolds the selected tab's label and sets the old one back to normal, taking the tab view's
     * second child as the label TextView; a null tab or missing child changes nothing.
     */
    class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val selectedTextView = tab?.view?.getChildAt(1) as TextView?
            selectedTextView?.setTypeface(selectedTextView.typeface, Typeface.BOLD)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val unselectedTextView = (if (tab != null) {
                tab.view?.getChildAt(1) as TextView?
            } else {
                null
            })
            // Passing null drops the current family, so the label returns to the default typeface
            // in normal style, while selection keeps the existing family.
            unselectedTextView?.setTypeface(null,Typeface.NORMAL )
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            //  nothing
        }
    }

    companion object{
        const val DEFAULT_VALUE=0
    }
}
