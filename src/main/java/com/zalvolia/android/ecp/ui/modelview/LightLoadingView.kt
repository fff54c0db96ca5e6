/*
 * Loading overlay that blocks input and shows a rotating image with a tip text. The rotation is an
 * endless 2000 ms ObjectAnimator from 0 to 360 degrees. A listener on the image starts it on
 * attach and cancels it on detach, so it runs only while the image is in a window. The overlay
 * consumes every touch, so no touch reaches its children.
 */
package com.zalvolia.android.ecp.ui.modelview

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R

class LightLoadingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  ConstraintLayout(context, attrs, defStyleAttr) {

  private var loadingTip: TextView
  private var loadingImage: ImageView

  init {
    LayoutInflater.from(context).inflate(R.layout.light_loading_view, this)
    loadingTip = findViewById(R.id.loading_tip)
    loadingImage = findViewById(R.id.loading_image)
    val objectAnimator = ObjectAnimator.ofFloat(loadingImage, View.ROTATION, 0f, 360f)
    objectAnimator.repeatCount = ObjectAnimator.INFINITE
    objectAnimator.repeatMode = ObjectAnimator.RESTART
    objectAnimator.duration = 2000
    loadingImage.addOnAttachStateChangeListener(
      AnimatorAttachListener(
        objectAnimator
      )
    )
  }

  /**
   * 拦截所有触摸事件
   */
  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    // Returning true without calling super consumes each event here, and the parent dispatch,
    // which would call onInterceptTouchEvent, never runs.
    return true
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    LogDelegator.d("LoadingView", "onInterceptTouchEvent${ev?.action}")
    return true
  }

  /**
   * Holds one animator per view and ties its run time to the window attach state of the view it is
   * registered on.
   */
  internal class AnimatorAttachListener(private val animator: ObjectAnimator) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
      animator.start()
    }

    override fun onViewDetachedFromWindow(v: View) {
      animator.cancel()
    }
  }

  /**
   * A null value clears the tip text.
   */
  fun setTipsText(tvError: CharSequence?) {
    loadingTip.text = tvError
  }

  companion object {
    private const val TAG = "CommonLoadingView"
  }
}
