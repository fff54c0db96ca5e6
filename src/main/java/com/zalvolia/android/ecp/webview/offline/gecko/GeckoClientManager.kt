package com.zalvolia.android.ecp.webview.offline.gecko

import app.gecko.GeckoClient
import app.util.holder.GeckoWebDataSourceRegistry

/**
 * The offline package clients of the data sources made so far, each with the access key and
 * channel it serves.
 */
object GeckoClientManager {
    class ClientHolder(val client: GeckoClient, val accessKey: String, val channel: String) {
        /** The channels of the access key to check: this holder's one. */
        fun buildCheckRequest(accessKey: String): Map<String, List<String>> = mapOf(accessKey to listOf(channel))
    }

    fun getClientHolders(): List<ClientHolder>? {
        val sources = GeckoWebDataSourceRegistry.dataSourcesByConfig.values.flatten()
        return if (sources.isEmpty()) null else sources.map { ClientHolder(it.geckoClient, it.config.accessKey, it.config.channel) }
    }
}
