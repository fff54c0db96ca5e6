/*
 * Handles uncaught exceptions with a callback whose body takes no action.
 */
package app.crash2

class CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
    }
}
