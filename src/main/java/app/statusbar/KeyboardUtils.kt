package app.statusbar

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardUtils {
    /** The keyboard's height as last found, 0 while unknown. */
    @JvmStatic
    var keyboardHeight = 0

    /** How far the keyboard covers the activity's window now: the window below its visible frame. */
    @JvmStatic
    fun calculateKeyboardHeight(activity: Activity): Int {
        val frame = android.graphics.Rect()
        val root = activity.window.decorView
        root.getWindowVisibleDisplayFrame(frame)
        return (root.height - frame.bottom).coerceAtLeast(0)
    }

    /** Hides the keyboard of the window that has focus in context, when context is an activity. */
    @JvmStatic
    fun hideKeyboard(context: Context?) {
        val view = (context as? Activity)?.currentFocus ?: (context as? Activity)?.window?.decorView
        hideKeyboard(context, view?.windowToken)
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, windowToken: IBinder?) {
        if (context == null || windowToken == null) return
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
