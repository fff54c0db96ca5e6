package app.contact.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by the SerializedName keys and may skip the constructor, so Kotlin defaults
 * may not apply.
 */
class ContactInfo(
    @SerializedName("id")
    private val id: Long,
    @SerializedName("type")
    private val type: String,
    @SerializedName("iconUrl")
    private val iconUrl: String? = null,
    @SerializedName("name")
    private val name: String = "",
    @SerializedName("orgId")
    private val orgId: Long = -1L,
    @SerializedName("parentId")
    private val parentId: Long? = null,
    @SerializedName("parentType")
    private val parentType: String? = null,
    @SerializedName("cancelable")
    private val cancelable: Boolean = true,
) {

    fun isCancelable() = cancelable

    fun getIconUrl() = iconUrl

    fun getId() = id

    fun getName() = name

    fun getOrgId() = orgId

    fun getType() = type

    fun getParentId() = parentId

    fun getParentType() = parentType
}
