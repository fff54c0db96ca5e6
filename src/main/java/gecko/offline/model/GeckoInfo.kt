/*
 * Models a deployment and channel record that Gson fills from JSON, taking each private field's
 * key from its SerializedName annotation. toString turns the object back into JSON with a fresh
 * Gson, and equals and hashCode both cover all seven fields, so two records with the same values
 * are equal and hash alike.
 */
package gecko.offline.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class GeckoInfo {

    @SerializedName("_id")
    private var id: String? = null
    /**
     * The key must match the JSON spelling exactly; when it is absent, Gson leaves the field null.
     */
    @SerializedName("geckoDeplymentId")
    private var deploymentId: String? = null
    @SerializedName("geckoDeplymentAccessKey")
    private var deploymentAccessKey: String? = null
    @SerializedName("geckoChannelId")
    private var channelId: String? = null
    @SerializedName("geckoChannelName")
    private var channelName: String? = null
    @SerializedName("createAt")
    private var createdAt: Long? = null
    @SerializedName("updateAt")
    private var updatedAt: Long? = null

    override fun toString(): String {
        return Gson().toJson(this).toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeckoInfo) return false
        if (id != other.id) return false
        if (deploymentId != other.deploymentId) return false
        if (deploymentAccessKey != other.deploymentAccessKey) return false
        if (channelId != other.channelId) return false
        if (channelName != other.channelName) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0 and each step multiplies by 31 with Int overflow wrapping;
        // for example, if only id is set and hashes to 5, the result is 5 * 31^6.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (deploymentId?.hashCode() ?: 0)
        result = 31 * result + (deploymentAccessKey?.hashCode() ?: 0)
        result = 31 * result + (channelId?.hashCode() ?: 0)
        result = 31 * result + (channelName?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }
}
