/*
 * Shows an empty-state panel with an image, a message and a retry button, inflated from a layout.
 * Callers either set each part directly or pass a status to setStatus, which picks a drawable, a
 * string and the button's visibility. The button is looked up once and kept; the image and text
 * views are looked up on every call.
 */
package com.zalvolia.android.ecp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getString
import app.animation.UiUtils

open class CommonEmptyView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

  /**
   * Both setRetryListener and setStatus change this button's visibility, so whichever is called
   * last wins.
   */
  val btnEmpty: TextView

  init {
    LayoutInflater.from(context).inflate(R.layout.layout_ui_empty_view_common, this)
    btnEmpty = findViewById(R.id.btnEmpty)
  }

  fun setEmptyImage(@DrawableRes resId: Int?) {
    if (resId != null) {
      findViewById<ImageView>(R.id.ivEmptyImage).setImageResource(resId)
    }
  }

  /**
   * Resizes the image only when its layout params are LinearLayout params; any other params type,
   * or a missing view, is ignored.
   */
  fun setEmptyImageSize(size: Int?) {
    if (size != null) {
      val ivEmptyImage: ImageView? = findViewById(R.id.ivEmptyImage)
      val layoutParams = ivEmptyImage?.layoutParams
      (layoutParams as? LinearLayout.LayoutParams)?.run {
        width = size
        height = size
      }
    }
  }

  /**
   * A null text hides the message view, but an empty string still shows it.
   */
  fun setEmptyText(textStr: CharSequence?) {
    LogDelegator.d("setEmptyText", "setEmptyText textStr=$textStr")
    UiUtils.setVisibleOrGone(findViewById<TextView>(R.id.tvEmptyText), textStr != null)
    findViewById<TextView>(R.id.tvEmptyText).text = textStr
  }

  /**
   * A null listener hides the button.
   */
  fun setRetryListener(listener: OnClickListener?) {
    UiUtils.setVisibleOrGone(btnEmpty, listener != null)
    btnEmpty.setOnClickListener(listener)
  }

  /**
   * Does not touch the retry listener: NET_ERROR, SERVER_ERROR, STATUS_FAIL and DATA_FILTER make
   * the button visible even if no listener was set. A null or unlisted status only hides the
   * button and keeps the current image and text.
   */
  fun setStatus(status: EmptyStatus.Status?) {
    when (status) {
      EmptyStatus.Status.NO_DATA -> {
        setEmptyImage(R.drawable.ecp_common_ui_ic_no_task)
        setEmptyText(R.string.ecp_common_ui_empty.getString())
        UiUtils.setGone(btnEmpty)
      }
      EmptyStatus.Status.NET_ERROR -> {
        setEmptyImage(R.drawable.ecp_common_ui_ic_load_fail)
        setEmptyText(R.string.ecp_common_ui_net_error.getString())
        UiUtils.setVisible(btnEmpty)
      }
      EmptyStatus.Status.SERVER_ERROR, EmptyStatus.Status.STATUS_FAIL -> {
        setEmptyImage(R.drawable.ecp_common_ui_ic_load_fail)
        setEmptyText(R.string.ecp_common_ui_load_fail.getString())
        UiUtils.setVisible(btnEmpty)
      }
      EmptyStatus.Status.DATA_FILTER -> {
        setEmptyImage(R.drawable.ecp_common_ui_ic_search)
        setEmptyText(R.string.ecp_common_ui_search.getString())
        UiUtils.setVisible(btnEmpty)
      }
      else -> {
        UiUtils.setGone(btnEmpty)
      }
    }
  }
}
