/*
 * Shows a centered loading image that rotates continuously while it is on screen. The constructor
 * adds the image and registers an attach listener on it. Each attach builds a fresh rotation
 * animator, and each detach cancels the current one, so the spinning stops when the view leaves
 * the window.
 */
package com.zalvolia.android.ecp.ui.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getDrawable

class WhiteLoadingProgressView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private val _progressImage: ImageView = ImageView(context)
    init {
        val drawableRes = R.drawable.ic_white_loading_circle
        val dims = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        _progressImage.setImageDrawable(drawableRes.getDrawable())
        addView(_progressImage, dims)
        // Spins only while the image is attached to a window
        var animator: ObjectAnimator? = null
        _progressImage.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Because a new animator is built on every attach, rotation starts again from 0
                // degrees after each reattach. Going from 0 to 360 over 800 ms with a linear
                // interpolator gives one full turn every 0.8 s at constant speed, repeated without
                // end.
                animator = ObjectAnimator.ofFloat(
                    _progressImage, View.ROTATION, 0f, 360f
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                    duration = 800
                    interpolator = LinearInterpolator()
                }
                animator?.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animator?.cancel()
            }
        })
    }
}
