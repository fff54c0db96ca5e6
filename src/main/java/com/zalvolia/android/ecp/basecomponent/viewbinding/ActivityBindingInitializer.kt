/*
 * Builds a ViewBinding through a supplied inflate function rather than reflection, makes its root
 * the activity's content view and returns it; VBActivity wraps it in lazy, so this runs on the
 * first read of that binding.
 */
package com.zalvolia.android.ecp.basecomponent.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ActivityBindingInitializer(
    private val inflate: (LayoutInflater) -> ViewBinding,
    private val activity: Activity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect, false, 939)
        // When PatchProxy.proxy reports isSupported, its result stands in for the whole inflation
        // and no content view is set.
        if (result.isSupported) {
            return result.result as ViewBinding
        }
        val binding = inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        return binding
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
