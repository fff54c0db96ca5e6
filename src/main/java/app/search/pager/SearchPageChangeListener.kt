/*
 * When the user lands on a page, reruns the trimmed text of the search box against that page's
 * fragment, so each tab shows results for the current keyword; a blank box triggers nothing.
 */
package app.search.pager

import androidx.viewpager2.widget.ViewPager2
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment
import com.zalvolia.android.ecp.search.impl.SearchActivity

/**
 *
 * PageChangeListener
 *
 */
class SearchPageChangeListener(val activity: SearchActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (PatchProxy.proxy(
                arrayOf(position),
                this,
                null,
                false,
                13916
            ).isSupported) {
            return
        }
        val keyword = activity.getBinding().searchEditText.text.toString().trim()
        if (keyword.isNotEmpty()) {
            // FragmentStateAdapter tags each fragment "f" plus its item id, and SearchPagerAdapter
            // makes the item id equal the position, so page 2 is found as "f2".
            val tag = "f$position"
            val fm = activity.supportFragmentManager
            (fm.findFragmentByTag(tag) as AllTypeSearchFragment).search(keyword)
        }
    }
}
