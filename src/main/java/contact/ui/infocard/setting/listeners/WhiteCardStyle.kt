/*
 * Button style that returns a fixed background drawable and the danger text colour as resource ids
 * for the dialog button code to apply.
 */
package contact.ui.infocard.setting.listeners

import app.dialog.ButtonStyle
import com.zalvolia.android.ecp.R

class WhiteCardStyle: ButtonStyle() {

    override fun getBackgroundResId(): Int = R.drawable.white_right_bottom_r16
    override fun getTextColorResId(): Int = R.color.ecp_common_danger_6
}
