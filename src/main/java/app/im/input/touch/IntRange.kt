/*
 * Mutable start-end pair with value equality; the hash is 31*start+end, so (1,2) hashes to 33, and
 * it changes if either field is reassigned.
 */
package app.im.input.touch

class IntRange(
    var start: Int,
    var end: Int
) {
    override fun equals(other: Any?): Boolean {
        if (other === null) {
            return false
        }
        if (other !is IntRange) {
            return false
        }
        return start == other.start && end == other.end
    }

    override fun hashCode(): Int {
        val result = start
        return 31 * result + end
    }
}
