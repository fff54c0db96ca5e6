/*
 * Fixes the controller for a model builder, leaving a one-argument state callback of the kind
 * withState accepts.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.core

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksState as UiState

class SimpleControllerStateBinding<S : UiState>(
    private val buildModels: EpoxyController.(S) -> Unit,
    private val controller: EpoxyController
) : Function1<S, Unit> {
    override fun invoke(state: S) {
        buildModels(controller, state)
    }
}
