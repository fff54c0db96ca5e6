/*
 * Keeps the signed-in user's profile, current member role and role config in step with the server,
 * and tells registered listeners when they change. Pulls go out as RPCs, and their callbacks write
 * results into UserInfoDelegate before firing the matching listener list. init hooks app
 * foreground events, which re-pull stale info. It also adds an RPC result interceptor that spots
 * responses saying the current role or user is invalid and offers to log out or switch roles.
 * Switching roles fetches the target role's config first and commits only on success.
 */
package com.zalvolia.android.ecp.userinfo

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.SystemClock
import app.chatter.callback.ForegroundUserInfoPuller
import app.chatter.callback.MemberInfoCallback
import app.chatter.callback.ResultCallback
import app.thread.MainThreadExecutor
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.chatter.common.base.ui.member.getMemberKey
import app.lifecycle.AppStateListener
import app.rpc.invoke.RpcService
import app.rpc.invoke.callback.RpcCallback
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.threadpool.api.EduThreadPool
import com.bytedance.router.SmartRouter
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.FrameInfo
import com.zalvolia.android.ecp.model.GetAppFrameInfoReq
import com.zalvolia.android.ecp.model.GetAppFrameInfoResp
import com.zalvolia.android.ecp.model.GetUserConfigReq
import com.zalvolia.android.ecp.model.GetUserInfoReq
import com.zalvolia.android.ecp.model.GetUserInfoResp
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.UserConfig
import com.zalvolia.android.ecp.model.UserInfo
import com.google.gson.Gson
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.util.WeakHashMap

class UserManagerImpl : IUserManagerApi {
    companion object {
        const val TAG = "UserManagerImpl"
        /**
         * Minimum gap between frame-info pulls, in the same milliseconds as
         * SystemClock.elapsedRealtime: 5 * 1000 = 5,000 ms.
         */
        const val PULL_INFO_MIN_INTERVAL = 5 * 1000

        /**
         * Age after which coming back to the foreground triggers a new pull: 1 * 60 * 60 * 1000 =
         * 3,600,000 ms, one hour.
         */
        const val PULL_INFO_AGAIN_INTERVAL = 1 * 60 * 60 * 1000
    }

    /**
     * Each list is read and changed only inside a synchronized block on the list itself.
     */
    private val memberSwitchListenerList = arrayListOf<(MemberInfo?, isInitiativeSwitch: Boolean) -> Unit>()
    private val userInfoChangeListenerList = arrayListOf<(UserInfo?) -> Unit>()
    private val userConfigRefreshListenerList = arrayListOf<((UserConfig?) -> Unit)>()

    // 每个 Activity 只保留一个角色失效弹窗
    private val invalidDialogMap = WeakHashMap<Activity, Dialog>()

    /**
     * Elapsed-realtime milliseconds of the last user-info or frame-info request, 0 until the first
     * one. It is stamped when a request is sent, not when it succeeds. It is volatile so a write
     * on one thread is seen by readers on another, such as the foreground callback.
     */
    @Volatile
    private var latestPullUerInfoTimestamp: Long = 0

    private fun addAppLifecycleListener() {
        EduActivityStack.addListener(object : AppStateListener {
            override fun onForeground() {
                // 由后台回到前台，如果与上次拉取信息已经超过1小时，且不是第一次，那就重新拉取
                if (latestPullUerInfoTimestamp != 0L && SystemClock.elapsedRealtime() - latestPullUerInfoTimestamp >= PULL_INFO_AGAIN_INTERVAL) {
                    // Example: last pull at 1,000,000 ms and foreground at 4,700,000 ms give
                    // 3,700,000 ≥ 3,600,000, so ForegroundUserInfoPuller is run with this manager
                    // on the network pool.
                    EduThreadPool.network().execute(ForegroundUserInfoPuller(this@UserManagerImpl))
                }
            }

            override fun onBackground() {
            }
        })
    }

