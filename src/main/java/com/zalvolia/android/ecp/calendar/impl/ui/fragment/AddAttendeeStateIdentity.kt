/*
 * Returns any Mavericks state unchanged, so withState with it yields the current state.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.fragment

import com.airbnb.mvrx.MavericksState

internal object AddAttendeeStateIdentity : (MavericksState) -> MavericksState {
    override fun invoke(state: MavericksState): MavericksState = state
}
