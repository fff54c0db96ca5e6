/*
 * Holds one centered toast view that is inflated once, plus the window manager that hosts it and
 * its show and dismiss animators. bindContent fills in the text and icon and chooses a horizontal
 * or vertical arrangement. show attaches the view as its own window when needed and plays the
 * pop-in, and dismissInner removes that window. The dismissed flag links them: dismissal sets it,
 * and the next show clears it and cancels any fade still running.
 */
package com.zalvolia.android.ecp.ui.toast

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.animation.setGone
import app.animation.setVisible
import android.view.animation.OvershootInterpolator
import app.mainthread.TaskRunner
import app.toast.lifecycle.ToastDismissListener
import app.toast.lifecycle.ToastLayoutListener
import app.toast.lifecycle.ToastShowListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getDimensionPixelSize
import kotlin.jvm.internal.Ref

class CenterToastViewHolder(val context: Context) {
    var layout: LinearLayout
    var textView: TextView
    var iconView: ImageView
    /**
     * Null when the window service is not a WindowManager; in that case the add and remove calls
     * are skipped.
     */
    var windowManager: WindowManager? = null
    lateinit var animShow: Animator
    lateinit var animDismiss: Animator

    var ready = false
    /**
     * Starts true, so the first show also takes the cancel path, where cancelling a fade that has
     * not started does nothing.
     */
    var dismissed = true

    init {
        layout = View.inflate(context, R.layout.layout_ui_center_toast, null) as LinearLayout
        textView = layout.findViewById(R.id.tvToast)
        iconView = layout.findViewById(R.id.ivToast)

        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

        initAnimator()
    }

    /**
     * A null drawable hides the icon. Type 0 puts a 16 dp icon beside the text with an 8 dp gap.
     * Type 1 stacks a 28 dp icon above the text with a 12 dp gap. Any other type leaves the icon's
     * layout params and the padding unchanged.
     */
    fun bindContent(text: CharSequence, drawable: Int?, type: Int) {
        textView.text = text
        if (drawable != null) {
            iconView.setVisible()
            iconView.setImageResource(drawable)
        } else {
            iconView.setGone()
        }
        when (type) {
            0 -> {
                layout.orientation = LinearLayout.HORIZONTAL
                layout.gravity = Gravity.CENTER_VERTICAL

                // Both margins are reset because the same view may already have been bound in the
                // other style.
                val params = iconView.layoutParams as LinearLayout.LayoutParams
                params.apply {
                    this.width = iconView.resources.getDimensionPixelSize(R.dimen.size_16_dp)
                    this.height = iconView.resources.getDimensionPixelSize(R.dimen.size_16_dp)
                    this.setMarginEnd(iconView.resources.getDimensionPixelSize(R.dimen.size_8_dp))
                    this.bottomMargin = 0
                }
                iconView.layoutParams = params
            }

            1 -> {
                layout.orientation = LinearLayout.VERTICAL
                layout.gravity = Gravity.CENTER_HORIZONTAL;

                val params = iconView.layoutParams as LinearLayout.LayoutParams
                params.apply {
                    this.width = iconView.resources.getDimensionPixelSize(R.dimen.size_28_dp)
                    this.height = iconView.resources.getDimensionPixelSize(R.dimen.size_28_dp)
                    this.setMarginEnd(0)
                    this.bottomMargin = iconView.resources.getDimensionPixelSize(R.dimen.size_12_dp)
                }
                iconView.layoutParams = params
            }
        }

        // Vertical padding shared with the layout listener; stays 0 for the horizontal style
        val verticalPadding = Ref.IntRef()
        when (type) {
            0 -> {
                // The horizontal style hands the padding holder to a listener that reacts to the
                // text view's layout changes.
                textView.addOnLayoutChangeListener(ToastLayoutListener(verticalPadding, this))
            }

            1 -> {
                // Fixes the top and bottom padding at 20 dp and keeps the current left and right
                // padding.
                val padding = R.dimen.size_20_dp.getDimensionPixelSize()
                verticalPadding.element = padding
                layout.setPadding(
                    layout.paddingLeft,
                    padding,
                    layout.paddingRight,
                    padding
                )
            }
        }
    }

    private fun initAnimator() {
        animShow = makeShowAnimator()
        animShow.addListener(ToastShowListener(this))

        animDismiss = makeDismissAnimator()
        animDismiss.addListener(ToastDismissListener(this))
    }

    private fun makeShowAnimator(): Animator {
        // Grows from half size to full size while fading in over 350 ms; an overshoot tension of 4
        // pushes the scale past 1 before it settles.
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f)
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        return ObjectAnimator.ofPropertyValuesHolder(layout, scaleX, scaleY, alpha)
            .apply {
                duration = 350
                interpolator = OvershootInterpolator(4f)
            }
    }

    private fun makeDismissAnimator(): Animator {
        return ObjectAnimator.ofFloat(layout, View.ALPHA, 1f, 0f)
            .apply {
                duration = 350
                interpolator = OvershootInterpolator(4f)
            }
    }

    fun show() {
        TaskRunner.runTask {
            if (dismissed) {
                dismissed = false
                // 停止消失动画抢占展示
                animDismiss.cancel()
            }

            // A view that is already attached, for example during a fade, is reused, so repeated
            // shows never add a second window.
            if (!layout.isAttachedToWindow) {
                val params = WindowManager.LayoutParams()
                // wrap_content
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.width = WindowManager.LayoutParams.WRAP_CONTENT
                // Not focusable and not touchable, so input reaches the activity underneath; the
                // translucent format lets the alpha animation show through.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                params.format = PixelFormat.TRANSLUCENT
                params.title = "Toast"
                windowManager?.addView(layout, params)
            }
            animShow.start()
        }
    }

    fun dismissInner() {
        TaskRunner.runTask {
            if (layout.isAttachedToWindow) {
                // Immediate removal leaves isAttachedToWindow false straight afterwards, so the
                // next show adds the window again.
                windowManager?.removeViewImmediate(layout)
            }
        }
    }

    companion object
}
