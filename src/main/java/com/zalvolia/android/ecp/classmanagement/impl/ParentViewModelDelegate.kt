/*
 * Provides a lazily created Mavericks view model whose state is ClassManagementDetailState, for
 * fragments that are also MavericksViews. provideDelegate asks Mavericks.viewModelDelegateFactory
 * for that view model. It names the view model through ParentViewModelNameProvider and passes the
 * state class, true and the factory function.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import androidx.fragment.app.Fragment
import app.classmanagement.state.ClassManagementDetailState
import com.bytedance.hotfix.PatchProxy
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

@OptIn(InternalMavericksApi::class)
class ParentViewModelDelegate<F, VM : MavericksViewModel<ClassManagementDetailState>>(
    val viewModelClass: KClass<VM>,
    keepAlive: Boolean,
    private val function: (MavericksStateFactory<VM, ClassManagementDetailState>) -> VM,
    private val stateClass: KClass<*>
) : MavericksDelegateProvider<F, VM>() where F : Fragment, F : MavericksView {
    @Suppress("UNCHECKED_CAST")
    override fun provideDelegate(thisRef: F, property: KProperty<*>): Lazy<VM> = let {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(
                thisRef,
                property
            ), this, null, false, 3886
        )
        if (proxy.isSupported) {
            return@let proxy.result as Lazy<VM>
        }
        // The returned Lazy defers the view model until its value is first read.
        Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            ParentViewModelNameProvider(
                this
            ),
            ClassManagementDetailState::class,
            true,
            function
        )
    }
}
