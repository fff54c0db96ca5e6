/*
 * Finds a Mavericks view model holding ClassManagementDetailState among the fragment's ancestors,
 * and creates it at the outermost parent when none exists. invoke walks the parent fragments from
 * nearest to farthest. It asks each one for an existing instance under the key taken from
 * viewModelClassInlined's Java name, and the first hit is returned. If every lookup fails, it
 * climbs to the outermost parent fragment and creates the view model there with the given state
 * factory. Later lookups from descendant fragments then find that same instance.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.ViewModelDoesNotExistException
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.classmanagement.state.ClassManagementDetailState
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

@OptIn(InternalMavericksApi::class)
class ParentViewModelInitializer<T : MavericksViewModel<ClassManagementDetailState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<T>,
    private val viewModelClassInlined: KClass<*>
) : (MavericksStateFactory<T, ClassManagementDetailState>) -> T {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(stateFactory: MavericksStateFactory<T, ClassManagementDetailState>): T {
        val patch = PatchProxy.proxy(arrayOf<Any>(stateFactory), this, changeQuickRedirect, false, 3884)
        if (patch.isSupported) {
            return patch.result as T
        }
        // A fragment with no parent has no ancestor to search, so this fails fast. It also
        // guarantees that globalFragment below is non-null.
        if (fragment.parentFragment == null) {
            val errorMessage = "There is no parent fragment for ${fragment.javaClass.simpleName} so view model ${viewModelClass.simpleName} could not be found."
            throw ViewModelDoesNotExistException(errorMessage)
        }

        var currentFragment: Fragment? = fragment.parentFragment
        val key = viewModelClassInlined.java.name
        while (currentFragment != null) {
            try {
                // The true flag asks only for an existing instance. A missing one throws
                // ViewModelDoesNotExistException, and the catch then moves the search one level
                // up.
                return MavericksViewModelProvider.get(
                    viewModelClass.java,
                    ClassManagementDetailState::class.java,
                    FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), currentFragment),
                    key,
                    true
                )
            } catch (e: ViewModelDoesNotExistException) {
                currentFragment = currentFragment.parentFragment
            }
        }

        // Fall back to the top-most parent fragment and create the view model there
        var globalFragment = fragment.parentFragment
        while (globalFragment?.parentFragment != null) {
            globalFragment = globalFragment.parentFragment
        }

        // With false and the state factory, the provider may create the view model. It is scoped
        // to the outermost parent and stored under the same key the lookups used.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            ClassManagementDetailState::class.java,
            FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), globalFragment!!),
            viewModelClassInlined.java.name,
            false,
            stateFactory
        )
    }
}
