/*
 * Pairs a background drawable with a text color for dialog buttons; ActionDialog.bindButton reads
 * both when binding an ActionItem. The companion holds ready-made instances built on the
 * white_bottom, white_left_bottom and white_right_bottom drawables.
 */
package app.dialog

import com.zalvolia.android.ecp.R

abstract class ButtonStyle {
  abstract fun getBackgroundResId(): Int
  abstract fun getTextColorResId(): Int

  companion object {
    @JvmField
    val WHITE_BOTTOM = object : ButtonStyle() {
      override fun getBackgroundResId(): Int {
        return R.drawable.white_bottom_r16
      }

      override fun getTextColorResId(): Int {
        return R.color.ecp_common_notice_7
      }
    }

    /**
     * WHITE_RIGHT_BOTTOM_ALT returns the same resources as WHITE_RIGHT_BOTTOM, and both left ALT
     * and SECOND variants match WHITE_LEFT_BOTTOM.
     */
    @JvmField
    val WHITE_RIGHT_BOTTOM_ALT = object : ButtonStyle() {
      override fun getBackgroundResId(): Int {
        return R.drawable.white_right_bottom_r16
      }

      override fun getTextColorResId(): Int {
        return R.color.ecp_common_notice_7
      }
    }

    @JvmField
    val WHITE_LEFT_BOTTOM_ALT = object : ButtonStyle() {
      override fun getBackgroundResId(): Int {
        return R.drawable.white_left_bottom_r16
      }

      override fun getTextColorResId(): Int {
        return R.color.ecp_common_text_2
      }
    }

    @JvmField
    val WHITE_LEFT_BOTTOM_SECOND = object : ButtonStyle() {
      override fun getBackgroundResId(): Int {
        return R.drawable.white_left_bottom_r16
      }

      override fun getTextColorResId(): Int {
        return R.color.ecp_common_text_2
      }
    }

    @JvmField
    val WHITE_RIGHT_BOTTOM = object : ButtonStyle() {
      override fun getBackgroundResId(): Int {
        return R.drawable.white_right_bottom_r16
      }

      override fun getTextColorResId(): Int {
        return R.color.ecp_common_notice_7
      }
    }

    @JvmField
    val WHITE_LEFT_BOTTOM = object : ButtonStyle() {
      override fun getBackgroundResId(): Int {
        return R.drawable.white_left_bottom_r16
      }

      override fun getTextColorResId(): Int {
        return R.color.ecp_common_text_2
      }
    }
  }
}
