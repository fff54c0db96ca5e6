/*
 * Supplies a fragment's view model property through Mavericks. provideDelegate hands the property
 * to the global viewModelDelegateFactory, which returns a Lazy that creates or looks up the view
 * model on first access. The lookup key is the class name of keyViewModelClass rather than
 * viewModelClass. The state type is always CommonAppState, and viewModelProvider builds the
 * instance from its state factory.
 */
package app.home.listeners

import app.tab.listener.m.CommonAppState
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment
import com.zalvolia.android.ecp.home.viewModel.BaseViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

@OptIn(InternalMavericksApi::class)
class ViewModelLazyDelegate(
    val viewModelClass: KClass<BaseViewModel>,
    existingViewModel: Boolean,
    val viewModelProvider: (MavericksStateFactory<BaseViewModel, CommonAppState>) -> BaseViewModel,
    val keyViewModelClass: KClass<BaseViewModel>
) : MavericksDelegateProvider<BaseChildFragment, BaseViewModel>() {

    override operator fun provideDelegate(thisRef: BaseChildFragment, property: KProperty<*>): Lazy<BaseViewModel> {
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { keyViewModelClass.java.name },
            CommonAppState::class,
            false,
            viewModelProvider
        )
    }
}
