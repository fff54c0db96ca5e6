/*
 * Lays out a row of CharColumns and measures characters with one shared width cache. setText asks
 * the strategy for each column's character sequence and direction, inserting new columns at the
 * front when the text grows and reusing existing ones otherwise. updateMetrics must run after the
 * paint changes, since cached widths and line metrics would otherwise be stale.
 */
package app.rolling.text

import android.graphics.Paint
import kotlin.math.max

internal class RollingLayout(val paint: Paint, val charSetManager: CharSetManager) {
    var charSpacing: Int = 0

    // TextPaint 参数
    var lineHeight: Float = 0f
    var baseline: Float = 0f
    private val widthCache: MutableMap<Char, Float> = LinkedHashMap(36)
    val columns: ArrayList<CharColumn> = ArrayList()
    var currentChars: List<List<Char>> = listOf()

    init {
        updateMetrics()
    }

    fun measureChar(mChar: Char, paint: Paint): Float {
        return if (mChar == '\u0000') 0f else widthCache.getOrPut(mChar) { paint.measureText(mChar.toString()) }
    }

    /** 获取对应的字符 */
    fun getChars() = columns.map { it.currentChar }.toCharArray()

    /** 获取总宽度 */
    fun getTotalWidth(): Float {
        // Spacing sits only between columns: 3 columns at spacing 4 add 8, and no columns add 0.
        val charSpacingWidth = max(0, columns.size - 1) * charSpacing
        return columns.map { it.width }.sum() + charSpacingWidth
    }

    /** 重置动画 */
    fun resetAnimation() {
        columns.forEach {
            it.currentChar = it.targetChar()
            // 重置速度和偏移
            it.scrollSpeed = 0.0
            it.scrollOffset = 0.0
        }
        // 重置策略
        charSetManager.strategy.reset()
    }

    /** 单纯设置文本 */
    fun setText(textStr: CharSequence) {
        // 当前字符串
        val currentStr = String(getChars())
        // 当前以及新字符串中最长的长度
        val maxLength = max(currentStr.length, textStr.length)

        charSetManager.strategy.notifyChange(currentStr, textStr, charSetManager.charSets)
        // 计算当前动画需要的相关数据
        for (index in 0 until maxLength) {
            val (chars, direction) = charSetManager.strategy.resolvePair(currentStr, textStr, index, charSetManager.charSets)

            // Growing from 2 to 5 characters inserts columns at indices 0-2 and reuses the old two
            // at 3-4; shorter text reuses columns and removes none.
            if (index < maxLength - currentStr.length) {
                // 插入新的列表项
                columns.add(index, CharColumn(this, paint, chars, direction))
            } else {
                // 重复利用旧项
                columns[index].run {
                    this.chars = chars
                    this.direction = direction
                    // 重新初始化chars
                    initChars()
                    // 重置帧数和偏移
                    frame = 0
                    scrollOffset = scrollSpeed
                    scrollSpeed = 0.0
                }
            }
        }

        currentChars = columns.map { it.chars }
    }

    fun updateMetrics() {
        widthCache.clear()
        val fontMetrics = paint.fontMetrics
        lineHeight = fontMetrics.bottom - fontMetrics.top
        // fontMetrics.top lies above the baseline and is negative, so baseline is the distance
        // from the row top down to the baseline.
        baseline = -fontMetrics.top
        columns.forEach { it.updateWidth() }
    }
}
