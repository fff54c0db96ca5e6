/*
 * Shows a single banner picture with rounded corners, which opens the banner's link through the
 * in-app web route when tapped. setBannerInfo needs init to have inflated the layout first. It
 * finds the image view by id and binds the picture, the corner radius and the click handler to it
 * in one pass.
 */
package com.zalvolia.android.ecp.home.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.setDebouncedClick
import app.animation.UiUtils as AnalyticsTracker
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.BannerInfo
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.image.RoundedImageView

class BannerItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) :
        ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.banner_view, this)
    }

    fun setBannerInfo(
            bannerInfo: BannerInfo
    ){
        findViewById<RoundedImageView>(R.id.banner).apply {
            AnalyticsTracker.loadImageUrl(this,
                bannerInfo.pictureURL,
                R.drawable.banner_place_holder,
                R.drawable.banner_place_holder)
            // The radius is 14 dp in pixels, kept as a float; the added 0.5 is not truncated here,
            // so scale 1 and density 3 gives 42.5.
            setRadius(
                14 * getScale() * AppUtils.getDisplayMetrics2(AppConfigDelegate).density + 0.5f
            )
            // The click handler captures bannerInfo, so a tap opens the linkURL that was bound by
            // this call.
            setDebouncedClick {
                SmartRouter.buildRoute(
                    this@BannerItemView.context,
                    "//applink-ecp.byted.edu/web/open"
                )
                    .withParam("url", bannerInfo.linkURL)
                    .open()
            }
        }
    }


}
