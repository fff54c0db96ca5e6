/*
 * Holds one business's channel bindings, preload configs and fallback configs, each kept in
 * insertion order without duplicates.
 */
package app.util.holder

class ChannelGroup {
    val bindings = LinkedHashSet<GeckoChannelState>()
    val preloads = LinkedHashSet<ChannelCacheConfig>()
    val fallbacks = LinkedHashSet<ChannelCacheConfig>()
}
