/*
 * Switches between an initial look (background, text, text size and color) and a loading look with
 * a spinning center image. Styled attributes fill the resource fields at construction, and
 * startInital then applies the initial look. showLoading and hideLoading switch between the two
 * states and start or cancel a single rotation animator. isLoading lets the spinner restart after
 * reattachment, because detaching cancels it.
 */
package com.zalvolia.android.ecp.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor
import app.animation.UiUtils

class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  FrameLayout(context, attrs) {
  @StringRes
  private var initialTextDrawableRes: Int = 0
  private var initialBackgroundDrawableRes: Int = 0

  @DrawableRes
  private var loadingBackgroundDrawableRes: Int = 0

  @DrawableRes
  private var loadingCenterDrawableRes: Int = 0

  private lateinit var animator: ObjectAnimator

  private var initialTextSizeRes: Float = 0f
  private var initialTextColorRes: Int = 0
  private var isLoading = false

  /**
   * The TypedArray indexes follow the attribute array's order, not the field order: index 1 is
   * text color and index 2 is the text. Missing attributes give 0, which the apply methods treat
   * as unset.
   */
  private fun init(
    context: Context,
    attrs: AttributeSet?
  ) {
    val ta = context.obtainStyledAttributes(
      attrs,
      intArrayOf(
        R.attr.initial_background_drawable,
        R.attr.initial_text_color,
        R.attr.initial_text_drawable,
        R.attr.initial_text_size,
        R.attr.loading_background_drawable,
        R.attr.loading_center_drawable
      )
    )
    initialBackgroundDrawableRes = ta.getResourceId(0, 0)
    initialTextDrawableRes = ta.getResourceId(2, 0)
    initialTextSizeRes = ta.getDimension(3, 0f)
    initialTextColorRes = ta.getResourceId(1, 0)

    loadingBackgroundDrawableRes = ta.getResourceId(4, 0)
    loadingCenterDrawableRes = ta.getResourceId(5, 0)

    ta.recycle()
  }

  /**
   * The layout is inflated first, so the loading ImageView exists for the animator and for
   * startInital, which hides it.
   */
  init {
    LayoutInflater.from(context)
      .inflate(R.layout.layout_loading_button, this)
    val animator =
      ObjectAnimator
        .ofFloat(findViewById<View>(R.id.loading) as ImageView, View.ROTATION, 0f, 360f)
    // One full turn per second, restarting from 0 degrees until cancelled.
    animator.repeatCount = ObjectAnimator.INFINITE
    animator.repeatMode = ObjectAnimator.RESTART
    animator.duration = 1000
    this.animator = animator
    init(context, attrs)
    startInital()
  }

  /**
   * Each value is applied only when it is positive, so 0 keeps the view's current value. After
   * loading has cleared the text, the text comes back only if a text resource is set.
   */
  private fun startInital() {
    isLoading = false
    UiUtils.setGone(findViewById(R.id.loading) as ImageView)
    if (initialBackgroundDrawableRes > 0) {
      setBackgroundResource(initialBackgroundDrawableRes)
    }
    if (initialTextDrawableRes > 0) {
      findViewById<TextView>(R.id.text).setText(initialTextDrawableRes)
    }
    if (initialTextSizeRes > 0f) {
      findViewById<TextView>(R.id.text).setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextSizeRes)
    }
    if (initialTextColorRes > 0) {
      findViewById<TextView>(R.id.text).setTextColor(initialTextColorRes.getColor())
    }
  }

  /**
   * The text is cleared so only the center image shows; showLoading starts the animator.
   */
  private fun startLoading() {
    isLoading = true
    findViewById<TextView>(R.id.text).text = ""
    if (loadingBackgroundDrawableRes > 0) {
      setBackgroundResource(loadingBackgroundDrawableRes)
    }
    if (loadingCenterDrawableRes > 0) {
      findViewById<ImageView>(R.id.loading).setImageResource(loadingCenterDrawableRes)
    }
    UiUtils.setVisible(findViewById(R.id.loading) as ImageView)
  }

  /**
   * Restores the initial look, which hides the spinner, then cancels the rotation.
   */
  fun hideLoading() {
    startInital()
    animator.cancel()
  }

  fun setInitialDrawable(
    @DrawableRes backgroundDrawableRes: Int,
    @StringRes textRes: Int,
    @Px textSize: Float,
    @ColorRes textColor: Int
  ) {
    initialBackgroundDrawableRes = backgroundDrawableRes
    initialTextDrawableRes = textRes
    initialTextSizeRes = textSize
    initialTextColorRes = textColor
    startInital()
  }

  /**
   * Only stores the values; they show at the next showLoading, unlike setInitialDrawable, which
   * applies at once.
   */
  fun setLoadinglDrawable(@DrawableRes backgroundDrawableRes: Int, @DrawableRes imageDrawableRes: Int) {
    loadingBackgroundDrawableRes = backgroundDrawableRes
    loadingCenterDrawableRes = imageDrawableRes
  }

  fun showLoading() {
    startLoading()
    animator.start()
  }

  /**
   * Restarts a spinner that detaching cancelled; the isStarted check avoids starting it twice.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (isLoading && !animator.isStarted) {
      animator.start()
    }
  }

  override fun onDetachedFromWindow() {
    animator.cancel()
    super.onDetachedFromWindow()
  }
}
