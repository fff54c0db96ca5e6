/*
 * Strips characters outside a fixed set of allowed ranges from inserted text and returns the
 * remaining characters in place of the inserted range.
 */
package app.classmanagement

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class ClassNameInputFilter(val owner: Any): InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int,
    ): CharSequence? {
        val sb = StringBuffer()
        // A pure deletion has start equal to end, so an empty buffer is returned.
        if (start < end) {
            for (i in start until end) {
                // Each UTF-16 unit is tested on its own, so surrogate halves (0xD800–0xDFFF) and
                // 0xFFFE/0xFFFF are dropped.
                val codePoint = source[i].code
                // 只保留允许范围内的字符
                if (
                        source[i].code == 0 || (
                                source[i].code == 0x9 || source[i].code == 0xA ||
                                        source[i].code == 0xD
                                )
                        || (source[i].code in 0x20..0xD7FF) || (source[i].code in 0xE000..0xFFFD)
                        || (codePoint in 0x10000..0x10FFFF)
                ) {
                    sb.append(source[i])
                }
            }
        }
        // Styled input gets its spans copied onto the filtered text when no character was dropped.
        return if (source is Spanned && sb.length == end - start) {
            val sp = SpannableString(sb)
            // Spans are copied only when nothing was dropped, so source offsets still line up with
            // the new text starting at 0.
            TextUtils.copySpansFrom(source, start, end, null, sp, 0)
            sp
        } else {
            sb
        }
    }

}
