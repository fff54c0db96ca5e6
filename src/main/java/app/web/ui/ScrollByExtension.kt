/*
 * Hooks into the WebView container's over-scroll events to decide whether parent views may take
 * the current touch gesture. The decision reads the shared scrollState, whose offsetX is written
 * by ScrollTouchListener. With no scrollState set, the listener only logs and forwards to the
 * superclass.
 */
package app.web.ui

import app.gecko2.response.ResponseState
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.webx.core.webview.WebViewContainer
import com.bytedance.webx.event.EventManager

class ScrollByExtension : ResponseState<WebViewContainer>() {
    /**
     * Must be set for the listener to change touch handling; while null, interception is left
     * untouched.
     */
    var scrollState: ScrollState? = null
    override fun attachProvider(state: ResponseState.Provider<*>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, null, false, 17097).isSupported) {
            return
        }
        // Passes scrollListener to EventManager.c with the event name onOverScrolled and the value
        // 9000.
        EventManager.c(extendable, "onOverScrolled", scrollListener, 9000)
    }

    private val scrollListener = object : WebViewContainer.a_2() {
        // Receives the scroll values and two clamped flags, sets whether parents may intercept
        // touches, then forwards to the superclass.
        override fun U(scrollx: Int, scolly: Int, clampedX: Boolean, clampedY: Boolean) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        scrollx, scolly,
                        (if (clampedX) 1 else 0).toByte(), (if (clampedY) 1 else 0).toByte()
                    ), this, null, false, 17096
                ).isSupported
            ) {
                return
            }
            LogDelegator
                .d("ScrollByExtension", "onOverScrolled scrollx $scrollx scolly $scolly clampedX $clampedX clampedY $clampedY")
            scrollState?.let {
                // A patch on scrollState can replace the decision below.
                if (!PatchProxy.proxy(
                        arrayOf<Any?>(
                            scrollx, scolly,
                            (if (clampedX) 1 else 0).toByte(), (if (clampedY) 1 else 0).toByte()
                        ), it, null, false, 17098
                    ).isSupported
                ) {
                    // Example: a rightward drag of 120 px with clampedX true lets the parent
                    // intercept; the same drag with both flags false keeps the gesture in the
                    // WebView.
                    if (it.offsetX > 80f && clampedX) {
                        it.webView?.requestDisallowInterceptTouchEvent(false)
                    } else if (clampedY) {
                        // Any vertical clamp releases the gesture, whatever the horizontal offset.
                        it.webView?.requestDisallowInterceptTouchEvent(false)
                    } else {
                        it.webView?.requestDisallowInterceptTouchEvent(true)
                    }
                    LogDelegator
                        .d("ScrollHelper", "onOverScrolled scrollx $scrollx scolly $scolly clampedX $clampedX clampedY $clampedY")
                }
            }
            // super.U runs on every call, including when no scrollState is set.
            super.U(scrollx, scolly, clampedX, clampedY)
        }

        override fun owner(): ResponseState<*> {
            return this@ScrollByExtension
        }

    }
}
