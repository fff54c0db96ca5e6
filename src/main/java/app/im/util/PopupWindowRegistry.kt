package app.im.util

import android.widget.PopupWindow
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Values are weak references, so get() may return null once a window has been collected.
 */
object PopupWindowRegistry {
    init {
        HashMap<Any, Any>(8)
    }

    /**
     * Popup windows registered by an integer key, held weakly.
     */
    @JvmField
    val popupWindows: MutableMap<Int, WeakReference<PopupWindow>> = HashMap(8)

    /** Keeps a shown popup window, by its hash, while it is shown. */
    @JvmStatic
    fun register(popupWindow: PopupWindow) {
        popupWindows[popupWindow.hashCode()] = WeakReference(popupWindow)
    }
}
