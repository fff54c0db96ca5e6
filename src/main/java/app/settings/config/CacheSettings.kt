/*
 * Holds cache settings that Gson fills from "expiration_date" and "lru_cache_size"; both start as
 * null.
 */
package app.settings.config

import com.google.gson.annotations.SerializedName

class CacheSettings {

    @SerializedName("expiration_date")
    val expirationDate: Float? = null

    @SerializedName("lru_cache_size")
    val lruCacheSize: Int? = null
}
