/*
 * Gives default rolling-text behaviour. locate maps an animation progress fraction onto an index
 * and offset within one character list. resolvePair right-aligns the current and next strings and
 * finds a character list that holds both characters at an index. It then passes them to
 * pickDirection, which subclasses supply. reset and notifyChange do nothing here.
 */
package text.rolling.strategy

import app.rolling.text.NextProgress
import app.rolling.text.PreviousProgress
import com.yy.mobile.rollingtextview.strategy.Direction
import kotlin.math.max

abstract class BaseStrategy : RollingStrategy {

    override fun locate(
        progress: PreviousProgress,
        position: Int,
        charLists: List<List<Char>>,
        charListsSize: Int
    ): NextProgress {
        // Example: with an 11-character list and progress 0.35, scaledPosition is 10 × 0.35 = 3.5.
        // That gives index 3 and offset 0.5.
        val nextPosition = charLists[position].size - 1
        val scaledPosition = nextPosition * progress.progress
        val intPart = scaledPosition.toInt()
        val floatPart = scaledPosition - intPart
        val nextOffset = if (floatPart >= 0) floatPart * 1.0 - 0.0 else 0.0
        return NextProgress(intPart, nextOffset, progress.progress)
    }

    override fun reset() {
        // do nothing
    }

    override fun notifyChange(
        current: CharSequence,
        next: CharSequence,
        charLists: List<Collection<Char>>
    ) {
        // do nothing
    }

    override fun resolvePair(
        current: CharSequence,
        next: CharSequence,
        index: Int,
        charLists: List<Collection<Char>>
    ): Pair<List<Char>, Direction> {
        val length = max(current.length, next.length)
        val currentOffset = length - current.length
        val nextOffset = length - next.length
        val currentChar = if (index >= currentOffset) current[index - currentOffset] else 0.toChar()
        val nextChar = if (index >= nextOffset) next[index - nextOffset] else 0.toChar()
        val inSameRange =
            charLists.find { it.contains(currentChar) && it.contains(nextChar) }
        return pickDirection(currentChar, nextChar, index, inSameRange)
    }

    abstract fun pickDirection(
        currentChar: Char,
        nextChar: Char,
        index: Int,
        current: Iterable<Char>?
    ): Pair<List<Char>, Direction>
}
