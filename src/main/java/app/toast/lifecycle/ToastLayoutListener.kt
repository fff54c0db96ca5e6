package app.toast.lifecycle

import android.view.View
import com.zalvolia.android.ecp.ui.toast.CenterToastViewHolder
import kotlin.jvm.internal.Ref

/**
 * Once the toast text is laid out, gives the toast the shared vertical padding (kept at the
 * layout's own value while it is 0), then stops listening.
 */
internal class ToastLayoutListener(
    private val verticalPadding: Ref.IntRef,
    private val holder: CenterToastViewHolder
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val padding = verticalPadding.element
        if (padding > 0) {
            val layout = holder.layout
            layout.setPadding(layout.paddingLeft, padding, layout.paddingRight, padding)
        }
    }
}
