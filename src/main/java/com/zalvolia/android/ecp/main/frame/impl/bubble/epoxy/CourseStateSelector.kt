/*
 * Identity selector that returns the given state unchanged, so callers get the whole state.
 */
package com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy

import com.airbnb.mvrx.MavericksState

object CourseStateSelector : (MavericksState) -> MavericksState {
    override fun invoke(
        state: MavericksState
    ): MavericksState {
        return state
    }
}
