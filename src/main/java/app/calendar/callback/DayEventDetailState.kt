/*
 * Mavericks state for an attendee list: hasMore starts true, attendees starts null and total
 * starts at zero.
 */
package app.calendar.callback

import com.airbnb.mvrx.MavericksState as StateContract
import com.zalvolia.android.ecp.model.Attendee

data class DayEventDetailState(
    val hasMore: Boolean = true,
    val attendees: List<Attendee>? = null,
    val total: Long =0
) : StateContract
