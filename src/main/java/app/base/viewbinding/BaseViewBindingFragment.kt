/*
 * Manages a fragment's view binding of type VB. onCreateView fills the public binding field and
 * returns its root, getBinding reads it back, and onDestroyView clears it. Each method first calls
 * PatchProxy; when the result is supported, it returns that result or returns early instead of
 * running its own body. The binding is therefore non-null only between onCreateView and
 * onDestroyView.
 */
package app.base.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseContentFragment
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.basecomponent.viewbinding.GenericParentInflater
import util.ext.generic.reflect.binding.withGenericBindingClass

open class BaseViewBindingFragment<VB: ViewBinding> : BaseContentFragment() {

    @JvmField
    var binding: VB?  = null

    /**
     * Throws a NullPointerException if called before onCreateView has set binding or after
     * onDestroyView has cleared it, unless PatchProxy supplies a value.
     */
    fun getBinding(): VB {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 921)
        if (result.isSupported) {
            return result.result as VB
        }
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this,
                null, false, 920)
        if (result.isSupported) {
            return result.result as View?
        }
        // A supported PatchProxy result supplies the binding instead of the generic inflation.
        val inflateResult = PatchProxy.proxy(arrayOf(this, inflater, container, 0.toByte()), null,
                null, true, 954)
        binding = if (inflateResult.isSupported) {
            inflateResult.result as VB
        } else {
            withGenericBindingClass(this, GenericParentInflater(inflater, container, false)) as VB
        }
        // The binding is assigned on the line above, so getBinding finds it set here.
        return getBinding().root
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 919).isSupported) return
        super.onDestroyView()
        binding = null
    }
}
