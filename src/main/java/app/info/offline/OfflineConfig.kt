/*
 * Describes offline data setup: access key, directory, app and device ids, and path patterns for
 * the main channel and each source channel.
 */
package app.info.offline

interface OfflineConfig {
    val accessKey: String
    val offlineDir: String
    val appId: Int
    val deviceId: String
    val channelName: String
    val pathsPattern: String
    val sourceConfigs: List<ChannelOfflineDataSourceConfig>

    data class ChannelOfflineDataSourceConfig(
        val channelName: String,
        val pathsPattern: String
    )
}
