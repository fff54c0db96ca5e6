/*
 * Declares resume, pause and destroy callbacks for implementers to receive.
 */
package app.tracker.api

interface LifecycleListener {
    fun onResume()

    fun onPause()

    fun onDestroy()
}
