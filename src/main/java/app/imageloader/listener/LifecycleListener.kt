package app.imageloader.listener

/**
 * Hears the image loader's life: its start-up, then each request's state by the request's source.
 */
interface LifecycleListener {
    fun onInit()

    fun onCreate(url: Any?)

    fun onStart(url: Any?)

    fun onResume(url: Any?)

    fun onPause(url: Any?)

    fun onStop(url: Any?)

    fun onDestroy(url: Any?)

    fun onRelease(url: Any?)
}
