/*
 * Spins the image endlessly while it is attached to a window. Each attach builds and starts a
 * fresh 0–360° rotation animator, and each detach cancels the one last stored.
 */
package com.zalvolia.android.ecp.im.impl.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.hotfix.PatchProxy

class LoadingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

  private var loadingAnim: ObjectAnimator? = null

  init {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        // When the proxy reports the call as handled, no animator is built or started.
        if (PatchProxy.proxy(arrayOf(v), this, null, false, 11031).isSupported) {
          return
        }
        // Every attach replaces the field with a new animator, so detach only ever cancels the
        // latest one.
        loadingAnim = ObjectAnimator.ofFloat(this@LoadingImageView, View.ROTATION, 0f, 360f).apply {
          repeatCount = ObjectAnimator.INFINITE
          repeatMode = ObjectAnimator.RESTART
          // One full linear turn every 800 ms, restarting at 0°, which looks the same as 360°.
          duration = 800
          interpolator = LinearInterpolator()
          start()
        }
      }

      override fun onViewDetachedFromWindow(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, null, false, 11032).isSupported) {
          return
        }
        // If detach comes before any attach, the field is still null and nothing is cancelled.
        loadingAnim?.cancel()
      }
    })
  }
}
