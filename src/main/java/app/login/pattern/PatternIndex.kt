package app.login.pattern

import java.util.ArrayList
import java.util.regex.Pattern

class PatternIndex constructor(_oriPattern: String) {
    companion object {
        // matches a single digit
        @JvmField
        val DIGIT_PATTERN: Pattern = Pattern.compile("[^{\\D+}\$]")
    }

    val listIndex: List<Int>
    val pattenLength: Int

    init {
        val matcher = DIGIT_PATTERN.matcher(_oriPattern)
        val list = ArrayList<Int>()
        // Each match is one digit character, so toInt() gives 0 to 9. Input with no digits leaves
        // the list empty, sum 0 and offsets empty.
        while (matcher.find()) {
            list.add(matcher.group().toInt())
        }
        pattenLength = list.sum()
        // each entry is the running sum of the digits up to i, plus i
        val offsets = ArrayList<Int>()
        val startIndex = 0
        val endIndex = list.size - 1
        // For digits "3-4-2": list [3,4,2], sum 9, offsets [3, 8, 11].
        for (i in startIndex..endIndex) {
            val index = i + 1
            offsets.add(list.subList(startIndex, index).sum() + i)
        }
        this.listIndex = offsets
    }
}
