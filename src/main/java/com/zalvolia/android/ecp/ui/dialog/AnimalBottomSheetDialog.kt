/*
 * Wraps a material bottom sheet dialog so its window slides up and fades in when shown, and slides
 * down and fades out before it is really dismissed. onCreate captures the decor view and sheet
 * frame that both animations move and measure, and the durations come from the sheet's height
 * against the screen height. A caller's show listener is kept and run after the show animation
 * starts. A hidden sheet or a finishing owner activity skips the exit animation.
 */
package com.zalvolia.android.ecp.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import app.animation.ElasticOutInterpolator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AnimalBottomSheetDialog(context: Context, @StyleRes themeId: Int) :
    BottomSheetDialog(context, themeId) {

    private val screenHeight = ScreenUtils.getScreenHeight(context)
    private var decorView: ViewGroup? = null
    private var sheetHeight = 0f
    private var bottomSheet: FrameLayout? = null
    /**
     * Read by the wrapper when the dialog shows, so a later setOnShowListener call simply replaces
     * it.
     */
    private var showListener: DialogInterface.OnShowListener? = null

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        showListener = listener
        // The base listener always starts animateShow, even when the stored listener is null.
        super.setOnShowListener { dialog ->
            animateShow(getAnimationTime())
            showListener?.onShow(dialog)
        }
    }

    private fun finishDismiss() {
        // Calls the base dismiss directly, since the override would start another exit animation.
        super.dismiss()
    }

    /**
     * 取消视图动画，直接dismiss
     */
    private fun cancelAnimationAndDismiss() {
        // Cancelling stops a running exit animation, so its end action cannot dismiss a second
        // time.
        decorView?.animate()?.cancel()
        super.dismiss()
    }

    override fun dismiss() {
        val activity = ownerActivity
        // A finishing or destroyed owner activity gets no exit animation, and the dialog is
        // dismissed at once.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            cancelAnimationAndDismiss()
            return
        }
        val time = getAnimationTime()

        // Otherwise the real dismiss runs only from the animation's end action. Any exception it
        // throws there is swallowed.
        animateDismiss(time) {
            try {
                finishDismiss()
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    /**
     * 关闭窗口动画
     * @param time dismiss时间
     * @param runnable 回调函数
     */
    private fun animateDismiss(time: Long, runnable: () -> Unit) {
        decorView?.let { decorView ->
            sheetHeight = bottomSheet?.height?.toFloat() ?: 0f
            LogDelegator.d(
                "AnimalBottomSheetDialog",
                "dialog translationY ${decorView.translationY} height ${decorView.height} height1 $sheetHeight time $time"
            )
            // Reset so the slide-out starts from the resting position, not wherever the show
            // animation left it.
            decorView.translationY = 0f
            decorView.animate()
                .alpha(0f)
                .translationY(sheetHeight + ScreenUtils.getNavigationBarHeight(ownerActivity))
                .setDuration(time)
                .setInterpolator(ElasticOutInterpolator(0.8f * 5))
                .withEndAction(runnable)
                .start()
        }
    }

    /**
     * 根据弹窗高度决定动画时长
     */
    private fun getAnimationTime(): Long {
        return when (getAnimationStyle()) {
            AnimationStyle.Height -> 300L
            else -> 240L
        }
    }

    fun getAnimationStyle(): AnimationStyle {
        val height = bottomSheet?.height ?: 0
        // Thresholds are thirds of the screen. With screenHeight 1800, a 500 px sheet (1500) is
        // Low, a 700 px sheet (2100) is Middle and a 1300 px sheet (3900) is Height, which alone
        // gets 300 ms instead of 240 ms.
        return when {
            (3 * height) < screenHeight -> {
                AnimationStyle.Low
            }
            (3 * height) < screenHeight * 2 -> {
                AnimationStyle.Middle
            }
            else -> {
                AnimationStyle.Height
            }
        }
    }

    /**
     * 底部弹出窗的显示动画
     */
    fun animateShow(time: Long) {
        LogDelegator.d("AnimalBottomSheetDialog", "showAnimal time $time")
        decorView?.let { dialog ->
            dialog.alpha = 0f
            // Starts one decor height lower, less the navigation bar height, then rises to 0 while
            // alpha goes from 0 to 1.
            dialog.translationY =
                dialog.height.toFloat() - ScreenUtils.getNavigationBarHeight(ownerActivity)
            dialog.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(time)
                .setInterpolator(ElasticOutInterpolator(0.8f * 5))
                .start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looked up after super.onCreate builds the window; until then both animations do nothing.
        decorView = window?.decorView as ViewGroup?
        bottomSheet = findViewById(com.zalvolia.android.ecp.R.id.design_bottom_sheet)
        // 设置动画效果
        setOnShowListener(showListener)
        behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(sheet: View, slideOffset: Float) {
                LogDelegator.d("AnimalBottomSheetDialog", "onStateChanged slideOffset $slideOffset")
            }

            override fun onStateChanged(sheet: View, newState: Int) {
                LogDelegator.d("AnimalBottomSheetDialog", "onStateChanged newstate $newState")
                // A swipe that hides the sheet dismisses at once, without the exit animation.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    //动画未结束强制dismiss
                    cancelAnimationAndDismiss()
                }
            }
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        LogDelegator.d("AnimalBottomSheetDialog", "onWindowFocusChanged ${window?.decorView?.height}")
    }
}
