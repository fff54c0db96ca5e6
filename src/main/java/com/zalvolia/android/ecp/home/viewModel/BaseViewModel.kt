/*
 * Loads the homepage for the current member over RPC and keeps a JSON copy of each successful
 * result in local storage, keyed by member. When a request fails, it falls back to that stored
 * copy. fetch and fetchHomepageInfo set loadStatus to 1 while loading, 2 when a page is shown and
 * 3 when there is nothing to show. On success, the server's common-app card is written to
 * CommonAppCacheDelegate unless its last update failed. updateLocalMyCommonApps then pushes the
 * cached card into state. All stored data uses the group "home_page_store_group".
 */
package com.zalvolia.android.ecp.home.viewModel

import app.tab.listener.m.CommonAppState
import app.task.GsonUtils
import app.animation.toJsonSafe
import app.rpc.invoke.callback.RpcCallback
import app.store.android.api.ext.getString
import app.store.android.api.ext.setString
import com.airbnb.mvrx.MavericksViewModel
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.home.viewModel.commonapp.CommonAppCacheDelegate
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.ContentCardType
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.GetHomepageInfoReq
import com.zalvolia.android.ecp.model.GetHomepageInfoResp
import com.zalvolia.android.ecp.model.HomepageInfo
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.dallaren.android.eb.store.api.LocalStoreDelegator

