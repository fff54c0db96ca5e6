/*
 * Inflates an attendee row into this ConstraintLayout and binds its click handler, avatar, name,
 * description and remove-button visibility. The name and description widths are capped once in the
 * constructor from the screen width. Each setter looks its child up by id and turns null text into
 * an empty string.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import common.shared.outline.util.MetricsHelper
import common.ui.image.ext.loadImage
import shared.extension.text.view.style.TextStyleHelper

class TeamListItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    LayoutInflater.from(context).inflate(R.layout.layout_team_list_item, this, true)
    val screenWidth = ScreenUtils.getScreenWidth(context)
    // Cap the text width at the screen width minus a fixed 122dp offset
    findViewById<TextView>(R.id.member_name1).apply {
      val scale = getScale()
      val paddingFix = MetricsHelper.multiplyAddFloat(
        MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 122f, scale, 0.5f
      )
      // The Float helper result is truncated before subtracting: a 720 px screen and a result of
      // 366.5 give a maxWidth of 720 - 366 = 354 px.
      maxWidth = screenWidth - paddingFix.toInt()
    }
    findViewById<TextView>(R.id.member_description1).apply {
      val scale = getScale()
      val paddingFix = MetricsHelper.multiplyAddFloat(
        MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 122f, scale, 0.5f
      )
      maxWidth = screenWidth - paddingFix.toInt()
    }
  }

  fun setOnClickItem(clickListener: View.OnClickListener?) {
    setOnClickListener(clickListener)
  }

  fun setMemberDescription(description: String?) {
    // Null becomes an empty string, so a row that is bound again clears the earlier description
    // rather than keeping it.
    findViewById<TextView>(R.id.member_description1).text = description ?: ""
  }

  fun setMemberImg(url: String?) {
    findViewById<ImageView>(R.id.member_image).let { view ->
      val builder = CircleOptions.newBuilder()
      val scale = getScale()
      builder.a = MetricsHelper.multiplyAddFloat(
        MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 8f, scale, 0.5f
      ).toInt()
      // The url is passed through without a null check; handling of a null url is left to
      view.loadImage(url, R.drawable.ic_avatar_default, builder.a(), ScaleType.FIT_XY)
    }
  }

  fun setMemberName(name: String?) {
    TextStyleHelper.setColoredText(
      findViewById<TextView>(R.id.member_name1),
      name ?: "",
      getColor(R.color.title_color)
    )
  }

  /**
   * Types other than 0, 1 and 2 match no branch, so the remove button keeps whatever visibility it
   * had before. Unlike the group row, this row has no load indicator to toggle.
   */
  fun setType(type: Int) {
    // 0 hides the remove button, 1 and 2 show it
    when (type) {
      0 -> {
        findViewById<ImageView>(R.id.remove_attendee).visibility = View.GONE
      }
      1, 2 -> {
        findViewById<ImageView>(R.id.remove_attendee).visibility = View.VISIBLE
      }
    }
  }

  companion object {
    private const val TAG = "TeamListItemView"
  }
}
