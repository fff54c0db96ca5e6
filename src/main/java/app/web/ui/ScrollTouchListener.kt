/*
 * Tracks one touch gesture on the WebView. ACTION_DOWN records the start point in the shared float
 * refs and resets scrollState's offsets. Each ACTION_MOVE recomputes the offsets and lets parents
 * intercept only for a mostly rightward drag past 80 px. ScrollByExtension reads the offsets this
 * listener writes when the page over-scrolls.
 */
package app.web.ui

import android.view.MotionEvent
import android.view.View
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import kotlin.jvm.internal.Ref

/**
 * The start refs come from outside, so the down point survives between calls.
 */
class ScrollTouchListener(
    val startXRef: Ref.FloatRef,
    val startYRef: Ref.FloatRef,
    val scrollState: ScrollState
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val proxy =
            PatchProxy.proxy(arrayOf<Any?>(startXRef, startYRef, scrollState, v, event), null, null, true, 17100)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        LogDelegator.d("ScrollHelper", "touch event $event")
        // Other actions, such as ACTION_UP, leave the offsets as they were last set.
        when (event.action) {
            // Each gesture starts by keeping touches in the WebView until a move decides
            // otherwise.
            MotionEvent.ACTION_DOWN -> {
                startXRef.element = event.x
                startYRef.element = event.y
                scrollState.offsetX = 0F
                scrollState.offsetY = 0F
                scrollState.webView?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Offsets are relative to the down point; a positive X means the finger moved
                // right.
                scrollState.offsetX = event.x - startXRef.element
                scrollState.offsetY = event.y - startYRef.element
                LogDelegator
                    .d("ScrollHelper", "onOverScrolled offsetX ${scrollState.offsetX} offsetY ${scrollState.offsetY} ")
                // Example: dx 100 with dy 30 releases the gesture to the parent, and dx 100 with
                // dy 150 keeps it. An upward drag makes dy negative, so dx 90 with dy -200 also
                // releases it.
                if (scrollState.offsetX > scrollState.offsetY && scrollState.offsetX > 80f) {
                    scrollState.webView?.requestDisallowInterceptTouchEvent(false)
                } else {
                    scrollState.webView?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Returning false leaves the event to the view's own handling.
        return false
    }
}
