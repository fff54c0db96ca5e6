/*
 * Holds one rolling column: the characters it passes through, its direction and its scroll state.
 * initChars caches the first and last non-null characters and their widths through the layout's
 * measureChar, then updateWidth sizes the column.
 */
package app.rolling.text

import android.graphics.Paint
import com.yy.mobile.rollingtextview.strategy.Direction
import kotlin.math.max

/**
 * 滚动列：单个字符列的相关属性
 */
internal class CharColumn(
    val layout: RollingLayout,
    val paint: Paint,
    var chars: List<Char>,
    var direction: Direction
) {
    /** 当前列宽 */
    var width: Float = 0f
    /** 当前字符 */
    var currentChar: Char = '\u0000'
    /** 当前字符宽度 */
    var currentWidth: Float = 0f
    /** 滚动偏移量 */
    var scrollOffset: Double = 0.0
    /** 当前滚动速度 */
    var scrollSpeed: Double = 0.0
    /** 帧数 */
    var frame: Int = 0

    var firstChar: Char = '\u0000'
    /** 首个非空字符宽度 */
    var firstCharWidth: Float = 0f
    var lastChar: Char = '\u0000'
    /** 末个非空字符宽度 */
    var lastCharWidth: Float = 0f

    fun targetChar(): Char = if (chars.isEmpty()) '\u0000' else chars.last()

    init {
        initChars()
    }

    fun initChars() {
        // With fewer than two entries there is nothing to roll, so the column shows its target at
        // once.
        if (chars.size < 2) {
            currentChar = targetChar()
        }
        firstChar = chars.firstOrNull { it != '\u0000' } ?: '\u0000'
        firstCharWidth = layout.measureChar(firstChar, paint)
        lastChar = chars.lastOrNull { it != '\u0000' } ?: '\u0000'
        lastCharWidth = layout.measureChar(lastChar, paint)
        updateWidth()
    }

    fun updateWidth() {
        currentWidth = layout.measureChar(if (chars.size < 2) '\u0000' else chars.first(), paint)
        val lastWidth = layout.measureChar(targetChar(), paint)
        // 以预测宽度为主
        width = max(max(currentWidth, firstCharWidth), lastWidth)
    }
}