    private fun addRpcResultIntercept() {
        // Inspects each RPC result handed to this interceptor. The body is serialized with Gson
        // and reparsed so base_resp.status_code can be read whatever the response type. A body
        // without base_resp, or a non-numeric member or org header, throws inside the try and is
        // only logged.
        RpcService.addResultInterceptor { interceptor, request ->
            val json = Gson().toJson(interceptor.body)
            try {
                val jsonObject = JSONObject(json)
                val baseRespJsonObj = jsonObject.getJSONObject("base_resp")
                LogDelegator.i(TAG, "ResultInterceptor baseRespJsonObj $baseRespJsonObj")
                val errorCode = baseRespJsonObj.optInt("status_code")
                // Only the invalid-member and invalid-user codes act. The request headers tell
                // which role and org the request was made for, with 0 standing for an absent
                // header.
                if (errorCode == ErrCode.MemberInfoInvalid.value || errorCode == ErrCode.UserIDInvalid.value) {
                    val memberType = request.data.headers.get("X-EK-Member-Type")?.toInt() ?: 0
                    val orgId = request.data.headers.get("X-EK-Org-ID")?.toLong() ?: 0L
                    LogDelegator.i(TAG, "request data is memberType $memberType, orgId $orgId")
                    // A late response for a role or org the user has since left must not remove
                    // the current role, so notify survives only if each header present matches the
                    // current state. Example: header member type 2 while the current type is 3
                    // sets notify to false; with both headers absent notify stays true.
                    var notify = true
                    if (memberType != 0) {
                        val currentMember = UserInfoDelegate.currentMemberInfo()
                        if (currentMember == null || memberType != currentMember.memberType) {
                            notify = false
                        }
                    }

                    if (notify && orgId != 0L) {
                        val currentOrg = UserInfoDelegate.currentInstitution()
                        if (currentOrg == null || orgId != currentOrg.orgID) {
                            notify = false
                        }
                    }
                    if (notify) {
                        // The invalid role is removed from the cached list before the dialog
                        // appears, which is what lets clickUseOtherRoleByInvalidMember treat an
                        // empty list as no role left.
                        val currentMember = UserInfoDelegate.currentMemberInfo()
                        val userInfo = UserInfoDelegate.currentSelfUserInfo()
                        // 当前角色失效，移除这个角色
                        userInfo?.memberInfoList?.remove(currentMember)
                        // Posted to the main thread, where Android dialogs must be created and
                        // shown.
                        MainThreadExecutor.post {
                            showInvalidMemberDialog()
                        }
                    } else {
                        LogDelegator.i(TAG, "memberType or orgId not equals current, memberType: $memberType, orgId: $orgId")
                    }
                }
            } catch (e: Exception) {
                LogDelegator.i(TAG, "ResultInterceptor parse json error, message ${e.message}")
            }
        }
    }

    /**
     * Handles the switch-role button and relies on the invalid role already being removed. An
     * empty list routes to adding a role; otherwise the first remaining role is switched to with a
     * callback that only logs. Example: roles [A, B] with A invalid leave [B], so B is chosen. A
     * null list does neither, since null == 0 is false and there is then no first role.
     */
    private fun clickUseOtherRoleByInvalidMember(context: Context) {
        val userInfo = UserInfoDelegate.currentSelfUserInfo()
        // 失效角色已从角色列表中移除，列表为空时跳转到新增角色
        val isSingleMember = userInfo?.memberInfoList?.size == 0
        if (isSingleMember) {
            LogDelegator.i(TAG, "member size is 1")
            SmartRouter.buildRoute(context, "//main_frame/add_role").open()
        } else {
            LogDelegator.i(TAG, "switch member role by invalid memberRole")
            val newMemberInfo = obtainNextHighestPriority()
            if (newMemberInfo != null) {
                LogDelegator.i(TAG, "switch member, memberType is ${newMemberInfo.memberType}, orgId is ${newMemberInfo.orgID}")
                switchMember(newMemberInfo, DefaultSwitchMemberCallback())
            }
        }
    }

