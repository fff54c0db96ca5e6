/*
 * Immutable Mavericks state holding an optional task map, which is null until set.
 */
package syrenex.state

import com.zalvolia.android.ecp.main.frame.api.FloatViewTaskParams
import com.airbnb.mvrx.MavericksState

data class SyreNexState(
  val taskParamsMap: Map<Int, FloatViewTaskParams>? = null
) : MavericksState
