/*
 * Renders one application tile: an inflated layout holding a rounded icon and a short name label.
 * setPluginInfo is the entry point. It loads the icon from the info's URL, with a default
 * drawable, and shortens the name to fit the tile. The layout has to be inflated in init before
 * setPluginInfo runs, because every lookup goes through findViewById on the inflated children. The
 * measure and layout overrides only add debug logging after the normal ConstraintLayout passes.
 */
package com.zalvolia.android.ecp.home.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.UiUtils as AnalyticsTracker
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.ui.getScale

class AppsItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) :
        ConstraintLayout(context, attrs) {

    init {
        // Inflating with this view as root attaches the children directly to it, so findViewById
        // on this view finds the icon and the name label.
        LayoutInflater.from(context).inflate(R.layout.apps_item_view, this)
    }

    private fun jumpToAppsWeb(applicationInfo: ApplicationInfo) {
        try {
            val uri = Uri.parse(applicationInfo.jumpTarget)

            if (uri.scheme != "https" && uri.scheme != "http") {
                SmartRouter.buildRoute(
                        context,
                        applicationInfo.jumpTarget
                ).withParam("apps_info", applicationInfo)
                        .open()
            } else {
                SmartRouter
                        .buildRoute(
                                context,
                                "//applink-ecp.byted.edu/web/open"
                        )
                        .withParam("url", applicationInfo.jumpTarget)
                        .withParam("apps_info", applicationInfo)
                        .open()
            }
        } catch (ex: Throwable) {
            // Routing failures are ignored
        }
    }

    @SuppressLint("SetTextI18n")
    fun setPluginInfo(applicationInfo: ApplicationInfo) {
        LogDelegator.d(TAG, "setPluginInfo")
        applicationInfo.appIconURL.let {
            val circleOptions =
                    CircleOptions.newBuilder().apply {
                        // The corner value is 8 dp, scaled by getScale and converted to pixels;
                        // adding 0.5 before toInt rounds to the nearest pixel. For scale 1 and
                        // density 3 that is 24 + 0.5 = 24.5, which gives 24.
                        a = (8f * getScale() * AppUtils.getDisplayMetrics2(AppConfigDelegate).density + 0.5f).toInt()
                    }.a()
            AnalyticsTracker.loadImageUrl(
                findViewById<SmartImageView>(R.id.pluginIcon),
                it,
                R.drawable.ic_apps_default,
                R.drawable.ic_apps_default,
                circleOptions
            )
        }
        // A null or empty name returns here, so the label keeps whatever text it had. The icon
        // request above has already been made by this point.
        if (applicationInfo.appName.isNullOrEmpty()) return
        // Long names are cut to five characters plus an ellipsis
        if (applicationInfo.appName.length <= 6) {
            // A name of up to six characters is shown whole, so "Notes" stays as it is, while the
            // eight-character "Calendar" becomes "Calen...".
            findViewById<TextView>(R.id.pluginName).text = applicationInfo.appName
        } else {
            findViewById<TextView>(R.id.pluginName).text = applicationInfo.appName.substring(0, 5) + "..."
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Logging runs after super, so the values reflect the finished pass; layout behaviour
        // itself is unchanged.
        LogDelegator.d(TAG, "onLayout changed $changed left $left  ")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        LogDelegator.d(TAG, "onMeasure widthMeasureSpec $widthMeasureSpec heightMeasureSpec $heightMeasureSpec  ")
    }

    companion object {
        private const val TAG = "PluginItemView"
    }
}
