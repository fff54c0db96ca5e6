package com.zalvolia.android.ecp.classmanagement.impl

import androidx.fragment.app.Fragment
import app.classmanagement.state.ClassManagementDetailState
import com.bytedance.hotfix.PatchProxy
import g.a.c.f_2
import g.a.c.g_2
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ParentViewModelDelegate(
    private val viewModelClass: KClass<*>,
    keepAlive: Boolean,
    private val function: Function1<*, *>,
    private val stateClass: KClass<*>
) : g_2() {
    @Suppress("UNCHECKED_CAST")
    override fun a(thisRef: Any, property: KProperty<*>): Lazy<*> = let {
        // The cast throws for any receiver that is not a Fragment, so this delegate only works on
        // fragment properties.
        thisRef as Fragment
        // If PatchProxy reports the call as supported, its result is returned instead of the
        // default lazy below.
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(
                thisRef,
                property
            ), this, null, false, 3886
        )
        if (proxy.isSupported) {
            return@let proxy.result as Lazy<*>
        }
        f_2.a.a(
            thisRef,
            property,
            viewModelClass,
            ParentViewModelFactory(
                this
            ),
            ClassManagementDetailState::class,
            true,
            function
        )
    }
}
