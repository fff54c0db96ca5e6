/*
 * Keeps the activity's currentModel in step with whichever page the pager shows, indexing the
 * shared models list.
 */
package app.im.preview

import androidx.viewpager2.widget.ViewPager2
import com.zalvolia.android.ecp.im.impl.preview.PreViewActivity

class PreViewPageChangeListener(private val activity: PreViewActivity) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.currentModel = activity.models[position]
    }
}
