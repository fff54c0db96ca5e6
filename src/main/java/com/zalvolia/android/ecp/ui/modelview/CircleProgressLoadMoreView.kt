/*
 * Footer row that shows a spinning icon and a hint text while a list loads more pages. Callers
 * drive it through onLoading, onLoadFinish and onLoadError. Each call sets the hint text, and the
 * icon spins only in the loading state. onLoadFinish with hasMore true passes to onLoading, so
 * only the no-more path and the error path stop the spinner. setLoadMoreHint swaps the default
 * strings used when a caller passes an empty message.
 */
package com.zalvolia.android.ecp.ui.modelview

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getString

class CircleProgressLoadMoreView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  LinearLayout(context, attrs, defStyleAttr) {

  private lateinit var mLoadingIndicatorIv: ImageView
  private lateinit var mLoadingHintTv: TextView
  private lateinit var mLoadingAnimation: Animation // 加载中指示动画
  /**
   * Resource ids of the fallback hints, used when the message is null or empty; setLoadMoreHint
   * replaces them.
   */
  private var loadMoreStrId = R.string.ig_load_more
  private var noMoreStrId = R.string.ig_no_more

  init {
    inflate(context, R.layout.layout_ui_load_more_item_view, this)
    mLoadingIndicatorIv = findViewById(R.id.loadingIndicatorIv)
    mLoadingHintTv = findViewById(R.id.loadingTv)
    mLoadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_ui_rotate_unlimited)
  }

  /**
   * Stops the endless rotation and hides the icon, so a hidden icon keeps no running animation.
   */
  private fun hideLoadingIv() {
    mLoadingIndicatorIv.clearAnimation()
    mLoadingIndicatorIv.visibility = View.GONE

  }

  private fun showLoadingIv() {
    mLoadingIndicatorIv.startAnimation(mLoadingAnimation)
    mLoadingIndicatorIv.visibility = View.VISIBLE
  }

  /**
   * Clears the rotation on detach, so an animation started by showLoadingIv does not stay on the
   * view after it leaves the window.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    mLoadingIndicatorIv.clearAnimation()
  }

  fun onLoadError(errorCode: Int, errorMessage: String?) {
    hideLoadingIv()

    // A non-empty message is shown as plain text. Otherwise the default error string is shown with
    // the characters from index 5 up to, but not including, index 9 tinted.
    if (errorMessage != null && errorMessage.isNotEmpty()) {
      mLoadingHintTv.text = errorMessage
    } else {
      val ssb = SpannableString(R.string.ui_loading_error_text.getString())
      ssb.setSpan(
        ForegroundColorSpan(R.color.ecp_common_notice_7.getColor()),
        5,
        9,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      )
      mLoadingHintTv.text = ssb
    }
  }

  fun onLoadFinish(hasMore: Boolean, msg: String?) {
    // If hasMore is true, this reuses onLoading and restarts the spinner. If false, it stops the
    // spinner and shows msg, or the no-more string when msg is null or empty.
    if (hasMore) {
      onLoading(msg)
    } else {
      hideLoadingIv()
      mLoadingHintTv.text = if (msg == null || msg.isEmpty()) {
        context.getString(noMoreStrId)
      } else msg
    }
  }

  fun onLoading(msg: String?) {
    mLoadingHintTv.text = if (msg == null || msg.isEmpty()) {
      context.getString(loadMoreStrId)
    } else msg
    showLoadingIv()
  }

  /**
   * Only stores the ids; the text on screen changes at the next onLoading or onLoadFinish call
   * that gets an empty message.
   */
  fun setLoadMoreHint(loadMoreStrId: Int, noMoreStrId: Int) {
    this.loadMoreStrId = loadMoreStrId
    this.noMoreStrId = noMoreStrId
  }
}
