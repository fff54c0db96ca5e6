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
    private val orgId: Long? = null,
    private val parentId: Long? = null,
    private val parentType: String? = null,
) : MembersSourceItem {

    override fun getType() = "user"

    override fun getId(): String = user.userID.toString()

    override fun getTitle(): String = user.username

    override fun getIcon(): Int = R.drawable.ic_avatar_default

    /**
     * A user is a leaf, so there is no loader and it cannot be expanded.
     */
    override fun createMembersLoader(): MembersLoader? {
        return null
    }

    /**
     * Description carries the avatar value, not display text.
     */
    override fun getDescription(): String = user.avatar

    override fun getSubtitle(): String {
        return jobDesc
    }

    /**
     * Always exactly one item, the user itself. A missing orgId becomes -1, while parentId and
     * parentType pass through as given, possibly null.
     */
    override fun getChildren(): List<PickerGeneralOutputItem> {
        return listOf(
            PickerGeneralOutputItem(
                id = user.userID,
                objectType = "user",
                objectAvatar = user.avatar,
                objectName = user.username,
                orgId = orgId ?: -1,
                parentId = parentId,
                parentType = parentType
            )
        )
    }
}
