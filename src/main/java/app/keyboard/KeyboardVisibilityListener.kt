/*
 * On each global layout, asks ContentViewHelper whether the keyboard is visible and calls the
 * callback only when the answer differs from the previous one.
 */
package app.keyboard

import android.app.Activity
import android.view.ViewTreeObserver
import com.bytedance.hotfix.PatchProxy

class KeyboardVisibilityListener(private val activity: Activity, private val callback: KeyboardVisibilityCallback) : ViewTreeObserver.OnGlobalLayoutListener {



    /**
     * Starts false, so a keyboard that is hidden at the first layout produces no callback.
     */
    private var keyboardShown: Boolean = false

    override fun onGlobalLayout() {
        if (PatchProxy.proxy(arrayOf(),this,null,false,15266).isSupported) return

        var isShown = ContentViewHelper.isKeyboardVisible(activity)


        if (isShown == keyboardShown) {
            return
        }

        keyboardShown = isShown


        callback.onKeyboardVisibilityChanged(isShown)
    }


}
