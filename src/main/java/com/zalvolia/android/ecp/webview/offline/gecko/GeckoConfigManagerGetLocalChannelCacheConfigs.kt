/*
 * Returns the preload cache configs of a channel group. A hook may supply the list; otherwise the
 * group's preloads are copied under the group's lock.
 */
package com.zalvolia.android.ecp.webview.offline.gecko

import app.util.holder.ChannelCacheConfig
import app.util.holder.ChannelGroup
import app.util.holder.GeckoChannelState as GeckoClientProxy
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object GeckoConfigManagerGetLocalChannelCacheConfigs :
    Function1<ChannelGroup, List<ChannelCacheConfig>> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(channelGroup: ChannelGroup): List<ChannelCacheConfig> {
        val result = PatchProxy.proxy(
            arrayOf(channelGroup),
            this,
            changeQuickRedirect,
            false,
            16887
        )
        // The same group object passed to the hook is the one locked and read below, so both paths
        // read from the one group.
        if (result.isSupported) {
            return result.result as List<ChannelCacheConfig>
        }
        // The result is a fresh ArrayList copy, so changes made by callers never reach the group's
        // preloads.
        return synchronized(channelGroup) { ArrayList(channelGroup.preloads) }
    }
}
