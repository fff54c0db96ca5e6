/*
 * Presents one campus as a picker source item. Its campus ID and name identify it, and the classes
 * of all its grades become the selectable children. Loading its members is handed to a loader
 * keyed by the campus ID.
 */
package app.contact.model.item

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.member.data.CampusMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.model.CampusOrganization
import contact.ui.state.source.ExtendedMembersSourceItem

class CampusEntry(
    private val organizationId: Long?,
    private val campus: CampusOrganization
) : ExtendedMembersSourceItem {
    override val id: String
        get() = campus.campusID.toString()
    override val type: String
        get() = "campus"
    override val title: String
        get() = campus.name
    override val subtitle: String
        get() = ""
    override val count: Int
        get() = R.drawable.ic_member_organization
    override val description: String
        get() = ""
    /**
     * Rebuilt on each access by flattening every grade's class list. For example, grades with 2
     * and 3 classes give 5 entries. A null grade list, or a null class list in a grade, adds
     * nothing.
     */
    override val children: List<PickerGeneralOutputItem>
        get() = campus.gradeList?.flatMap { it.classList ?: emptyList() }?.map {
            PickerGeneralOutputItem(
                id = it.classID,
                type = "class",
                name = it.name,
                orgId = organizationId ?: -1
            )
        } ?: emptyList()

    override fun createMembersLoader(): MembersLoader {
        return CampusMembersLoader(campusId = campus.campusID)
    }
}
