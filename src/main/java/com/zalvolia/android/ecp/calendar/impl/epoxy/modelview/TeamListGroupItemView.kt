/*
 * Inflates a team member row into this ConstraintLayout and exposes setters that bind its click
 * handler, avatar, name and description. The constructor caps both text views' widths once from
 * the screen width, so the setters only fill in content. Each setter looks its child view up again
 * by id, and null text becomes an empty string, so earlier text is replaced rather than kept.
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

class TeamListGroupItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    // Inflating with attachToRoot true places the layout's children inside this view, which every
    // later findViewById call in this class relies on.
    LayoutInflater.from(context).inflate(R.layout.layout_team_list_group_item, this, true)
    val screenWidth = ScreenUtils.getScreenWidth(context)
    // Cap the text width at the screen width minus a fixed 168dp offset
    findViewById<TextView>(R.id.member_name).apply {
      val scale = getScale()
      val paddingFix = MetricsHelper.multiplyAddFloat(
        MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 168f, scale, 0.5f
      )
      // The helper's Float result is truncated by toInt before it is subtracted: a 1080 px screen
      // and a result of 504.5 give a maxWidth of 1080 - 504 = 576 px.
      maxWidth = screenWidth - paddingFix.toInt()
    }
    findViewById<TextView>(R.id.member_description).apply {
      val scale = getScale()
      val paddingFix = MetricsHelper.multiplyAddFloat(
        MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 168f, scale, 0.5f
      )
      maxWidth = screenWidth - paddingFix.toInt()
    }
  }

  fun setOnClickItem(clickListener: View.OnClickListener?) {
    setOnClickListener(clickListener)
  }

  fun setMemberDescription(description: String?) {
    findViewById<TextView>(R.id.member_description).text = description ?: ""
  }

  fun setMemberImg(url: String?) {
    findViewById<ImageView>(R.id.member_img).let { view ->
      val builder = CircleOptions.newBuilder()
      val scale = getScale()
      builder.a = MetricsHelper.multiplyAddFloat(
        MetricsHelper.getDisplayMetrics2(AppConfigDelegate).density, 8f, scale, 0.5f
      ).toInt()
      view.loadImage(url, R.drawable.ic_avatar_default, builder.a(), ScaleType.FIT_XY)
    }
  }

  fun setMemberName(name: String?) {
    // The name goes through the styling helper with the title color, while the description above
    // is assigned as plain text.
    TextStyleHelper.setColoredText(
      findViewById<TextView>(R.id.member_name),
      name ?: "",
      getColor(R.color.title_color)
    )
  }
}
