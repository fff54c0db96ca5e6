/*
 * Draws a badge made of a background, text and a suffix drawable through one TextBadgeDrawable
 * built from XML attributes in init. The with* setters return this for chaining and only change
 * the drawable's fields plus its needsLayout or needsRedraw flags; apply() reads those flags,
 * remeasures or invalidates the drawable and asks the view for a layout or redraw. onMeasure sizes
 * the view from badgeWidth and badgeHeight, onLayout puts the bounds at the origin, and onDraw
 * centers the badge with a canvas translation.
 */
package com.zalvolia.android.ecp.ui.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.support.utils.AppUtils
import app.textdrawable.TextBadgeDrawable
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.max

/**
 * A view that can decorate a [View], usually as an icon, with an indicator context.
 *
 * @see TextBadgeDrawable
 *
 */
class BadgeView @JvmOverloads constructor
(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Default text size in dp, combined with the display density and getScale() into the
         * fallback for the textSize attribute.
         */
        private const val DEFAULT_BADGE_TEXT_SIZE = 12

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Holds all badge state; assigned once in init, after which the with* setters and apply()
    // change its fields in place.
    private val badgeDrawable: TextBadgeDrawable

    // Reads BadgeView attributes into a builder; absent drawables stay null, padding defaults to 0
    // and the text color to white.
    init {
        context.obtainStyledAttributes(
                attrs, R.styleable.BadgeView, defStyleAttr, 0
        ).run {
            val builder = TextBadgeDrawable.Builder()

            builder.icon = getDrawable(R.styleable.BadgeView_badgeBackground)
            // The radius attribute is read but not applied
            getDimensionPixelSize(R.styleable.BadgeView_badgeRadius, 0)
            builder.suffixDrawable = getDrawable(R.styleable.BadgeView_badgeIcon)
            builder.padding = getDimensionPixelSize(R.styleable.BadgeView_badgePadding, 0).toFloat()
            builder.text = getText(R.styleable.BadgeView_text)
            builder.textColor = getColor(R.styleable.BadgeView_textColor, Color.WHITE)
            // minSize comes from the textSize attribute in pixels; without it the fallback is
            // AppUtils.multiplyAddFloat over density, DEFAULT_BADGE_TEXT_SIZE, getScale() and
            // 0.5f, truncated to Int.
            builder.minSize  = getDimensionPixelSize(
                R.styleable.BadgeView_textSize,
                AppUtils.multiplyAddFloat(
                    AppUtils.getDisplayMetrics2(AppConfigDelegate).density, DEFAULT_BADGE_TEXT_SIZE.toFloat(),
                    getScale(), 0.5f).toInt()
            ).toFloat()

            // The TypedArray must not be read after recycle, so every attribute goes into the
            // builder first.
            recycle()
            // A result supplied by PatchProxy is used as the drawable; otherwise the drawable is
            // built from the builder.
            val result = PatchProxy.proxy(emptyArray(), builder, null, false, 14719)
            badgeDrawable = if (result.isSupported) {
                result.result as TextBadgeDrawable
            } else {
                TextBadgeDrawable(builder)
            }
        }
    }

    // Flags needsLayout only when the new background differs, so repeating the same value leaves
    // the flags alone; the change takes effect at the next apply().
    fun withBadgeBackground(background: Drawable?): BadgeView {
        val result = PatchProxy.proxy(arrayOf(background), this, changeQuickRedirect, false, 14744)
        if (result.isSupported) {
            return result.result as BadgeView
        }
        val drawableResult = PatchProxy.proxy(arrayOf(background), badgeDrawable, null, false, 14721)
        if (!drawableResult.isSupported && badgeDrawable.icon != background) {
            badgeDrawable.icon = background
            badgeDrawable.needsLayout = true
        }
        return this
    }

    // Same pattern as withBadgeBackground, applied to the suffix drawable; null is stored as is.
    fun withBadgeIcon(drawable: Drawable?): BadgeView {
        val result = PatchProxy.proxy(arrayOf(drawable), this, changeQuickRedirect, false, 14741)
        if (result.isSupported) {
            return result.result as BadgeView
        }
        val drawableResult = PatchProxy.proxy(arrayOf(drawable), badgeDrawable, null, false, 14724)
        if (!drawableResult.isSupported && badgeDrawable.suffixDrawable != drawable) {
            badgeDrawable.suffixDrawable = drawable
            badgeDrawable.needsLayout = true
        }
        return this
    }

    // Sets needsLayout only on a real change, so that apply() remeasures the badge for the new
    // text.
    fun withText(text: String?): BadgeView {
        val result = PatchProxy.proxy(arrayOf(text), this, changeQuickRedirect, false, 14739)
        if (result.isSupported) {
            return result.result as BadgeView
        }
        val drawableResult = PatchProxy.proxy(arrayOf(text), badgeDrawable, null, false, 14727)
        if (!drawableResult.isSupported && text != badgeDrawable.text) {
            badgeDrawable.text = text
            badgeDrawable.needsLayout = true
        }
        return this
    }

    // Takes a color value despite the parameter name; it goes into both textColor and textPaint so
    // drawing uses it, and needsRedraw is set even for an unchanged color.
    fun withTextColor(@ColorInt colorRes: Int): BadgeView {
        val result = PatchProxy.proxy(arrayOf(colorRes), this, changeQuickRedirect, false, 14740)
        if (result.isSupported) {
            return result.result as BadgeView
        }
        val drawableResult = PatchProxy.proxy(arrayOf(colorRes), badgeDrawable, null, false, 14723)
        if (!drawableResult.isSupported) {
            if (badgeDrawable.textColor != colorRes) {
                badgeDrawable.textColor = colorRes
                badgeDrawable.textPaint.color = colorRes
            }
            badgeDrawable.needsRedraw = true
        }
        return this
    }
    // Converts sizeDp with the same density and scale inputs as the default text size; needsLayout
    // is set whether or not the padding changed.
    fun withTextPadding(sizeDp: Float): BadgeView {
        val result = PatchProxy.proxy(arrayOf(sizeDp), this, changeQuickRedirect, false, 14733)
        if (result.isSupported) {
            return result.result as BadgeView
        }
        val drawableResult = PatchProxy.proxy(arrayOf(sizeDp), badgeDrawable, null, false, 14731)
        if (!drawableResult.isSupported) {
            val scale = getScale()
            val padding = AppUtils.multiplyAddFloat(
                AppUtils.getDisplayMetrics2(AppConfigDelegate).density, sizeDp, scale, 0.5f)
            if (badgeDrawable.padding != padding) {
                badgeDrawable.padding = padding
            }
            badgeDrawable.needsLayout = true
        }
        return this
    }
    // Same conversion as withTextPadding; the pixel size becomes both minSize and the paint's text
    // size, and needsLayout is set only when it differs.
    fun withTextSize(sizeDp: Float): BadgeView {
        val result = PatchProxy.proxy(arrayOf(sizeDp), this, changeQuickRedirect, false, 14734)
        if (result.isSupported) {
            return result.result as BadgeView
        }
        val drawableResult = PatchProxy.proxy(arrayOf(sizeDp), badgeDrawable, null, false, 14728)
        if (!drawableResult.isSupported) {
            val scale = getScale()
            val size = AppUtils.multiplyAddFloat(
                AppUtils.getDisplayMetrics2(AppConfigDelegate).density, sizeDp, scale, 0.5f)
            if (badgeDrawable.minSize != size) {
                badgeDrawable.minSize = size
                badgeDrawable.textPaint.textSize = size
                badgeDrawable.needsLayout = true
            }
        }
        return this
    }

    // Id 0 clears the background; any other id is loaded with AppCompatResources and passed to the
    // Drawable overload, which does the comparison and flagging.
    fun withBadgeBackground(@DrawableRes resId: Int): BadgeView {
        val result = PatchProxy.proxy(arrayOf(resId), this, changeQuickRedirect, false, 14738)
        if (result.isSupported) {
            return result.result as BadgeView
        }
        withBadgeBackground(
                if (resId == 0) {
                    null
                } else {
                    AppCompatResources.getDrawable(context, resId)
                }
        )
        return this
    }

    // Resource form of withBadgeIcon(Drawable?); id 0 maps to null.
    fun withBadgeIcon(@DrawableRes resId: Int): BadgeView {
        val result = PatchProxy.proxy(arrayOf(resId), this, changeQuickRedirect, false, 14742)
        if (result.isSupported) {
            return result.result as BadgeView
        }
        withBadgeIcon(
                if (resId == 0) {
                    null
                } else {
                    AppCompatResources.getDrawable(context, resId)
                }
        )
        return this
    }



    // Bounds start at the drawable's own origin with its measured size; centering inside the view
    // is left to onDraw.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (PatchProxy.proxy(
                arrayOf((if (changed) 1 else 0).toByte(), left, top, right, bottom), this, changeQuickRedirect, false, 14737).isSupported
        ) {
            return
        }
        badgeDrawable.setBounds(0, 0, badgeDrawable.badgeWidth, badgeDrawable.badgeHeight)
    }

    // Measure specs are ignored: each side is the badge size or the view minimum, whichever is
    // larger, so a 30x18 badge with minimumWidth 40 measures 40x18.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 14736).isSupported
        ) {
            return
        }
        setMeasuredDimension(
                max(badgeDrawable.badgeWidth, minimumWidth),
                max(badgeDrawable.badgeHeight, minimumHeight)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 14743).isSupported
        ) {
            return
        }
        super.onDraw(canvas)
        // Shifts by half the spare space to center the badge; integer division rounds down, so a
        // 41-wide view with a 30-wide badge shifts by 5.
        canvas.translate(
                ((width - badgeDrawable.badgeWidth) / 2).toFloat(),
                ((height - badgeDrawable.badgeHeight) / 2).toFloat()
        )
        badgeDrawable.draw(canvas)
    }

    // Commits pending with* changes. A pending layout remeasures the badge and clears both flags,
    // and a pending redraw only invalidates the drawable; either case makes the view request
    // layout, otherwise it just invalidates.
    fun apply() {
        if (PatchProxy.proxy(
                emptyArray(), this, changeQuickRedirect, false, 14735).isSupported
        ) {
            return
        }
        val result = PatchProxy.proxy(emptyArray(), badgeDrawable, null, false, 14732)
        // True when the badge changed and the view has to be laid out again
        val changed = if (result.isSupported) {
            result.result as Boolean
        } else if (badgeDrawable.needsLayout) {
            badgeDrawable.measureBadge()
            badgeDrawable.callback?.invalidateDrawable(badgeDrawable)
            badgeDrawable.needsLayout = false
            // A layout pass already covers the redraw, so both flags are cleared together.
            badgeDrawable.needsRedraw = false
            true
        } else if (badgeDrawable.needsRedraw) {
            badgeDrawable.needsRedraw = false
            badgeDrawable.invalidateSelf()
            true
        } else {
            false
        }
        // requestLayout reruns onMeasure against the drawable's current badge size, while
        // invalidate only redraws.
        if (changed) {
            requestLayout()
        } else {
            invalidate()
        }
    }
}
