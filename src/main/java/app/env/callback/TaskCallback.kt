/*
 * Callback with separate no-argument success and failure notifications.
 */
package app.env.callback

interface TaskCallback {

    fun success()

    fun onFailure()
}
