/*
 * Wraps a Kotlin lambda as a Runnable that invokes the lambda when run.
 */
package app.mainthread

internal class MainThreadTask(private val task: () -> Unit) : Runnable {

    override fun run() {
        task()
    }

}
