/*
 * Describes one picked contact with numeric ids, where orgId defaults to -1 and name defaults to
 * empty.
 */
package com.zalvolia.android.ecp.contact.impl

class PickerGeneralOutputItem(
    val id: Long,
    val type: String,
    val iconUrl: String? = null,
    val name: String = "",
    val orgId: Long = -1,
    val parentId: Long? = null,
    val parentType: String? = null,
)
