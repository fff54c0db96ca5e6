/*
 * Fixes the controller for a two-state model builder, so a caller holding two states runs the
 * builder with that controller as its receiver.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.core

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksState as UiState

class SimpleControllerStatePair<S1 : UiState, S2 : UiState>(
    private val buildModels: EpoxyController.(S1, S2) -> Unit,
    private val controller: EpoxyController
) : Function2<S1, S2, Unit> {
    override fun invoke(state1: S1, state2: S2) {
        buildModels(controller, state1, state2)
    }
}
