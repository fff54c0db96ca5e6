// Stand-in for the JS bridge SDK: a call as its privilege checks see it.
package app.bridge

/**
 * A page's bridge call as the privilege checks see it: the page url and the privilege it needs,
 * which the auth rules may change.
 */
class BridgeRequest(
    @JvmField val url: String?,
    @JvmField var privilege: String?,
)
