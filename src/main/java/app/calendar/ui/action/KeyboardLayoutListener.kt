/*
 * Keeps the count layout just above the soft keyboard in AddAttendeeFragment. On each global
 * layout pass it reads the window's visible frame and takes the root view's height minus the
 * visible height as the keyboard height. When that differs from the stored layoutHeight, it saves
 * the new value and applies it as the count layout's bottom margin.
 */
package app.calendar.ui.action

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment

class KeyboardLayoutListener(private val fragment: AddAttendeeFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(fragment),
                null,
                null,
                true,
                2154
            ).isSupported
        ) {
            return
        }
        val r = Rect()
        fragment.binding.root.getWindowVisibleDisplayFrame(r)
        // Example: a root height of 2000 px with a visible frame from 0 to 1200 gives a keyboard
        // height of 800 px, which becomes the bottom margin.
        val visibleHeight = r.bottom - r.top
        val keyboardHeight = fragment.binding.root.getHeight() - visibleHeight
        // Layout passes run often, so this check avoids resetting the margin, and triggering
        // another layout, when nothing has changed.
        if (fragment.layoutHeight != keyboardHeight) {
            fragment.layoutHeight = keyboardHeight
            val params =
                fragment.binding.countLayout.getLayoutParams() as ConstraintLayout.LayoutParams
            params.bottomMargin = keyboardHeight
            fragment.binding.countLayout.layoutParams = params
        }
    }
}
