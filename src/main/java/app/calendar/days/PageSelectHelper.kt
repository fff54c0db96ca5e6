/*
 * Sets up a horizontal ViewPager2 with an adapter and reports each page selection as an (old, new)
 * pair. It also offers a delayed, merged adapter refresh and a page switch that animates only in
 * simple cases.
 */
package app.calendar.days

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class PageSelectHelper(
    val viewPager: ViewPager2,
    val adapter: RecyclerView.Adapter<*>,
    val pageSelectListener: (old: Int, new: Int) -> Unit
) : Runnable {

    init {
        viewPager.adapter = adapter
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Starts as the page current at registration, then takes each newly selected position
            // after the listener has run.
            var previousPage = viewPager.currentItem

            override fun onPageSelected(position: Int) {
                Log.d("Vp2Helper", "旧${previousPage}新${position}")
                pageSelectListener.invoke(previousPage, position)
                previousPage = position
            }

        })
    }

    fun postUpdate(delayTime: Long = 100) {
        // Removing the pending run first merges repeated calls within the delay into one
        // notifyDataSetChanged.
        viewPager.removeCallbacks(this)
        viewPager.postDelayed(this, delayTime)
    }

    fun selectPage(page: Int) {
        val currentPage = viewPager.currentItem
        if (currentPage == page) return
        viewPager.endFakeDrag()
        val animate = viewPager.width > 0 && viewPager.height > 0
                && abs(currentPage - page) == 1
        viewPager.setCurrentItem(page, animate)
    }

    override fun run() {
        adapter.notifyDataSetChanged()
    }
}
