package app.im.core.listener

/**
 * The IM client's configuration, set once by the app's IM init (IMClient.config).
 */
class ImConfig {
    /** The app's id, which media URL requests carry (0 while the app's IM init sets none). */
    var appId = 0

    /** The IM server's address for the app's environment. */
    var baseUrl: String? = null
    var isRelease = true
    var maxRetry = 0
    var enableLog = false
    var enableCache = false
    var concurrency = 1
    var enableRetry = false
    var enableBatch = false
    var enableDedup = false
    var enableMerge = false
    var enablePrefetch = false
    var queueType = 0
}
