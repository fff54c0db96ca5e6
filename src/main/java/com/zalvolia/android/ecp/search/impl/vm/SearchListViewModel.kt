/*
 * Drives paged search results as a Mavericks view model: fetchNextPage sends a SearchReq through
 * launchRpc, and its callbacks write Loading, Success or Failure, plus the cursor and items, into
 * SearchListState. The running call is held in job, which a first-page fetch or
 * checkEnterInitState cancels before starting over. The action classes and reducers in this
 * package reach the state only through applyStateUpdate and cancelJobOf. When searchType is null
 * the search covers all types, sends per-type limits and never a scroll cursor, so each response
 * replaces the list instead of extending it.
 */
package com.zalvolia.android.ecp.search.impl.vm

import app.rpc.launchRpc
import app.rpc.invoke.RpcCallback
import app.search.pager.history.SearchListState
import app.search.pager.result.Failure
import app.search.pager.result.Loading
import app.search.pager.result.Success
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.account.api.ICommonUserInfoDelegator
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.MatchItem
import com.zalvolia.android.ecp.model.SearchParams
import com.zalvolia.android.ecp.model.SearchReq
import com.zalvolia.android.ecp.model.SearchResp
import com.zalvolia.android.ecp.model.SearchType
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import kotlinx.coroutines.Job
import org.json.JSONObject

/** 搜索结果列表的ViewModel
 * 负责 请求结果下的数据逻辑处理（e.g.翻页、获取下一页）*/