    /**
     * Listeners run on the caller's thread while the list lock is held. A listener must not
     * register or unregister from inside its callback, and a slow listener holds up registration
     * on other threads; the same holds for the two methods below.
     */
    internal fun notifyMemberSwitchSuccess(memberInfo: MemberInfo?, isInitiativeSwitch: Boolean) {
        synchronized(memberSwitchListenerList) {
            memberSwitchListenerList.forEach {
                it.invoke(memberInfo, isInitiativeSwitch)
            }
        }
    }

    /**
     * Each caller in this class stores the config in UserInfoDelegate first, so listeners can read
     * it back from there.
     */
    internal fun notifyUserConfigRefresh(userConfig: UserConfig) {
        synchronized(userConfigRefreshListenerList) {
            userConfigRefreshListenerList.forEach {
                it.invoke(userConfig)
            }
        }
    }

    /**
     * Fired only from processUserInfoRequestSuccess, after the new info is stored and only when it
     * was judged changed.
     */
    private fun notifyUserInfoChange(userInfo: UserInfo) {
        synchronized(userInfoChangeListenerList) {
            userInfoChangeListenerList.forEach {
                it.invoke(userInfo)
            }
        }
    }

    /**
     * 获取角色列表中的第一个角色
     */
    private fun obtainNextHighestPriority(): MemberInfo? {
        // No ranking is applied here; list order alone decides which role comes next.
        val userInfo = UserInfoDelegate.currentSelfUserInfo()
        val memberInfoList = userInfo?.memberInfoList
        if (!CollectionUtils.isEmpty(memberInfoList)) {
            return memberInfoList?.get(0)
        }
        return null
    }

    /**
     * 处理用户信息请求结果
     * @param newUserInfo 新请求的UserInfo
     */
    private fun processUserInfoRequestSuccess(newUserInfo: UserInfo) {
        // A missing old user always counts as a change.
        val oldUserInfo = UserInfoDelegate.currentSelfUserInfo()
        // 用户 ID、头像、用户名、角色数量和职务列表都一致时视为未变化
        var isUserInfoChanged = true
        if (oldUserInfo != null && newUserInfo.userID == oldUserInfo.userID
            && newUserInfo.avatar == oldUserInfo.avatar
            && newUserInfo.username == oldUserInfo.username
            && newUserInfo.memberInfoList?.size == oldUserInfo.memberInfoList?.size
            && newUserInfo.sortedJobList?.size == oldUserInfo.sortedJobList?.size
        ) {
            val newJobList = newUserInfo.sortedJobList
            val oldJobList = oldUserInfo.sortedJobList
            // When both job lists are null, isSameJobList stays false and the info is treated as
            // changed. Example: keys [a, b] against [a, c] break at index 1 and mark a change.
            var isSameJobList = false
            if (newJobList != null && oldJobList != null && newJobList.size == oldJobList.size) {
                isSameJobList = true
                for (i in newJobList.indices) {
                    if (newJobList[i].key != oldJobList[i].key) {
                        isSameJobList = false
                        break
                    }
                }
            }
            isUserInfoChanged = !isSameJobList
        }
        if (isUserInfoChanged) {
            UserInfoDelegate.updateCurrentUserInfo(newUserInfo)
            notifyUserInfoChange(newUserInfo)
        }
    }

    /**
     * 展示弹窗
     */
    private fun showInvalidMemberDialog() {
        // A null or finishing top activity gets no dialog. One dialog per activity is reused, so
        // repeated invalid-role responses re-show it instead of stacking new ones.
        val topActivity = EduActivityStack.getTopActivity()
        if (topActivity?.isFinishing == false) {
            LogDelegator.i(TAG, "show Invalid Member Dialog")
            var dialog = invalidDialogMap.get(topActivity)
            if (dialog == null) {
                val builder = ActionDialog.Builder(topActivity)
                builder.setTitle(R.string.userinfo_remove_current_org)
                builder.addActionRes(R.string.userinfo_quit_login, ButtonStyle.WHITE_LEFT_BOTTOM, { dlg, lastClicked ->
                    // 清空当前角色
                    UserInfoDelegate.updateCurrentMemberInfo(null)
                    // 退出登录
                    AccountManagerDelegator.logout()
                    SmartRouter.buildRoute(topActivity, "//phone_input").open()
                    dlg.dismiss()
                })
                builder.addActionRes(R.string.userinfo_use_by_other_role, ButtonStyle.WHITE_RIGHT_BOTTOM, { dlg, lastClicked ->
                    LogDelegator.i(TAG, "click use by other role")
                    clickUseOtherRoleByInvalidMember(topActivity)
                    dlg.dismiss()
                })
                dialog = builder.create()
                // Dropping the entry on dismiss lets the next invalid response build a fresh
                // dialog for this activity.
                dialog.setOnDismissListener { invalidDialogMap.remove(topActivity) }
                invalidDialogMap[topActivity] = dialog
            }

            dialog.show()
        }
    }

