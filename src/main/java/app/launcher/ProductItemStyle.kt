package app.launcher

import app.dialog.ButtonStyle
import com.zalvolia.android.ecp.R

/**
 * Supplies the background drawable and text colour resources for this button style.
 */
class ProductItemStyle : ButtonStyle() {
    override fun getBackgroundResId(): Int {
        return R.drawable.white_bottom_r16
    }

    override fun getTextColorResId(): Int {
        return R.color.ecp_common_text_2
    }
}
