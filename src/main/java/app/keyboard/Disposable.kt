/*
 * Declares one release step, which WeakLayoutListenerRemover implements.
 */
package app.keyboard

interface Disposable {
    fun dispose()
}
