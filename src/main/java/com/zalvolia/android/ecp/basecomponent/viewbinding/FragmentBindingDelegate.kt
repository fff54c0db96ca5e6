/*
 * getValue binds once per view through GenericViewBinder and caches the result. It registers an
 * observer on the view lifecycle that clears the cache on ON_DESTROY, so a recreated view gets a
 * fresh binding.
 */
package com.zalvolia.android.ecp.basecomponent.viewbinding

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, bound from its view on first read and dropped when that view is
 * destroyed.
 */
class FragmentBindingDelegate(private val bindingClass: Class<*>) : ReadOnlyProperty<Fragment, ViewBinding> {

    private var binding: ViewBinding? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding {
        binding?.let { return it }
        // requireView throws when the fragment has no view, so the property may only be read while
        // the fragment's view exists.
        val bound = GenericViewBinder(thisRef.requireView()).invoke(bindingClass)
        thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                binding = null
            }
        })
        binding = bound
        return bound
    }
}
