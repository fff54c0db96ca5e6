/*
 * Loads drawables from resources and builds tinted square menu icons. createTintedDrawable goes
 * through loadDrawable, then mutates, tints and bounds the result at a pixel size converted from a
 * fixed dp spec. Each function first lets PatchProxy supply the result when it reports the call
 * supported.
 */
package app.chat.menu.drawable

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import menu.item.DimensionSpec
import com.bytedance.hotfix.PatchProxy

internal object MenuDrawables {
    @JvmStatic
    @Throws(Resources.NotFoundException::class)
    fun loadDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable {
        val result = PatchProxy.proxy(arrayOf(context, Integer.valueOf(drawableRes)), null, null, true, 8932)
        if (result.isSupported) {
            return result.result as Drawable
        }
        // A null from AppCompatResources becomes NotFoundException with the id in hex, e.g. id 255
        // gives "Resource ID #0xff".
        return AppCompatResources.getDrawable(context, drawableRes)
            ?: throw Resources.NotFoundException("Resource ID #0x" + Integer.toHexString(drawableRes))
    }

    @JvmStatic
    fun createTintedDrawable(
            context: Context,
            @DrawableRes drawableRes: Int,
            @ColorInt tintColor: Int,
            iconSizeDiems: DimensionSpec
    ): Drawable {
        val result = PatchProxy.proxy(arrayOf(context, Integer.valueOf(drawableRes), Integer.valueOf(tintColor), iconSizeDiems), null, null, true, 8933)
        if (result.isSupported) {
            return result.result as Drawable
        }
        val drawable = loadDrawable(
            context,
            drawableRes
        )
        // mutate() gives this drawable its own state, so the tint set next does not spread to
        // other drawables loaded from the same resource.
        drawable.mutate()
        drawable.setTint(tintColor)
        // Any spec other than DimensionSpecFixed makes this cast throw ClassCastException.
        val fixedSpec = iconSizeDiems as DimensionSpec.DimensionSpecFixed
        // 将固定的dp尺寸换算为像素
        val sizeResult = PatchProxy.proxy(arrayOf(context), fixedSpec, null, false, 8841)
        // The pixel size is truncated, not rounded. 24 dp at density 2.625 gives 63.0, which
        // becomes 63, and 13 dp gives 34.125, which becomes 34.
        val iconSizePixels = (
            if (sizeResult.isSupported) {
                sizeResult.result as Float
            } else {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fixedSpec.size, context.resources.displayMetrics)
            }
            ).toInt()
        // Width and height are both the converted size, so the icon is square from the origin.
        drawable.setBounds(0, 0, iconSizePixels, iconSizePixels)
        return drawable
    }
}
