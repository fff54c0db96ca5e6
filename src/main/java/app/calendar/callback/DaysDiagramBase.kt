/*
 * Abstract base that each days diagram implements to take events for a Julian-day range, a start
 * and end date, and a lunar-display toggle.
 */
package app.calendar.callback

import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel
import com.zalvolia.android.ecp.model.Event

/**
 * The model is a plain constructor parameter, not a property, so subclasses can use it only while
 * they are being constructed.
 */
public abstract class DaysDiagramBase(daysDiagramModel: DaysDiagramModel) {
    /**
     * Events may be null, so implementations have to handle a missing list.
     */
    abstract fun loadEvents(
        startJulianDay: Int,
        endJulianDay: Int,
        events: List<Event>?,
        newRequest: Boolean
    )

    abstract fun setDates(start: CalendarDate, end: CalendarDate)

    abstract fun setShowLunar(show: Boolean)
}