    /**
     * Registers the foreground re-pull and the invalid-role interceptor; neither is active until
     * this runs.
     */
    override fun init() {
        addAppLifecycleListener()
        addRpcResultIntercept()
    }

    /**
     * Fetches profile, current role, role config, org start pages and support URL in one request
     * and applies them all. The throttle uses the shared timestamp, which is stamped before
     * sending, so a failed pull or a pullSelfUserInfo call also blocks the next 5 seconds.
     * Example: stamp 17,000 ms and now 20,000 ms give 3,000 < 5,000, so the callback gets code -1
     * and no request goes out.
     */
    override fun pullAppFrameInfo(pullScene: PullScene, callback: ResultCallback<FrameInfo>?) {
        val nowTimestamp = SystemClock.elapsedRealtime()
        // 与上次拉取间隔不足 5s 时直接返回失败
        if (nowTimestamp - latestPullUerInfoTimestamp < PULL_INFO_MIN_INTERVAL) {
            callback?.onFail(-1, "pull frameInfo interval is too short")
            return
        }
        latestPullUerInfoTimestamp = SystemClock.elapsedRealtime()
        val request = GetAppFrameInfoReq()
        LogDelegator.i(TAG, "pullAppFrameInfo pullScene $pullScene")
        IMApi.IMApiHelper.getAccountService().getAppFrameInfo(request, object : RpcCallback<GetAppFrameInfoResp> {
            override fun onFailure(error: RpcException) {
                LogDelegator.i(TAG, "pullAppFrameInfo fail, error code ${error.code}, error message ${error.message}")
                callback?.onFail(error.code, error.message ?: "")
            }

            override fun onSuccess(o: GetAppFrameInfoResp?) {
                val response = o as GetAppFrameInfoResp
                val errorCode = response.baseResp.statusCode
                if (errorCode == ErrCode.Success.value) {
                    LogDelegator.i(TAG, "pullAppFrameInfo success, isVisitor ${UserInfoDelegate.isVisitor()}")
                    val frameInfo = response.frameInfo
                    if (!UserInfoDelegate.isVisitor()) {
                        // The server's index picks the current role; an out-of-range index,
                        // including a negative one, falls back to the first role. Example: index 3
                        // with two roles takes role 0.
                        val currentMemberInfo: MemberInfo = if (frameInfo.currentMemberIndex >= 0 && frameInfo.currentMemberIndex < frameInfo.userInfo.memberInfoList.size) {
                            frameInfo.userInfo.memberInfoList[frameInfo.currentMemberIndex]
                        } else {
                            frameInfo.userInfo.memberInfoList[0]
                        }

                        // The old role is read before the update so the switch check below can
                        // compare keys. The new role is set before the config is stored so that
                        // currentMemberId files the config under the new role.
                        val oldMember = UserInfoDelegate.currentMemberInfo()
                        UserInfoDelegate.updateCurrentMemberInfo(currentMemberInfo)
                        UserInfoDelegate.updateUserConfigByRole(UserInfoDelegate.currentMemberId(), frameInfo.userConfig)
                        notifyUserConfigRefresh(frameInfo.userConfig)
                        // 更新机构首页信息
                        UserInfoDelegate.updateOrgStartPageList(frameInfo.orgStartPageList)
                        frameInfo.ocicURL?.let {
                            UserInfoDelegate.updateOnlineServiceUrl(it)
                        }
                        processUserInfoRequestSuccess(frameInfo.userInfo)
                        // Only a change of member key counts as a switch, reported as not
                        // user-initiated. The same role refreshed from the server updates config
                        // and info listeners but not switch listeners.
                        val isMemberSwitch = currentMemberInfo.getMemberKey() != oldMember?.getMemberKey()
                        // 通知角色切换
                        if (isMemberSwitch) {
                            notifyMemberSwitchSuccess(currentMemberInfo, false)
                        }
                    } else {
                        // Visitors keep no current role: the config is stored under the member id
                        // that is current before the role is cleared.
                        UserInfoDelegate.updateUserConfigByRole(UserInfoDelegate.currentMemberId(), frameInfo.userConfig)
                        notifyUserConfigRefresh(frameInfo.userConfig)
                        UserInfoDelegate.updateCurrentMemberInfo(null)
                        processUserInfoRequestSuccess(frameInfo.userInfo)
                    }
                    callback?.onSuccess(response.frameInfo)
                } else if (errorCode == ErrCode.MerberInfoListEmpty.value) {
                    // An empty role list is not treated as failure. The role is cleared, the rest
                    // of the data applied, switch listeners told of a null role and the caller
                    // given success.
                    LogDelegator.w(TAG, "member Info List is Empty")
                    val frameInfo = response.frameInfo
                    UserInfoDelegate.updateCurrentMemberInfo(null)
                    UserInfoDelegate.updateUserConfigByRole(UserInfoDelegate.currentMemberId(), frameInfo.userConfig)
                    notifyUserConfigRefresh(frameInfo.userConfig)
                    // 更新机构首页信息
                    UserInfoDelegate.updateOrgStartPageList(frameInfo.orgStartPageList)
                    frameInfo.ocicURL?.let {
                        UserInfoDelegate.updateOnlineServiceUrl(it)
                    }
                    processUserInfoRequestSuccess(frameInfo.userInfo)
                    notifyMemberSwitchSuccess(null, false)
                    callback?.onSuccess(response.frameInfo)
                } else {
                    LogDelegator.i(TAG, "pullAppFrameInfo fail, errorCode ${response.baseResp.statusCode} errorMessage ${response.baseResp.statusMessage}")
                    callback?.onFail(response.baseResp.statusCode, response.baseResp.statusMessage)
                }
            }
        })
    }

