/*
 * Represents a named subordinate unit of an organization as a disabled, childless source item
 * whose members come from the loader passed in.
 */
package app.contact.model.item

import contact.ui.state.source.ExtendedMembersSourceItem
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader

class InstitutionSubordinateItem(
    val orgId: Long,
    val name: String,
    val membersLoader: MembersLoader
) : ExtendedMembersSourceItem {
    /**
     * Separator after orgId: orgId 12 with name "3a" gives "12:3a", orgId 123 with name "a" gives "123:a".
     */
    override val id: String
        get() = "$orgId:$name"
    override val title: String
        get() = name
    override val subtitle: String = ""
    override val description: String = ""
    override val type: String = "institution_subordinate"
    override val isEnabled: Boolean = false
    /**
     * Drawable resource id for the organization icon.
     */
    override val count: Int
        get() = R.drawable.ic_member_organization
    override val children: List<PickerGeneralOutputItem> = emptyList()

    /**
     * Returns the same injected loader on every call rather than creating a new one.
     */
    override fun createMembersLoader() = membersLoader
}
