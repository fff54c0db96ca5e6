/*
 * Loads a paged list of open core applications, 50 per page, into a Mavericks state. It marks each
 * item as user-added or not added. fetchAddCommonApp either resets the request for a logged-out
 * user or runs a request flow on the IO dispatcher. execute then maps each Async phase (Loading,
 * Fail, Success) onto addCommonAppsReq, listStatus, the merged appInfoList, hasMore and the next
 * offset. changeLoadingStatus rewrites one entry by position, so it needs a list that a fetch has
 * already stored. isEmptyList treats null and empty alike and drives every listStatus choice.
 */
package com.zalvolia.android.ecp.home.viewModel

import app.tab.listener.m.b.AddCommonAppState
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.home.viewModel.commonapp.CommonAppCacheDelegate
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.GetOpenCoreApplicationListReq
import com.zalvolia.android.ecp.model.GetOpenCoreApplicationListResp
import com.zalvolia.android.ecp.model.OpenCoreAppInfo
import com.zalvolia.android.ecp.model.OpenCoreAppUsedStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 添加常用应用
 */
class AddCommonAppViewModel(initialState: AddCommonAppState) :
    MavericksViewModel<AddCommonAppState>(initialState) {

    /**
     * 拉取应用列表
     * @param isLoadMore 是否加载更多
     * @param categoryId 应用分类 id
     * @param needCategoryList 是否需要返回分类列表
     */
    fun fetchAddCommonApp(
        isLoadMore: Boolean = false,
        categoryId: Long? = null,
        needCategoryList: Boolean = false,
    ) {
        LogDelegator.i("AddCommonAppViewModel", "fetchAddCommonApp:38 ")
        // When not logged in, no request is made: the request Async goes back to Uninitialized and
        // listStatus becomes 1, while appInfoList and offset stay as they were.
        if (!IAccountInfoDelegator.isLogin()) {
            setState {
                copy(addCommonAppsReq = Uninitialized, listStatus = 1).apply {
                    LogDelegator.i("AddCommonAppViewModel", "mslog .needLogin 721: $this")
                }
            }
        } else {
            // withState takes a snapshot, so the offset used for load-more is the one held at call
            // time.
            withState { state ->
                flow<GetOpenCoreApplicationListResp> {
                    LogDelegator.i(
                        "AddCommonAppViewModel",
                        "fetchAddCommonApp: ${Thread.currentThread()}"
                    )
                    val resp = GetOpenCoreApplicationListReq().apply {
                        categoryId?.let {
                            this.categoryID = categoryId
                        }
                        // A fresh load always starts at offset 0, and load-more resumes from the
                        // stored offset, which the success branch advances.
                        offset = if (!isLoadMore) 0 else state.offset
                        this.limit = 50
                        this.needCategoryList = needCategoryList
                    }.let { IMApi.getAccountService().getOpenCoreApplicationList(it) }
                    val baseResp = resp.baseResp
                    val statusCode = baseResp?.statusCode
                    val statusMessage = baseResp?.statusMessage
                    // 返回码非成功时抛出异常
                    if (ErrCode.Success.value != baseResp?.statusCode) {
                        LogDelegator.w(
                            "RpcExtension",
                            "Response encountered ApiErrorException: $statusCode $statusMessage"
                        )
                        throw Throwable("statusCode: $statusCode , statusMessage : $statusMessage")
                    }
                    emit(resp)
                }.flowOn(Dispatchers.IO).execute {
                    LogDelegator.i("AddCommonAppViewModel", "fetchAddCommonApp:  $it ")
                    when (it) {
                        is Fail -> {
                            LogDelegator.i(
                                "AddCommonAppViewModel",
                                "mslog: .loadFailed 561: ${
                                    copy(
                                        addCommonAppsReq = Fail(it.error),
                                        listStatus = if (listStatus != 5 && isEmptyList(
                                                appInfoList
                                            )
                                        ) 6 else 7
                                    )
                                }"
                            )
                            // A failure gives 6 only when the list is empty and the previous
                            // status was not 5; otherwise it gives 7. For example, a failed
                            // load-more after a shown page gives 7 and keeps the old items.
                            copy(
                                addCommonAppsReq = Fail(it.error),
                                listStatus = if (listStatus != 5 && isEmptyList(
                                        appInfoList
                                    )
                                ) 6 else 7
                            )
                        }
                        is Uninitialized, is Loading -> {
                            LogDelegator.i(
                                "AddCommonAppViewModel",
                                "mslog .loading 152: ${
                                    copy(
                                        addCommonAppsReq = Loading(),
                                        listStatus = if (isEmptyList(appInfoList)) 3 else 4
                                    )
                                }"
                            )
                            // Loading gives 3 over an empty list and 4 when items are already
                            // shown, so a reload over existing data gets its own status.
                            copy(
                                addCommonAppsReq = Loading(),
                                listStatus = if (isEmptyList(appInfoList)) 3 else 4
                            )
                        }
                        is Success -> {
                            // The server's usedStatus is overwritten from the local cache: UserAdd
                            // when the appID is cached, NotAdd otherwise.
                            it()?.appInfoList?.forEach { appInfo ->
                                appInfo.usedStatus =
                                    if (CommonAppCacheDelegate.queryId(appInfo.appID)) OpenCoreAppUsedStatus.UserAdd.value else OpenCoreAppUsedStatus.NotAdd.value
                            }
                            // Load-more appends the new page to the current list, while a fresh
                            // load replaces it. For example, 50 shown items plus a page of 20 give
                            // 70.
                            val appInfoListInner: ArrayList<OpenCoreAppInfo> =
                                arrayListOf<OpenCoreAppInfo>().apply {
                                    if (isLoadMore) {
                                        appInfoList?.let { this.addAll(it) }
                                        it()?.appInfoList?.let { this.addAll(it) }
                                    } else {
                                        it()?.appInfoList?.let { this.addAll(it) }
                                    }
                                }
                            LogDelegator.i(
                                "AddCommonAppViewModel",
                                "isLoadMore = $isLoadMore, appInfoList = $appInfoListInner"
                            )

                            // offset becomes 50 after a fresh load and grows by 50 on each
                            // load-more (50, 100, 150), however many items the page held. A
                            // missing hasMore counts as false, and listStatus is 0 for an empty
                            // result and 5 otherwise.
                            copy(
                                addCommonAppsReq = it,
                                appInfoList = appInfoListInner,
                                appCategoryList = it()?.appCategoryList,
                                listStatus = if (isEmptyList(appInfoListInner)) 0 else 5,
                                hasMore = it()?.hasMore ?: false,
                                offset = if (isLoadMore) this.offset + 50 else 50
                            ).apply {
                                LogDelegator.i(
                                    "AddCommonAppViewModel",
                                    "mslog .success 121: $this"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the entry at positon with a new OpenCoreAppInfo that carries only appID, appName,
     * appIconURL and the given status; no other field of the old entry is copied. positon must
     * index an existing entry of a non-null appInfoList.
     */
    fun changeLoadingStatus(positon: Int, status: OpenCoreAppUsedStatus) {
        withState { oldState ->
            val appInfo = oldState.appInfoList?.get(positon)
            val newAppInfo = OpenCoreAppInfo().apply {
                appID = appInfo?.appID!!
                appName = appInfo?.appName
                appIconURL = appInfo?.appIconURL
                usedStatus = status.value
            }
            setState {
                LogDelegator.i(
                    "AddCommonAppViewModel",
                    "changeLoadingStatus: $positon  $status"
                )
                // The list is copied with toMutableList before the write, so the previous state's
                // list object is not changed.
                copy(appInfoList = oldState.appInfoList?.toMutableList()?.apply {
                    this[positon] = newAppInfo
                })
            }
        }
    }

    /**
     * 判断list是否为空
     */
    fun isEmptyList(list: List<OpenCoreAppInfo>?): Boolean {
        // Null and empty both count as empty here, and this is what the loading, failure and
        // success branches use to choose listStatus.
        return list == null || list.isEmpty()
    }
}