    /**
     * Not throttled, but it stamps the shared timestamp, which resets both the one-hour foreground
     * check and the 5-second frame-info throttle. On success, storing and notifying happen only
     * through processUserInfoRequestSuccess.
     */
    override fun pullSelfUserInfo(callback: ResultCallback<UserInfo>?) {
        val request = GetUserInfoReq()
        latestPullUerInfoTimestamp = SystemClock.elapsedRealtime()
        IMApi.IMApiHelper.getAccountService().getUserInfo(request, object : RpcCallback<GetUserInfoResp> {
            override fun onFailure(error: RpcException) {
                LogDelegator.i(TAG, "pullSelfUserInfo fail, errorCode ${error.code}, errorMessage ${error.message}")
                callback?.onFail(error.code, error.message ?: "")
            }

            override fun onSuccess(o: GetUserInfoResp?) {
                val response = o as GetUserInfoResp
                if (response.baseResp.statusCode == ErrCode.Success.value) {
                    LogDelegator.i(TAG, "pullSelfUserInfo success, userInfo ${response.userInfo}")
                    processUserInfoRequestSuccess(response.userInfo)
                    callback?.onSuccess(response.userInfo)
                } else {
                    LogDelegator.i(TAG, "pullSelfUserInfo fail, errorCode ${response.baseResp.statusCode}, errorMessage ${response.baseResp.statusMessage}")
                    callback?.onFail(response.baseResp.statusCode, response.baseResp.statusMessage)
                }
            }
        })
    }

