/*
 * Base bottom sheet fragment that uses the animated dialog and adds its own slide-down exit
 * animation before the fragment is dismissed. onActivityCreated captures the decor view, the sheet
 * frame and the screen and navigation bar heights. animateDismiss and getAnimationStyle read
 * these, so both depend on it having run. dismiss and dismissAllowingStateLoss both animate first
 * and call the base methods only from the animation's end action.
 */
package com.zalvolia.android.ecp.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import app.animation.ElasticOutInterpolator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class RoundTopBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var decorView: ViewGroup? = null
    /**
     * Stays 0 until onActivityCreated; with 0, any sheet height falls through to Height and the
     * 300 ms duration.
     */
    private var screenHeight = 0
    private var bottomSheet: FrameLayout? = null
    private var navigationBarHeight = 0
    /**
     * Overwritten with the measured sheet height on each dismiss.
     */
    var sheetHeight = 0f

    private fun dismissInternal() {
        // These wrappers reach the base dismiss methods, which the overrides would otherwise
        // replace with another animation.
        super.dismiss()
    }

    private fun dismissAllowingStateLossInternal() {
        super.dismissAllowingStateLoss()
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
                "fragment translationY ${decorView.translationY} height ${decorView.height} height1 $sheetHeight time $time"
            )
            decorView.translationY = 0f
            decorView.animate()
                .alpha(0f)
                .translationY(sheetHeight + navigationBarHeight)
                .setDuration(time)
                .setInterpolator(ElasticOutInterpolator(0.8f * 5))
                .withEndAction(runnable)
                .start()
        }
    }

    private fun getAnimationStyle(): AnimationStyle {
        val height = bottomSheet?.height ?: 0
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
     * 根据弹窗高度决定动画时长
     */
    private fun getAnimationTime(): Long {
        return when (getAnimationStyle()) {
            AnimationStyle.Height -> 300L
            else -> 240L
        }
    }

    override fun dismiss() {
        animateDismiss(getAnimationTime()) {
            // If the fragment is no longer attached to a manager when the animation ends, nothing
            // is dismissed.
            fragmentManager ?: return@animateDismiss
            dismissInternal()
        }
    }

    override fun dismissAllowingStateLoss() {
        animateDismiss(getAnimationTime()) {
            fragmentManager ?: return@animateDismiss
            dismissAllowingStateLossInternal()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        decorView = dialog?.window?.decorView as ViewGroup?
        bottomSheet =
            dialog?.findViewById(R.id.design_bottom_sheet)
        screenHeight = ScreenUtils.getScreenHeight(context)
        navigationBarHeight = ScreenUtils.getNavigationBarHeight(activity)
        val scale = getScale()
        // 导航栏高度小于 40dp 时，将导航栏设为白色
        if (navigationBarHeight < (AppConfigDelegate.getContext().resources.displayMetrics.density * 40 / scale + 0.5f).toInt()) {
            dialog?.window?.navigationBarColor = Color.WHITE
        }
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog gets the theme from getTheme and brings its own show animation and
        // hide-on-swipe dismissal.
        return AnimalBottomSheetDialog(requireContext(), theme)
    }


    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dialog?.window?.setWindowAnimations(-1)
        }
        LogDelegator.d("RoundTopBottomSheetDialogFragment", "onStop")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // 先移除已添加的实例，再重新显示
        try {
            // The remove is committed before super.show adds the fragment again; a failure in
            // either is logged and the sheet is not shown.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            LogDelegator.d("RoundTopBottomSheetDialogFragment", "e ${e.printStackTrace()}")
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
