/*
 * Fixes the controller for a three-state builder held as a four-argument function; each call
 * passes the controller first, then the three states in the order given.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.core

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksState as UiState
import kotlin.jvm.functions.Function4 as QuadFunction

class SimpleControllerStateTriple<S1 : UiState, S2 : UiState, S3 : UiState>(
    private val buildModels: QuadFunction<EpoxyController, S1, S2, S3, Unit>,
    private val controller: EpoxyController
) : Function3<S1, S2, S3, Unit> {
    override fun invoke(state1: S1, state2: S2, state3: S3) {
        buildModels.invoke(controller, state1, state2, state3)
    }
}
