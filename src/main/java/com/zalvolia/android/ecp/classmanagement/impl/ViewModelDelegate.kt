package com.zalvolia.android.ecp.classmanagement.impl

import androidx.fragment.app.Fragment
import app.classmanagement.state.ClassManagementDetailState
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Fragment property delegate (Mavericks' fragmentViewModel). stateFactory is handed to the
 * delegate factory unchanged, and the view model class name is passed as a lambda, not a string.
 */
@OptIn(InternalMavericksApi::class)
class ViewModelDelegate<F, VM : MavericksViewModel<ClassManagementDetailState>>(
    val viewModelClass: KClass<VM>,
    storeOwnerProducer: Boolean,
    private val stateFactory: (MavericksStateFactory<VM, ClassManagementDetailState>) -> VM,
    private val stateClass: KClass<*>
) : MavericksDelegateProvider<F, VM>() where F : Fragment, F : MavericksView {
    // Creates the lazy fragment view model, keyed by the view model class name.
    override fun provideDelegate(thisRef: F, property: KProperty<*>): Lazy<VM> {
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef, property, viewModelClass,
            ViewModelClassNameProvider(this),
            ClassManagementDetailState::class,
            false,
            stateFactory
        )
    }
}
