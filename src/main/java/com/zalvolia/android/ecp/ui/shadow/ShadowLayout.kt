package com.zalvolia.android.ecp.ui.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout that draws a soft shadow behind a rounded white card filling its padded bounds.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var radius = 8 * resources.displayMetrics.density
    private val card = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(radius, 0f, radius / 4, 0x33000000)
    }

    /**
     * The shadow's look, applied on commit: its blur radius in dp, its offsets, colour and the
     * card's corner radius in px.
     */
    val shadowConfig = ShadowConfig()

    inner class ShadowConfig {
        private var shadowRadius = 8f
        private var xOffset = 0f
        private var yOffset = 2f
        private var shadowColor = 0x33000000
        private var cornerRadius = radius

        fun setShadowRadius(dp: Int) = apply { shadowRadius = dp * resources.displayMetrics.density }

        fun setXOffset(offset: Float) = apply { xOffset = offset }

        fun setYOffset(offset: Float) = apply { yOffset = offset }

        fun setShadowColor(color: Int) = apply { shadowColor = color }

        fun setCornerRadius(corner: Float) = apply { cornerRadius = corner }

        fun commit() {
            radius = cornerRadius
            paint.setShadowLayer(shadowRadius, xOffset, yOffset, shadowColor)
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    override fun onDraw(canvas: Canvas) {
        card.set(
            paddingLeft.toFloat() / 2,
            paddingTop.toFloat() / 2,
            width - paddingRight.toFloat() / 2,
            height - paddingBottom.toFloat() / 2
        )
        canvas.drawRoundRect(card, radius, radius, paint)
        super.onDraw(canvas)
    }
}
