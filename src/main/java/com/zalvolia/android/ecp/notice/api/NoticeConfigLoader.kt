/*
 * Holds the current user's announcement tab config in a state flow and derives a role label from
 * it. The first access to the object runs init, which loads once and registers member-switch and
 * login listeners that load again. Each load sends an asynchronous request, and its
 * ConfigQueryCallback writes tabs when the answer arrives. Until the first successful response
 * tabs is null, and the role is reported as member.
 */
package com.zalvolia.android.ecp.notice.api

import com.zalvolia.android.ecp.account.api.LoginManagerDelegator
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.AnnouncementQueryType
import com.zalvolia.android.ecp.model.AnnouncementTab
import com.zalvolia.android.ecp.model.GetAnnouncementConfigReq
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import app.env.callback.ProgressListener
import kotlinx.coroutines.flow.MutableStateFlow

object NoticeConfigLoader {

    /**
     * Whichever response's onSuccess runs last sets this value, so overlapping loads keep the
     * latest answer to arrive.
     */
    val tabs = MutableStateFlow<List<AnnouncementTab>?>(null)

    init {
        loadConfig()
        // Every member switch and every login progress callback triggers a fresh request, so one
        // login can send several.
        UserinfoManagerDelegate.registerMemberSwitchListener { _, _ -> refreshConfig(NoticeConfigLoader) }
        LoginManagerDelegator.registerLoginListener(object : ProgressListener {
            override fun onProgress(progress: Long) {
                refreshConfig(NoticeConfigLoader)
            }
        })
    }

    private fun refreshConfig(loader: NoticeConfigLoader) {
        loader.loadConfig()
    }

    public fun getRoleLabel(): String {
        // Admin is checked first, so tabs holding both ThisOrg and PostMe give the admin label.
        if (isAdmin()) {
            return "管理员"
        } else if (isPublisher()) {
            return "公告发布者"
        }
        return "成员"
    }

    private fun isAdmin(): Boolean {
        return tabs.value?.firstOrNull { it.queryType == AnnouncementQueryType.ThisOrg.value } != null
    }

    private fun isPublisher(): Boolean {
        return tabs.value?.any { it.queryType == AnnouncementQueryType.PostMe.value } == true
    }

    public fun loadConfig() {
        // Nothing to load while neither a member nor a visitor is signed in
        if (UserInfoDelegate.currentMemberInfo() == null && !UserInfoDelegate.isVisitor()) return
        val time = System.currentTimeMillis()
        val callback = ConfigQueryCallback(time)
        // The result comes back only through the callback; this method returns before tabs
        // changes.
        IMApi.IMApiHelper.getAccountService().getAnnouncementConfig(GetAnnouncementConfigReq(), callback)
    }


}
