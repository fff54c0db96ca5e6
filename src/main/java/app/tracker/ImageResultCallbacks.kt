package app.tracker

/**
 * The image result callbacks' default bodies, which the launcher's callbacks call first: a load
 * result needs no tracking of its own.
 */
object ImageResultCallbacks {

    @JvmStatic
    fun onImageFailed(callback: Any, url: String?, exception: Exception?) {
    }

    @JvmStatic
    fun onImageSuccess(callback: Any, url: String?) {
    }
}
