/*
 * Holds the options for a contact picker as Gson-mapped fields and lets callers test whether a
 * given type may be selected. By default, selectable types come from TargetTypes and class
 * subtypes come from RoleTypes.
 */
package com.zalvolia.android.ecp.contact.impl

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import app.contact.model.ContactInfo
import app.contact.model.RoleTypes
import app.contact.model.TargetTypes

/**
 * Each field's JSON key is set by SerializedName, and extraParamsJson is read from the key
 * extraParams, so that name differs from the property name.
 */
class ContactsPickerGeneralParams(
    @SerializedName("selectableTypes")
    val selectableTypes: Collection<String>? = TargetTypes.targetTypes,
    @SerializedName("classSelectableSubtypes")
    val classSelectableSubtypes: Collection<String>? = RoleTypes.roleNames,
    @SerializedName("assignClassId")
    val assignClassId: Long? = null,
    @SerializedName("selectedItems")
    val selectedItems: Collection<ContactInfo>? = null,
    @SerializedName("hideSearch")
    val hideSearch: Boolean = false,
    @SerializedName("pageTitle")
    val pageTitle: String? = null,
    @SerializedName("orgId")
    val orgId: Long? = null,
    @SerializedName("multiSelect")
    val multiSelect: Boolean = false,
    @SerializedName("extraParams")
    val extraParamsJson: String? = null,
    @SerializedName("parentId")
    val parentId: Long? = null,
) {
    fun hasSelectableType(type: String): Boolean {
        // When the hook result reports isSupported, its value replaces the membership test below.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 6118)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The result is true only when selectableTypes is non-null and contains type, and a null
        // collection gives false.
        return selectableTypes?.contains(type) == true
    }

    companion object {
        // Hotfix redirect hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
