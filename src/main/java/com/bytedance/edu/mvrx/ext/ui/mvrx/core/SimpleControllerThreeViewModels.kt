package com.bytedance.edu.mvrx.ext.ui.mvrx.core

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState
import com.airbnb.mvrx.MavericksState as UiState
import kotlin.jvm.functions.Function4 as QuadFunction

/**
 * Guarded like SimpleControllerGuard. Argument order is fixed: viewModel1, viewModel2 and
 * viewModel3 map to S1, S2 and S3.
 */
class SimpleControllerThreeViewModels<S1 : UiState, S2 : UiState, S3 : UiState>(
    private val fragment: ExMavericksBaseFragment,
    private val viewModel1: MavericksViewModel<S1>,
    private val viewModel2: MavericksViewModel<S2>,
    private val viewModel3: MavericksViewModel<S3>,
    private val buildModels: QuadFunction<EpoxyController, S1, S2, S3, Unit>
) : Function1<EpoxyController, Unit> {
    override fun invoke(controller: EpoxyController) {
        // When the guard fails, b() is never called on any view model.
        if (fragment.view != null && !fragment.isRemoving) {
            // Hands the current state of all three view models to the builder.
            SimpleControllerStateTriple(buildModels, controller).invoke(withState(viewModel1) { it }, withState(viewModel2) { it }, withState(viewModel3) { it })
        }
    }
}

/** A controller that builds its models from the states of three view models. */
fun <S1 : UiState, S2 : UiState, S3 : UiState> ExMavericksBaseFragment.simpleController(
    viewModel1: MavericksViewModel<S1>,
    viewModel2: MavericksViewModel<S2>,
    viewModel3: MavericksViewModel<S3>,
    buildModels: (EpoxyController, S1, S2, S3) -> Unit
): MavericksEpoxyController =
    @Suppress("UNCHECKED_CAST") // a Kotlin lambda of four parameters is a QuadFunction at run time
    MavericksEpoxyController(SimpleControllerThreeViewModels(this, viewModel1, viewModel2, viewModel3, buildModels as QuadFunction<EpoxyController, S1, S2, S3, Unit>))
