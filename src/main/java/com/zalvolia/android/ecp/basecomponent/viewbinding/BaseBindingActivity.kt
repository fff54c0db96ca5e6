/*
 * Base activity that creates its ViewBinding during onCreate, stores it in _binding and makes its
 * root the content view; binding reads that field, so it must not be used before onCreate has run.
 */
package com.zalvolia.android.ecp.basecomponent.viewbinding

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import util.ext.generic.reflect.binding.withGenericBindingClass

open class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {

    private var _binding: VB? = null

    /**
     * Before onCreate assigns _binding, or after the PatchProxy check at the start of onCreate
     * returned early, reading this throws UninitializedPropertyAccessException.
     */
    val binding: VB
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 918)
            if (result.isSupported) {
                return result.result as VB
            }
            return _binding
                ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null, false, 917).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        val result = PatchProxy.proxy(arrayOf(this, inflater), null, null, true, 945)
        // The binding class is resolved from this activity's generic type argument
        _binding = if (result.isSupported) {
            result.result as VB
        } else {
            withGenericBindingClass(this, GenericInflater(inflater)) as VB
        }
        // This read goes through the binding getter, so PatchProxy is consulted again before the
        // root is used.
        setContentView(binding.root)
    }
}
