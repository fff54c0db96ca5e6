/*
 * Read-only service contract for the current user's profile: name, avatar and ids, member role and
 * type, the institution or organisation they belong to, and job names and job keys as separate
 * lists.
 */
package com.zalvolia.android.ecp.account.api

import com.bytedance.news.common.service.manager.IService

interface ICommonUserInfo : IService {
    // 当前用户角色
    fun currentMemberRole(): Int

    fun currentUserName(): String

    // 当前用户所属的教育机构名称
    fun institutionName(): String

    // 当前用户所属的机构类型
    fun institutionType(): Int

    fun jobsNames(): List<String>

    // 当前用户 id
    fun currentUserId(): Long

    // 当前用户头像
    fun currentUserAvatar(): String

    // 当前用户所属教育机构id
    fun institutionId(): Long

    // 当前用户所属的机构type
    fun currentOrgType(): Int

    // 当前用户在该机构下的 id
    fun currentOrgId(): Long

    // 当前学生Id
    fun currentStudentId(): Long

    // 当前用户所属角色
    fun currentMemberType(): Int

    fun jobsKeys(): List<Int>
}
