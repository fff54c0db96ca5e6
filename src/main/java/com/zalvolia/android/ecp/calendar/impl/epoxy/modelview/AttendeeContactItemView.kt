/*
 * Renders one selectable attendee contact row. The constructor inflates the row layout and caps
 * the widths of the name and jobs text. The setters then fill in the avatar, the highlighted name,
 * the jobs text and the pick-status background. The name is kept in the mutable name property and
 * is drawn only when setContactName is called, so callers set name first. Clicks on the whole row
 * go through setDebouncedClick, and setPicked maps the companion's integer states to one of three
 * backgrounds.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import common.shared.outline.util.MetricsHelper
import common.ui.image.ext.loadImage
import calendar.util.CalendarUtils.setHighlightText
import app.animation.setDebouncedClick

class AttendeeContactItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.attendee_contact_item, this, true)
        val screenWidth = ScreenUtils.getScreenWidth(context)
        // Each text width is the screen width minus a margin that MetricsHelper computes from
        // display density, 120f and getScale(), truncated by toInt. The same value is computed
        // again for the jobs line.
        findViewById<TextView>(R.id.contact_name).maxWidth =
            screenWidth - (MetricsHelper.multiplyAddFloat(MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 120f, getScale(), 0.5f)).toInt()
        findViewById<TextView>(R.id.contact_jobs).maxWidth =
            screenWidth - (MetricsHelper.multiplyAddFloat(MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 120f, getScale(), 0.5f)).toInt()
    }

    /**
     * Only setContactName reads this, so changing it does not redraw the text until that method
     * runs again.
     */
    var name: String? = null

    //点击当前item
    fun setButtonClick(block: ((View) -> Unit)?) {
        setDebouncedClick {
            // A null block still installs a debounced listener, but the listener does nothing.
            block?.invoke(this)
        }
    }

    fun setContactAvatar(url: String?) {
        this.findViewById<ImageView>(R.id.contact_avatar).loadImage(
                url,
                R.drawable.ic_avatar_default,
                options = CircleOptions.newBuilder().apply {
                    a = MetricsHelper.multiplyAddFloat(MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 8f, getScale(), 0.5f)
                }.a(),
                scaleType = ScaleType.FIT_XY
        )
    }

    fun setContactJobs(jobs: String?) {
        val view = findViewById<TextView>(R.id.contact_jobs)
        // Null jobs become an empty string before highlighting in c_E64C44, so the line is cleared
        // rather than left stale.
        view.setHighlightText(jobs ?: "", getColor(R.color.c_E64C44))
    }

    fun setContactName(){
        val view = findViewById<TextView>(R.id.contact_name)
        view.setHighlightText(name ?: "", getColor(R.color.c_E64C44))
    }

    fun setPicked(picked: Int) {
        when (picked) {
            PICKED -> {
                findViewById<FrameLayout>(R.id.pick_status).setBackgroundResource(R.drawable.attendee_picked)
            }
            SELECTED -> {
                findViewById<FrameLayout>(R.id.pick_status).setBackgroundResource(R.drawable.attendee_selected)
            }
            UN_PICKED -> {
                findViewById<FrameLayout>(R.id.pick_status).setBackgroundResource(R.drawable.attendee_unpicked)
            }
            else -> {
                // Any unrecognized value, such as 3 or -1, shows the same unpicked background as
                // UN_PICKED.
                findViewById<FrameLayout>(R.id.pick_status).setBackgroundResource(R.drawable.attendee_unpicked)
            }
        }
    }

    companion object {
        const val PICKED = 1//已选
        const val SELECTED = 2//去选
        const val UN_PICKED = 0//未选
    }
}