class BaseViewModel (
        initialState: CommonAppState
) : MavericksViewModel<CommonAppState>(initialState){

    companion object HomepageStore {

        /**
         * Joins role, org and student IDs, so role 1, org 20 and student 300 give "1_20_300";
         * every call with null info shares one entry.
         */
        fun buildCacheKey(info: MemberInfo?): String {
            info ?: return ""
            return "${info.memberRole}_${info.orgID}_${info.studentID}"
        }

        /**
         * Returns null when nothing is stored or the stored JSON fails to parse, because parse
         * exceptions are swallowed here.
         */
        fun loadHomepageInfo(info: MemberInfo?): HomepageInfo? {
            val value = LocalStoreDelegator.getString("home_page_store_group", buildCacheKey(info))
            if (value.isNullOrEmpty()) return null
            return try {
                return  GsonUtils.GSON.fromJson(value, HomepageInfo::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Refers to a shared delegate object, so every instance of this view model reads and writes
     * the same card cache.
     */
    val commonAppCache = CommonAppCacheDelegate

    private fun handleFailed(info: MemberInfo?) {
        LogDelegator.d("BaseViewModel", "handleFailed")
        val homepageInfo = loadHomepageInfo(info)
        val lastCommonAppCard = commonAppCache.getCommonAppCard("home_page_store_group", info)
        // The toast only appears when there is a stored page to fall back to; without one, the
        // state goes to status 3 instead.
        if (homepageInfo != null) {
            CenterToast.showTopToast("加载失败")
        }
        withState {
            setState {
                if (homepageInfo != null) {
                    // The stored page may carry an older application list, so the card whose
                    // cardID matches the cached card is given the cached list before it is shown.
                    if (lastCommonAppCard != null) {
                        homepageInfo.contentCardList.firstOrNull() {
                            it.type == ContentCardType.UserApplicationCardList.value
                        }?.apply {
                            applicationCardList?.forEach { card ->
                                if (card.cardID == lastCommonAppCard.cardID) {
                                    card.applicationList = lastCommonAppCard.applicationList
                                }
                            }
                        }

                        copy(
                            appHomepageInfo = homepageInfo,
                            commonAppCard = lastCommonAppCard,
                            commonAppCardUpdate = !it.commonAppCardUpdate,
                            loadStatus = 2
                        )
                    } else {
                        copy(appHomepageInfo = homepageInfo, loadStatus = 2)
                    }
                } else {
                    copy(loadStatus = 3)
                }
            }
        }
    }

    fun fetch(showLoading: Boolean = true) {
        LogDelegator.d("BaseViewModel", "fetch--")
        fetchHomepageInfo(UserInfoDelegate.currentMemberInfo(), showLoading)
    }

    fun fetchHomepageInfo(info: MemberInfo?, showLoading: Boolean){
        // With no member info and no visitor session, this returns without a request or any state
        // change.
        if (info == null && !UserInfoDelegate.isVisitor()) {
            return
        }
        // With showLoading false, the current page stays visible until the result arrives.
        if (showLoading) {
            withState {
                setState { copy(loadStatus = 1) }
            }
        }
        val req = GetHomepageInfoReq()
        if (info != null) {
            req.orgID = info.orgID
            req.memberType = info.memberType
            req.studentID = info.studentID
        }
        // Sends 1 for a visitor and 0 otherwise; a visitor with null info sends no org or student
        // fields.
        req.visitorFlag = if (UserInfoDelegate.isVisitor()) 1L else 0L

        val callback = object : RpcCallback<GetHomepageInfoResp> {
            override fun onFailure(t: RpcException) {
                LogDelegator.d("BaseViewModel", "onFailure --thread ${Thread.currentThread()}")
                handleFailed(info)
            }

            override fun onSuccess(response: GetHomepageInfoResp?) {
                LogDelegator.d("BaseViewModel", "onSuccess --thread ${Thread.currentThread()}")
                // A null response takes the fallback path; the let below is then skipped.
                if (response == null) {
                    handleFailed(info)
                }
                response?.let {
                    if (it.baseResp.statusCode == ErrCode.Success.value) {
                        withState {
                            setState {
                                // a card that failed to sync last time keeps the local copy
                                val isFailed = commonAppCache.lastUpdateFailed("home_page_store_group", info)
                                LogDelegator.d("BaseViewModel", "update isFailed: $isFailed")
                                // A null result counts as not failed. Only the first application
                                // card of the first matching content card goes into the cache.
                                if (isFailed == null || !isFailed) {
                                    response.homepageInfo.contentCardList?.firstOrNull() {
                                        it.type == ContentCardType.UserApplicationCardList.value
                                    }?.let {
                                        LogDelegator.d("BaseViewModel", "onSuccess fetchFrom Server")
                                        it.applicationCardList?.firstOrNull()?.let { card ->
                                            commonAppCache.setCommonAppCard("home_page_store_group", info, card)
                                        }
                                    }
                                }
                                // Runs after the cache write above, so state receives either the
                                // server card just stored or the cached card that was kept.
                                updateLocalMyCommonApps()
                                // The stored JSON is what loadHomepageInfo reads back in
                                // handleFailed when a later request fails.
                                LocalStoreDelegator.setString("home_page_store_group", buildCacheKey(info), response.homepageInfo.toJsonSafe())
                                copy(
                                        appHomepageInfo = response.homepageInfo,
                                        loadStatus = 2
                                )
                            }
                        }

                    } else {
                        // A non-success status code gets the same fallback as a network failure.
                        handleFailed(info)
                    }

                }

            }
        }

        IMApi.IMApiHelper.getAccountService().getHomepageInfo(req, callback)
    }

    /**
     * Reads the cache with the current member rather than with the info passed to
     * fetchHomepageInfo.
     */
    fun updateLocalMyCommonApps(){
        val card = commonAppCache.getCommonAppCard("home_page_store_group", UserInfoDelegate.currentMemberInfo())
        withState {
            setState {
                copy(
                    commonAppCard = card,
                    commonAppCardUpdate = !it.commonAppCardUpdate,
                )
            }
        }
    }

    fun whenAnnouncementDelete(announcementID: Long) {
        // Nothing is removed locally; the page is fetched again only when the deleted ID appears
        // in some card's announcement list, and that fetch shows loading.
        withState { state ->
            val pageConfig = state.appHomepageInfo
            var deleteItemFlag = false
            pageConfig?.contentCardList?.forEach { card ->
                card?.announcementList?.forEach {
                    if (it.announcementID == announcementID) {
                        deleteItemFlag = true
                    }
                }
            }
            if (deleteItemFlag) {
                fetch()
            }
        }
    }
}
