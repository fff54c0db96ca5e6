package text.link.span

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import java.util.regex.Pattern

object LinkifyHelper {

    fun linkify(
        sequence: CharSequence,
        linkTextColor: Int,
        linkClickListener: LinkSpan.LinkClickListener?,
        linkCallback: (() -> Unit)? = null
    ): Spannable {
        return SpannableString.valueOf(sequence).apply {
            // With an empty scheme prefix, each span's URL is the matched text unchanged.
            Linkify.addLinks(this, Pattern.compile(LinkPatterns.pattern), "")

            getSpans(0, length, URLSpan::class.java)?.apply {
                // linkCallback fires once, and only when at least one link was found.
                if (isNotEmpty()) linkCallback?.invoke()

                forEach { span ->
                    val start = getSpanStart(span)
                    val end = getSpanEnd(span)

                    // Each URLSpan is replaced by a LinkSpan over the same range, so clicks reach
                    // linkClickListener instead of the URLSpan's own handling.
                    removeSpan(span)
                    setSpan(
                        LinkSpan(span.url, linkTextColor, linkClickListener),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    // Prefixes "https://" to links that do not start with http, ftp or file
    private fun String.getTrustedUrl(): String {
        return if (indexOf("http") != 0 && indexOf("ftp") != 0 && indexOf("file") != 0) "https://" + this else this
    }

    class LinkSpan(
        private val url: String,
        private val linkTextColor: Int,
        private val linkClickListener: LinkClickListener?
    ): ClickableSpan() {

        interface LinkClickListener {
            fun onUrlLinkClick(url: String)
        }

        override fun onClick(widget: View) {
            // Without a listener, the click does nothing.
            linkClickListener?.onUrlLinkClick(url.getTrustedUrl())
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = linkTextColor
            ds.isUnderlineText = false
        }
    }
}
