/*
 * Adapts a Kotlin lambda into a Runnable that invokes it on each run.
 */
package app.im.readindex

class RunnableTask(val task : () -> Unit): Runnable {
    override fun run() {
        task.invoke()
    }

}
