package com.zalvolia.android.ecp.basecomponent.viewbinding

import android.view.LayoutInflater
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Zero-argument initializer working on a Window rather than an Activity. Unless PatchProxy
 * supplies a binding, it inflates one of the given binding class and sets it as the window's
 * content.
 */
class WindowInflater(
    private val window: Window,
    private val bindingClass: Class<out ViewBinding>
) : () -> ViewBinding {

    override fun invoke(
    ): ViewBinding {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect, false, 942)
        if (result.isSupported) {
            return result.result as ViewBinding
        }
        val layoutInflater = window.layoutInflater
        val binding = bindingClass
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ViewBinding
        // The root is placed in the window before returning, so callers get a binding that is
        // already attached.
        window.setContentView(binding.root)
        return binding
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
