/*
 * A pull-to-refresh header for SmartRefreshLayout that ties a Lottie animation to the pull
 * gesture. While the user drags, onMoving moves through frames 0–30 in step with the drag distance
 * and shifts the animation down with the offset. It also passes percent and offset to
 * onRefreshMoveListener. onStateChanged then loops the frames from 30 onward once the pull is
 * released, and rewinds to frame 0 when the state returns to None. headerPadding must be set
 * before the layout calls onInitialized, because that is the only place it is applied.
 */
package com.zalvolia.android.ecp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.zalvolia.android.ecp.ui.lottie.EcpLottieView
import app.statusbar.PullProgressCallback
import app.animation.UiUtils
import kotlin.math.min

class EcpRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), RefreshHeader {
    companion object {
        private val TAG = "EcpRefreshHeader"
        /**
         * Both constants are pixel values converted from dp by SmartUtil.dp2px, despite the
         * suffix.
         */
        private val TRIGGER_DISTANCE_DP = SmartUtil.dp2px(50f)
        private val ANIM_OFFSET_DP = SmartUtil.dp2px(24f)
    }
    var onRefreshMoveListener: PullProgressCallback? = null

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, this)
    }

    /**
     * Read only in onInitialized, so a change made after initialization has no visible effect.
     */
    var headerPadding = 0

    /**
     * Looked up with findViewById on every access, so the inflated layout must contain a
     * refreshAni view.
     */
    private val refreshAni: EcpLottieView
        get() = findViewById(R.id.refreshAni)

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedBehind
    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {
        LogDelegator.d(
            TAG,
            "onInitialized height $height maxDragHeight $maxDragHeight $headerPadding"
        )
        setPadding(headerPadding, 0, headerPadding, 0)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        LogDelegator.d(
            TAG,
            "onMoving isDragging $isDragging percent $percent offset $offset height $height maxDragHeight $maxDragHeight"
        )
        if (isDragging) {
            // Clamping stops the frame at 30. At density 3 the trigger is 150 px, so offset 75
            // gives frame 15 and offset 300 is clamped to 150, giving frame 30.
            val distance = min(offset, TRIGGER_DISTANCE_DP)
            // map the drag distance onto the first 30 animation frames
            val curFrame = distance * 1.0 / TRIGGER_DISTANCE_DP * 30f
            LogDelegator.d(
                TAG,
                "onMoving curFrame $curFrame P_DP $TRIGGER_DISTANCE_DP"
            )
            refreshAni.setFrame(curFrame.toInt())
        }
        // Runs whether or not the user is dragging, so the animation keeps following the header
        // while it springs back. At offset 0 it sits 24dp above its layout position.
        refreshAni.translationY = (offset - ANIM_OFFSET_DP).toFloat()
        LogDelegator.d(
            TAG,
            "onMoving translationY ${refreshAni.translationY}"
        )
        onRefreshMoveListener?.onValueChanged(percent, offset)
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
        LogDelegator.d(
            TAG,
            "onStartAnimator "
        )
    }

    /**
     * Returning 0 asks the layout for no extra delay before the header closes.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        LogDelegator.d(
            TAG,
            "onStateChanged oldState $oldState newState $newState"
        )
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                UiUtils.setVisible(refreshAni)
            }
            RefreshState.RefreshReleased -> {
                // Raising the minimum frame to 30 keeps the loop out of the drag frames 0–29.
                refreshAni.setMinFrame(30)
                refreshAni.playAnimation()
                refreshAni.loop(true)
            }
            RefreshState.None -> {
                // The minimum frame is reset here, otherwise the next drag could not move through
                // frames below 30.
                refreshAni.pauseAnimation()
                refreshAni.setMinFrame(0)
                refreshAni.setFrame(0)
            }
            RefreshState.ReleaseToRefresh -> {
                UiUtils.setVisible(refreshAni)
                // Shows frame 30, the end of the drag range and the frame where looping starts
                // after release.
                refreshAni.setFrame(30)
            }
            else -> {}
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {
        // nothing
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        // nothing
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }
}
