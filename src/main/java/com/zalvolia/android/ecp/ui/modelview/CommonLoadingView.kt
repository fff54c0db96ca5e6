/*
 * Loading overlay that inflates a layout holding a Lottie view and toggles it. showLoading makes
 * the overlay visible and plays the animation in a loop. hideLoading hides the overlay and pauses
 * the animation rather than clearing it.
 */
package com.zalvolia.android.ecp.ui.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.lottie.EcpLottieView
import app.animation.gone
import app.animation.visible

/**
 * 统一Lottie LoadingView
 */
open class CommonLoadingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
  init {
    LayoutInflater.from(context).inflate(R.layout.layout_ui_loading_view_common, this)
  }

  fun hideLoading() {
    gone()
    // The Lottie view is looked up by id on each call, not cached.
    findViewById<EcpLottieView>(R.id.loadLottie).pauseAnimation()
  }

  fun showLoading() {
    visible()
    findViewById<EcpLottieView>(R.id.loadLottie).playAnimation()
    findViewById<EcpLottieView>(R.id.loadLottie).loop(true)
  }
}
