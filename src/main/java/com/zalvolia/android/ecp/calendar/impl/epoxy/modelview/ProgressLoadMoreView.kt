/*
 * Shows a load-more footer with a rotating indicator and a status line for three states: loading,
 * finished and error. setState maps a LoadMoreState to onLoading, onLoadFinish or onLoadError. A
 * finished state that still has more data falls back to the loading display. The indicator
 * animation starts in showLoadingIv and is cleared on hide and when the view leaves the window.
 * The whole view can also take a debounced click callback.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.modelview

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.animation.setDebouncedClick
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getString

class ProgressLoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // This must run before the field initializers below, which look up views in this inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.layout_load_more_item, this, true)
    }

    private var mLoadingIndicatorIv: ImageView = findViewById(R.id.loadingIndicatorIv)

    private var mLoadingTv: TextView = findViewById(R.id.loadingTv)

    /**
     * Loaded once and restarted each time the indicator is shown.
     */
    private var mLoadingAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_ui_rotate_unlimited)

    companion object {
        private const val TAG = "ProgressLoadMoreView"

        // These are the values of LoadMoreState.state, and setState ignores any other value.
        const val STATE_LOADING = 1

        const val STATE_FINISH = 2

        const val STATE_ERROR = 3
    }

    /**
     * @param hasMore: 是否还有更多数据 (用于展示以及加载更多按钮)
     */
    data class LoadMoreState(
        val state: Int,
        val hasMore: Boolean = true
    )

    private fun hideLoadingIv() {
        mLoadingIndicatorIv.clearAnimation()
        mLoadingIndicatorIv.visibility = View.GONE
    }

    private fun showLoadingIv() {
        mLoadingIndicatorIv.startAnimation(mLoadingAnimation)
        mLoadingIndicatorIv.visibility = View.VISIBLE
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the rotation so it does not keep running while the view is detached.
        mLoadingIndicatorIv.clearAnimation()
    }

    fun onLoadError() {
        hideLoadingIv()
        val spanText = SpannableString(getString(R.string.ui_loading_error_text))
        // Colors characters 5 up to 9 of the error string, so that string must be at least 9
        // characters long or setSpan throws.
        spanText.setSpan(
            ForegroundColorSpan(
                getColor(
                    R.color.ecp_common_primary_6
                )
            ),
            5, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        mLoadingTv.setText(spanText)
    }

    fun onLoadFinish(hasMore: Boolean) {
        if (hasMore) {
            // When more data remains, the footer goes straight back to the loading display.
            onLoading()
        } else {
            hideLoadingIv()
            mLoadingTv.text = "已显示全部结果"
        }
    }

    fun onLoading() {
        mLoadingTv.text = "加载中"
        showLoadingIv()
    }

    fun setClickListener(callback: (() -> Unit)?) {
        // Listens on the whole footer. A null callback leaves taps with no effect.
        setDebouncedClick {
            callback?.invoke()
        }
    }

    fun setState(loadMoreState: LoadMoreState?) {
        // A null state leaves the current display unchanged.
        if (loadMoreState == null) return
        when (loadMoreState.state) {
            STATE_LOADING -> onLoading()
            STATE_FINISH -> onLoadFinish(loadMoreState.hasMore)
            STATE_ERROR -> onLoadError()
        }
    }
}
