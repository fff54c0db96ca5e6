/*
 * Item decoration that gives every RecyclerView item except the first a fixed left offset.
 */
package app.im.settings.click

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy

class LeftIndentDecoration(private val indent: Float) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val proxy = PatchProxy.proxy(
            arrayOf(outRect, view, parent, state),
            this,
            null,
            false,
            10851
        )
        if (proxy.isSupported) {
            return
        }

        // Only adapter position 0 keeps zero offsets; a view reporting NO_POSITION is still
        // indented.
        if (parent.getChildAdapterPosition(view) == 0) {
            return
        }

        // toInt truncates and no density conversion is applied, so an indent of 15.9 gives 15
        // pixels.
        outRect.left = indent.toInt()
    }
}
