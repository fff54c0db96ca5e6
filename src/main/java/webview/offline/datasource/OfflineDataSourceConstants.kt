package webview.offline.datasource

import app.util.holder.ChannelCacheConfig
import app.util.holder.GeckoChannelState

/**
 * The channels an offline data source brings: the ones it keeps up to date, the ones it loads
 * ahead, and the ones it falls back to.
 */
class OfflineDataSourceConstants {
    val mChannelMap = LinkedHashSet<GeckoChannelState>()
    val mPreloadChannels = LinkedHashSet<ChannelCacheConfig>()
    val mFallbackChannel = LinkedHashSet<ChannelCacheConfig>()
}
