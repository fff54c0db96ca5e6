/*
 * Declares one suspend call that fetches the user's groups for a role, paged by offset and size.
 */
package contact.user.api

import com.zalvolia.android.ecp.model.GetUserGroupsResp
import com.zalvolia.android.ecp.model.GroupRoleOption

interface UserGroupApi {
    /**
     * 获取用户相关社团信息列表
     */
    suspend fun getUserGroups(role: GroupRoleOption, offset: Long, size: Long): GetUserGroupsResp
}
