package app.monitor

/**
 * Retries the ALog collector hookup once the log manager had time to start.
 */
object DelayedALogInit : Runnable {
    override fun run() {
        MonitorHelper.initALogCollector()
    }
}
