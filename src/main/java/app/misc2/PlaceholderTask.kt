/*
 * A Runnable whose run method does nothing when executed.
 */
package app.misc2

class PlaceholderTask : Runnable {
    override fun run() {
    }
}
