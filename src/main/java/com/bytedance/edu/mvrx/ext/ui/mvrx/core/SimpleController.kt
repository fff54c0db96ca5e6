package com.bytedance.edu.mvrx.ext.ui.mvrx.core

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksState as UiState

/** A controller that builds its models from the states of two view models. */
fun <S1 : UiState, S2 : UiState> ExMavericksBaseFragment.simpleController(
    viewModel1: MavericksViewModel<S1>,
    viewModel2: MavericksViewModel<S2>,
    buildModels: EpoxyController.(S1, S2) -> Unit
): MavericksEpoxyController =
    MavericksEpoxyController(SimpleControllerTwoViewModels(this, viewModel1, viewModel2, buildModels))
