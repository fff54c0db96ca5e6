/*
 * Chooses the characters to roll through by their order in a shared character list. Equal
 * characters give one item. Characters with no common list give both characters. Otherwise the
 * inclusive slice between them scrolls down when moving forward and scrolls up, reversed, when
 * moving back.
 */
package text.rolling.strategy

import com.yy.mobile.rollingtextview.strategy.Direction

open class OrderedRangeStrategy : BaseStrategy() {
    override fun pickDirection(
        currentChar: Char,
        nextChar: Char,
        index: Int,
        current: Iterable<Char>?
    ): Pair<List<Char>, Direction> {
        return when {
            currentChar == nextChar -> {
                listOf(nextChar) to Direction.SCROLL_DOWN
            }
            current == null -> {
                listOf(currentChar, nextChar) to Direction.SCROLL_DOWN
            }
            else -> {
                // Example over "0123456789": '2'→'5' gives [2,3,4,5] scrolling down, and '5'→'2'
                // slices 2..5 and reverses it to [5,4,3,2] scrolling up.
                val from = current.indexOf(currentChar)
                val to = current.indexOf(nextChar)
                if (from < to) {
                    current.sliceRange(from, to) to Direction.SCROLL_DOWN
                } else {
                    current.sliceRange(to, from).asReversed() to Direction.SCROLL_UP
                }
            }
        }
    }

    /**
     * Both bounds are inclusive. If start is greater than end, the result is empty.
     */
    fun <T> Iterable<T>.sliceRange(start: Int, end: Int): List<T> {
        val result = arrayListOf<T>()
        this.forEachIndexed { index, item ->
            if (index in start..end) {
                result += item
            }
        }
        return result
    }
}
