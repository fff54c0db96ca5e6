/*
 * Decides whether the soft keyboard is showing by comparing the window's visible frame with the
 * root view height, offset by the content view's top on screen. When a keyboard height is detected
 * and it differs from KeyboardConfig.actualHeight, the height is saved to shared preferences and
 * to KeyboardConfig.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.KeyboardConfig
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult

object ContentViewHelper {

    fun getContentView(activity: Activity): ViewGroup {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(activity),this,null,false,15271)
        if (proxy.isSupported) return proxy.result as ViewGroup
        return activity.findViewById(android.R.id.content)
    }

    fun getRootView2(activity: Activity): View {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(activity),this,null,false,15274)
        if (proxy.isSupported) return proxy.result as View
        return getContentView(activity).rootView
    }

    //可见区域以外的高度超过屏幕高度15%时视为键盘弹起，并记录键盘高度
    fun isKeyboardVisible(activity: Activity): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(activity),this,null,false,15270)
        if (proxy.isSupported) return proxy.result as Boolean
        val rect = Rect()
        val rootView = getRootView2(activity)
        rootView.getWindowVisibleDisplayFrame(rect)
        val location = IntArray(2)
        getContentView(activity).getLocationOnScreen(location)
        val screenHeight = rootView.rootView.height
        // Hidden height is the root height minus the visible frame height minus the content view's
        // top offset; for example, root 2000, visible 1100 and top 80 give 820.
        val keyboardHeight = screenHeight - rect.height() - location[1]
        LogDelegator.d("KeyboardVisibilityEvent", "isKeyboardVisible height $keyboardHeight  screenHeight $screenHeight")
        // Fifteen percent of a 2000-pixel root is 300, so the 820 above counts as a keyboard.
        val threshold = screenHeight * 0.15
        if (keyboardHeight > threshold
            && !PatchProxy.proxy(arrayOf<Any?>(activity, keyboardHeight), null, null, true, 14493).isSupported
            && KeyboardConfig.actualHeight != keyboardHeight
        ) {
            // Written only when the height is above the threshold and has changed, so repeated
            // layouts with the same keyboard leave the preferences alone.
            val editor = activity.getSharedPreferences("keyboard.info", Context.MODE_PRIVATE).edit()
            editor.putInt("sp.key.keyboard.actualheight", keyboardHeight)
            editor.apply()
            KeyboardConfig.actualHeight = keyboardHeight
        }
        return keyboardHeight > threshold
    }
}
