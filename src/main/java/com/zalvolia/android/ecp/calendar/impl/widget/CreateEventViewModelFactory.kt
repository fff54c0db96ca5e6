/*
 * Builds the view model for the create-event screen from a supplied state factory, bound to the
 * given fragment, its activity and its arguments. The instance is created from viewModelClass with
 * CreateEventState as its state type.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import androidx.fragment.app.Fragment
import app.arch.viewmodel.FragmentViewModelConfig
import app.arch.viewmodel.StateFactory
import app.arch.viewmodel.ViewModelCreator
import app.calendar.callback.CreateEventState
import com.airbnb.mvrx.MavericksViewModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.alliance.AppUtils
import kotlin.reflect.KClass

class CreateEventViewModelFactory(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out MavericksViewModel<*>>,
    private val otherViewModelClass: KClass<out MavericksViewModel<*>>
) : (StateFactory<CreateEventState, out MavericksViewModel<*>>) -> MavericksViewModel<*> {
    override fun invoke(stateFactory: StateFactory<CreateEventState, out MavericksViewModel<*>>): MavericksViewModel<*> {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // normal creation below.
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(stateFactory), this, changeQuickRedirect, false, 3497)
        if (result.isSupported) {
            return result.result as MavericksViewModel<*>
        }
        // The instance is built from viewModelClass but tagged with the name of
        // otherViewModelClass. requireActivity throws if the fragment is not attached, so invoke
        // must run while it is attached.
        return ViewModelCreator.create(
            viewModelClass = viewModelClass.java,
            stateClass = CreateEventState::class.java,
            viewModelContext = FragmentViewModelConfig(
                activity = fragment.requireActivity(),
                args = AppUtils.getFragmentArgs(fragment),
                fragment = fragment
            ),
            viewModelTagOverride = otherViewModelClass.java.name,
            initialStateFactory = stateFactory
        )
    }

    companion object {
        /**
         * Shared by every call and passed to PatchProxy; it is null until set from outside.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
