/*
 * Builds display text for a name, colouring the first case-insensitive match of the search key.
 */
package app.classmanagement.state

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor

data class RichTextName(
    val name: String?,
    val searchKey: String?
) {
    fun highlightSearchKey(): SpannableString {
        // A null name gives empty text, and no span is set.
        val text = SpannableString(name ?: "")
        searchKey?.let {
            name?.let {
                // Case is ignored, so key "ab" in "xABy" gives startIndex 1 and colours indices 1
                // up to 3.
                val startIndex = name.indexOf(searchKey, 0, true)
                if (startIndex >= 0) {
                    text.setSpan(
                        ForegroundColorSpan(R.color.ecp_common_primary_6.getColor()),
                        startIndex,
                        startIndex + searchKey.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return text
    }
}
