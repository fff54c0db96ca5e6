@file:JvmName("a_2")

package m.x

import java.io.EOFException
import m.e_2
import m.n_2
import m.r

/** Lowercase hexadecimal digits as UTF-8 bytes. */
@JvmField
val a: ByteArray = "0123456789abcdef".toByteArray()

/** Reads the line that ends at [newline] and consumes its '\n' or '\r\n' terminator. */
@Throws(EOFException::class)
fun e_2.a(newline: Long): String {
    return if (newline > 0 && this.t(newline - 1) == '\r'.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = this.o(newline - 1L)
        this.e0(2L)
        result

    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = this.o(newline)
        this.e0(1L) // Skip '\n'.
        result
    }
}

/**
 * Walks the trie of [options] over the buffered bytes and returns the index of the longest
 * matching option, or -1 if none matches. When [selectTruncated] is set, -2 is returned if the
 * buffered bytes end before a match could be completed.
 */
fun e_2.b(
    options: n_2,
    selectTruncated: Boolean
): Int {
    val head = this.a ?: return if (selectTruncated) -2 else -1

    var bytes = head.a
    var pos = head.b
    var limit = head.c
    val trie = options.b

    var segment: r? = head
    var triePos = 0
    var result = -1

    traverseTrie@ while (true) {
        val node = trie[triePos++]
        val optionIndex = trie[triePos++]
        if (optionIndex != -1) {
            result = optionIndex
        }

        if (segment == null) {
            break@traverseTrie
        }

        val next: Int
        if (node < 0) {
            // Scan node: the following -node bytes must all match in order.
            val scanEnd = triePos + -1 * node
            while (true) {
                val b = bytes[pos++].toInt() and 0xff
                if (b != trie[triePos++]) {
                    return result
                }
                val end = triePos == scanEnd
                if (pos == limit) {
                    segment = segment!!.f!!
                    pos = segment.b
                    bytes = segment.a
                    limit = segment.c
                    if (segment === head) {
                        if (!end) {
                            break@traverseTrie
                        }
                        segment = null // No more bytes to read after this node.
                    }
                }
                if (end) {
                    next = trie[triePos]
                    break
                }
            }
        } else {
            // Select node: node candidate bytes, followed by the next step for each of them.
            val c = bytes[pos++].toInt() and 0xff
            val selectEnd = triePos + node
            while (true) {
                if (triePos == selectEnd) {
                    return result
                }
                if (c == trie[triePos]) {
                    next = trie[triePos + node]
                    break
                }
                triePos++
            }
            if (pos == limit) {
                segment = segment.f!!
                pos = segment.b
                bytes = segment.a
                limit = segment.c
                if (segment === head) {
                    segment = null
                }
            }
        }

        // A non-negative step is a matched option, a negative one points to the next trie node.
        if (next >= 0) {
            return next
        }
        triePos = -next
    }

    return if (selectTruncated) -2 else result
}
