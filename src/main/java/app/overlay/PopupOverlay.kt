package app.overlay

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * An add/remove button laid over the screen above an app's icon (with a copy of the icon), as the
 * caller places them in [rootLayout]; its [listener] hears which action was chosen and when the
 * overlay goes.
 */
class PopupOverlay {
    var anchorView: View? = null
    var context: Context? = null
    var iconWidth = 0
    var iconHeight = 0
    var isAdd = false
    var listener: PopupListener? = null
    var rootLayout: FrameLayout? = null

    interface PopupListener {
        fun onShow()
        fun onHide()
        fun onDismiss()
    }

    class Builder {
        val popup = PopupOverlay()
    }

    /** A measure spec for a layout size: exact for a size, unbounded for wrap/match content. */
    fun measureSpec(size: Int): Int = if (size >= 0) {
        View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    } else {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }

    /** Takes the overlay's views (any overlay's) off the screen; unless silent, the listener hears it. */
    fun dismiss(silent: Boolean) {
        val root = rootLayout ?: return
        listOf(root.findViewWithTag<View>("ANCHOR_VIEW_TAG"), root.findViewWithTag<View>("BUTTON_TAG"))
            .forEach { it?.let(root::removeView) }
        if (!silent) listener?.onDismiss()
    }
}
