/*
 * Bundles an optional network-state provider and user-tag provider, both null by default.
 */
package app.info.network

data class QualityConfig(
    val networkStateProvider: NetworkStateProvider? = null,
    val userTagProvider: UserTagProvider? = null,
)
