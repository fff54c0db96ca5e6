/*
 * Receives keyboard shown or hidden changes from KeyboardVisibilityListener.
 */
package app.keyboard

//底层键盘管理接口
interface KeyboardVisibilityCallback {
    fun onKeyboardVisibilityChanged(visible: Boolean)
}
