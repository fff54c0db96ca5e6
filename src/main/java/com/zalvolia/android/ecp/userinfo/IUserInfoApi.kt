package com.zalvolia.android.ecp.userinfo

import com.bytedance.news.common.service.manager.IService
import com.zalvolia.android.ecp.model.CalendarConfig
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.Org
import com.zalvolia.android.ecp.model.OrgStartPage
import com.zalvolia.android.ecp.model.SideBarConfig
import com.zalvolia.android.ecp.model.UserConfig
import com.zalvolia.android.ecp.model.UserInfo

/**
 * Holds and updates the current user, member, org and config state.
 */
interface IUserInfoApi : IService {

    /**
     * 初始化
     */
    fun init()

    /**
     * 是否个人版
     */
    fun isPersonalVersion(): Boolean

    /**
     * 是否游客身份
     */
    fun isVisitor(): Boolean

    /**
     * get current Institution
     */
    fun currentInstitution(): Org?

    /**
     * get current MemberInfo
     */
    fun currentMemberInfo(): MemberInfo?

    /**
     * get current MemberRole
     */
    fun currentRole(): Int?

    /**
     * 获取在线客服 url
     */
    fun getOnlineServiceUrl(): String?

    /**
     * 更新在线客服 url
     */
    fun updateOnlineServiceUrl(onlineServiceUrl: String?)

    /**
     * get current Memberid
     */
    fun currentMemberId(): String?

    fun currentOrgStartPageList(): List<OrgStartPage>?

    fun updateOrgStartPageList(startPageList: List<OrgStartPage>?)

    /**
     * get current user sidebar config
     */
    fun currentMemberSideBarConfig() : SideBarConfig?

    fun currentMemberCalendarConfig() : CalendarConfig?

    fun currentMemberUserConfig() : UserConfig?

    /**
     * update UserConfig by role
     */
    fun updateUserConfigByRole(memberId: String?, userConfig: UserConfig?)

    /**
     * Null and empty are separate results for callers to handle.
     */
    fun searchKeywordList(): List<String>?

    /**
     * update search keywordList
     */
    fun updateSearchKeyList(searchKeyList: List<String>?)

    /**
     * Null when no account info is stored; updateCurrentUserInfo replaces it.
     */
    fun currentSelfUserInfo(): UserInfo?

    /**
     * update current accountInfo
     */
    fun updateCurrentUserInfo(accountInfo: UserInfo?)

    /**
     * update user selected navigationId
     */
    fun updateMemberSelectNavigationId(navigationId: String?)

    /**
     * get user selected navigationId
     */
    fun currentMemberSelectNavigationId(): String?

    /**
     * update current member info
     */
    fun updateCurrentMemberInfo(memberInfo: MemberInfo?)
}
