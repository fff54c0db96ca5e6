/*
 * Acts as the load-more footer of a SmartRefreshLayout, where most callbacks are empty and only
 * three drive the loading image. onStateChanged shows the image and starts the footer_loading
 * animation when the state becomes Loading, onFinish hides it and stops the animation, and
 * setNoMoreData stores a flag. That flag is the only state these callbacks share: while it is set,
 * the image stays invisible and state changes are ignored.
 */
package com.zalvolia.android.ecp.contact.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.zalvolia.android.ecp.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import app.animation.setInvisible
import app.animation.setVisible
import app.animation.setVisibleOrInvisible
import app.contact.binding.LoadMoreFooterBinding

/**
 * [com.scwang.smart.refresh.layout.constant.RefreshState] to LoadMoreFooter state mapping table:
 *
 * +------------------------+-------------------+---------------+-----------------------------------------+
 * | RefreshState.Loading   | loading animation |               |
 * +------------------------+-------------------+---------------+-----------------------------------------+
 */
class LoadMoreFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), RefreshFooter {
    /**
     * Attaching to this LinearLayout makes the inflated views its children, so getView can return
     * this.
     */
    private val binding = LoadMoreFooterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While true, onStateChanged does nothing, so the loading animation cannot restart after the
     * end of the data.
     */
    private var noMoreData: Boolean = false

    /**
     * The footer stays fixed in front of the content instead of moving with the drag.
     */
    override fun getSpinnerStyle() = SpinnerStyle.FixedFront

    override fun setPrimaryColors(vararg colors: Int) {
        // no op
    }

    override fun onInitialized(
        kernel: RefreshKernel,
        initialHeight: Int,
        maxDragHeight: Int,
    ) {
        // no op
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        // no op
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // no op
    }

    /**
     * Returning 0 asks the refresh layout for no extra delay before it closes the footer.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The image is hidden and its animation cleared, so it neither shows nor keeps running
        // while the footer is closed.
        binding.loadingImage.setInvisible()
        binding.loadingImage.clearAnimation()
        return 0
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        if (noMoreData) {
            // no op
        } else {
            // Only entering Loading has an effect; other states leave the image as it is, because
            // hiding is left to onFinish.
            when (newState) {
                RefreshState.Loading -> {
                    binding.loadingImage.setVisible()
                    // A new animation instance is loaded each time the state enters Loading.
                    binding.loadingImage.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.footer_loading,
                        )
                    )
                }
                else -> {
                    // no op
                }
            }
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,
    ) {
        // no op
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // no op
    }

    /**
     * The refresh layout places this view itself as the footer.
     */
    override fun getView() = this

    override fun isSupportHorizontalDrag() = false

    /**
     * For example, true hides the image and blocks later Loading animations, while false shows the
     * image again; returning true reports that the footer handles this state.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        binding.loadingImage.setVisibleOrInvisible(!noMoreData)
        return true
    }
}
