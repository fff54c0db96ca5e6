package app.monitor

/**
 * The collector the crash SDK is handed with the ALog directory, so crash reports can carry the
 * log files.
 */
object LogCollectorHolder
