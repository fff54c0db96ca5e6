/*
 * Declares what a rolling-text strategy provides. It locates a position in a character list from
 * animation progress and picks the character sequence and scroll direction for one index. It also
 * has reset and notifyChange hooks.
 */
package text.rolling.strategy

import app.rolling.text.NextProgress
import app.rolling.text.PreviousProgress
import com.yy.mobile.rollingtextview.strategy.Direction

interface RollingStrategy {

    fun locate(
        progress: PreviousProgress,
        position: Int,
        charLists: List<List<Char>>,
        charListsSize: Int
    ): NextProgress

    fun resolvePair(
        current: CharSequence,
        next: CharSequence,
        index: Int,
        charLists: List<Collection<Char>>
    ): Pair<List<Char>, Direction>

    fun reset()

    fun notifyChange(current: CharSequence, next: CharSequence, charLists: List<Collection<Char>>)
}
