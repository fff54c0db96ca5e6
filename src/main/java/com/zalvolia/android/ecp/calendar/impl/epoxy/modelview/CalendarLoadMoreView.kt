/*
 * Custom footer row for a calendar list that switches between a spinning loading indicator with
 * text, a fixed end-of-results message and a partly colored error message. Callers drive it
 * through setState with a LoadMoreState, which routes to onLoading, onLoadFinish or onLoadError.
 * Each of these rewrites the text and starts or stops the rotation on the indicator. The animation
 * object is loaded once in init and reused, and detaching from the window clears it from the
 * indicator.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.modelview

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getString

import app.animation.setDebouncedClick

class CalendarLoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val mLoadingIndicatorIv: ImageView
    private val mLoadingTv: TextView
    private val mLoadingAnimation: Animation

    init {
        // Inflates into this view itself, so the findViewById calls below must run after it.
        LayoutInflater.from(context).inflate(R.layout.calendar_load_more, this, true)
        mLoadingIndicatorIv = findViewById(R.id.loadingIndicatorIv)
        mLoadingTv = findViewById(R.id.loadingTv)
        mLoadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_ui_rotate_unlimited)
    }

    private fun hideLoadingIv() {
        mLoadingIndicatorIv.clearAnimation()
        mLoadingIndicatorIv.visibility = View.GONE
    }

    private fun showLoadingIv() {
        mLoadingIndicatorIv.startAnimation(mLoadingAnimation)
        mLoadingIndicatorIv.visibility = View.VISIBLE
    }

    /**
     * Stops the rotation when the view leaves the window; after a reattach the indicator does not
     * spin until onLoading runs again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mLoadingIndicatorIv.clearAnimation()
    }

    fun onLoadError() {
        hideLoadingIv()
        val s = getString(R.string.ui_loading_error_text)
        val spannableString = SpannableString(s)
        // Colors characters 5 through 8 of the error text, so the string must be at least 9
        // characters long or setSpan throws.
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.ecp_common_primary_6)),
            5, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mLoadingTv.text = spannableString
    }

    fun onLoadFinish(hasMore: Boolean) {
        // hasMore true does not stop the spinner but falls back to the loading state; only hasMore
        // false hides the indicator and shows the end-of-results text.
        if (hasMore) {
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
        // With a null callback the click is still debounced and consumed but does nothing.
        setDebouncedClick {
            callback?.invoke()
        }
    }

    fun setState(loadMoreState: LoadMoreState?) {
        // A null state, or a state value outside the three constants, leaves the view unchanged.
        if (loadMoreState == null) return
        when (loadMoreState.state) {
            STATE_LOADING -> {
                onLoading()
            }
            STATE_FINISH -> {
                onLoadFinish(loadMoreState.hasMore)
            }
            STATE_ERROR -> {
                onLoadError()
            }
        }
    }

    data class LoadMoreState(val state: Int, val hasMore: Boolean)

    companion object {
        private const val TAG = "CalendarLoadMoreView"

        const val STATE_LOADING = 1
        const val STATE_FINISH = 2
        const val STATE_ERROR = 3
    }
}
