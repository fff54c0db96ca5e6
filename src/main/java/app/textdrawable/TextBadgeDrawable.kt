/*
 * Draws a badge: a background drawable, solid red if none is given, stretched to the badge size
 * and centred, then either a suffix drawable or one line of centred text. measureBadge derives
 * badgeWidth and badgeHeight, which serve as the intrinsic size, from the text, padding and the
 * two drawables; init and every setBounds call it. The builder's values are copied once in init,
 * and textPaint carries the text colour and alpha.
 */
package app.textdrawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextPaint
import android.text.TextUtils
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.ui.getScale
import kotlin.math.max

class TextBadgeDrawable(builder: Builder) : Drawable() {
    @Volatile
    var needsLayout = false
    @Volatile
    var needsRedraw = false
    
    var badgeWidth = 0
    var badgeHeight = 0

    private val textBounds = Rect()
    var text: CharSequence? = null
    var minSize = 0f
    var textPaint: Paint
    var textColor = 0
    var icon: Drawable? = null
    var suffixDrawable: Drawable? = null
    var padding = 0f

    class Builder {
        var text: CharSequence? = null
        var minSize = 0f
        var textColor = Color.WHITE
        var icon: Drawable? = null
        var suffixDrawable: Drawable? = null
        var padding = 0f
    }

    init {
        text = builder.text
        // minSize stays 0 unless the builder gives a positive value; padding is taken whenever it
        // is not negative.
        minSize = if (builder.minSize > 0) builder.minSize else minSize
        textColor = builder.textColor
        // A null builder icon is replaced, so icon starts non-null.
        icon = if (builder.icon != null) builder.icon else ColorDrawable(Color.RED)
        suffixDrawable = builder.suffixDrawable
        padding = if (builder.padding >= 0) builder.padding else padding
        textPaint = TextPaint().apply {
            isAntiAlias = true
            color = textColor
            textSize = textSize
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
            alpha = 255
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                typeface = Typeface.create(typeface, 500, false)
            }
        }
        measureBadge()
    }

    /**
     * A single character gives a square: text "5" at 20 px wide and 28 px high with padding 4
     * yields max(20, 28) + 8 = 36 for both sides.
     */
    fun measureBadge() {
        if (!TextUtils.isEmpty(text)) {
            val textWidth = textPaint.measureText(text.toString()).toInt()
            val textHeight =
                (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top).toInt()
            if (text!!.length == 1) {
                badgeWidth = (max(textWidth.toFloat(), textHeight.toFloat()) + 2 * padding).toInt()
                badgeHeight = badgeWidth
            } else {
                // Longer text adds a fixed gap: for "99" at 40 px wide, padding 4 and getScale()
                // times density of 2, width is 8 + 40 + 16 + 0.5 = 64.5, truncated to 64, and
                // height 28 + 8 = 36.
                badgeWidth = (2 * padding + textWidth + 8 * getScale() *
                        AppUtils.getDisplayMetrics2(AppConfigDelegate).density + 0.5f).toInt()
                badgeHeight = (textHeight + 2 * padding).toInt()
            }
        } else {
            badgeWidth = 0
            badgeHeight = 0
        }
        // The suffix keeps its intrinsic bounds and supplies the badge size only when there is no
        // text.
        suffixDrawable?.let {
            val w = it.intrinsicWidth
            val h = it.intrinsicHeight
            it.setBounds(0, 0, w, h)
            badgeWidth = if (badgeWidth == 0) w else badgeWidth
            badgeHeight = if (badgeHeight == 0) h else badgeHeight
        }
        icon?.let {
            badgeWidth = if (badgeWidth == 0) it.intrinsicWidth else badgeWidth
            badgeHeight = if (badgeHeight == 0) it.intrinsicHeight else badgeHeight
            // The icon is stretched over the whole badge, so draw centres it as the background.
            it.setBounds(0, 0, badgeWidth, badgeHeight)
        }
    }

    override fun draw(canvas: Canvas) {
        val drawableBounds = bounds
        icon?.let {
            //draw image
            val iconBounds = it.bounds
            val iconW = iconBounds.width()
            val iconH = iconBounds.height()
            canvas.save()
            // Integer halving centres the icon; an odd leftover pixel goes to the right and
            // bottom.
            canvas.translate(((drawableBounds.width() - iconW) / 2).toFloat(), ((drawableBounds.height() - iconH) / 2).toFloat())
            it.draw(canvas)
            canvas.restore()
        }

        val drawable = suffixDrawable
        // A suffix drawable replaces the text, which is then not drawn.
        if (drawable != null) {
            canvas.save()
            canvas.translate(
                    ((drawableBounds.width()  - drawable.bounds.width()) / 2).toFloat(),
                    ((drawableBounds.height()  - drawable.bounds.height()) / 2).toFloat()
            )
            drawable.draw(canvas)
            canvas.restore()
        } else if (!TextUtils.isEmpty(text)) {
            //draw text
            val textValue = text.toString()
            // With Align.CENTER, x marks the horizontal centre of the text.
            val x = drawableBounds.centerX().toFloat()
            textPaint.getTextBounds(textValue, 0, text!!.length, textBounds)
            // Subtracting the glyph box's centre puts it on the bounds' centre: centerY 18 and
            // text bounds from -20 to 0 give baseline 18 + 10 = 28.
            val y = drawableBounds.centerY() - textBounds.exactCenterY()
            canvas.drawText(textValue, x, y, textPaint)
        }
    }

    override fun getIntrinsicHeight() = badgeHeight
    override fun getIntrinsicWidth() = badgeWidth
    /**
     * Alpha here, like the colour filter below, goes to textPaint only; icon and suffix are drawn
     * with their own state.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Remeasuring resets the icon's bounds to the badge size, since measureBadge does not read
        // the new bounds.
        measureBadge()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        textPaint.colorFilter = cf
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
