/*
 * Shows one event row in the day dialog: a marker icon, a title and a time summary, all from an
 * inflated layout. bindEvent stores the data and fills the views. getEvent returns that same
 * object, so a click handler can tell which event was tapped.
 */
package com.zalvolia.android.ecp.calendar.impl.view.month.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.event.MonthEventChipViewData
import com.zalvolia.android.ecp.model.EventRoleType
import app.calendar.helper.ColorResolver

class ItemEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var eventTitle: TextView? = null
    private var eventTime: TextView? = null
    private var invitedIcon: ItemInvitedIcon? = null

    /**
     * Stays null until bindEvent runs, so getEvent returns null for a row that was never bound.
     */
    private var chipData: MonthEventChipViewData? = null

    init {
        val titleView = inflate(context, R.layout.calendar_day_event_item, this)
        invitedIcon =
            titleView.findViewById(R.id.calendar_event_icon)
        eventTitle =
            titleView.findViewById<TextView>(R.id.calendar_day_event_title)
        eventTime =
            titleView.findViewById<TextView>(R.id.calendar_day_event_time)
    }

    fun getEvent(): MonthEventChipViewData? {
        return chipData
    }

    fun bindEvent(data: MonthEventChipViewData) {
        this.chipData = data
        // Participants get an outlined icon, other roles a filled one
        invitedIcon?.setStroke(data.roleType == EventRoleType.Participant.value)
        // setColor does not invalidate by itself. The invalidate inside setStroke on the line
        // above is what asks for a redraw.
        invitedIcon?.setColor(ColorResolver.getEventBorderColor(data.colorType))
        eventTitle?.text = data.eventTitle
        eventTime?.text = data.monthEventTimeSummary
    }
}
