/*
 * Always rolls directly to the next character: each index gets a one-item list scrolling down, and
 * character lists are ignored.
 */
package text.rolling.strategy

import com.yy.mobile.rollingtextview.strategy.Direction

class SingleCharStrategy : BaseStrategy() {

    override fun pickDirection(
        currentChar: Char,
        nextChar: Char,
        index: Int,
        current: Iterable<Char>?
    ): Pair<List<Char>, Direction> {
        return listOf(nextChar) to Direction.SCROLL_DOWN
    }
}
