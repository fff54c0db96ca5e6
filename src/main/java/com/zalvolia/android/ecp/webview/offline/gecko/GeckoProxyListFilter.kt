package com.zalvolia.android.ecp.webview.offline.gecko

import app.util.holder.ChannelGroup
import app.util.holder.GeckoChannelState

/**
 * Picks the channels bound in a group of offline data sources: those whose packages are kept up to
 * date.
 */
internal object GeckoProxyListFilter : (ChannelGroup) -> List<GeckoChannelState> {
    override fun invoke(group: ChannelGroup): List<GeckoChannelState> = group.bindings.toList()
}
