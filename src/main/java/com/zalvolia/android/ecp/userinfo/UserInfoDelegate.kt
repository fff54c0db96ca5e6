/*
 * Exposes the current user, member and organization state through one object by passing every
 * IUserInfoApi call straight to a single implementation looked up from AppUtils, so callers never
 * hold that implementation themselves. Reads such as currentMemberId return whatever the
 * implementation returns, nulls included, and the update methods hand their arguments over
 * unchanged. This object keeps no state of its own besides the looked-up instance.
 */
package com.zalvolia.android.ecp.userinfo

import app.support.utils.AppUtils
import com.zalvolia.android.ecp.model.CalendarConfig
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.Org
import com.zalvolia.android.ecp.model.OrgStartPage
import com.zalvolia.android.ecp.model.SideBarConfig
import com.zalvolia.android.ecp.model.UserConfig
import com.zalvolia.android.ecp.model.UserInfo

object UserInfoDelegate : IUserInfoApi {

    // Every call is forwarded to the registered IUserInfoApi implementation.
    private val delegate: IUserInfoApi = AppUtils.getServiceImpl(IUserInfoApi::class.java)

    override fun currentInstitution(): Org? {
        return delegate.currentInstitution()
    }

    override fun currentMemberCalendarConfig(): CalendarConfig? {
        return delegate.currentMemberCalendarConfig()
    }

    override fun currentMemberId(): String? {
        return delegate.currentMemberId()
    }

    override fun currentMemberInfo(): MemberInfo? {
        return delegate.currentMemberInfo()
    }

    override fun currentMemberSelectNavigationId(): String? {
        return delegate.currentMemberSelectNavigationId()
    }

    override fun currentMemberSideBarConfig(): SideBarConfig? {
        return delegate.currentMemberSideBarConfig()
    }

    override fun currentMemberUserConfig(): UserConfig? {
        return delegate.currentMemberUserConfig()
    }

    override fun currentOrgStartPageList(): List<OrgStartPage>? {
        return delegate.currentOrgStartPageList()
    }

    override fun currentRole(): Int? {
        return delegate.currentRole()
    }

    override fun currentSelfUserInfo(): UserInfo? {
        return delegate.currentSelfUserInfo()
    }

    override fun getOnlineServiceUrl(): String? {
        return delegate.getOnlineServiceUrl()
    }

    /**
     * This only forwards the call and does no setup of its own, so any order needed between init
     * and the reads above is left to the implementation.
     */
    override fun init() {
        delegate.init()
    }

    override fun isPersonalVersion(): Boolean {
        return delegate.isPersonalVersion()
    }

    override fun isVisitor(): Boolean {
        return delegate.isVisitor()
    }

    override fun searchKeywordList(): List<String>? {
        return delegate.searchKeywordList()
    }

    /**
     * The return keyword only passes on the delegate's Unit result, and the same holds for the
     * other update methods below.
     */
    override fun updateCurrentMemberInfo(memberInfo: MemberInfo?) {
        return delegate.updateCurrentMemberInfo(memberInfo)
    }

    override fun updateCurrentUserInfo(accountInfo: UserInfo?) {
        return delegate.updateCurrentUserInfo(accountInfo)
    }

    override fun updateMemberSelectNavigationId(navigationId: String?) {
        return delegate.updateMemberSelectNavigationId(navigationId)
    }

    override fun updateOnlineServiceUrl(onlineServiceUrl: String?) {
        return delegate.updateOnlineServiceUrl(onlineServiceUrl)
    }

    override fun updateOrgStartPageList(startPageList: List<OrgStartPage>?) {
        return delegate.updateOrgStartPageList(startPageList)
    }

    override fun updateSearchKeyList(searchKeyList: List<String>?) {
        return delegate.updateSearchKeyList(searchKeyList)
    }

    /**
     * Both arguments go through unchanged and in the same order, nulls included.
     */
    override fun updateUserConfigByRole(memberId: String?, userConfig: UserConfig?) {
        return delegate.updateUserConfigByRole(memberId, userConfig)
    }
}
