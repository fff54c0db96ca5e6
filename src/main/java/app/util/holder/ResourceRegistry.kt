/*
 * Keeps, per channel key, an ordered list of channel groups built from offline data sources, and
 * reads them back flattened. add appends or prepends one new group, putNew replaces the whole list
 * with a single group, and collect maps the groups of one key or of every key into one list. Both
 * add and putNew store a new list rather than changing the stored one in place.
 */
package app.util.holder

import java.util.concurrent.ConcurrentHashMap
import webview.offline.datasource.OfflineDataSourceConstants

internal object ResourceRegistry {
    private val channelGroups = ConcurrentHashMap<String, MutableList<ChannelGroup>>()

    /** The groups of each business, under the name the offline settings service reads them. */
    val configMap: MutableMap<String, MutableList<ChannelGroup>> get() = channelGroups

    fun add(channel: String, res: OfflineDataSourceConstants, prepend: Boolean) {
        // compute runs atomically for one key on a ConcurrentHashMap, so two concurrent adds to
        // the same channel both keep their group.
        channelGroups.compute(channel) { _, list ->
            if (list == null) {
                mutableListOf(buildGroup(res))
            } else {
                // copy on write
                val newList = list.toMutableList()
                if (prepend) {
                    // Prepending puts the newest group first, so collect returns its entries
                    // before those of older groups.
                    newList.add(0, buildGroup(res))
                } else {
                    newList.add(buildGroup(res))
                }
                newList
            }
        }
    }

    fun putNew(channel: String, res: OfflineDataSourceConstants) {// first list
        // Discards every group already stored for this channel.
        channelGroups[channel] = mutableListOf(buildGroup(res))
    }

    // fills a fresh group from the data source's channel sets
    private fun buildGroup(res: OfflineDataSourceConstants) = ChannelGroup().apply {
        bindings.addAll(res.mChannelMap)
        preloads.addAll(res.mPreloadChannels)
        fallbacks.addAll(res.mFallbackChannel)
    }

    fun <T> collect(
        channel: String,
        isAll: Boolean,
        mapper: ChannelGroup.() -> List<T>
    ): List<T>? {
        return if (isAll) {
            buildList {
                channelGroups.values.forEach { groups ->
                    groups.forEach { g ->
                        addAll(mapper(g))
                    }
                }
            }
        } else {
            // Returns null when the channel has no groups, whereas the isAll branch ignores
            // channel and returns an empty list when nothing is stored.
            channelGroups[channel]?.flatMap(mapper)
        }
    }
}
