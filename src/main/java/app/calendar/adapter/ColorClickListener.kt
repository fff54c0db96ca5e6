/*
 * Handles a tap on a color swatch. Unless PatchProxy reports support for the adapter-level call,
 * it hides the mark on the swatch at selectedIndex, stores the tapped position and shows the mark
 * there. It then calls onDismiss with the position and onChoose, even when that highlight step was
 * skipped.
 */
package app.calendar.adapter

import android.view.View
import app.animation.gone
import app.animation.visible
import com.bytedance.hotfix.PatchProxy

class ColorClickListener(
    val adapter: ColorAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(adapter, position, view), null, null, true, 1004).isSupported) return
        if (!PatchProxy.proxy(arrayOf<Any?>(position), adapter, null, false, 1007).isSupported) {
            val recyclerView = adapter.recyclerView
            // A selectedIndex of -1 means nothing is marked yet, so there is no earlier swatch to
            // hide.
            if (adapter.selectedIndex != -1) {
                (recyclerView.findViewHolderForLayoutPosition(adapter.selectedIndex) as ColorAdapter.ColorViewHolder).selectedImage.gone()
                adapter.selectedIndex = position;
                (recyclerView.findViewHolderForLayoutPosition(position) as ColorAdapter.ColorViewHolder).selectedImage.visible()
            } else {
                adapter.selectedIndex = position;
                (recyclerView.findViewHolderForLayoutPosition(position) as ColorAdapter.ColorViewHolder).selectedImage.visible()
            }
        }

        adapter.onDismiss(position)
        adapter.onChoose?.invoke()
    }
}
