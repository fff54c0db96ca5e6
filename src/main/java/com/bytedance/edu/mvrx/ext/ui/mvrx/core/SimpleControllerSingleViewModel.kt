/*
 * Turns a builder that needs one view model's state into a controller callback, which builds
 * nothing once the fragment's view is gone or the fragment is being removed.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.core

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState
import com.airbnb.mvrx.MavericksState as UiState

class SimpleControllerSingleViewModel<S : UiState>(
    private val fragment: ExMavericksBaseFragment,
    private val viewModel: MavericksViewModel<S>,
    private val buildModels: EpoxyController.(S) -> Unit
) : Function1<EpoxyController, Unit> {
    override fun invoke(controller: EpoxyController) {
        if (fragment.view != null && !fragment.isRemoving) {
            // withState reads the state synchronously, so model building finishes within this
            // call.
            withState(viewModel, SimpleControllerStateBinding(buildModels, controller))
        }
    }
}
