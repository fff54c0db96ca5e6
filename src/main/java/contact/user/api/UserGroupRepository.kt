/*
 * Forwards group queries unchanged to a UserGroupApi source.
 */
package contact.user.api

import com.zalvolia.android.ecp.model.GetUserGroupsResp
import com.zalvolia.android.ecp.model.GroupRoleOption

class UserGroupRepository(
    private val source: UserGroupApi,
) {

    companion object {
        /**
         * Shared mutable holder that stays null until assigned, so callers must check it.
         */
        var instance: UserGroupRepository? = null
    }

    suspend fun getUserGroups(role: GroupRoleOption, offset: Long, size: Long): GetUserGroupsResp {
        return source.getUserGroups(role, offset, size)
    }

}
