/*
 * Calendar list item showing a summary text and an add or remove toggle button. Key and summary
 * are only stored by their setters, and setCalendarSummary must run after them to push both into
 * the text view. The summary's width is capped once in init from the screen size.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.screen.ScreenUtils

import app.animation.setDebouncedClick

import kotlinx.android.synthetic.main.calendar_no_desc_item.view.*

class CalendarNoDescItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var key: String? = null

    private var summary: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.calendar_no_desc_item, this, true)
        val dw = ScreenUtils.getScreenWidth(context)
        val scale = getScale()
        // Screen width minus 96 scaled density pixels, rounded by adding 0.5 before truncating:
        // density 2, scale 1 and a 1080 screen give 1080 - 192 = 888.
        calendar_summary.maxWidth = dw - (AppConfigDelegate.getApplication().resources.displayMetrics.density * 96 * scale + 0.5f).toInt()
    }

    fun getKey(): String? {
        return key
    }

    fun getSummary(): String? {
        return summary
    }

    fun setButtonClick(block: ((View) -> Unit)?) {
        button.setDebouncedClick {
            // The button itself is passed to the block, not this item view.
            block?.invoke(button)
        }
    }

    fun setCalendarSummary() {
        calendar_summary.setSearchText(summary, key)
        // A null summary shows empty text.
        calendar_summary.text = summary?:""
    }

    fun setKey(key: String?) {
        this.key = key
    }

    fun setSubscribed(subscribed: Boolean) {
        if (subscribed) {
            button.setBackgroundResource(R.drawable.remove_calendar)
        } else {
            button.setBackgroundResource(R.drawable.add_calendar)
        }
    }

    fun setSummary(summary: String?) {
        this.summary = summary
    }
}
