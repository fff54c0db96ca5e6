/*
 * Builds one AllTypeSearchFragment for each entry in the activity's tabs list and hands it that
 * tab's tabId as its argument. The page count follows tabs.size. Each override first asks
 * PatchProxy and returns its result when isSupported is set.
 */
package app.search.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment
import com.zalvolia.android.ecp.search.impl.SearchActivity

/**
 *
 * 搜索Tabs
 *
 */
class SearchPagerAdapter(val activity: SearchActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        val result = PatchProxy.proxy(
            arrayOf(position),
            this,
            null,
            false,
            13915
        )
        if (result.isSupported) {
            // When the proxy handles the call, its result is the fragment and no log line or
            // argument bundle is made.
            return result.result as Fragment
        }
        LogDelegator.d("EcpSearchActivity", "createFragment $position")
        return AllTypeSearchFragment().apply {
            arguments = Bundle().also {
                // "mavericks:arg" is the key Mavericks reads as a fragment's argument, so the
                // fragment's view model sees the tabId of its tab.
                it.putSerializable("mavericks:arg", this@SearchPagerAdapter.activity.tabs[position].tabId)
            }
        }
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 13914)
        if (result.isSupported) {
            return result.result as Int
        }
        return activity.tabs.size
    }

    /**
     * The position is the stable id, so fragment tags are "f" plus position, and
     * SearchPageChangeListener relies on that to look fragments up.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
