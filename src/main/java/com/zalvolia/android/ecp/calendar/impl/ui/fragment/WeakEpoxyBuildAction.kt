/*
 * Wraps a model-build callback so it runs only while the fragment and the view model can still be
 * reached. Each invoke stops if either weak reference is cleared, if the fragment has no view, or
 * if it is being removed. Otherwise it reads the current state through AddAttendeeStateIdentity
 * and passes the controller and that state to buildModels. These are the same guards, in the same
 * order, as in the fragment's own controller lambda.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.fragment

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState
import com.bytedance.hotfix.PatchProxy
import java.lang.ref.WeakReference

internal class WeakEpoxyBuildAction<S : MavericksState>(
    weakFragment: WeakReference<AddAttendeeFragment>,
    weakViewModel: WeakReference<MavericksViewModel<S>>,
    buildModels: (EpoxyController, MavericksState) -> Unit
) : (EpoxyController) -> Unit {
    private val weakFragment = weakFragment
    private val weakViewModel = weakViewModel
    private val buildModels = buildModels

    override fun invoke(controller: EpoxyController) {
        if (PatchProxy.proxy(arrayOf(controller), this, null, false, 2110).isSupported) return
        val f: Fragment = weakFragment.get() ?: return
        if (f.view == null || f.isRemoving) return
        val vm = weakViewModel.get() ?: return
        val vs = withState(vm, AddAttendeeStateIdentity)
        buildModels(controller, vs)
    }
}
