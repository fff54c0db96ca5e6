/*
 * Reflectively calls a binding class's static inflate(LayoutInflater, ViewGroup, boolean), so the
 * binding is built against the captured parent, which may be null, and the attachToParent flag.
 */
package com.zalvolia.android.ecp.basecomponent.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GenericParentInflater(
    private val layoutInflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val attachToParent: Boolean
) : (Class<*>) -> ViewBinding {
    override fun invoke(clazz: Class<*>): ViewBinding {
        val result = PatchProxy.proxy(
            arrayOf(clazz),
            this,
            changeQuickRedirect, false, 944)
        if (result.isSupported) {
            return result.result as ViewBinding
        }
        // javaPrimitiveType gives the primitive boolean class; with Boolean::class.java, which is
        // java.lang.Boolean, a method declared with a boolean parameter would not be found and
        // getMethod would throw NoSuchMethodException.
        return clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, layoutInflater, parent, attachToParent) as ViewBinding

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
