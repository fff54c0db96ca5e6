/*
 * Bundles the options for a contact selection: limits, preselected items, a multi-select flag and
 * optional group, parent and extra values.
 */
package app.contact.selection

import com.zalvolia.android.ecp.contact.api.ContactsSelectedInputItem

class ContactSelection(
    val limit: Int = 31,
    val depth: Int = 7,
    val groupId: Long? = null,
    val selectedItems: Collection<ContactsSelectedInputItem>? = null,
    val multiSelect: Boolean = false,
    val extra: String? = null,
    val parentId: Long? = null
)
