package app.monitor

/**
 * The memory widget's dump-and-shrink settings: the widget's own defaults.
 */
object MemoryDumpConfig
