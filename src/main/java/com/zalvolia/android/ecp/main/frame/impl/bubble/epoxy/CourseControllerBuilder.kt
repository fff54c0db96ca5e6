/*
 * Builds Epoxy models from a fragment and a view model that are both held weakly. It passes the
 * view model's current state to the supplied builder lambda.
 */
package com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState
import java.lang.ref.WeakReference

class CourseControllerBuilder(
    private val weakFragment: WeakReference<ExMavericksBaseFragment>,
    private val weakViewModel: WeakReference<MavericksViewModel<*>>,
    private val buildModels: EpoxyController.(
        fragment: Fragment, state: MavericksState
    ) -> Unit
) : (EpoxyController) -> Unit {

    override fun invoke(
        c: EpoxyController
    ) {
        val fragment: Fragment = weakFragment.get() ?: return
        val vm: () -> MavericksViewModel<*>? = { weakViewModel.get() }
        val build = buildModels

        // Skips building once the view is destroyed or the fragment is being removed, so models
        // are not built for a dead view.
        if (fragment.view == null || fragment.isRemoving) {
            return
        }
        val viewModel = vm() ?: return
        val state = withState(viewModel, CourseStateSelector)
        build.invoke(
            c,
            fragment, state
        )
    }
}
