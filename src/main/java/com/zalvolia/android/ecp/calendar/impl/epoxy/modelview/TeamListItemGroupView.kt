/*
 * Renders a team group row with an avatar, a width-capped name, a remove button and a load
 * indicator whose icon and rotation follow a span state. setType picks which of the remove button
 * and the load indicator is visible. setSpanState then swaps the indicator's icon and starts or
 * stops the rotation loaded once in the constructor. The rotation is cleared when the state leaves
 * LOADING, when types 1 and 2 hide the indicator, and when the view is detached.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.lighten.core.CircleOptions
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import app.ui.util.dimension.DimensionHelper
import app.animation.UiUtils
import shared.extension.text.view.style.TextStyleHelper

class TeamListItemGroupView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Declared nullable but assigned in init, so it holds the rotation before any setter runs; each
   * LOADING call restarts this same instance.
   */
  private var mLoadingAnimation: Animation? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.layout_team_list_item_group, this, true)
    mLoadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_ui_rotate_unlimited)
    val screenWidth = ScreenUtils.getScreenWidth(context)
    // Cap the group name width at the screen width minus a fixed 122dp offset
    findViewById<TextView>(R.id.group_name).apply {
      val scale = getScale()
      val paddingFix = DimensionHelper.toPixels(
        DimensionHelper.getDisplayMetrics(AppConfigDelegate).density, 122f, scale, 0.5f
      )
      // The Float helper result is truncated before subtracting: a 1080 px screen and a result of
      // 366.5 give a maxWidth of 1080 - 366 = 714 px.
      maxWidth = screenWidth - paddingFix.toInt()
    }
  }

  fun setOnClickItem(clickListener: View.OnClickListener?) {
    setOnClickListener(clickListener)
  }

  fun setGroupImg(url: String?) {
    findViewById<ImageView>(R.id.group_img).apply {
      val builder = CircleOptions.newBuilder()
      val scale = getScale()
      builder.a = DimensionHelper.toPixels(
        DimensionHelper.getDisplayMetrics(AppConfigDelegate).density, 8f, scale, 0.5f
      ).toInt()
      UiUtils.loadImageUrl(
        this, url, R.drawable.ic_avatar_default, circleOptions = builder.a(), scaleType = ImageView.ScaleType.FIT_XY
      )
    }
  }

  fun setGroupName(name: String?) {
    TextStyleHelper.setColoredText(
      findViewById<TextView>(R.id.group_name),
      name ?: "",
      getColor(R.color.title_color)
    )
  }

  /**
   * Attaches the listener only to the remove button, not to the whole row as setOnClickItem does;
   * passing null removes any listener set earlier.
   */
  fun removeCallback(
    clickListener: View.OnClickListener?
  ) {
    findViewById<AppCompatImageView>(R.id.remove_group)
      .setOnClickListener(clickListener)
  }

  /**
   * Values other than UNSPAN, LOADING and SPAN match no branch and leave the indicator unchanged;
   * in each branch the icon is set first, so in LOADING the loading drawable is the one that
   * rotates.
   */
  fun setSpanState(state: Int) {
    when (state) {
      UNSPAN -> {
        findViewById<ImageView>(R.id.load_item).apply {
          view@this.setImageResource(R.drawable.load_item)
          view@this.clearAnimation()
        }
      }
      LOADING -> {
        findViewById<ImageView>(R.id.load_item).apply {
          view@this.setImageResource(R.drawable.loading_indicator)
          view@this.startAnimation(mLoadingAnimation)
        }
      }
      SPAN -> {
        findViewById<ImageView>(R.id.load_item).apply {
          view@this.setImageResource(R.drawable.unload_item)
          view@this.clearAnimation()
        }
      }
    }
  }

  fun setType(type: Int) {
    // 0 shows the load indicator, 1 and 2 show the remove button, 3 hides both
    when (type) {
      0 -> {
        findViewById<AppCompatImageView>(R.id.remove_group).visibility = View.GONE
        findViewById<ImageView>(R.id.load_item).visibility = View.VISIBLE
      }
      1, 2 -> {
        findViewById<AppCompatImageView>(R.id.remove_group).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.load_item).visibility = View.GONE
        // Stops any rotation started by setSpanState(LOADING) when these types hide the indicator;
        // type 3 hides it without clearing.
        findViewById<ImageView>(R.id.load_item).clearAnimation()
      }
      3 -> {
        findViewById<AppCompatImageView>(R.id.remove_group).visibility = View.GONE
        findViewById<ImageView>(R.id.load_item).visibility = View.GONE
      }
    }
  }

  public override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Clearing on detach keeps a LOADING rotation from staying on an indicator that is no longer
    // on screen.
    findViewById<ImageView>(R.id.load_item).clearAnimation()
  }

  companion object {
    private const val TAG = "TeamListItemView"
    /**
     * Span states for setSpanState, separate from the 0 to 3 values that setType accepts.
     */
    const val UNSPAN = 1
    const val LOADING = 2
    const val SPAN = 3
  }
}
