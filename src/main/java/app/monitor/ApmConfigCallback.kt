package app.monitor

/**
 * The launch trace config's callback.
 */
object ApmConfigCallback
