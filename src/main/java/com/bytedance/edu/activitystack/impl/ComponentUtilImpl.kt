/*
 * Answers component-state queries by delegating to the object itself when it implements
 * IComponent. Any other object gets false from all six checks, so a plain Context reads as
 * inactive, not destroyed and without a valid view.
 */
package com.bytedance.edu.activitystack.impl

import android.content.Context
import com.bytedance.edu.activitystack.api.IComponent
import com.bytedance.edu.activitystack.api.IComponentUtil

object ComponentUtilImpl : IComponentUtil {

    /**
     * Gives Java callers ComponentUtilImpl.getInst() for this singleton.
     */
    @JvmStatic
    fun getInst() = this

    override fun isActive(context: Context): Boolean {
        if (context is IComponent) {
            return (context as IComponent).isActive()
        }
        return false
    }

    override fun isDestroyed(context: Context): Boolean {
        if (context is IComponent) {
            return (context as IComponent).isDestroyed()
        }
        return false
    }

    override fun isViewValid(context: Context): Boolean {
        if (context is IComponent) {
            return (context as IComponent).isViewValid()
        }
        return false
    }

    /**
     * Overload resolution uses the static type, so a Context passed as Any lands here; the result
     * is the same as from the Context overload.
     */
    override fun isActive(fragment: Any): Boolean {
        if (fragment is IComponent) {
            return (fragment as IComponent).isActive()
        }
        return false
    }

    override fun isDestroyed(fragment: Any): Boolean {
        if (fragment is IComponent) {
            return (fragment as IComponent).isDestroyed()
        }
        return false
    }

    override fun isViewValid(fragment: Any): Boolean {
        if (fragment is IComponent) {
            return (fragment as IComponent).isViewValid()
        }
        return false
    }

}
