/*
 * Adapts one UserInfo into a leaf member-source item. Its id, title and description come from the
 * user's ID, username and avatar, and its subtitle shows jobDesc. Its children list holds only the
 * user, tagged with orgId and the optional parent organization it was listed under.
 */
package app.contact.model.item

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.model.UserInfo
import contact.ui.state.source.MembersSourceItem

/**
 * @param jobDesc （部门/身份）
 * @param parentId 表示该目标人员被按照部门/年级列出时加载之后所要传递的前置组织id（部门）
 * @param parentType 表示该目标人员被按照部门/年级列出时加载时所要传递的前置组织类型（部门）
 */
class UserPickerNode(
    val user: UserInfo,
    private val jobDesc: String = "",
    val orgId: Long? = null,
    val parentId: Long? = null,
    val parentType: String? = null,
) : MembersSourceItem {

    override val type get() = "user"

    override val id: String get() = user.userID.toString()

    override val title: String get() = user.username

    override val count: Int get() = R.drawable.ic_avatar_default

    /**
     * No loader is created for a user node, because its only entry comes from children.
     */
    override fun createMembersLoader(): MembersLoader? {
        return null
    }

    /**
     * This is the same avatar value that children passes as iconUrl.
     */
    override val description: String get() = user.avatar

    override val subtitle: String get() {
        return jobDesc
    }

    /**
     * Always a one-element list of a "user" item carrying the avatar, orgId (-1 when null), and
     * parentId and parentType as given, possibly null.
     */
    override val children: List<PickerGeneralOutputItem> get() {
        return listOf(
            PickerGeneralOutputItem(
                id = user.userID,
                type = "user",
                iconUrl = user.avatar,
                name = user.username,
                orgId = orgId ?: -1,
                parentId = parentId,
                parentType = parentType
            )
        )
    }
}
