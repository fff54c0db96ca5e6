/*
 * Wraps a single class as a picker source item whose only child is the class itself. The class ID
 * also serves as the item ID, and member loading is delegated to the class management API.
 */
package app.contact.model.item

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.model.ClassOrganization
import contact.ui.state.source.ExtendedMembersSourceItem
import contact.ui.state.source.MembersSource

class ClassEntry(
    val classOrganization: ClassOrganization,
    val pathItems: List<MembersSource>,
    private val organizationId: Long?
) : ExtendedMembersSourceItem {
    override val id: String
        get() = classOrganization.classID.toString()
    override val type: String
        get() = "class"
    override val title: String
        get() = classOrganization.name
    override val subtitle: String
        get() = ""
    override val count: Int
        get() = R.drawable.ic_member_organization
    override val description: String
        get() = ""
    /**
     * Always exactly one entry, so containers such as ClassTypeEntry get one item for each wrapped
     * class. A null organizationId is stored as orgId -1.
     */
    override val children: List<PickerGeneralOutputItem>
        get() = listOf(
            PickerGeneralOutputItem(
                id = classOrganization.classID,
                type = "class",
                name = classOrganization.name,
                orgId = organizationId ?: -1
            )
        )

    /**
     * A new loader is created on each call from the whole ClassOrganization.
     */
    override fun createMembersLoader(): MembersLoader {
        return IClassManagementApi.createClassMembersLoader(classOrganization)
    }
}
