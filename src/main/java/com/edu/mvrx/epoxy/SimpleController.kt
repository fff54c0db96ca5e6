package com.edu.mvrx.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import npth.utils.NpthUtils

/** A controller that builds its models from the state of one view model. */
fun <S : MavericksState, A : MavericksViewModel<S>> ExMavericksBaseFragment.simpleController(
    viewModel: A,
    buildModels: EpoxyController.(S) -> Unit
): MavericksEpoxyController =
    NpthUtils.simpleController(this, viewModel) { controller, state -> controller.buildModels(state) }
