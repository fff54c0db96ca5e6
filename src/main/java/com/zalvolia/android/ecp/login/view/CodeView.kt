package com.zalvolia.android.ecp.login.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

/**
 * One cell of VerifyCodeEditText: one character of the code, its border in the normal colour, in
 * the focus colour where the next character goes, or in the error colour after a wrong code.
 */
class CodeView(context: Context) : TextView(context) {

    class Config {
        var focusColor = Color.rgb(51, 119, 255)
        var normalColor = Color.rgb(237, 237, 240)
        var errorColor = Color.rgb(255, 91, 76)
        var bordered = false
        var enabled = true
        var textGravity = Gravity.CENTER
        var textColor = Color.rgb(20, 31, 51)
        var textSize = 18
    }

    private var config = Config()
    private val border = GradientDrawable()

    fun initCodeView(config: Config) {
        this.config = config
        gravity = config.textGravity
        isEnabled = config.enabled
        setTextColor(config.textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize.toFloat())
        minHeight = (44 * resources.displayMetrics.density).toInt()
        background = border
        paintBorder(config.normalColor)
    }

    /** This cell takes the next character. */
    fun setSelected() {
        paintBorder(config.focusColor)
    }

    fun showCursor() {
        paintBorder(config.focusColor)
    }

    fun loseFocus() {
        paintBorder(config.normalColor)
    }

    fun deleteText() {
        text = ""
        paintBorder(config.normalColor)
    }

    fun setError() {
        paintBorder(config.errorColor)
    }

    private fun paintBorder(color: Int) {
        val width = (resources.displayMetrics.density * (if (config.bordered) 1 else 2)).toInt().coerceAtLeast(1)
        border.setColor(Color.TRANSPARENT)
        border.setStroke(width, color)
        border.cornerRadius = if (config.bordered) 4 * resources.displayMetrics.density else 0f
    }
}
