/*
 * Keeps the active rolling strategy and the character sets it draws from, one set per addCharSet
 * call.
 */
package app.rolling.text

import text.rolling.strategy.OrderedRangeStrategy
import text.rolling.strategy.RollingStrategy

class CharSetManager {
    var strategy: RollingStrategy = OrderedRangeStrategy()
    val charSets: ArrayList<LinkedHashSet<Char>> = ArrayList()

    /** 添加对应区间字符 */
    fun addCharSet(chars: Iterable<Char>) {
        // 以空字符开头
        val charList = mutableListOf('\u0000')
        charList.addAll(chars)
        val charSet = charList.toCollection(LinkedHashSet())
        charSets.add(charSet)
    }
}
