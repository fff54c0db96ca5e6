/*
 * Forwards every state query, for both the Context and the fragment overloads, to an
 * IComponentUtil implementation looked up through AppUtils.getServiceImpl, so callers never name
 * the implementing class.
 */
package com.bytedance.edu.activitystack.api

import android.content.Context
import app.support.utils.AppUtils

object ComponentUtil : IComponentUtil {

    /**
     * Looked up once, when this object is first accessed, and reused for every call.
     */
    private val delegate: IComponentUtil = AppUtils.getServiceImpl(IComponentUtil::class.java)

    override fun isActive(context: Context): Boolean {
        return delegate.isActive(context)
    }

    override fun isDestroyed(context: Context): Boolean {
        return delegate.isDestroyed(context)
    }

    override fun isViewValid(context: Context): Boolean {
        return delegate.isViewValid(context)
    }

    override fun isActive(fragment: Any): Boolean {
        return delegate.isActive(fragment)
    }

    override fun isDestroyed(fragment: Any): Boolean {
        return delegate.isDestroyed(fragment)
    }

    override fun isViewValid(fragment: Any): Boolean {
        return delegate.isViewValid(fragment)
    }

}
