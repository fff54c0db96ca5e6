/*
 * Serves as a controller's build-models function. Each invocation reads the fragment and view
 * model through weak references, which do not keep either alive. It takes the current state
 * snapshot and passes fragment and state to buildModels. A cleared reference, a missing fragment
 * view or a removing fragment turns the build into a no-op.
 */
package com.zalvolia.android.ecp.home.epoxy

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksState as ViewState
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksViewModel
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment
import com.airbnb.mvrx.withState
import java.lang.ref.WeakReference

class CommonAppEpoxyControllerBuilder<A : MavericksViewModel<S>, S : ViewState>(
    private val weakFragment: WeakReference<ExMavericksBaseFragment>,
    private val weakViewModel: WeakReference<A>,
    private val buildModels: EpoxyController.(Fragment, S) -> Unit
) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        with(controller) {
            val fragment = weakFragment.get() ?: return
            // Skip building models once the fragment view is gone or the fragment is being removed
            if (fragment.view != null && !fragment.isRemoving) {
                // withState with an identity block returns the view model's current state
                // synchronously.
                weakViewModel.get()?.let { viewModel ->
                    buildModels(fragment, withState(viewModel) { it })
                }
            }
        }
    }
}
