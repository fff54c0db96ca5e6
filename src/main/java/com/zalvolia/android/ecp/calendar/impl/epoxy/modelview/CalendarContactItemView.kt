/*
 * Renders one calendar contact row with an add or remove button. The constructor inflates the
 * layout and caps the name and jobs widths. setContactName passes name together with key to
 * SearchTextView, so both properties must be set before calling it. Clicks are attached only to
 * the button child, and setSubscribed swaps that button's background between the remove and add
 * drawables.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.view.widget.SearchTextView
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import common.shared.outline.util.MetricsHelper
import common.ui.image.ext.loadImage
import app.animation.setDebouncedClick

class CalendarContactItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.calendar_contact_item, this, true)
        val screenWidth = ScreenUtils.getScreenWidth(context)
        // The margin here uses 156f instead of the attendee rows' 120f, so on the same screen
        // these texts are capped narrower.
        findViewById<SearchTextView>(R.id.contact_name).maxWidth =
            screenWidth - (MetricsHelper.multiplyAddFloat(MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 156f, getScale(), 0.5f)).toInt()
        findViewById<TextView>(R.id.contact_jobs).maxWidth =
            screenWidth - (MetricsHelper.multiplyAddFloat(MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 156f, getScale(), 0.5f)).toInt()
    }

    var name : String ?= null
    /**
     * This is passed to setSearchText along with name and takes effect only when setContactName
     * runs.
     */
    var key : String ?= null

    //点击按钮
    fun setButtonClick(block: ((View) -> Unit)?) {
        // Only taps on the button child trigger block, and the View handed to block is that child,
        // not the whole row.
        findViewById<ConstraintLayout>(R.id.button).setDebouncedClick{
            block?.invoke(findViewById<ConstraintLayout>(R.id.button))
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
        // Unlike the attendee rows, this sets plain text with no highlighting. Null becomes an
        // empty string.
        findViewById<TextView>(R.id.contact_jobs).text =  jobs ?: ""
    }

    fun setContactName(){
        findViewById<SearchTextView>(R.id.contact_name).setSearchText(name, key)
        findViewById<SearchTextView>(R.id.contact_name).text = name ?: ""
    }

    fun setSubscribed(subscribed : Boolean) {
        // true shows remove_calendar and false shows add_calendar, with no third state.
        if (subscribed) {
            findViewById<ConstraintLayout>(R.id.button).setBackgroundResource(R.drawable.remove_calendar)
        } else {
            findViewById<ConstraintLayout>(R.id.button).setBackgroundResource(R.drawable.add_calendar)
        }
    }
}
