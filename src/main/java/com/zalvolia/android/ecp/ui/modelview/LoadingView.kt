/*
 * Adds a boolean switch and a clear step to CommonLoadingView. setHideLoading hides the view only
 * for true and shows it for false or null. onClear clears the Lottie view's animation and logs the
 * view id.
 */
package com.zalvolia.android.ecp.ui.modelview

import android.content.Context
import android.util.AttributeSet
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.lottie.EcpLottieView

/**
 * 统一加载态
 */
class LoadingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : CommonLoadingView(context, attrs) {

  fun onClear() {
    findViewById<EcpLottieView>(R.id.loadLottie)?.clearAnimation()
    LogDelegator.i(TAG, "$this.onClear 133: ${this.id}")
  }

  fun setHideLoading(hide: Boolean?) {
    if (hide == true) {
      hideLoading()
    } else {
      showLoading()
    }
  }

  companion object {
    private const val TAG = "LoadingViewV2"
  }
}
