/*
 * Has the same fields as PickerGeneralOutputItem, except that id, orgId and parentId are Strings.
 */
package com.zalvolia.android.ecp.contact.impl

class PickerJsbOutputItem(
    val id: String,
    val type: String,
    val iconUrl: String? = null,
    val name: String = "",
    val orgId: String? = null,
    val parentId: String? = null,
    val parentType: String? = null,
)
