/*
 * Searches the institution's address book for contacts and groups matching a keyword and mirrors
 * each search's progress into AddAttendeeState. fetchAttendeeList reads state, cancels any running
 * search, sets Loading, then launches an RPC whose callback writes Success or Fail along with the
 * matched items. searchJob is the shared handle that lets a newer or emptied keyword cancel the
 * previous request, and each callback clears it when the request finishes.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.rpc.RpcException
import app.calendar.attendee.AddAttendeeState
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.AddressBookSearchReq
import com.zalvolia.android.ecp.model.AddressBookSearchResp
import com.zalvolia.android.ecp.model.GroupType
import com.zalvolia.android.ecp.model.PersonalSearchParam
import com.zalvolia.android.ecp.model.SearchType
import app.rpc.launchRpc
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.rpc.invoke.callback.RpcCallback
import kotlinx.coroutines.Job

class AddAttendeeViewModel(initialState: AddAttendeeState) :
    MavericksViewModel<AddAttendeeState>(initialState) {

    /**
     * Holds the in-flight search coroutine returned by launchRpc; null when no search is running,
     * and reset by cancelSearchJob or by either callback.
     */
    var searchJob: Job? = null

    /**
     * 获取参与者列表
     * @param keyword 参与者关键字
     */
    fun fetchAttendeeList(keyword: String) {

        withState {
            // An empty keyword resets the search: the pending request is cancelled, results are
            // cleared and attendeeReq returns to Uninitialized instead of showing stale matches.
            if (keyword == "") {
                cancelSearchJob()
                setState {
                    copy(
                        attendeeReq = Uninitialized,
                        matchItemList = null,
                        currentSearchKey = keyword
                    )
                }
                return@withState
            }

            // Cancelling before launching means typing "ab" then "abc" cancels the "ab" job before
            // the "abc" request starts.
            cancelSearchJob()
            setState {
                copy(
                    attendeeReq = Loading(),
                    currentSearchKey = keyword
                )
            }

            searchJob = viewModelScope.launchRpc(req = {
                val req = AddressBookSearchReq().apply {
                    this.keyWord = keyword
                    // Without a current institution the request falls back to orgID 0.
                    orgID = UserInfoDelegate.currentInstitution()?.orgID ?: 0L
                    param = PersonalSearchParam().apply {
                        enable = true
                        enableGroupFilter = true
                        // Contacts and groups are both searched, and enableGroupFilter limits
                        // groups to the five listed group types.
                        searchTypeList = listOf(
                            SearchType.Contacts.value,
                            SearchType.Group.value
                        )
                        groupTypeList = listOf(
                            GroupType.Inner.value,
                            GroupType.Department.value,
                            GroupType.HomeSchool.value,
                            GroupType.Banji.value,
                            GroupType.TeacherStudent.value
                        )
                    }
                }
                IMApi.IMApiHelper.getAccountService().searchAddressBook(req)
            }, object : RpcCallback<AddressBookSearchResp> {
                override fun onSuccess(data: AddressBookSearchResp?) {
                    searchJob = null

                    // Success needs both a non-null response and statusCode 0; null data or any
                    // other code takes the failure branch.
                    if (data != null && data.baseResp?.statusCode == 0) {
                        val matchItemList = data.matchItemList

                        // A missing list still counts as a successful request; matchItemList is
                        // set to null rather than keeping the previous results.
                        if (matchItemList != null) {
                            setState {
                                copy(
                                    attendeeReq = Success(data),
                                    matchItemList = matchItemList,
                                    currentSearchKey = keyword
                                )
                            }
                        } else {
                            setState {
                                copy(
                                    attendeeReq = Success(data),
                                    matchItemList = null,
                                    currentSearchKey = keyword
                                )
                            }
                        }
                    } else {
                        // A server-side failure records a generic Fail and shows the server's
                        // statusMessage as a top warning toast.
                        setState {
                            copy(
                                attendeeReq = Fail(Throwable("请求参与者信息失败")),
                                currentSearchKey = keyword
                            )
                        }
                        CenterToast.showTopToast(
                            data?.baseResp?.statusMessage ?: "",
                            ToastDrawable.TYPE_WARNING
                        )
                    }
                }

                // Transport errors record Fail with a fixed network message; unlike the
                // status-code path, no toast is shown here.
                override fun onFailure(error: RpcException?) {
                    searchJob = null
                    setState {
                        copy(
                            attendeeReq = Fail(Throwable("网络异常")),
                            currentSearchKey = keyword
                        )
                    }
                }
            })
        }
    }

    /**
     * Cancels the running search, if any, and drops the handle so a later call starts from a clean
     * state.
     */
    private fun cancelSearchJob() {
        searchJob?.cancel()
        searchJob = null
    }
}
