/*
 * Wraps a custom group as a picker source item whose members come from a department loader, and
 * derives its display fields and single output child from the group on each read.
 */
package app.contact.model.item

import contact.ui.state.source.ExtendedMembersSourceItem
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.member.data.DepartmentMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.model.CustomGroup

data class DepartmentItem(
    val customGroup: CustomGroup,
    val userCount: Int = 0
) : ExtendedMembersSourceItem {
    override val id: String
        get() = "${customGroup.iD}"
    override val title: String
        get() = customGroup.name
    override val subtitle: String = ""
    override val description: String = ""
    override val type: String
        get() = "department"
    /**
     * Gives the organization drawable resource id.
     */
    override val count: Int
        get() = R.drawable.ic_member_organization
    /**
     * Built anew on each access as one output item carrying the group id, name and org id, with
     * type department.
     */
    override val children: List<PickerGeneralOutputItem>
        get() = listOf(
            PickerGeneralOutputItem(
                id = customGroup.iD,
                type = type,
                name = customGroup.name,
                orgId = customGroup.orgID
            )
        )

    /**
     * Each call creates a fresh loader keyed by the group id.
     */
    override fun createMembersLoader(): MembersLoader {
        return DepartmentMembersLoader(customGroup.iD)
    }

    override fun toString(): String {
        return "Department(customGroup=$customGroup, userCount=$userCount)"
    }
}
