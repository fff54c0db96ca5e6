/*
 * Exposes one grade as a picker source item. The grade ID and name identify it, and its classes
 * become the selectable children. Members are loaded by a loader keyed by the grade ID.
 */
package app.contact.model.item

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.member.data.GradeMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.model.GradeOrganization
import contact.ui.state.source.ExtendedMembersSourceItem

class GradeEntry(
    private val organizationId: Long?,
    private val grade: GradeOrganization
) : ExtendedMembersSourceItem {
    override val id: String
        get() = grade.gradeID.toString()
    override val type: String
        get() = "grade"
    override val title: String
        get() = grade.gradeName
    override val subtitle: String
        get() = ""
    override val count: Int
        get() = R.drawable.ic_member_organization
    override val description: String
        get() = ""
    /**
     * Mapped afresh on each access. A null class list yields an empty list, and a null
     * organizationId becomes orgId -1 on every child.
     */
    override val children: List<PickerGeneralOutputItem>
        get() = grade.classList?.map {
            PickerGeneralOutputItem(
                id = it.classID,
                type = "class",
                name = it.name,
                orgId = organizationId ?: -1
            )
        } ?: emptyList()

    override fun createMembersLoader(): MembersLoader {
        return GradeMembersLoader(gradeId = grade.gradeID)
    }
}
