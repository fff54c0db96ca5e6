/*
 * Strips characters outside the listed ranges from text entered into a
 * CreatePersonalVersionActivity field. As an InputFilter, it rebuilds the inserted slice from the
 * allowed characters and keeps the source spans only when nothing was removed.
 */
package app.main.frame.actions

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity

internal class InvalidCharFilter(activity: CreatePersonalVersionActivity) : InputFilter {

    private val activity = activity

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = PatchProxy.proxy(arrayOf<Any?>(source, start, end, dest, dstart, dend), this, null, false, 11915)
        if (result.isSupported) return result.result as CharSequence?

        val sb = StringBuffer()
        if (start < end) {
            var i = start
            while (i < end) {
                val c = source[i]
                // keep only characters from the allowed ranges
                if (c == '\u0000' || c == '\t' || c == '\n' || c == '\r'
                    || c in ' '..'\ud7ff'
                    || c in '\ue000'..'\ufffd'
                    || c.code in 0x10000..0x10FFFF
                ) {
                    sb.append(c)
                }
                ++i
            }
        }
        // Spans are copied only when every character survived, because their offsets would no
        // longer line up with a shorter string. For example, inserting "ab" keeps both characters
        // and returns them with the source spans, while any dropped character returns the plain
        // buffer.
        if (source is Spanned && sb.length == end - start) {
            val spannable = SpannableString(sb)
            TextUtils.copySpansFrom(
                source as Spanned,
                start,
                end,
                null,
                spannable,
                0
            )
            return spannable
        }
        return sb
    }
}
