/*
 * Drives a paged announcement list on Mavericks state. Construction applies the args' org type
 * when the screen is not a full tab, then loads the first page unless in search mode. Each fetch
 * marks the request Loading and sends an AnnouncementListReq of 20 items built from the args and
 * the state's orgType. The RPC callback then stores either Success, with items replaced or
 * appended, or Fail. It reports timing telemetry either way.
 */
package com.zalvolia.android.ecp.notice.impl.vm

import app.notice.list.NoticeListState
import app.rpc.invoke.RpcCallback
import app.animation.UiUtils
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.im.api.IMApi.IMApiHelper
import com.zalvolia.android.ecp.model.AnnouncementListReq
import com.zalvolia.android.ecp.model.AnnouncementListResp
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.monitor.api.reportEventOrDefault
import org.json.JSONObject

class NoticeListViewModel(
        val args: NoticeArgs,
        state: NoticeListState)
    : MavericksViewModel<NoticeListState>(state) {
    /**
     * Mavericks runs queued setState reducers before withState blocks, so the first fetch below
     * already carries this org type.
     */
    init {
        if (!args.isFullTab) {
            setState {
                copy(orgType = args.orgType!!)
            }
        }
        LogDelegator.d("NoticeListViewModel", "noticeArgs=${UiUtils.toJsonSafe(args)}, ${hashCode()}")
        // Search mode loads nothing on construction; fetching waits for an explicit fetchNextPage
        // call.
        if (!args.isSearchMode) {
            fetchNextPage()
        }
    }

    /**
     * forcePage overrides the computed page, and passing 1 also bypasses hasMore. searchKey is
     * sent only in search mode and only when it is non-empty.
     */
    fun fetchNextPage(
        forcePage: Int? = null,
        searchKey: String? = null
    ) {
        withState { state: NoticeListState ->
            LogDelegator.d("NoticeListViewModel", "fetchNextPage request=${state.request}")
            // This drops the call while a request is in flight, forced ones included, so two page
            // requests never overlap.
            if (state.request is Loading) return@withState
            if (forcePage == 1 || state.hasMore) {
                setState {
                    copy(request = Loading<AnnouncementListResp>())
                }
            } else {
                return@withState
            }
            // state is the snapshot taken before the Loading update, so this still sees the
            // previous Success and its page number.
            val request = state.request
            // For example, if the last Success had page 2, the next page with no forcePage is 3.
            // With no prior Success (initial or Fail), it starts at 1.
            val pageToLoad: Int = forcePage ?: if (request is Success) {
                request.invoke().page + 1
            } else {
                1
            }
            // This is the start time for the duration reported to telemetry in both callbacks.
            val startAt = System.currentTimeMillis()
            UiUtils.launchRpc(
                    viewModelScope,
                    {
                        val req = AnnouncementListReq().apply {
                            page = pageToLoad
                            pageSize = 20
                            queryType = args.announcementQueryType
                            // orgType comes from the snapshot, so a filter change made after this
                            // call only affects the next fetch.
                            announcementOrgType = state.orgType
                            if (args.isSearchMode && !searchKey.isNullOrEmpty()) {
                                word = searchKey
                            }
                        }
                        IMApiHelper.getAccountService().listAnnouncements(req)
                    },
                    object : RpcCallback<AnnouncementListResp?> {
                        override fun onSuccess(resp: AnnouncementListResp?) {
                            // A null response or a missing list is recorded as a failure, not as
                            // an empty page.
                            if (resp?.announcementList != null) {
                                val annoList = resp.announcementList!!
                                setState {
                                    // Page 1 replaces the list, so a forced refresh discards old
                                    // items. Later pages append, so 20 existing items plus 20 new
                                    // ones give 40.
                                    copy(
                                            request = Success(resp),
                                            announcementList = if (pageToLoad == 1) {
                                                annoList
                                            } else {
                                                announcementList + annoList
                                            }
                                    )
                                }
                            } else {
                                setState {
                                    copy(request = Fail<AnnouncementListResp>(IllegalStateException("announcement list missing from response"), null))
                                }
                            }
                            // Telemetry is sent for every response, with the elapsed time and a
                            // page identifier chosen by search mode.
                            EcpTrackDelegate.reportEventOrDefault("net_query_time",
                                    params = JSONObject().apply {
                                        put("duration", System.currentTimeMillis() - startAt)
                                        put("search_key", searchKey)
                                        // -1 when the response carries no status
                                        put("status_code", resp?.baseResp?.statusCode ?: -1)
                                        put("status_message", resp?.baseResp?.statusMessage)
                                        put("query_url", "/api/v1/announcement/list")
                                        put("page", if (args.isSearchMode) {
                                            "//applink.example/announcement/search"
                                        } else {
                                            "//applink.example/announcement/open"
                                        })
                                    })
                        }

                        // A transport error only sets the request to Fail and leaves
                        // announcementList as it was.
                        override fun onFailure(error: RpcException) {
                            setState {
                                copy(request = Fail<AnnouncementListResp>(error.fillInStackTrace(), null))
                            }
                            EcpTrackDelegate.reportEventOrDefault("net_query_time",
                                    params = JSONObject().apply {
                                        put("duration", System.currentTimeMillis() - startAt)
                                        put("search_key", searchKey)
                                        // Here the status fields come from the RpcException
                                        // instead of the response's baseResp.
                                        put("status_code", error.code)
                                        put("status_message", error.localizedMessage)
                                        put("query_url", "/api/v1/announcement/list")
                                        put("page", if (args.isSearchMode) {
                                            "//applink.example/announcement/search"
                                        } else {
                                            "//applink.example/announcement/open"
                                        })
                                    })
                        }
                    }
            )
        }
    }

    /** Sets the org type filter; the list changes on the next fetch. */
    fun changeOrgTypeFilter(type: Int) = setState(ChangeOrgTypeFilterLambda(type))

    /**
     * Mavericks builds the view model through this factory. The context args must be a NoticeArgs,
     * or the cast throws.
     */
    companion object Factory : MavericksViewModelFactory<NoticeListViewModel, NoticeListState> {
        override fun create(viewModelContext: ViewModelContext, state: NoticeListState): NoticeListViewModel {
            return NoticeListViewModel(viewModelContext.args as NoticeArgs, state)
        }

        // This delegates to the default initial state resolution, so no custom initial state is
        // built here.
        override fun initialState(viewModelContext: ViewModelContext): NoticeListState? {
            return super.initialState(viewModelContext)
        }
    }
}
