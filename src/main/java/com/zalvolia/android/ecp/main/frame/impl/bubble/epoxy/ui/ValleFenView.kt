/*
 * A RelativeLayout for a floating task bubble that looks up its child views by id on every call.
 * setIcon loads a circular image into ivIcon, and setTitle sets tvTitle. setOnClick and
 * setOnCloseClick attach debounced handlers, so the child views must already be inflated. Most
 * setters use safe calls and do nothing when a view is missing.
 */
package com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.loader.SmartImageView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.api.FloatViewTaskParams
import com.zalvolia.android.ecp.ui.getScale
import app.animation.UiUtils
import app.animation.setDebouncedClick
import ui.touch.TouchAreaExpander
import app.shared.util.helpers.DisplayHelper

class ValleFenView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var params : FloatViewTaskParams? = null

    companion object {
        const val TAG = "ValleFenView"
        /**
         * This is the margin given to TouchAreaExpander.expandTouchArea for the close button, and
         * its unit is whatever that helper uses.
         */
        const val FLOAT_TITLE_CLOSE_TOUCH_MARGIN_DELEGATE = 5.0f
    }

    /**
     * A null view installs nothing. A null callback still installs a debounced handler, which then
     * ignores clicks.
     */
    private fun throttleMutexClick(view: View?, callback: OnClickListener?) {
        view?.setDebouncedClick {
            callback?.onClick(it)
        }
    }

    /**
     * This only logs the instance and its id, and releases nothing.
     */
    fun onClear() {
        LogDelegator.i(TAG, "$this.onClear 133: $id")
    }

    fun setIcon(imageUrl: String) {
        val iconImage = findViewById<SmartImageView>(R.id.ivIcon)
        iconImage?.let {
            val options = CircleOptions.newBuilder()
            val scale = getScale()
            // The value is built from the display density, the base value 3, this view's
            // getScale() factor and 0.5f.
            options.a = DisplayHelper.scaleDimension(
                DisplayHelper.getDisplayMetrics(AppConfigDelegate).density, 3, scale, 0.5f
            )
            UiUtils.loadImageUrl(it, imageUrl, R.drawable.ecp_main_frame_impl_float_title_place_holder, circleOptions = options.a())
        }
    }

    /**
     * Icon and title share one callback, so a tap on either runs the same action.
     */
    fun setOnClick(callback: OnClickListener?) {
        throttleMutexClick(findViewById<SmartImageView>(R.id.ivIcon), callback)
        throttleMutexClick(findViewById<AppCompatTextView>(R.id.tvTitle), callback)
    }

    fun setOnCloseClick(callback: OnClickListener?) {
        // Enlarges the close button's touch area inside the root view
        TouchAreaExpander.getInstance(findViewById<ImageView>(R.id.ivClose), findViewById<ValleFenView>(R.id.root))
            .expandTouchArea(FLOAT_TITLE_CLOSE_TOUCH_MARGIN_DELEGATE)
        // The touch area is expanded before the debounced handler is attached.
        findViewById<ImageView>(R.id.ivClose)?.setDebouncedClick {
            callback?.onClick(it)
        }
    }

    /**
     * A null title clears the text.
     */
    fun setTitle(title: CharSequence?) {
        findViewById<AppCompatTextView>(R.id.tvTitle)?.text = title
    }
}
