/*
 * Hosts a banner carousel that shows one page at a time with a page indicator. init inflates the
 * layout and configures the carousel. setBannerList then sets the corner clipping, swaps in the
 * indicator decoration and builds one BannerItemViewModel per non-null BannerInfo. It can be
 * called again with a new list, because the decoration at index zero is removed before the shared
 * one is added.
 */
package com.zalvolia.android.ecp.home.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.commonapps.BannerItemViewModel
import app.home.commonapps.PageIndicatorDecoration
import app.support.utils.AppUtils
import com.airbnb.epoxy.EpoxyController
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.BannerInfo
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.modelview.BannerCarousel

class HomeBannerView@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_banner_view, this)
        findViewById<BannerCarousel>(R.id.bannerCarousel).apply {
            // One item per screen with no padding makes each banner fill the whole carousel width.
            setNumViewsToShowOnScreen(
                    1f
            )
            setPadding(null)
        }
    }
    /**
     * This single instance is re-added on every setBannerList call. It is created after the init
     * block runs, and init does not use it.
     */
    private val itemDecoration = PageIndicatorDecoration()

    fun setBannerList(bannerInfoList: List<BannerInfo?>) {
        LogDelegator.d(TAG, "setBannerList size ${bannerInfoList.size}")
        // The clip radius is 14 dp rounded to whole pixels: 42.5 truncates to 42 for scale 1 and
        // density 3.
        findViewById<BannerCarousel>(R.id.bannerCarousel).clip(
            (
                14f * getScale() * AppUtils.getDisplayMetrics2(AppConfigDelegate).density + 0.5f).toInt()
        )
        // Removing the first decoration before adding this one keeps repeated calls from stacking
        // indicators.
        if(findViewById<BannerCarousel>(R.id.bannerCarousel).itemDecorationCount > 0){
            findViewById<BannerCarousel>(R.id.bannerCarousel).removeItemDecorationAt(0);
        }
        findViewById<BannerCarousel>(R.id.bannerCarousel).addItemDecoration(itemDecoration)

        findViewById<BannerCarousel>(R.id.bannerCarousel).setControllerAndBuildModels(object : EpoxyController() {
            override fun buildModels() {
                for (bannerInfo in bannerInfoList) {
                    LogDelegator.d(TAG, "build models bannerInfo $bannerInfo")
                    // Null entries are skipped, so the carousel can hold fewer pages than the size
                    // logged above.
                    bannerInfo ?: continue
                    LogDelegator.d(TAG, "build models bannerInfo ${bannerInfo.subBannerID}")
                    add(BannerItemViewModel().apply {
                        id5(bannerInfo.subBannerID)
                        banner(bannerInfo)
                    })
                }
            }
        })
    }

    companion object {
        private const val TAG = "HomeBannerView"
    }
}
