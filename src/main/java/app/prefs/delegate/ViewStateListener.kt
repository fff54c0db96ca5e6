/*
 * Two callbacks an implementer receives on being shown or hidden.
 */
package app.prefs.delegate

interface ViewStateListener {
    fun onShow()
    fun onHide()
}
