/*
 * Cancels a pending long press on an EditText once a drag leaves the touch slop. Callers must feed
 * every touch event to handleTouchEvent; DOWN stores the start point, and UP or CANCEL rearms the
 * check.
 */
package app.im.input.touch

import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.EditText
import kotlin.math.abs

class EditTextLongPressGuard(
    val editText: EditText
) {
    private var moved: Boolean = false
    private var downX = -1F
    private var downY = -1F

    fun handleTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                moved = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (moved) return
                val touchSlop = ViewConfiguration.get(editText.context).scaledTouchSlop
                // Either axis suffices: with a slop of 8 px, moving 10 px sideways and 0
                // vertically cancels the long press.
                moved = abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop
                if (moved) {
                    editText.cancelLongPress()
                }
            }
        }
    }
}
