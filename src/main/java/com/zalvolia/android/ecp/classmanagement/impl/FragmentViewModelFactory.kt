/*
 * Builds the Mavericks ViewModel for a ClassManagementDetailState screen tied to one fragment.
 * When invoked with a state factory, it first lets the hotfix proxy supply a replacement
 * ViewModel. Otherwise it asks MavericksViewModelProvider for an instance keyed by the Java name
 * of keyViewModelClass, so calls passing the same key class within that fragment get the same
 * stored instance.
 */
@file:OptIn(InternalMavericksApi::class)

package com.zalvolia.android.ecp.classmanagement.impl

import androidx.fragment.app.Fragment
import app.classmanagement.state.ClassManagementDetailState
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.reflect.KClass

class FragmentViewModelFactory(
    @JvmField val fragment: Fragment,
    @JvmField val viewModelClass: KClass<out MavericksViewModel<ClassManagementDetailState>>,
    @JvmField val keyViewModelClass: KClass<*>
) : (MavericksStateFactory<MavericksViewModel<ClassManagementDetailState>, ClassManagementDetailState>) -> MavericksViewModel<ClassManagementDetailState> {

    override fun invoke(
        stateFactory: MavericksStateFactory<MavericksViewModel<ClassManagementDetailState>, ClassManagementDetailState>
    ): MavericksViewModel<ClassManagementDetailState> {
        val result = PatchProxy.proxy(arrayOf<Any?>(stateFactory), this, changeQuickRedirect, false, 3789)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as MavericksViewModel<ClassManagementDetailState>
        }
        val mavericksFactory = MavericksViewModelProvider
        val javaClass = viewModelClass.java
        // requireActivity throws if the fragment has no activity, so invoke must only run once the
        // fragment is attached; the fragment is also the owner whose ViewModelStore keeps the
        // result.
        val fragmentContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment)
        val name = keyViewModelClass.java.name
        // Passing false for the existing-ViewModel flag lets the provider create a new instance
        // through stateFactory when none is stored under the key.
        return mavericksFactory.get(javaClass, ClassManagementDetailState::class.java, fragmentContext, name, false, stateFactory)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
