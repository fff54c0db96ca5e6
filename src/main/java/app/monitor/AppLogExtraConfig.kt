package app.monitor

/**
 * The log's extra config: the SDK's defaults.
 */
class AppLogExtraConfig
