/*
 * Initializer fixed to LayoutVbBinding: it reflectively calls LayoutVbBinding.inflate with the
 * activity's inflater, sets the root as the content view and returns the binding; VBActivity wraps
 * it in lazy for inflatedBindingDelegate.
 */
package com.zalvolia.android.ecp.basecomponent.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.ui.binding.LayoutVbBinding

class LayoutVbBindingInflater(
    private val activity: Activity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect, false, 930)
        // A PatchProxy result is returned as is, so no content view is set on that path.
        if (result.isSupported) {
            return result.result as ViewBinding
        }
        val layoutInflater = activity.layoutInflater
        val binding = LayoutVbBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LayoutVbBinding
        activity.setContentView(binding.root)
        return binding
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
