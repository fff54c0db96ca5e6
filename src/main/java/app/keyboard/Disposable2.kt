package app.keyboard

interface Disposable2 {
    /**
     * In WeakLayoutListenerRemover, calls after the first do nothing.
     */
    fun dispose()
}
