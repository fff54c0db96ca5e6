/*
 * Holds one channel's cache settings: app id, access key, channel name and the URL path patterns
 * its data source matches against.
 */
package app.util.holder

import java.util.regex.Pattern

data class ChannelCacheConfig(
    var geckoAppId: String,
    var accessKey: String,
    var channel: String,
    var pathsPattern: List<Pattern>,
)
