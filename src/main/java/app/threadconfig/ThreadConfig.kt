package app.threadconfig

/**
 * The configuration handed to the thread pools' init; the pools read nothing from it yet.
 */
class ThreadConfig
