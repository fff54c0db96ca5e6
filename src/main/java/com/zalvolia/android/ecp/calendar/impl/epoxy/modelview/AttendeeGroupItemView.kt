/*
 * Renders one selectable attendee group row. It works like the contact row but has a single
 * group-name line and a group default avatar. The constructor inflates the layout and caps the
 * group name width. The name property must be set before setGroupName draws it with highlighting.
 * setPicked chooses the pick-status background from the companion's integer states, and clicks on
 * the whole row pass through setDebouncedClick.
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

class AttendeeGroupItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.attendee_group_item, this, true)
        val screenWidth = ScreenUtils.getScreenWidth(context)
        // The cap is the screen width minus a MetricsHelper margin built from display density,
        // 120f and getScale(), converted with toInt.
        findViewById<TextView>(R.id.group_name).maxWidth =
            screenWidth - (MetricsHelper.multiplyAddFloat(MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 120f, getScale(), 0.5f)).toInt()
    }

    /**
     * setGroupName consumes this, and a null value is drawn as an empty string.
     */
    var name : String ?= null

    //点击当前item
    fun setButtonClick(block: ((View) -> Unit)?) {
        setDebouncedClick {
            block?.invoke(this)
        }
    }

    fun setGroupAvatar(url: String?) {
        // ic_group_avatar_default is passed with the url for loadImage to use. The circle options
        // and FIT_XY scaling are the same as in the contact row.
        this.findViewById<ImageView>(R.id.group_avatar).loadImage(
                url,
                R.drawable.ic_group_avatar_default,
                options = CircleOptions.newBuilder().apply {
                    a = MetricsHelper.multiplyAddFloat(MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 8f, getScale(), 0.5f)
                }.a(),
                scaleType = ScaleType.FIT_XY
        )
    }

    fun setGroupName(){
        val view = findViewById<TextView>(R.id.group_name)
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
                // Values other than 0, 1 and 2 fall back to the unpicked background, so
                // setPicked(5) looks the same as setPicked(UN_PICKED).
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
