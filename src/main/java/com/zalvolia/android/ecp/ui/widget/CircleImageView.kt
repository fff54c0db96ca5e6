/*
 * Loads a network image into this circular view. It builds a request from the URL, makes this view
 * its target, and hands the caller's callback to a listener from RoundedImageView.
 */
package com.zalvolia.android.ecp.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import com.bytedance.lighten.loader.SmartCircleImageView
import com.zalvolia.android.ecp.ui.image.RoundedImageView
import app.image.listener.ImageResultCallback
import app.base.imageloader.core.asExpressRequest

class CircleImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : SmartCircleImageView(context, attrs, defStyleAttr) {

  fun loadImgFromNet(
    url: String,
    width: Int = this.width,
    placeholder: Int? = null,
    errorImg: Int? = null,
    options: CircleOptions? = null,
    scaleType: ScaleType = ScaleType.FIT_XY,
    callback: ImageResultCallback? = null
  ) {
    // Placeholder, error image and circle options are set only when their arguments are non-null.
    // The single scaleType argument applies to the placeholder, the error image and the loaded
    // image alike.
    val request = url.asExpressRequest().apply {
      targetView = this@CircleImageView
      placeholder?.let {
        holderImage = it // placeholder的图片
        holderType = scaleType // placeholder的缩放类型
      }
      errorImg?.let {
        errorImage = it // error的图片
        errorType = scaleType //error图的缩放类型
      }
      options?.let {
        circleOptions = it // 具有圆角配置的circleOptions
      }
      this.scaleType = scaleType
    }
    // The callback may be null and is passed to the listener unchanged.
    request.load(RoundedImageView.ImageLoadListener(callback))
  }
}
