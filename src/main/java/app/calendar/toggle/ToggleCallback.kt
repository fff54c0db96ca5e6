package app.calendar.toggle

/**
 * Toggle callback
 */
interface ToggleCallback {
    /**
     * Toggle show callback
     */
    fun onShow()

    /**
     * Toggle hide callback
     */
    fun onHide()
}
