/*
 * Sort key for a group Member that ranks the owner first, managers next and others last. Two keys
 * with the same role compare as 0 whatever their names, while equals and hashCode look only at
 * name and ignore uid and role.
 */
package im.group.member.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.im.core.model.Member
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.user.UserCenter

/**
 * 成员排序键 - 群主、管理员在先，普通成员在后
 */
class MemberSortKey(member: Member) : Comparable<MemberSortKey> {
    val memberUid = member.uid
    val uid = member.uid
    /**
     * name holds what getUserAvatar returns for this uid.
     */
    val name = UserCenter.instance.getUserAvatar(uid)
    val isMaster = ConversationManager.isGroupMaster(member) // 是否是群主
    val isManager = ConversationManager.isGroupManager(member) // 是否是管理员

    override fun compareTo(other: MemberSortKey): Int = if (isMaster && !other.isMaster) {
        -1
    } else if (!isMaster && other.isMaster) {
        1
    } else if (isManager && !other.isManager) {
        -1
    } else if (!isManager && other.isManager) {
        1
    } else {
        0
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, null, false, 10832)
        if (proxy.isSupported) return proxy.result as Boolean

        // Any other type, null included, is unequal; otherwise only the names decide.
        if (other !is MemberSortKey) return false

        if (name != other.name) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, null, false, 10831)
        if (proxy.isSupported) {
            return proxy.result as Int
        }

        // Hashing name alone keeps hashCode consistent with equals, so equal keys share a hash.
        return name.hashCode()
    }
}
