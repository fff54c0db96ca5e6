package app.classmanagement

import android.view.View
import app.statusbar.PullProgressCallback
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailFragment
import java.lang.ref.WeakReference

/**
 * While the detail is pulled down to refresh, its background moves down with the pull at half its
 * pace and grows to keep the top covered. Does nothing once the fragment is collected.
 */
class BackgroundParallaxListener(
    private val fragment: WeakReference<ClassManagementDetailFragment>
) : PullProgressCallback {
    override fun onValueChanged(percent: Float, offset: Int) {
        val background = fragment.get()?.view?.findViewById<View>(R.id.ivBackground) ?: return
        background.translationY = offset / 2f
        if (background.height > 0) {
            val scale = 1f + offset / background.height.toFloat()
            background.scaleX = scale
            background.scaleY = scale
        }
    }
}
