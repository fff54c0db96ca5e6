/*
 * Acts as a SmartRefreshLayout header that shows a spinning loading icon while newer messages are
 * fetched. The refresh layout drives it through callbacks. onStateChanged starts the icon's
 * animation when the state becomes PullDownToRefresh. onFinish hides the icon and stops the
 * animation when loading ends, whatever the outcome. Most other RefreshHeader callbacks are empty,
 * and horizontal drag is reported as unsupported.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.im.ui.binding.MsgLoadNewerHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class ChatLoadNewerHeader : ConstraintLayout, RefreshHeader {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Inflated with the application context and attached to this view as its child, so the icon
     * exists before the first refresh callback arrives.
     */
    private val binding = MsgLoadNewerHeaderBinding.inflate(
        LayoutInflater.from(IMApi.getApplication()),
        this,
        true,
    )

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedFront
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // When PatchProxy.proxy reports isSupported, the call is handled there and the body below
        // is skipped; every non-empty callback opens with the same check.
        if (PatchProxy.proxy(
                arrayOf<Any>(refreshLayout, height, maxDragHeight),
                this, changeQuickRedirect, false, 9203,
            ).isSupported
        ) return
        LogDelegator.d(TAG, "onReleased")
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(refreshLayout, success),
            this, changeQuickRedirect, false, 9202,
        )
        // The redirected result replaces this method's own return value, so it must be an Int.
        if (patchProxyResult.isSupported) return patchProxyResult.result as Int

        LogDelegator.d(TAG, "onFinish: $success")
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the header's content
        // doesn't shift when loading ends.
        binding.ivMsgLoading.visibility = INVISIBLE
        binding.ivMsgLoading.clearAnimation()
        // The return value is the delay in milliseconds before the header closes; 0 closes it at
        // once on both success and failure.
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(refreshLayout, oldState, newState),
                this, changeQuickRedirect, false, 9201,
            ).isSupported
        ) return
        LogDelegator.d(TAG, "onStateChanged: $oldState, $newState")
        when (newState) {
            // Loading shows as soon as the pull begins, not on release; the animation is loaded
            // anew from R.anim.loading each time this state is entered, and other states leave the
            // icon as it is.
            RefreshState.PullDownToRefresh -> {
                binding.ivMsgLoading.visibility = VISIBLE
                binding.ivMsgLoading.startAnimation(
                    AnimationUtils.loadAnimation(
                        IMApi.getApplication(),
                        R.anim.loading,
                    ),
                )
            }
            else -> {
            }
        }
    }

    companion object {
        private const val TAG = "ChatLoadNewerHeader"
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
