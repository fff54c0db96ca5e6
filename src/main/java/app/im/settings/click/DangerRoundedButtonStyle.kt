/*
 * Gives a dialog button the white_right_bottom_r16 background drawable and the ecp_common_danger_7
 * text color.
 */
package app.im.settings.click

import app.dialog.ButtonStyle
import com.zalvolia.android.ecp.R

internal class DangerRoundedButtonStyle : ButtonStyle() {

    override fun getBackgroundResId(): Int = R.drawable.white_right_bottom_r16

    override fun getTextColorResId(): Int = R.color.ecp_common_danger_7
}
