/*
 * Represents one role group of a class (teachers, students or parents, chosen by catalogType) as a
 * picker source item whose children are the group's users. The title pairs the localized role name
 * with the user count. Member loading is keyed by the class ID and catalog type.
 */
package app.contact.model.item

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.RoleCatalogMembersLoader
import com.zalvolia.android.ecp.ui.extension.getString
import contact.ui.state.source.ExtendedMembersSourceItem

class RoleCatalogEntry(
    private val classId: Long,
    /**
     * @see ClassCatalogType
     */
    val catalogType: Int,
    private val users: List<UserPickerNode>
) : ExtendedMembersSourceItem {
    override val id: String
        get() = "${classId}_$catalogType"
    override val type: String
        get() = "role_catalog_of_class"
    /**
     * For catalogType 1 and three users, this is the student string followed by "（3）" in
     * full-width parentheses. Any type outside 0 to 2 makes getCatalogName throw.
     */
    override val title: String
        get() = "${getCatalogName(catalogType)}（${users.size}）"
    override val subtitle: String
        get() = ""
    override val count: Int
        get() = R.drawable.ic_member_organization
    override val description: String
        get() = ""
    override val children: List<PickerGeneralOutputItem>
        get() = users.map {
            PickerGeneralOutputItem(
                id = it.user.userID,
                type = "user",
                name = it.user.username,
                iconUrl = it.user.avatar,
                orgId = it.orgId ?: -1,
                parentId = it.parentId,
                parentType = it.parentType
            )
        }

    override fun createMembersLoader(): MembersLoader {
        return RoleCatalogMembersLoader(
            classId = classId,
            catalogType = catalogType
        )
    }

    companion object {
        fun getCatalogName(catalogType: Int): String {
            return when (catalogType) {
                0 -> getString(R.string.teacher)
                1 -> getString(R.string.student)
                2 -> getString(R.string.parent)
                else -> throw IllegalArgumentException("catalogType must be one of ClassCatalogType")
            }
        }
    }
}
