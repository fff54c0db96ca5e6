/*
 * Sends every image request from these overrides to AppImageLoader, binding the url to the given
 * ImageView and showing it. The context argument is never used.
 */
package com.zalvolia.android.ecp.ui

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import g.p.a.a.a1.a_2
import g.p.a.a.d1.b
import image.toolkit.loader.api.AppImageLoader
import kotlin.LazyThreadSafetyMode

class LightenEngine : a_2 {
    override fun a(context: Context?, url: String?, imageView: ImageView?) {
        AppImageLoader.load(url)
            .apply { this.imageView = imageView }
            .show()
    }

    override fun b(context: Context?, url: String?, imageView: ImageView?) {
        AppImageLoader.load(url)
            .apply { this.imageView = imageView }
            .show()
    }

    override fun c(context: Context?, url: String?, imageView: ImageView?) {
        AppImageLoader.load(url)
            .apply { this.imageView = imageView }
            .show()
    }

    /**
     * The SubsamplingScaleImageView and listener arguments are ignored, so loading always goes to
     * imageView.
     */
    override fun d(context: Context?, url: String?, imageView: ImageView?, subsamplingScaleImageView: SubsamplingScaleImageView?, listener: b?) {
        AppImageLoader.load(url)
            .apply { this.imageView = imageView }
            .show()
    }

    override fun e(context: Context?, url: String?, imageView: ImageView?) {
        AppImageLoader.load(url)
            .apply { this.imageView = imageView }
            .show()
    }

    companion object {
        /**
         * NONE skips synchronization, so two threads reaching this first at the same moment could
         * each create an instance.
         */
        val instance: LightenEngine by lazy(LazyThreadSafetyMode.NONE) {
            LightenEngine()
        }
    }

}
