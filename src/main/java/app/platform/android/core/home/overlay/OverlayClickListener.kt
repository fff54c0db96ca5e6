package app.platform.android.core.home.overlay

import android.view.View
import app.overlay.PopupOverlay

/** The overlay's button: adds or removes the app, as the overlay offers, then closes the overlay. */
class OverlayClickListener(private val popup: PopupOverlay) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (popup.isAdd) popup.listener?.onShow() else popup.listener?.onHide()
        popup.dismiss(false)
    }
}
