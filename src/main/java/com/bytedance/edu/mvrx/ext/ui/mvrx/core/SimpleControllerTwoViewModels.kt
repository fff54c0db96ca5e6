/*
 * Adapts a builder that needs two view models' states into a controller callback. Each call builds
 * nothing once the fragment's view is gone or the fragment is being removed; otherwise a pair
 * binding passes the controller and both states to the builder.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.core

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState
import com.airbnb.mvrx.MavericksState as UiState

class SimpleControllerTwoViewModels<S1 : UiState, S2 : UiState>(
    private val fragment: ExMavericksBaseFragment,
    private val viewModel1: MavericksViewModel<S1>,
    private val viewModel2: MavericksViewModel<S2>,
    private val buildModels: EpoxyController.(S1, S2) -> Unit
) : Function1<EpoxyController, Unit> {
    override fun invoke(controller: EpoxyController) {
        if (fragment.view != null && !fragment.isRemoving) {
            // Hands the current state of both view models to the builder.
            SimpleControllerStatePair(buildModels, controller).invoke(withState(viewModel1) { it }, withState(viewModel2) { it })
        }
    }
}
