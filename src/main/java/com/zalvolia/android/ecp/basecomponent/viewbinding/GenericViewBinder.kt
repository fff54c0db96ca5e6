/*
 * Wraps an already inflated view: given a binding class, it reflectively calls that class's static
 * bind(View) on the captured view and returns the result without inflating anything.
 */
package com.zalvolia.android.ecp.basecomponent.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GenericViewBinder(
    private val view: View
) : (Class<*>) -> ViewBinding {
    override fun invoke(clazz: Class<*>): ViewBinding {
        val result = PatchProxy.proxy(
            arrayOf(clazz),
            this,
            changeQuickRedirect, false, 938)
        if (result.isSupported) {
            return result.result as ViewBinding
        }
        // getMethod throws NoSuchMethodException when the class has no public bind(View), and the
        // cast throws ClassCastException if the returned object is not a ViewBinding.
        return clazz.getMethod("bind", View::class.java).invoke(null, view) as ViewBinding
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
