/*
 * Renders one app row inflated from a layout resource into this ConstraintLayout at construction.
 * setAppInfo fills the icon and name, falling back to a default drawable. state styles the submit
 * LoadingButton's initial and loading looks. setClickListener wraps taps in IntervalClickListener.
 * Each setter looks up its child with findViewById on every call, so they can run in any order
 * after construction.
 */
package com.zalvolia.android.ecp.home.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.platform.view.image.loadImage
import app.task.IntervalClickListener
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.OpenCoreAppInfo
import com.zalvolia.android.ecp.model.OpenCoreAppUsedStatus
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.spToPx
import com.zalvolia.android.ecp.ui.image.RoundedImageView
import com.zalvolia.android.ecp.ui.widget.LoadingButton

class AddCommonAppItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.item_common_apps, this)
    }

    fun setAppInfo(openCoreAppInfo: OpenCoreAppInfo) {
        findViewById<RoundedImageView>(R.id.appIcon).loadImage(
            openCoreAppInfo.appIconURL,
            R.drawable.ic_apps_default,
            R.drawable.ic_apps_default
        )
        findViewById<AppCompatTextView>(R.id.appName).text = openCoreAppInfo.appName
    }

    fun setClickListener(callback: View.OnClickListener?) {
        // The callback receives the LoadingButton, not this row. A null callback still installs a
        // listener, and its taps do nothing.
        findViewById<LoadingButton>(R.id.submit).run { setOnClickListener(IntervalClickListener({ callback?.onClick(this) }, 500)) }
    }

    fun state(state: OpenCoreAppUsedStatus) {
        // Branches on ordinal rather than the enum constant: ordinal 0 gets the add styling and 1
        // the remove styling. Any other ordinal leaves the button unchanged. Reordering
        // OpenCoreAppUsedStatus changes which look each status gets.
        when (state.ordinal) {
            0 -> {
                findViewById<LoadingButton>(R.id.submit).apply {
                    // The text size is 12sp converted to pixels, then multiplied by getScale().
                    setInitialDrawable(
                        R.drawable.round_4_primary_6,
                        R.string.add_app,
                        spToPx(AppConfigDelegate.context, 12) * getScale(),
                        R.color.white
                    )
                    setLoadinglDrawable(
                        R.drawable.round_4_primary_4,
                        R.drawable.ic_loading_white
                    )
                }
            }
            1 -> {
                findViewById<LoadingButton>(R.id.submit).apply {
                    setInitialDrawable(
                        R.drawable.round_4_primary_6_stroke,
                        R.string.remove_app,
                        spToPx(AppConfigDelegate.context, 12) * getScale(),
                        R.color.primary_6
                    )
                    setLoadinglDrawable(
                        R.drawable.round_4_primary_3_stroke,
                        R.drawable.ic_loading_primary_6
                    )
                }
            }
        }
    }
    companion object{
        const val TAG = "AddCommonAppItemView"
    }
}
