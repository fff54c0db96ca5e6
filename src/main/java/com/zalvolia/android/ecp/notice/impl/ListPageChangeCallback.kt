/*
 * Re-runs the current search on the newly selected notice list page whenever the search box is not
 * empty.
 */
package com.zalvolia.android.ecp.notice.impl

import androidx.viewpager2.widget.ViewPager2
import app.notice.binding.NoticeSearchBinding

class ListPageChangeCallback(
    private val binding: NoticeSearchBinding,
    private val activity: NoticeSearchActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val key = binding.searchEditText.text.toString()
        if (key.isNotEmpty()) {
            // Finds the page by FragmentStateAdapter's "f" plus item id tag; a missing or non-list
            // fragment is skipped silently.
            val currentFragment =
                activity.supportFragmentManager.findFragmentByTag("f${binding.viewPager.adapter!!.getItemId(position)}")
            (currentFragment as? NoticeListFragment)?.searchByKey(key)
        }
    }
}