class SearchListViewModel(
    /**
     * null 表示搜索全部
     */
    val searchType: SearchType? = null,
    initialState: SearchListState
) : MavericksViewModel<SearchListState>(initialState) {
    /**
     * Handle of the in-flight search call; both callbacks and cancelJob set it back to null.
     */
    var job: Job? = null

    /**
     * Internal alias of cancelJob, used by CheckEnterInitStateAction and by first-page fetches.
     */
    internal fun cancelJobOf() {
        cancelJob()
    }

    /**
     * Lets the action classes call setState; the (SearchListState) -> SearchListState reducer
     * objects fit this receiver type directly, and Mavericks applies the result asynchronously.
     */
    internal fun applyStateUpdate(reduce: (SearchListState.() -> SearchListState)) {
        setState { reduce(this) }
    }

    /**
     * 请求下一页；firstPage 为 true 时取消进行中的请求并从第一页开始
     */
    fun fetchNextPage(searchKey: String? = null, firstPage: Boolean = false) {
        // The callbacks below close over this snapshot, so state.items and state.scrollId are the
        // values from the moment the fetch began.
        withState { state: SearchListState ->
            LogDelegator.d("SearchListViewModel", "fetchNextPage request=${state.request}")
            // A first page cancels any running call and always proceeds; a later page is dropped
            // while a Loading is in progress or once the server has reported hasMore false.
            if (firstPage) {
                cancelJobOf()/* Ensure job cancelled only if firstPage */
            } else if (state.request is Loading || state.hasMore.not()) return@withState
            // Marks Loading before launching, so the guard above turns away further page requests
            // until a callback replaces it.
            applyStateUpdate { copy(request = Loading()) }
            // Only a search across all types caps contacts, global messages and groups at 4
            // results each; a typed search sends an empty map.
            val typeLimitMap = mutableMapOf<Int, Int>().also { typeLimitMap ->
                if (searchType == null) {
                    typeLimitMap[SearchType.Contacts.value] = 4
                    typeLimitMap[SearchType.Global_Msg.value] = 4
                    typeLimitMap[SearchType.Group.value] = 4
                }
            }
            // Start time for the net_query_time duration that both callbacks report.
            val startTime: Long = System.currentTimeMillis()
            // The returned job is kept so that cancelJob can abort it.
            job = launchRpc(viewModelScope, {
                val req = SearchReq().also { req ->
                    req.params = SearchParams().apply {
                        this.orgID = ICommonUserInfoDelegator.currentOrgId()
                        this.userID = ICommonUserInfoDelegator.currentUserId()
                        this.keyword = searchKey
                    }
                    req.typeLimitMap = typeLimitMap
                    // Only a typed search sets searchType; for all types the field keeps
                    // SearchReq's default.
                    if (searchType != null) req.searchType = searchType.value
                    req.size = 20
                    // The cursor is sent only for a typed search past its first page, with 20
                    // items per page: page two of Contacts sends the scrollId saved from page one,
                    // while first pages and all-types searches send null.
                    req.scrollID = run {
                        if (firstPage || searchType == null) null else state.scrollId
                    }
                }
                IMApi.IMApiHelper.getAccountService().search(req)
            }, object : RpcCallback<SearchResp> {
                override fun onSuccess(resp: SearchResp?) {
                    // Clears the handle first, so a later cancelJob no longer targets this
                    // finished call.
                    job = null
                    // A null response skips the state update; only the timing event below is
                    // reported, with status_code -1.
                    if (resp != null) {
                        val newHasMore = resp.hasMore
                        val totalItems: MutableList<MatchItem>? = // 简单处理下搜索List的扩充、生成
                            run {
                                // Appends only for a typed, non-first page that has earlier items,
                                // sizing the list up front: 20 kept items plus 20 new ones give
                                // 40. Otherwise the server's page replaces the list.
                                val lastPageItems: List<MatchItem>? = state.items
                                /* 如果 「非全局搜索」且「非第一页」*/
                                if (searchType != null && firstPage.not() && lastPageItems != null) {
                                    ArrayList<MatchItem>(
                                        lastPageItems.size + (resp.items?.size ?: 0)
                                    ).also { totalList ->
                                        totalList.addAll(lastPageItems)
                                        // A null or empty new page adds nothing and keeps the old
                                        // items.
                                        resp.items
                                            ?.takeIf { it.isNotEmpty() }
                                            ?.let { nextPageItems -> totalList.addAll(nextPageItems) }
                                    }
                                } else // 返回服务端发来的数据内容
                                    resp.items
                            }

                        // The cursor, hasMore and itemMap always come from the latest response,
                        // even when the items are merged.
                        applyStateUpdate {
                            copy(
                                request = Success(resp),
                                scrollId = resp.scrollID,
                                hasMore = newHasMore,
                                itemMap = resp.itemMap,
                                items = totalItems
                            )
                        }
                    }
                    // Reported on every success callback, whether or not the response was null.
                    IMApi.IMApiHelper.reportEventOrDefault(
                        EcpTrackDelegate,
                        "net_query_time",
                        JSONObject().apply {
                            put("duration", System.currentTimeMillis() - startTime)
                            put("search_key", searchKey)
                            put("status_code", resp?.baseResp?.statusCode ?: -1)
                            put("status_message", resp?.baseResp?.statusMessage)
                            put("page", "//global_search")
                            put("query_url", "/api/v1/client_platform/search")
                        }
                    )
                }

                // Records Failure and leaves items, cursor and hasMore as they were, so a later
                // non-first-page fetch resumes from the same scrollId.
                override fun onFailure(exception: RpcException) {
                    job = null
                    applyStateUpdate {
                        copy(request = Failure(exception.fillInStackTrace(), null))
                    }
                    IMApi.IMApiHelper.reportEventOrDefault(
                        EcpTrackDelegate,
                        "net_query_time",
                        JSONObject().apply {
                            put("duration", System.currentTimeMillis() - startTime)
                            put("search_key", searchKey)
                            // Uses the exception's code where the success path reports the
                            // response status code.
                            put("status_code", exception.code)
                            put("status_message", exception.localizedMessage)
                            put("page", "//global_search")
                            put("query_url", "/api/v1/client_platform/search")
                        }
                    )
                }
            })
        }
    }

    /** Back to the empty, idle list (the search text was cleared). */
    fun checkEnterInitState() = withState(CheckEnterInitStateAction(this))

    /** A page that is not shown waits in a fake loading while there is text, and leaves it when the text is cleared. */
    fun enterOrQuitFakeLoading(key: String?) =
        withState(if (key.isNullOrEmpty()) QuitFakeLoadingAction(this) else EnterFakeLoadingAction(this))

    /**
     * Cancels and forgets the in-flight call; does nothing when no call is running.
     */
    fun cancelJob() {
        job?.cancel()
        job = null
    }

    companion object Factory : MavericksViewModelFactory<SearchListViewModel, SearchListState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SearchListState
        ): SearchListViewModel {
            // The view model args must be an Int search type value, or the cast throws; the result
            // of findByValue becomes searchType, where null means all types.
            val searchType: Int = viewModelContext.args as Int
            return SearchListViewModel(SearchType.findByValue(searchType), state)
        }
    }
}
