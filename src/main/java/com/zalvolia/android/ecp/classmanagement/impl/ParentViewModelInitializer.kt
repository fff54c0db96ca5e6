package com.zalvolia.android.ecp.classmanagement.impl

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.ViewModelDoesNotExistException
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.classmanagement.state.ClassManagementDetailState
import app.alliance.a_2
import g.a.c.d_2
import g.a.c.h0
import g.a.c.s
import kotlin.reflect.KClass

class ParentViewModelInitializer<T : MavericksViewModel<*>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<T>,
    private val viewModelClassInlined: KClass<*>
) : (s) -> T {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(stateFactory: s): T {
        val patch = PatchProxy.proxy(arrayOf<Any>(stateFactory), this, changeQuickRedirect, false, 3884)
        if (patch.isSupported) {
            return patch.result as T
        }
        // Without a parent there is nothing to search, so this fails here; the fallback below
        // would otherwise reach globalFragment!! with null.
        if (fragment.parentFragment == null) {
            val errorMessage = "There is no parent fragment for ${fragment.javaClass.simpleName} so view model ${viewModelClass.simpleName} could not be found."
            throw ViewModelDoesNotExistException(errorMessage)
        }

        var currentFragment: Fragment? = fragment.parentFragment
        val key = viewModelClassInlined.java.name
        // Tries each ancestor from the direct parent upward; the first one whose lookup does not
        // throw ViewModelDoesNotExistException wins, so the nearest holder shadows outer ones.
        while (currentFragment != null) {
            try {
                return h0.b(
                    h0.a,
                    viewModelClass.java,
                    ClassManagementDetailState::class.java,
                    d_2(fragment.requireActivity(), a_2.c(fragment), currentFragment, null, null, 24),
                    key,
                    true,
                    null,
                    32
                ) as T
            } catch (e: ViewModelDoesNotExistException) {
                // A miss is expected here and is not rethrown; the search ends when parentFragment
                // is null.
                currentFragment = currentFragment.parentFragment
            }
        }

        // Fall back to the top-most parent fragment and create the view model there
        var globalFragment = fragment.parentFragment
        // Reached only after every ancestor missed; globalFragment starts non-null because of the
        // check above.
        while (globalFragment?.parentFragment != null) {
            globalFragment = globalFragment.parentFragment
        }

        // Unlike the lookups in the loop, this call passes stateFactory.
        return h0.b(
            h0.a,
            viewModelClass.java,
            ClassManagementDetailState::class.java,
            d_2(fragment.requireActivity(), a_2.c(fragment), globalFragment!!, null, null, 24),
            viewModelClassInlined.java.name,
            false,
            stateFactory,
            16
        ) as T
    }
}
