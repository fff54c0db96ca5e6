package com.zalvolia.android.ecp.basecomponent.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Zero-argument initializer. Unless PatchProxy supplies a binding, it inflates one of the given
 * binding class and sets its root as the activity's content view before returning it.
 */
class ActivityInflater(
    private val activity: Activity,
    private val bindingClass: Class<out ViewBinding>
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect, false, 941)
        if (result.isSupported) {
            return result.result as ViewBinding
        }
        val layoutInflater = activity.layoutInflater
        val binding = bindingClass
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ViewBinding
        // The content view is set before returning, so callers get a binding whose root is already
        // in the activity.
        activity.setContentView(binding.root)
        return binding
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
