package app.classgroup.create

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

/**
 * 清除换行符
 */
class NewlineStripFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // A new sequence is always returned, never null, so the input is replaced even when it has
        // no newline.
        val buffer = StringBuffer()
        for (index in start until end) {
            val c = source[index]

            // Only '\n' is dropped. '\r' and all other characters are kept.
            if (c != 10.toChar()) {
                buffer.append(c)
            }
        }

        // Spanned input with no newline removed keeps its spans on the result; otherwise the buffer is returned as is.
        if (source is Spanned && buffer.length == end - start) {
            val result = SpannableString(buffer)
            TextUtils.copySpansFrom(source, start, end, null, result, 0)
            return result
        }

        return buffer
    }
}
