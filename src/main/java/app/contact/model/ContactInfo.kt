/*
 * Describes one contact entry read from JSON through Gson field names, with a target type,
 * optional parent link and a cancelable flag that isCancelable returns unchanged.
 */
package app.contact.model

import com.google.gson.annotations.SerializedName

class ContactInfo(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("orgId")
    val orgId: Long = -1L,
    @SerializedName("parentId")
    val parentId: Long? = null,
    @SerializedName("parentType")
    val parentType: String? = null,
    @SerializedName("cancelable")
    val cancelable: Boolean = true,
) {

    val isCancelable: Boolean
        get() = cancelable
}
