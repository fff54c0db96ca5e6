package com.zalvolia.android.ecp.classmanagement.impl

import androidx.fragment.app.Fragment
import app.classmanagement.state.ClassManagementDetailState
import g.a.c.f_2
import g.a.c.g_2
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Fragment property delegate. stateFactory is handed to f_2.a.a unchanged, and the view model
 * class name is passed as a lambda, not a string.
 */
class ViewModelDelegate(
    private val viewModelClass: KClass<*>,
    storeOwnerProducer: Boolean,
    private val stateFactory: (Any?) -> Any?,
    private val stateClass: KClass<*>
) : g_2<Fragment, Any>() {
    // Creates the lazy fragment view model, keyed by the view model class name.
    override fun a(thisRef: Fragment, property: KProperty<*>): Lazy<Any> {
        return f_2.a.a(
            thisRef, property, viewModelClass,
            { viewModelClass.java.name },
            ClassManagementDetailState::class,
            false,
            stateFactory
        )
    }
}
