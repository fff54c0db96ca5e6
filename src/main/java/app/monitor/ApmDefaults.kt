package app.monitor

/**
 * The defaults the APM config falls back on: the SDK's own.
 */
object ApmDefaults
