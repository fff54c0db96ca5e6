/*
 * Click handler for one calendar row. It clears the check icon on every holder the adapter tracks,
 * shows it on this row, then reports the choice and signals done.
 */
package com.zalvolia.android.ecp.calendar.impl.adapter

import app.calendar.adapter.ChooseCalendarAdapter
import android.view.View

class ChooseCalendarClickListener(
    private val adapter: ChooseCalendarAdapter,
    private val holder: ChooseCalendarAdapter.ChooseCalendarViewHolder,
    private val position: Int,
    private val item: ChooseCalendarItem
) : (View) -> Unit {

    override fun invoke(v: View) {
        // Only the clicked row keeps its check icon visible
        adapter.viewHolders.forEach {
            it.checkIcon.visibility = View.INVISIBLE
        }
        holder.checkIcon.visibility = View.VISIBLE
        // A null summary is reported as an empty string. Null callbacks are skipped.
        adapter.onItemChosen?.invoke(position, item.calendarId, item.summary ?: "", item.color)
        adapter.onDone?.invoke()
    }
}
