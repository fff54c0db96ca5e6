/*
 * Mavericks state holding one async String, more, which starts as Uninitialized.
 */
package app.visit.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class MoreVisitFileState(val more: Async<String> = Uninitialized) : MavericksState
