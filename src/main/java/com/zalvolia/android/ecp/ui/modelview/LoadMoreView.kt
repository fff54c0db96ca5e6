/*
 * Footer frame that wraps a centered CircleProgressLoadMoreView and maps LoadMoreState values onto
 * it. Callers push a state through state(), and the state code picks onLoading, onLoadFinish or
 * onLoadError. msg is passed through, so a null or empty msg falls back to the inner view's
 * default text. The frame sets its own id from resources and can take a debounced click callback.
 */
package com.zalvolia.android.ecp.ui.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import app.animation.setDebouncedClick

/**
 * 加载更多 view
 */
class LoadMoreView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private val circleProgressLoadMoreView = CircleProgressLoadMoreView(context)

  /**
   * state should be one of the STATE_ constants. hasMore is read only for STATE_FINISH and
   * defaults to true, so a finish state without it still shows the loading hint.
   */
  data class LoadMoreState(val state: Int, val msg: String? = null, val hasMore: Boolean = true)

  init {
    circleProgressLoadMoreView.gravity = Gravity.CENTER
    addView(circleProgressLoadMoreView)
    id = R.id.footer
  }

  fun clickListener(
    callback: (() -> Unit)?
  ) {
    setDebouncedClick {
      callback?.invoke()
    }
  }


  fun state(loadMoreState: LoadMoreState?) {
    LogDelegator.i(TAG, "state: $loadMoreState")
    // A null state is logged and ignored; an unknown state code changes nothing either.
    if (loadMoreState == null) return
    when (loadMoreState.state) {
      STATE_LOADING -> {
        circleProgressLoadMoreView.onLoading(loadMoreState.msg)
      }
      STATE_FINISH -> {
        circleProgressLoadMoreView.onLoadFinish(loadMoreState.hasMore, loadMoreState.msg)
      }
      STATE_ERROR -> {
        // The error code is always passed as 0.
        circleProgressLoadMoreView.onLoadError(0, loadMoreState.msg)
      }
    }
  }


  companion object {
    private const val TAG = "LoadMoreView"
    const val STATE_LOADING = 1
    const val STATE_FINISH = 2
    const val STATE_ERROR = 3
  }
}
