/*
 * Drives tab highlighting while the tab strip animates a switch between two indexes. Each animated
 * value is split so the from tab gets 1 minus the offset and the to tab gets the offset. The first
 * value past halfway swaps the pre-selected look once, guarded by animating. onAnimationEnd snaps
 * both tabs to their final state and moves the pager. The fragment is held weakly, so updates are
 * skipped once it is gone.
 */
package app.classmanagement

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import app.classmanagement.tablayout.TabLayoutMediator
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailFragment
import java.lang.ref.WeakReference

class TabAnimationListener(
    private val fragmentRef: WeakReference<ClassManagementDetailFragment>
) : TabLayoutMediator.AdapterUpdateListener {

    private var animating: Boolean = false

    override fun onAnimationValue(valueAnimator: ValueAnimator?, fromIndex: Int, toIndex: Int) {
        if (PatchProxy.proxy(arrayOf(valueAnimator, fromIndex, toIndex), this, null, false, 3769).isSupported) return
        val value = valueAnimator?.animatedValue
        // Any animated value that is not a Float counts as 0.
        val offset = if (value is Float) value else 0f
        LogDelegator.i("ClassManagementDetailFragment", "onAnimationUpdate: $fromIndex $toIndex $offset")
        fragmentRef.get()?.run {

            if (offset > .5f) {
                if (!animating) {
                    animating = true
                    val selectedIndex = (viewPagerAdapter as? ClassDetailPagerAdapter)?.selectedIndex
                    val fromTab = getCourseTabView(fromIndex)
                    fromTab?.updatePreSelectedView()
                    if (selectedIndex != null) {
                        val toTab = getCourseTabView(selectedIndex)
                        toTab?.updatePreUnselectedView()
                    }
                }
            }
            // An offset of 0.25 gives the from tab 0.75 and the to tab 0.25.
            getCourseTabView(fromIndex)?.updateSelectedView(1 - offset)
            getCourseTabView(toIndex)?.updateSelectedView(offset)
        }
    }

    override fun onAnimationEnd(fromIndex: Int, toIndex: Int) {
        if (PatchProxy.proxy(arrayOf(fromIndex, toIndex), this, null, false, 3768).isSupported) return
        LogDelegator.i("ClassManagementDetailFragment", "onAnimationEnd: $fromIndex $toIndex")
        fragmentRef.get()?.run {
            getCourseTabView(fromIndex)?.updatePreSelectedView()
            getCourseTabView(toIndex)?.updatePreUnselectedView()
            getCourseTabView(fromIndex)?.updateSelectedView(0f)
            getCourseTabView(toIndex)?.updateSelectedView(1f)

            val viewPager = view?.findViewById<ViewPager2>(R.id.viewPager)
            // Jumps to fromIndex without smooth scrolling, matching the tab set to 0f above.
            viewPager?.setCurrentItem(fromIndex, false)
        }
        // Reset even when the fragment is gone, so the next animation can swap looks again.
        animating = false
    }

    override fun onAnimationStart(fromIndex: Int, toIndex: Int) {
        if (PatchProxy.proxy(arrayOf(fromIndex, toIndex), this, null, false, 3770).isSupported) return
        LogDelegator.i("ClassManagementDetailFragment", "onAnimationStart: $fromIndex $toIndex")
    }
}
