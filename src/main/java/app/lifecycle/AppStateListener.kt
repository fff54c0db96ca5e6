/*
 * Callbacks fired when the app moves between foreground and background.
 */
package app.lifecycle

/**
 * App前后台切换的监听
 */
interface AppStateListener {

    fun onBackground()

    fun onForeground()

}
