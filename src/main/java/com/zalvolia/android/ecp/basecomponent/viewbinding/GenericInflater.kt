/*
 * Turns a binding class into a ViewBinding by reflectively calling its static
 * inflate(LayoutInflater) with the captured inflater; BaseBindingActivity passes one to
 * withGenericBindingClass.
 */
package com.zalvolia.android.ecp.basecomponent.viewbinding

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GenericInflater(
    private val layoutInflater: LayoutInflater
) : (Class<*>) -> ViewBinding {
    override fun invoke(clazz: Class<*>): ViewBinding {
        val result = PatchProxy.proxy(
            arrayOf(clazz),
            this,
            changeQuickRedirect, false, 943)
        if (result.isSupported) {
            return result.result as ViewBinding
        }
        // The null receiver works because inflate is static; a class without a public
        // inflate(LayoutInflater) makes getMethod throw NoSuchMethodException. For LayoutVbBinding
        // this amounts to LayoutVbBinding.inflate(layoutInflater).
        return clazz.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ViewBinding
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
