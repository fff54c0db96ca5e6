/*
 * Movement method for TextViews that handles links itself. On touch down over a clickable span, it
 * selects the span's text and records the time. On touch up, it clicks the span only if the
 * release came within the long-press timeout. Taps outside links go to the nearest clickable
 * ancestor when the TextView has no click listener. One shared instance and lastTouchTime serve
 * every widget.
 */
package text.link.span

import android.os.Handler
import android.os.Looper
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView

class LinkTouchMethod : LinkMovementMethod() {
    companion object {
        val instance = LinkTouchMethod()

        private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Set on each DOWN over a link and read on the next UP, whichever widget it came from.
         */
        private var lastTouchTime = 0L
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_DOWN
        ) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Removing padding and adding scroll turns view coordinates into layout coordinates,
            // so a scrolled text still maps to the right line and offset.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val links = buffer.getSpans(off, off, ClickableSpan::class.java)

            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    // Example: with a 500 ms timeout, an UP 300 ms after DOWN clicks the link, but
                    // one 700 ms after does not; the event is consumed either way.
                    if (System.currentTimeMillis() - lastTouchTime < longPressTimeout) {
                        links[0].onClick(widget)
                    }
                } else {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0])
                    )
                    lastTouchTime = System.currentTimeMillis()
                }
                return true
            } else if (action == MotionEvent.ACTION_UP) {
                if (!widget.hasOnClickListeners()) {
                    // Forward the click to the nearest ancestor that has a click listener
                    var parent = widget.parent
                    // Stops at the first ViewGroup with a click listener, or at a parent that is
                    // not a ViewGroup, in which case no click is performed.
                    while (parent is ViewGroup && !parent.hasOnClickListeners()) {
                        parent = parent.getParent()
                    }

                    if (parent is ViewGroup) parent.performClick()
                }
            }
            Selection.removeSelection(buffer)
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
