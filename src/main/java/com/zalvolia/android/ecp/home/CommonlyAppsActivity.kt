/*
 * Shows app categories as tabbed pages in a ViewPager2, driven by a Mavericks view model's state
 * flow. onCreate inflates the layout, registers a tab listener, starts collecting state and then
 * requests a fetch that includes the category list. Each emitted state shows or hides the loading
 * view. Statuses 0 and 5 store the categories, app list and hasMore flag, then rebuild the pager
 * and tab mediator. Status 6 shows a network error view with a retry listener. The pager adapter
 * reads these activity fields when it builds each page, so they must be assigned before
 * setupViewPager runs.
 */
package com.zalvolia.android.ecp.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.home.fragment.CommonAppsFragment
import com.zalvolia.android.ecp.home.viewModel.AddCommonAppViewModel
import app.tab.listener.m.b.AddCommonAppState
import com.zalvolia.android.ecp.home.viewModel.state.AppInfoArgs
import com.zalvolia.android.ecp.model.OpenCoreAppCategory
import com.zalvolia.android.ecp.model.OpenCoreAppInfo
import com.zalvolia.android.ecp.ui.modelview.CommonLoadingView
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView
import com.zalvolia.android.ecp.ui.widget.EcpTabLayout
import com.zalvolia.android.ecp.ui.widget.EmptyStatus
import app.animation.gone
import com.zalvolia.android.ecp.view.ext.setPagerCacheSize
import app.animation.visible
import com.google.android.material.tabs.TabLayoutMediator
import app.tab.listener.CommonlyAppsEditClickListener
import app.tab.listener.TabSelectionListener
import app.tab.listener.CommonlyAppsTabSelectedListener

@OptIn(InternalMavericksApi::class)
class CommonlyAppsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var categories: List<OpenCoreAppCategory> = listOf()
    private var appInfos: List<OpenCoreAppInfo> = listOf()

    private var isEditable: Boolean = true

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Created lazily and bound to the activity lifecycle; the first read of viewModel, in loadData
     * or loadCommonApps, builds it.
     */
    val viewModelLazy = lifecycleAwareLazy(this) { provideDelegate() }

    private fun provideDelegate(): AddCommonAppViewModel {
        // Fetches or creates the view model, keyed by its class name, with the intent extra
        // "mavericks:arg" (null when absent) as its initial argument.
        return MavericksViewModelProvider.get(
            AddCommonAppViewModel::class.java,
            AddCommonAppState::class.java,
            ActivityViewModelContext(this, intent.extras?.get("mavericks:arg")),
            AddCommonAppViewModel::class.java.name
        )
    }

    fun loadCommonApps() {
        // Results are not returned here; they arrive as new states on stateFlow, which loadData
        // collects.
        viewModel.fetchAddCommonApp(needCategoryList = true)
    }

    private val viewModel: AddCommonAppViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commonly_apps)
        initTabLayout()
        // Collection is set up before the fetch is requested, but launchWhenResumed keeps it
        // suspended until the activity is resumed.
        loadData()
        loadCommonApps()
    }

    private fun initTabLayout() {
        findViewById<EcpTabLayout>(R.id.tabLayout).addOnTabSelectedListener(TabSelectionListener())
    }

    private fun loadData() {
        lifecycleScope.launchWhenResumed {
            viewModel.stateFlow.collect {
                // 3: loading
                if (it.listStatus == 3) {
                    findViewById<CommonEmptyView>(R.id.errorView)?.gone()
                    findViewById<CommonLoadingView>(R.id.loadingView)?.showLoading()
                } else {
                    findViewById<CommonLoadingView>(R.id.loadingView)?.hideLoading()
                }

                when (it.listStatus) {
                    0, 5 -> {
                        LogDelegator.i("CommonlyAppsActivity", it.toString())
                        findViewById<CommonEmptyView>(R.id.errorView)?.gone()
                        // A null list leaves the previous value in place, so a state carrying only
                        // one list still reuses the other.
                        it.appCategoryList?.let { list ->
                            categories = list
                        }
                        it.appInfoList?.let { list ->
                            appInfos = list
                        }
                        // hasMore is stored as isEditable and later passed to the first page.
                        it.hasMore.let { flag ->
                            isEditable = flag
                        }
                        //Tab页
                        setupViewPager()
                    }
                    // 6: no network
                    6 -> {
                        findViewById<CommonEmptyView>(R.id.errorView)?.apply {
                            setStatus(EmptyStatus.Status.NET_ERROR)
                            setRetryListener(CommonlyAppsEditClickListener(this@CommonlyAppsActivity))
                            visible()
                        }
                    }
                }
            }
        }
    }

    private fun setupViewPager() {
        val fragmentAdapter = CategoryPagerAdapter(this)
        // Passes the category count to the cache-size extension; with zero categories the pager
        // has no pages.
        findViewById<ViewPager2>(R.id.viewPager).setPagerCacheSize(categories.size)
        findViewById<ViewPager2>(R.id.viewPager).adapter = fragmentAdapter

        // The old mediator is detached first, so a repeated emission does not leave two mediators
        // bound to the same tab layout and pager.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(
            findViewById<EcpTabLayout>(R.id.tabLayout),
            findViewById(R.id.viewPager),
            CommonlyAppsTabSelectedListener(this)
        ).also { it.attach() }
    }

    private inner class CategoryPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Reads the activity's field live, so the count follows the most recently assigned
         * categories.
         */
        override fun getItemCount(): Int = categories.size

        override fun createFragment(position: Int): Fragment {
            val item = CommonAppsFragment()
            item.arguments = Bundle().apply {
                putLong("app_category_id", categories[position].categoryID)
                // Only the page at index 0 receives the preloaded app list and flag. For example,
                // with 3 categories, pages 1 and 2 get only "app_category_id".
                if (position == DEFAULT_INDEX) {
                    putParcelable("mavericks:arg", AppInfoArgs(appInfos, hasMore = (isEditable)))
                }
            }
            return item
        }
    }
}
