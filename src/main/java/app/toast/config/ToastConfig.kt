/*
 * Holds mutable toast settings: width, height and vertical offset default to -1; text color, text
 * size and padding default to 0; and there are default animation, background drawable and centered
 * gravity values.
 */
package app.toast.config

import android.view.Gravity
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import com.zalvolia.android.ecp.R

class ToastConfig {
    var width: Int = -1
    var height: Int = -1
    var offsetY: Int = -1

    @AnimRes
    var animationRes : Int = R.anim.scale_with_alpha

    @ColorInt
    var textColor = 0

    @DrawableRes
    var backgroundRes: Int = R.drawable.white_radius
        set(value) {
            field = value
        }
    @Dimension(unit = Dimension.SP)
    var textSize = 0

    @Dimension
    var padding: Int = 0

    @Dimension
    var gravity: Int = Gravity.CENTER
}
