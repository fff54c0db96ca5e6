/*
 * Timer that RunningState posts for a request's delay; when it runs, it force-closes the current
 * request.
 */
package mutex.manager.state

class TimeoutRunnable(val owner: RunningState) : Runnable {
    override fun run() {
        owner.forceClose()
    }
}
