/*
 * Keeps a member's common-apps card, and the changes not yet sent to the server, in
 * LocalStoreDelegator under keys built from memberRole, orgID and studentID inside the given
 * group. insert and delete edit the stored card, record Add or Remove entries in a stored pending
 * list and raise an increment-failed flag. lastUpdateFailed reads that flag and a full-update
 * flag; when one is set it sends either the pending list or the whole card through
 * IMApi.updateApplicationCard and sets the flags from the response. Most public methods first
 * record the group and member in currentGroupName and currentMemberInfo, and setLastUpdateFailed
 * and setLastFullUpdateFailed write only through those fields, so they must follow such a call.
 * Every write of a non-null card or pending list posts a Marker on the key_mine_apps_update bus.
 */
package com.zalvolia.android.ecp.home.viewModel.commonapp

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.home.viewModel.BaseViewModel
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.ApplicationCard
import com.zalvolia.android.ecp.model.ApplicationCardActionMode
import com.zalvolia.android.ecp.model.ApplicationCardUpdateInfo
import com.zalvolia.android.ecp.model.ApplicationCardUpdateMode
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.model.ApplicationSource
import com.zalvolia.android.ecp.model.ApplicationUpdateInfo
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.UpdateApplicationCardReq
import com.zalvolia.android.ecp.model.UpdateApplicationCardResp
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.eb.store.api.LocalStoreDelegator
import app.misc.Marker
import app.task.GsonUtils
import app.animation.toJsonSafe
import app.rpc.invoke.callback.RpcCallback
import app.store.android.api.ext.getBoolean
import app.store.android.api.ext.getString
import app.store.android.api.ext.putBoolean
import app.store.android.api.ext.putString
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class CommonAppCache: ICommonAppCache {

    /**
     * Member from the latest call that named one; getCommonAppCard, lastUpdateFailed and
     * setCommonAppCard overwrite it with the value passed, null included.
     */
    private var currentMemberInfo: MemberInfo? = null

    private var currentGroupName: String = ""

    /**
     * Each is taken with getAndSet(false) so lastUpdateFailed starts at most one request of its
     * kind at a time, and set back to true when that request completes or when there turns out to
     * be nothing to send.
     */
    private val couldIncrementUpdate = AtomicBoolean(true)
    private val couldFullUpdate = AtomicBoolean(true)

    /**
     * Gives null for an empty group, a null member, a missing or empty string, or JSON that Gson
     * cannot parse, so callers treat all of these as no card.
     */
    private fun fetchCommonAppCardFromPersistLayer(groupName: String, memberInfo: MemberInfo?):ApplicationCard? {
        LogDelegator.d(TAG, "fetchCommonAppCardFromPersistLayer")
        var result: ApplicationCard? = null
        if (groupName.isNotEmpty() && memberInfo != null) {
            var json = LocalStoreDelegator.getString(
                groupName,
                getCommonAppCardKey(memberInfo)
            )
            if (!json.isNullOrEmpty()) {
                json = if(json.isEmpty()) null else json
                json ?: return result
                try {
                    result = GsonUtils.GSON.fromJson(json, ApplicationCard::class.java)
                } catch (e: Exception) {
                    // 解析失败时按无缓存处理
                }
            }
        }
        return result
    }

    /**
     * Reads the full-update-failed flag; returns null only when the group is empty or the member
     * is null.
     */
    private fun fetchLastFullUpdateFromPersistLayer(groupName: String, memberInfo: MemberInfo?):Boolean? {
        LogDelegator.d(TAG, "fetchLastUpdateFromPersistLayer")
        var result: Boolean? = null
        if (groupName.isNotEmpty() && memberInfo != null) {
            result = LocalStoreDelegator.getBoolean(
                groupName,
                getCommonAppFullUpdateMarkKey(memberInfo)
            )
        }
        return result

    }

    /**
     * Reads the increment-failed flag from its own key; returns null only when the group is empty
     * or the member is null.
     */
    private fun fetchLastUpdateFromPersistLayer(groupName: String, memberInfo: MemberInfo?):Boolean? {
        LogDelegator.d(TAG, "fetchLastUpdateFromPersistLayer")
        var result: Boolean? = null
        if (groupName.isNotEmpty() && memberInfo != null) {
            result = LocalStoreDelegator.getBoolean(
                groupName,
                getCommonAppUpdateMarkKey(memberInfo)
            )
        }
        return result
    }

    /**
     * Reads the pending ApplicationCardUpdateInfo JSON; missing, empty or unparsable data gives
     * null.
     */
    private fun fetchServerUpdateInfoFromPersistLayer(groupName: String, memberInfo: MemberInfo?): ApplicationCardUpdateInfo? {
        LogDelegator.d(TAG, "fetchServerUpdateInfoFromPersistLayer")
        var result: ApplicationCardUpdateInfo? = null
        if (groupName.isNotEmpty() && memberInfo != null) {
            var json = LocalStoreDelegator.getString(
                groupName,
                getCommonAppCardUpdateKey(memberInfo)
            )
            LogDelegator.d(TAG, "updateJsonString: $json")
            if (!json.isNullOrEmpty()) {
                json = if(json.isEmpty()) null else json
                json ?: return result
                try {
                    result = GsonUtils.GSON.fromJson(
                        json,
                        ApplicationCardUpdateInfo::class.java
                    )
                } catch (e: Exception) {
                    // 解析失败时按无缓存处理
                }
                LogDelegator.d(TAG, "appCardUpdateInfo: $result")
            }
        }
        return result
    }

    /**
     * Example: memberRole 2, orgID 10 and studentID 99 give 2_10_99-common_app; the three keys
     * below share that prefix and differ only in suffix, so each member has its own card, pending
     * list and two flags within a group.
     */
    private fun getCommonAppCardKey(memberInfo: MemberInfo?): String {
        if(memberInfo == null) return ""
        with(memberInfo) {
            return "${memberRole}_${orgID}_${studentID}-common_app"
        }
    }

    /**
     * Holds the pending ApplicationCardUpdateInfo JSON, not a boolean.
     */
    private fun getCommonAppCardUpdateKey(memberInfo: MemberInfo?): String {
        if(memberInfo == null) return ""
        with(memberInfo) {
            return "${memberRole}_${orgID}_${studentID}-common_app_update-mark"
        }
    }

    /**
     * Holds the boolean read by fetchLastFullUpdateFromPersistLayer.
     */
    private fun getCommonAppFullUpdateMarkKey(memberInfo: MemberInfo?): String {
        if(memberInfo == null) return ""
        with(memberInfo) {
            return "${memberRole}_${orgID}_${studentID}-common_app_full_update"
        }
    }

    /**
     * Holds the boolean read by fetchLastUpdateFromPersistLayer.
     */
    private fun getCommonAppUpdateMarkKey(memberInfo: MemberInfo?): String {
        if(memberInfo == null) return ""
        with(memberInfo) {
            return "${memberRole}_${orgID}_${studentID}-common_app_update"
        }
    }

    /**
     * Returns null when no card is stored; otherwise returns the stored pending info, or a fresh
     * empty list in Increment mode, stamped with the card's current cardID. Because it calls
     * getCommonAppCard, it also overwrites currentGroupName and currentMemberInfo.
     */
    private fun getIncrementCardUpdatedInfo(groupName: String, memberInfo: MemberInfo?): ApplicationCardUpdateInfo? {
        LogDelegator.d(TAG, "getIncrementUpdatedInfo")
        val commonAppCard = getCommonAppCard(groupName, memberInfo) ?: return null
        var cardUpdateInfo = fetchServerUpdateInfoFromPersistLayer(groupName, memberInfo)
        if(cardUpdateInfo == null) {
            cardUpdateInfo = ApplicationCardUpdateInfo().apply {
                applicationList = arrayListOf()
                updateMode = ApplicationCardUpdateMode.Increment.value
            }
        }
        cardUpdateInfo.cardID = commonAppCard.cardID
        return cardUpdateInfo
    }

    /**
     * With nothing pending, only the update flag is cleared, no request is made and
     * onCompleteCallback runs at once.
     */
    private fun incrementUpdateServerCommonAppInfo(groupName: String, memberInfo: MemberInfo, serverNotUpdatedInfo: ApplicationCardUpdateInfo?, updateSuccessCallback: (() -> Unit)? = null, onCompleteCallback: () -> Unit) {
        // The caller reads serverNotUpdatedInfo before the call, so entries recorded while the
        // request runs are not sent and stay in the stored list.
        LogDelegator.d(TAG, "incrementUpdateServerCommonAppInfo")

        if(serverNotUpdatedInfo == null || serverNotUpdatedInfo.applicationList.isNullOrEmpty()) {
            setLastUpdateFailed(false)
            onCompleteCallback()
            return
        }

        LogDelegator.d(TAG, "incrementUpdateServerCommonAppInfo not null")

        val req =
            UpdateApplicationCardReq().apply {
                val applicationCardUpdateInfos = LinkedList<ApplicationCardUpdateInfo>()
                applicationCardUpdateInfos.apply {
                    add(serverNotUpdatedInfo)
                }
                updateApplicationCardList = applicationCardUpdateInfos
                orgID = memberInfo.orgID
                memberType = memberInfo.memberType
                studentID = memberInfo.studentID
            }

        IMApi.updateApplicationCard(
            req,
            object : RpcCallback<UpdateApplicationCardResp> {
                // The pending list is left as is and the flag is set, so a later lastUpdateFailed
                // retries with the same entries.
                override fun onFailure(error: RpcException) {
                    storeCommonAppUpdateFailed(groupName, memberInfo, true)
                    LogDelegator.d(TAG, "updateServerCommonAppInfo failed, $error")
                    onCompleteCallback()
                }

                // On success the entries sent are removed from the stored pending list, then
                // updateSuccessCallback runs and the flag stays set only for entries added
                // meanwhile; onCompleteCallback runs after every response.
                override fun onSuccess(response: UpdateApplicationCardResp?) {
                    if (response != null) {
                        if (response.baseResp.statusCode == ErrCode.Success.value) {
                            LogDelegator.d(TAG, "updateServerCommonAppInfo succeed")
                            val incrementCardUpdatedInfo = getIncrementCardUpdatedInfo(groupName, memberInfo)
                            // Both appID and actionMode must match: if app 3 was sent as Add and
                            // removed meanwhile, the stored entry now reads 3 Remove, survives,
                            // and keeps the flag set.
                            incrementCardUpdatedInfo?.applicationList?.removeAll { pending ->
                                serverNotUpdatedInfo.applicationList?.any {
                                    it.appID == pending.appID && it.actionMode == pending.actionMode
                                } == true
                            }
                            storeAppCardUpdateInfo(groupName, memberInfo, incrementCardUpdatedInfo)
                            updateSuccessCallback?.invoke()
                            // The flag is set only if entries remain after the removal above.
                            storeCommonAppUpdateFailed(groupName, memberInfo, !incrementCardUpdatedInfo?.applicationList.isNullOrEmpty())
                        } else {
                            LogDelegator.d(TAG, "updateServerCommonAppInfo failed")
                            // A non-success status is handled like a transport failure, and the
                            // pending list is kept.
                            storeCommonAppUpdateFailed(groupName, memberInfo, true)
                        }
                    } else {
                        storeCommonAppUpdateFailed(groupName, memberInfo, true)
                        LogDelegator.d(TAG, "updateServerCommonAppInfo failed, empty data")
                    }
                    onCompleteCallback()
                }
            }
        )
    }


    /**
     * Also clears the increment flag and empties the pending list, because a full update carries
     * every appID on the card.
     */
    private fun setLastFullUpdateFailed(failed: Boolean) {
        // Writes only through currentGroupName and currentMemberInfo; without them it returns
        // having changed nothing.
        LogDelegator.d(TAG, "setLastFullUpdateFailed: $failed")

        if (currentGroupName.isEmpty() || currentMemberInfo == null) {
            return
        }

        setLastUpdateFailed(false)

        // With no stored card this is null, so storeAppCardUpdateInfo writes nothing and only the
        // flags change.
        val incrementCardUpdatedInfo = getIncrementCardUpdatedInfo(currentGroupName, currentMemberInfo)
        incrementCardUpdatedInfo?.applicationList?.clear()
        storeAppCardUpdateInfo(currentGroupName, currentMemberInfo, incrementCardUpdatedInfo)

        storeCommonAppFullUpdateFailed(currentGroupName, currentMemberInfo, failed)
    }

    /**
     * A null update info changes nothing and posts no Marker.
     */
    private fun storeAppCardUpdateInfo(groupName: String, memberInfo: MemberInfo?, applicationCardUpdateInfo: ApplicationCardUpdateInfo?) {
        LogDelegator.d(TAG, "storeAppCardUpdateInfo: ${applicationCardUpdateInfo.toJsonSafe()}")
        // 管理员配置的应用不记录待同步的变更
        applicationCardUpdateInfo?.apply {
            applicationList?.removeAll {
                getCommonAppCard(groupName, memberInfo)?.applicationList?.filter {
                    it.applicationSource == ApplicationSource.Administrator.value
                }?.map {
                    it.appID
                }?.contains(it.appID) ?: false
            }
        }
        if (applicationCardUpdateInfo != null) {
            LocalStoreDelegator.putString(
                groupName,
                getCommonAppCardUpdateKey(memberInfo),
                applicationCardUpdateInfo.toJsonSafe()
            )
            LiveEventBus.get<Marker>("key_mine_apps_update").post(Marker())
        }
    }

    /**
     * Returns false only for a null card; otherwise writes the JSON, posts the Marker and returns
     * true.
     */
    private fun storeCommonAppCard(groupName: String, memberInfo: MemberInfo?, applicationCard: ApplicationCard?): Boolean {
        LogDelegator.d(TAG, "storeCommonAppCard")
        applicationCard ?: return false
        LocalStoreDelegator.putString(groupName, getCommonAppCardKey(memberInfo), applicationCard?.toJsonSafe())
        LogDelegator.d(TAG, "appCard: ${applicationCard?.toJsonSafe()}")
        LiveEventBus.get<Marker>("key_mine_apps_update").post(Marker())
        return true
    }

    /**
     * A null flag is not written and gives false; otherwise the flag is stored and the method
     * returns true.
     */
    private fun storeCommonAppFullUpdateFailed(groupName: String, memberInfo: MemberInfo?, fullUpdateFailed: Boolean?): Boolean {
        LogDelegator.d(TAG, "storeCommonAppUpdateFailed")
        fullUpdateFailed ?: return false
        LocalStoreDelegator.putBoolean(
            groupName,
            getCommonAppFullUpdateMarkKey(memberInfo),
            fullUpdateFailed
        )
        return true
    }

    /**
     * Same rule as the full-update store, but it writes the increment-failed key.
     */
    private fun storeCommonAppUpdateFailed(groupName: String, memberInfo: MemberInfo?, updateFailed: Boolean?): Boolean {
        LogDelegator.d(TAG, "storeCommonAppUpdateFailed")
        updateFailed ?: return false
        LocalStoreDelegator.putBoolean(
            groupName,
            getCommonAppUpdateMarkKey(memberInfo),
            updateFailed
        )
        return true
    }

    /**
     * Removes every entry with appId from the card and stores the result, then raises the
     * increment flag and records a Remove entry for appId. Returns false when there is no group,
     * member or card.
     */
    override fun delete(appId: Long, groupName: String, memberInfo: MemberInfo?): Boolean {
        currentGroupName = groupName
        currentMemberInfo = memberInfo ?: currentMemberInfo

        val commonAppCard = getCommonAppCard(groupName, memberInfo)
        commonAppCard?.apply {
            this.applicationList = this.applicationList?.filter {
                it.appID != appId
            }
        }

        // getCommonAppCard has already replaced currentMemberInfo with memberInfo, so a null
        // memberInfo also ends here with false.
        if (currentGroupName.isEmpty() || currentMemberInfo == null || commonAppCard == null) {
            return false
        }
        val stored = storeCommonAppCard(currentGroupName, currentMemberInfo, commonAppCard)
        if (!stored) {
            return stored
        }

        // The flag is raised before the Remove entry is stored, through the fields
        // getCommonAppCard has just set.
        setLastUpdateFailed(true)
        val cardUpdateInfo = getIncrementCardUpdatedInfo(groupName, memberInfo)
        // An existing entry for the app is switched to Remove rather than added again, so the list
        // keeps one entry per appID; an app added and then deleted before syncing is sent as
        // Remove.
        val notServerInfo = cardUpdateInfo?.applicationList?.firstOrNull {
            it.appID == appId
        }
        if(notServerInfo == null) {
            cardUpdateInfo?.applicationList?.apply {
                add(
                    ApplicationUpdateInfo().apply {
                        this.appID = appId
                        actionMode = ApplicationCardActionMode.Remove.value
                    }
                )
            }
        } else {
            notServerInfo.apply {
                this.actionMode = ApplicationCardActionMode.Remove.value
            }
        }
        storeAppCardUpdateInfo(groupName, memberInfo, cardUpdateInfo)
        return stored
    }

    override fun fullUpdateServerCommonAppInfo(card: ApplicationCard, info: MemberInfo, callback: ICommonAppCache.UpdateCallback?) {
        // Taken at call time, so the callback stores its mark in this group even if another call
        // changes currentGroupName meanwhile.
        val groupName = currentGroupName
        // The persisted mark stays set if no response ever arrives, so a later lastUpdateFailed
        // sends the full card again.
        setLastFullUpdateFailed(true)

        val req =
            UpdateApplicationCardReq().apply {
                val applicationCardUpdateInfos = LinkedList<ApplicationCardUpdateInfo>()
                applicationCardUpdateInfos.apply {
                    add(
                        ApplicationCardUpdateInfo().apply {
                            this.cardID = card.cardID
                            // Full mode sends every appID on the card with no actionMode, which is
                            // why setLastFullUpdateFailed drops the pending list.
                            this.applicationList = card.applicationList.map { applicationInfo ->
                                ApplicationUpdateInfo().apply {
                                    this.appID = applicationInfo.appID
                                }
                            }
                            this.updateMode = ApplicationCardUpdateMode.Full.value
                        }
                    )
                }
                updateApplicationCardList = applicationCardUpdateInfos
                orgID = info.orgID
                memberType = info.memberType
                studentID = info.studentID
            }

        IMApi.updateApplicationCard(
            req,
            object : RpcCallback<UpdateApplicationCardResp> {
                // The caller hears of the failure before the full-update mark is stored. Changes
                // made while the request ran stay pending.
                override fun onFailure(error: RpcException) {
                    LogDelegator.d(TAG, "updateServerCommonAppInfo failed, $error")
                    callback?.onFailure()
                    storeCommonAppFullUpdateFailed(groupName, info, true)
                }

                // Only a non-null response whose status equals ErrCode.Success clears the mark;
                // any other status or a null response keeps it set and reports failure.
                override fun onSuccess(response: UpdateApplicationCardResp?) {
                    if (response != null) {
                        if (response.baseResp.statusCode == ErrCode.Success.value) {
                            LogDelegator.d(TAG, "updateServerCommonAppInfo succeed")
                            callback?.onSuccess()
                            storeCommonAppFullUpdateFailed(groupName, info, false)
                        } else {
                            LogDelegator.d(TAG, "updateServerCommonAppInfo succeed ${response.baseResp.statusCode}")
                            callback?.onFailure()
                            storeCommonAppFullUpdateFailed(groupName, info, true)
                        }
                    } else {
                        LogDelegator.d(TAG, "updateServerCommonAppInfo failed, empty data")
                        callback?.onFailure()
                        storeCommonAppFullUpdateFailed(groupName, info, true)
                    }
                }
            }
        )
    }

    /**
     * With no recorded member it falls back to UserInfoDelegate.currentMemberInfo(), and
     * getCommonAppCard then records that member. The first entry with the ID is returned.
     */
    override fun getApplicationInfoById(appId: Long): ApplicationInfo? {
        getCommonAppCard(currentGroupName, currentMemberInfo ?: UserInfoDelegate.currentMemberInfo())?.applicationList?.forEach {
            if(it.appID == appId) {
                return it
            }
        }
        return null
    }

    /**
     * Records the group and member before checking them, so even a failed lookup changes the
     * context used by setLastUpdateFailed.
     */
    override fun getCommonAppCard(groupName: String, memberInfo: MemberInfo?): ApplicationCard? {
        currentGroupName = groupName
        currentMemberInfo = memberInfo

        if (currentGroupName.isEmpty() || currentMemberInfo == null) {
            return null
        }

        return fetchCommonAppCardFromPersistLayer(groupName, memberInfo)
    }

    /**
     * Adds applicationInfo to the card as a user-sourced app, stores it, raises the increment flag
     * and records an Add entry. A duplicate appID gives false and nothing is stored.
     */
    override fun insert(applicationInfo: ApplicationInfo, groupName: String, memberInfo: MemberInfo?): Boolean {
        LogDelegator.d(TAG, "insert: ${applicationInfo.toJsonSafe()}")

        currentGroupName = groupName
        currentMemberInfo = memberInfo ?: currentMemberInfo

        val commonAppCard = getCommonAppCard(groupName, memberInfo)
        // The caller's object is marked as user-sourced, so storeAppCardUpdateInfo does not drop
        // its pending entry as an admin app.
        applicationInfo.applicationSource = ApplicationSource.User.value

        commonAppCard?.apply {
            applicationList?.forEach {
                if(it.appID == applicationInfo.appID) {
                    return false
                }
            }
        }

        if (currentGroupName.isEmpty() || currentMemberInfo == null || commonAppCard == null) {
            return true
        }


        // The caller's object itself goes into the list and is stored.
        commonAppCard.applicationList.add(applicationInfo)
        val stored = storeCommonAppCard(currentGroupName, currentMemberInfo, commonAppCard)
        if (!stored) {
            return true
        }

        setLastUpdateFailed(true)
        val cardUpdateInfo = getIncrementCardUpdatedInfo(groupName, memberInfo)
        // As in delete, an existing entry is switched to Add, so a delete followed by a re-add
        // before syncing is sent as Add.
        val notServerInfo = cardUpdateInfo?.applicationList?.firstOrNull {
            it.appID == applicationInfo.appID
        }
        if (notServerInfo == null) {
            cardUpdateInfo?.applicationList?.apply {
                add(
                    ApplicationUpdateInfo().apply {
                        this.appID = applicationInfo.appID
                        actionMode = ApplicationCardActionMode.Add.value
                    }
                )
            }
        } else {
            notServerInfo.apply {
                this.actionMode = ApplicationCardActionMode.Add.value
            }
        }
        storeAppCardUpdateInfo(groupName, memberInfo, cardUpdateInfo)
        return stored
    }

    /**
     * @return true: 需要全量或增量更新， null: 都不需要
     */
    override fun lastUpdateFailed(groupName: String, memberInfo: MemberInfo?, updateSuccessCallback: (() -> Unit)?): Boolean? {
        // Returns true when either mark is set and null otherwise, never false. The full mark is
        // checked first; when it is set, the increment mark is not read and no increment request
        // starts.
        currentGroupName = groupName
        currentMemberInfo = memberInfo
        LogDelegator.d(TAG, "lastUpdateFailed")

        if (currentGroupName.isEmpty() || currentMemberInfo == null) {
            return null
        }

        val fullUpdate = fetchLastFullUpdateFromPersistLayer(groupName, memberInfo)
        if(fullUpdate == true) {
            LogDelegator.d(TAG, "fetchLastFullUpdateFromPersistLayer: true")

            // memberInfo equals currentMemberInfo, already checked above, so this only narrows the
            // type.
            memberInfo ?: return fullUpdate
            // 同一时间只发起一次全量更新
            if(couldFullUpdate.getAndSet(false)) {
                // With no stored card no request can be sent, so the guard is released for the
                // next call.
                if(getCommonAppCard(groupName, memberInfo) == null) {
                    couldFullUpdate.set(true)
                }

                getCommonAppCard(groupName, memberInfo)?.let {
                    fullUpdateServerCommonAppInfo(it, memberInfo, object: ICommonAppCache.UpdateCallback {
                        override fun onFailure() {
                            couldFullUpdate.set(true)
                        }

                        override fun onSuccess() {
                            couldFullUpdate.set(true)
                        }
                    })
                }
            }
            return fullUpdate
        }
        // Reached only when the full mark is not true.
        val applicationUpdate = fetchLastUpdateFromPersistLayer(groupName, memberInfo)
        if (applicationUpdate == true) {
            LogDelegator.d(TAG, "fetchLastUpdateFromPersistLayer: true")
            memberInfo ?: return applicationUpdate
            // 同一时间只发起一次增量更新
            if(couldIncrementUpdate.getAndSet(false)) {
                // getIncrementCardUpdatedInfo is null only when no card is stored; the guard is
                // then released.
                if(getIncrementCardUpdatedInfo(groupName, memberInfo) == null) {
                    couldIncrementUpdate.set(true)
                }

                getIncrementCardUpdatedInfo(groupName, memberInfo)?.let {
                    // The completion lambda runs after every response, success or failure, so the
                    // guard is always released once the request ends; an empty pending list
                    // completes at once.
                    incrementUpdateServerCommonAppInfo(groupName, memberInfo, it, updateSuccessCallback){
                        couldIncrementUpdate.set(true)
                    }
                }
            }

            return applicationUpdate
        }
        return null
    }

    /**
     * Matches by appID on the card of the given group and member, recording both as current.
     */
    override fun queryId(appId: Long, groupName: String, memberInfo: MemberInfo?): Boolean {
        getCommonAppCard(groupName, memberInfo)?.apply {
            applicationList?.forEach {
                if(it.appID == appId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Exact, case-sensitive match on appName.
     */
    override fun queryName(appName: String, groupName: String, memberInfo: MemberInfo?): Boolean {
        getCommonAppCard(groupName, memberInfo)?.apply {
            applicationList?.forEach {
                if(it.appName == appName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Replaces the stored card without touching the pending list or either flag; a null card is
     * not stored and gives false.
     */
    override fun setCommonAppCard(groupName: String, memberInfo: MemberInfo?, commonAppCard: ApplicationCard?): Boolean {
        LogDelegator.d(TAG, "setCommonAppCard: ${commonAppCard.toJsonSafe()}")

        currentGroupName = groupName
        currentMemberInfo = memberInfo

        commonAppCard?.apply { //将重复的应用过滤掉
            // Keeps the first app for each name: [A id 1, B id 2, A id 3] becomes [A id 1, B id
            // 2].
            applicationList = applicationList.distinctBy { it.appName }
        }

        return storeCommonAppCard(currentGroupName, currentMemberInfo, commonAppCard)
    }

    /**
     * Writes nothing if no group and member have been recorded yet.
     */
    override fun setLastUpdateFailed(failed: Boolean) {
        LogDelegator.d(TAG, "setLastUpdateFailed: $failed")

        if (currentGroupName.isEmpty() || currentMemberInfo == null) {
            return
        }

        storeCommonAppUpdateFailed(currentGroupName, currentMemberInfo, failed)
    }

    /**
     * Same lookup as queryId above, using the recorded context or the current user's member when
     * none is recorded.
     */
    override fun queryId(appId: Long): Boolean {
        getCommonAppCard(currentGroupName, currentMemberInfo ?: UserInfoDelegate.currentMemberInfo())?.apply {
            applicationList?.forEach {
                if(it.appID == appId) {
                    return true
                }
            }
        }
        return false
    }

    override fun queryName(appName: String): Boolean {
        getCommonAppCard(currentGroupName, currentMemberInfo ?: UserInfoDelegate.currentMemberInfo())?.apply {
            applicationList?.forEach {
                if(it.appName == appName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Finds appId in the homepage info loaded for memberInfo and inserts the first match through
     * the ApplicationInfo overload. Returns false when the app is absent or no homepage info
     * loads.
     */
    override fun insert(appId: Long, groupName: String, memberInfo: MemberInfo?): Boolean {
        currentGroupName = groupName
        currentMemberInfo = memberInfo ?: currentMemberInfo

        BaseViewModel.HomepageStore.loadHomepageInfo(memberInfo)?.contentCardList?.forEach {
            it?.applicationCardList?.forEach {
                it.applicationList.forEach {
                    if(it.appID == appId) {
                        return insert(it, groupName, memberInfo)
                    }
                }
            }
        }

        return false
    }

    companion object {
        const val TAG = "CommonAppCache"
    }

}
