/*
 * Shows a date title line and a second text line, set through setLunar, at the top of a day
 * dialog, using a header layout inflated at construction. Callers set both texts after creating
 * the view and read getActualHeight to plan the dialog's height, because that value is computed
 * rather than measured.
 */
package com.zalvolia.android.ecp.calendar.impl.view.month.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale

class DayDialogTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var titleTV: TextView? = null
    private var lunarTitleTV: TextView? = null

    init {
        // ViewGroup.inflate attaches the header to this view and returns this view, so the lookups
        // below search the inflated children. If an id is missing, its field stays null and the
        // matching setter does nothing.
        val titleView = ViewGroup.inflate(context, R.layout.calendar_day_dialog_header, this)
        titleTV = titleView.findViewById(R.id.calendar_day_date_title)
        lunarTitleTV = titleView.findViewById(R.id.calendar_day_date_lunar_title)
    }

    /**
     * Returns a fixed 29dp, multiplied by getScale and rounded to whole pixels. For example,
     * density 3 and scale 1 give 87.5, which becomes 87. The view's measured size is ignored.
     */
    fun getActualHeight(): Int =
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 29f * getScale() + 0.5f)
            .toInt()

    fun setTitle(title: String) {
        titleTV?.text = title
    }

    fun setLunar(lunar: String) {
        lunarTitleTV?.text = lunar
    }
}
