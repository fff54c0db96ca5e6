/*
 * Builds the vertical content of a day dialog and returns the pixel height it needs, so a caller
 * can size the dialog before layout. bindDate first clears the old children. It then adds a title,
 * then either a semester block or an 8dp spacer, then either one row per event or a 26dp
 * empty-state label, adding up each part's computed height. Taps on event rows go to the listener
 * passed in the latest bindDate call.
 */
package com.zalvolia.android.ecp.calendar.impl.view.month.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.event.MonthEventChipViewData
import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.ui.getScale
import calendar.util.CalendarUtils.formatCalendarDate
import calendar.util.CalendarUtils.getColor2

class DayDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Replaced on every bindDate call. While it is null, taps on event rows are ignored.
     */
    private var listener: OnEventClickListener? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Returns the title's computed height, not a measured one, so bindDate can total the height
     * before any layout pass.
     */
    private fun addTitle(date: CalendarDate): Int {
        val titleView = DayDialogTitleView(context)
        addView(titleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        titleView.setLunar(formatCalendarDate(date))
        titleView.setTitle(date.monthDay.toString())
        return titleView.getActualHeight()
    }

    /**
     * Null and empty lists both take the spacer branch. The spacer's height and the returned value
     * use the same 8dp formula, so they always match; for example, density 2 and scale 1 give 16.
     */
    private fun addSemester(semestersChipData: List<SemesterChipViewData>?, width: Int): Int {
        return if (semestersChipData.isNullOrEmpty()) {
            // No semester: keep an 8dp spacer instead
            val linearLayout = LinearLayout(context)
            addView(
                linearLayout,
                LayoutParams(
                    -1,
                    (8f * AppConfigDelegate.getContext().resources.displayMetrics.density * getScale() + 0.5f)
                        .toInt()
                )
            )
            (8f * AppConfigDelegate.getContext().resources.displayMetrics.density * getScale() + 0.5f)
                .toInt()
        } else {
            // The semester block receives width before it is added. The returned height comes from
            // the block's own getActualHeight.
            val semestersViewGroup = SemestersViewGroup(context)
            semestersViewGroup.addSemester(semestersChipData, width)
            addView(
                semestersViewGroup,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
            semestersViewGroup.getActualHeight()

        }
    }

    /**
     * The height is the event count times one rounded 46dp row. For example, 3 events at density 2
     * and scale 1 give 3 * 92 = 276. Because each row is rounded before multiplying, the result
     * equals the sum of the single row heights.
     */
    private fun addEvent(dayChipsData: List<MonthEventChipViewData>): Int {
        dayChipsData.forEach {
            val itemEventView = ItemEventView(context)
            itemEventView.bindEvent(it)
            addView(
                itemEventView,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
            // This view is the one click listener for every row. onClick reads the event bound to
            // whichever row was tapped.
            itemEventView.setOnClickListener(this)
        }
        return dayChipsData.size * (46f * AppConfigDelegate.getContext().resources.displayMetrics.density
            * getScale() + 0.5f).toInt()
    }

    /**
     * Rebuilds all content for the given day. width is passed only to the semester block. The
     * returned value is the sum of the title, semester and event (or empty-label) heights.
     */
    fun bindDate(
        date: CalendarDate,
        semestersChipData: List<SemesterChipViewData>?,
        dayChipsData: List<MonthEventChipViewData>?,
        width: Int,
        listener: OnEventClickListener?
    ): Int {
        // Clearing first stops rows from a previous day from stacking above the new ones.
        removeAllViews()
        this.listener = listener
        var height = 0
        height += addTitle(date)
        height += addSemester(semestersChipData, width)
        height += if (!dayChipsData.isNullOrEmpty()) {
            addEvent(dayChipsData)
        } else {
            val emptyView = TextView(context)
            emptyView.textSize = getScale() * 14f
            emptyView.setTextColor(getColor2(R.color.ecp_common_text_4))
            emptyView.text = "暂无日程"
            emptyView.setPadding(0, 0, 0, 0)
            emptyView.gravity = Gravity.CENTER
            addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, (26f * AppConfigDelegate.getContext().resources.displayMetrics.density * getScale() + 0.5f).toInt()))

            // Clears this view's own padding, which the returned height does not include.
            setPadding(0, 0, 0, 0)
            (26f
                * AppConfigDelegate.getContext().resources.displayMetrics.density
                * getScale()
                + 0.5f)
                .toInt()
        }
        return height
    }

    interface OnEventClickListener {
        fun onEventClick(event: MonthEventChipViewData)
    }

    /**
     * Only ItemEventView children react. A row with no bound event, or a null listener, results in
     * no call.
     */
    override fun onClick(v: View) {
        if (v is ItemEventView) {
            v
                .getEvent()
                ?.let { event ->
                    listener?.onEventClick(event)
                }
        }
    }
}
