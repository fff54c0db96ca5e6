/*
 * Runs a search screen made of a text box above a tab strip and a pager that has one page per
 * entry in tabs. onCreate inflates the binding and wires the clear and cancel buttons. It styles
 * tabs through TabStyleListener and builds the pager. It also passes text edits to
 * SearchTextWatcher and key presses to SearchKeyListener, which receive the binding or this
 * activity. In getBinding, onCreate and initTabs, PatchProxy is asked first, and the method's own
 * body is skipped when it reports the call as supported.
 */
package com.zalvolia.android.ecp.search.impl

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.mvrx.viewModel
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.model.SearchType
import com.zalvolia.android.ecp.search.impl.vm.SearchKeyViewModel
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.widget.EcpTabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.animation.setDebouncedClick
import app.statusbar.StatusBarUtil
import app.support.utils.AppUtils.getDisplayMetrics2
import app.support.utils.AppUtils.multiplyAddFloat
import app.search.pager.SearchKeyListener
import app.search.pager.SearchPageChangeListener
import app.search.pager.SearchPagerAdapter
import app.search.pager.SearchTab
import app.search.pager.SearchTabConfigurator
import search.ui.binding.SearchActivityViewBinding

class SearchActivity : BaseActivity() {

    companion object {
        val defaultTab = 0
    }

    private lateinit var binding: SearchActivityViewBinding

    /**
     * List order is page order, so index 0 is the first page the pager shows. The first tab
     * carries 1000, while the others take their SearchType value.
     */
    val tabs = mutableListOf<SearchTab>(
        SearchTab("综合", 1000),
        SearchTab("联系人", SearchType.Contacts.value),
        SearchTab("群组", SearchType.Group.value),
        SearchTab("消息", SearchType.Global_Msg.value)
    )

    //获取viewModel
    val searchKeyViewModel: SearchKeyViewModel by viewModel()

    /**
     * Returns the patch result when PatchProxy supports the call. Otherwise it returns the
     * lateinit binding, which throws if read before onCreate assigns it.
     */
    fun getBinding(): SearchActivityViewBinding {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13926)
        if (result.isSupported) {
            return result.result as SearchActivityViewBinding
        }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace opens here and closes at the end of onCreate. The early-return path below
        // closes it too, so begin and end stay paired.
        ActivityAgent.onTrace("com.zalvolia.android.ecp.search.impl.SearchActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, null, false, 13925).isSupported) {
            ActivityAgent.onTrace("com.zalvolia.android.ecp.search.impl.SearchActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        // This assignment must run before the getBinding() call below, because the lateinit field
        // stays unset until here.
        binding = SearchActivityViewBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        getBinding().apply {

            inputDeleteInput.setDebouncedClick {
                searchEditText.setText("")
            }

            // The status-bar margin is derived from the display density, 8F, this scale and 0.5F,
            // then cut to a whole number by toInt().
            val scale = getScale()
            StatusBarUtil.applyStatusBarMargin(
                searchBar,
                multiplyAddFloat(getDisplayMetrics2(AppConfigDelegate).density, 8F, scale, 0.5F).toInt()
            )

            //切换索引
            tabLayout.addOnTabSelectedListener(TabStyleListener())

            // Sets the pager's limit and adapter, links it to tabLayout and registers the swipe
            // callback, in that order.
            viewPager2.initTabs(tabLayout)

            // The watcher gets both the binding and this activity, so each edit can update the
            // input icons and reach the pager's fragments.
            searchEditText.addTextChangedListener(SearchTextWatcher(this, this@SearchActivity))

            //点击搜索
            searchEditText.setOnKeyListener(SearchKeyListener(this@SearchActivity))

            //取消搜索
            cancelTv.setDebouncedClick {
                finish()
            }

            //拿到焦点
            searchEditText.requestFocus()

        }
        ActivityAgent.onTrace("com.zalvolia.android.ecp.search.impl.SearchActivity", "onCreate", false)
    }


    /**
     * 注册tabLayout，viewPager2
     */
    private fun ViewPager2.initTabs(tabLayout: EcpTabLayout) {

        if (PatchProxy.proxy(arrayOf<Any?>(this, tabLayout), this@SearchActivity, null, false, 13929).isSupported) return

        LogDelegator.d("EcpSearchActivity", "tabs=$tabs")

        // A limit equal to the tab count (4 here) keeps every page's fragment created. As a
        // result, the fragment manager holds all of them when SearchTextWatcher walks its
        // fragments on each edit.
        offscreenPageLimit = tabs.size

        adapter = SearchPagerAdapter(this@SearchActivity)

        // attach() links tab titles to pages and needs a pager adapter already set, which is why
        // the adapter is assigned on the line above.
        TabLayoutMediator(tabLayout, this, SearchTabConfigurator(this@SearchActivity)).attach()
        //左右滑动监听
        registerOnPageChangeCallback(SearchPageChangeListener(this@SearchActivity))

    }

    override fun onStop() {
        // super.onStop() runs before the pre-draw dispatch. Any Throwable from that dispatch is
        // swallowed, so it cannot escape onStop.
        callSuperOnStop()
        //转场崩溃优化开启时，主动分发一次pre-draw
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    fun callSuperOnStop() {
        super.onStop()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.search.impl.SearchActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.zalvolia.android.ecp.search.impl.SearchActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.search.impl.SearchActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
