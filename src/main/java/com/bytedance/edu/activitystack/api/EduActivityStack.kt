/*
 * Exposes the activity stack and the foreground/background listener registry as one object by
 * forwarding each IActivityStack call unchanged to the implementation found by the service lookup;
 * it adds no state or checks of its own.
 */
package com.bytedance.edu.activitystack.api

import android.app.Activity
import app.lifecycle.AppStateListener
import app.support.utils.AppUtils

object EduActivityStack : IActivityStack {
    /**
     * Resolved once on first access to this object; all six methods share it.
     */
    private val delegate: IActivityStack = AppUtils.getServiceImpl(IActivityStack::class.java)

    override fun addListener(listener: AppStateListener) {
        delegate.addListener(listener)
    }

    override fun getActivityStack(): Array<out Activity>? {
        return delegate.getActivityStack()
    }

    override fun getActivityStackHeight(): Int {
        return delegate.getActivityStackHeight()
    }

    override fun getPreviousActivity(curActivity: Activity): Activity? {
        return delegate.getPreviousActivity(curActivity)
    }

    override fun getTopActivity(): Activity? {
        return delegate.getTopActivity()
    }

    override fun removeListener(listener: AppStateListener) {
        delegate.removeListener(listener)
    }

}
