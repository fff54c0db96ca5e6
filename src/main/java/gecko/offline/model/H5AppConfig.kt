/*
 * Models an H5 app configuration that Gson fills from JSON through the SerializedName keys,
 * including a nested GeckoInfo object. Only the H5 URL is exposed through a getter; toString dumps
 * the fields as JSON, and equals and hashCode cover all twelve fields, comparing the nested
 * GeckoInfo through its own equals and hashCode.
 */
package gecko.offline.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class H5AppConfig {

    @SerializedName("_id")
    private var id: String? = null
    @SerializedName("appId")
    private var appId: String? = null
    @SerializedName("businessId")
    private var businessId: String? = null
    @SerializedName("env")
    private var env: String? = null
    @SerializedName("createAt")
    private var createdAt: Long? = null
    @SerializedName("updateAt")
    private var updatedAt: Long? = null
    @SerializedName("h5Url")
    private var h5Url: String? = null
    @SerializedName("h5Version")
    private var h5Version: String? = null
    @SerializedName("resourcePathRegex")
    private var resourcePathRegex: String? = null
    /**
     * Nullable, so a missing key stays null, compares equal only to another null, and hashes as 0.
     */
    @SerializedName("preloadConfigVersion")
    private var preloadConfigVersion: Int? = null
    /**
     * Gson builds this nested object using GeckoInfo's own field mapping.
     */
    @SerializedName("geckoInfo")
    private var geckoInfo: GeckoInfo? = null
    @SerializedName("h5FallbackUrl")
    private var h5FallbackUrl: String? = null

    /**
     * The only public getter; the other private fields are read only by toString, equals and
     * hashCode.
     */
    fun getH5Url(): String? = h5Url

    override fun toString(): String {
        // Builds a new Gson on each call; with default settings it leaves null fields out of the
        // output and writes geckoInfo as a nested JSON object.
        return Gson().toJson(this).toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is H5AppConfig) return false
        if (id != other.id) return false
        if (appId != other.appId) return false
        if (businessId != other.businessId) return false
        if (env != other.env) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (h5Url != other.h5Url) return false
        if (h5Version != other.h5Version) return false
        if (resourcePathRegex != other.resourcePathRegex) return false
        if (preloadConfigVersion != other.preloadConfigVersion) return false
        // Uses GeckoInfo.equals, which compares field by field, and two null values count as equal
        // here.
        if (geckoInfo != other.geckoInfo) return false
        if (h5FallbackUrl != other.h5FallbackUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + (businessId?.hashCode() ?: 0)
        result = 31 * result + (env?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (h5Url?.hashCode() ?: 0)
        result = 31 * result + (h5Version?.hashCode() ?: 0)
        result = 31 * result + (resourcePathRegex?.hashCode() ?: 0)
        result = 31 * result + (preloadConfigVersion?.hashCode() ?: 0)
        // Uses GeckoInfo.hashCode, which keeps the hash consistent with the equals check above.
        result = 31 * result + (geckoInfo?.hashCode() ?: 0)
        result = 31 * result + (h5FallbackUrl?.hashCode() ?: 0)
        return result
    }
}