    /**
     * Only fetches, never stores, so a caller such as switchMember decides through its callback
     * whether to commit the result. A null callback leaves the result only logged.
     */
    override fun pullUserConfig(orgID: Long, memberType: Int, studentID: Long, cloudIndividualVersion: Boolean, callback: ResultCallback<UserConfig>?) {
        val request = GetUserConfigReq()
        request.memberType = memberType
        request.studentID = studentID
        request.orgID = orgID
        request.cloudIndividualVersion = cloudIndividualVersion
        LogDelegator.i(TAG, "pullUserConfig req memberType $memberType, orgId $orgID, studentId $studentID")
        IMApi.IMApiHelper.getUserConfig(request, UserConfigPullCallback(callback))
    }

    /**
     * 这个方法会异步获取用户角色配置信息，然后更新
     */
    override suspend fun refreshUserConfig(): Boolean {
        LogDelegator.i(TAG, "refreshUserConfig start")
        // The request carries no member or org fields. RefreshUserConfigCallback resumes with true
        // after storing the config under the current member, and with false on any failure.
        return suspendCancellableCoroutine { cont ->
            val request = GetUserConfigReq()
            IMApi.IMApiHelper.getUserConfig(request, RefreshUserConfigCallback(cont, this))
        }
    }

    /**
     * Adding a lambda already present by equals is a no-op, so the same instance must be passed
     * again to unregister. Each unregister method below likewise ignores lambdas never added.
     */
    override fun registerMemberSwitchListener(iMemberSwitchListener: (MemberInfo?, isInitiativeSwitch: Boolean) -> Unit) {
        synchronized(memberSwitchListenerList) {
            if (!memberSwitchListenerList.contains(iMemberSwitchListener)) {
                memberSwitchListenerList.add(iMemberSwitchListener)
            }
        }
    }

    override fun unRegisterMemberSwitchListener(iMemberSwitchListener: (MemberInfo?, Boolean) -> Unit) {
        synchronized(memberSwitchListenerList) {
            if (memberSwitchListenerList.contains(iMemberSwitchListener)) {
                memberSwitchListenerList.remove(iMemberSwitchListener)
            }
        }
    }

    override fun registerUserInfoChangeListener(iUserInfoChangeListener: (UserInfo?) -> Unit) {
        synchronized(userInfoChangeListenerList) {
            if (!userInfoChangeListenerList.contains(iUserInfoChangeListener)) {
                userInfoChangeListenerList.add(iUserInfoChangeListener)
            }
        }
    }

    override fun unRegisterUserInfoChangeListener(iUserInfoChangeListener: (UserInfo?) -> Unit) {
        synchronized(userInfoChangeListenerList) {
            if (userInfoChangeListenerList.contains(iUserInfoChangeListener)) {
                userInfoChangeListenerList.remove(iUserInfoChangeListener)
            }
        }
    }

    override fun registerUserConfigRefreshListener(iUserConfigRefreshListener: (UserConfig?) -> Unit) {
        synchronized(userConfigRefreshListenerList) {
            if (!userConfigRefreshListenerList.contains(iUserConfigRefreshListener)) {
                userConfigRefreshListenerList.add(iUserConfigRefreshListener)
            }
        }
    }

    override fun unRegisterUserConfigRefreshListener(iUserConfigRefreshListener: (UserConfig?) -> Unit) {
        synchronized(userConfigRefreshListenerList) {
            if (userConfigRefreshListenerList.contains(iUserConfigRefreshListener)) {
                userConfigRefreshListenerList.remove(iUserConfigRefreshListener)
            }
        }
    }

    /**
     * Both arguments must be non-null, since the !! operators throw NullPointerException
     * otherwise. The switch commits only when the target role's config arrives, through
     * SwitchMemberRequestCallback; on failure the current role is left unchanged.
     */
    override fun switchMember(memberInfo: MemberInfo?, callback: MemberInfoCallback?) {
        LogDelegator.i(TAG, "switchMember memberInfo ${Gson().toJson(memberInfo)}")
        pullUserConfig(memberInfo!!.orgID, memberInfo.memberType, memberInfo.studentID, memberInfo.cloudIndividualVersion, SwitchMemberRequestCallback(memberInfo, this, callback!!))
    }
}
