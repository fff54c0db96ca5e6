/*
 * Suspending observer that logs a Boolean as isTeacher and passes it to setVisibleOrGone on the
 * fragment's floatButton image view. When the fragment has no view, only the log runs.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import app.animation.setVisibleOrGone

internal class FloatButtonVisibilityObserver(private val fragment: ClassManagementDetailFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        LogDelegator.i("ClassManagementDetailFragment", "isTeacher 222: $p1 ")
        fragment.view?.findViewById<AppCompatImageView?>(R.id.floatButton)?.apply {
            setVisibleOrGone(p1)
        }
    }
}
