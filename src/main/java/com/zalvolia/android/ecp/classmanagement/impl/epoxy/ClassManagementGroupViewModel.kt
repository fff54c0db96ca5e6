/*
 * Drives the class group list screen by binding a generic selection and delete view model to
 * ClassManagementGroupState and adding two jobs: loading a class's groups and dissolving a
 * selected group. The four property overrides and copyState tell the base class which state fields
 * to read and how to build a new state. fetchClassManagementGroup checks the org and class ids,
 * then runs the IM request on the IO dispatcher and hands each async result to
 * executeAllListState. dissolutionClassManagementGroup runs DissolveGroupJob on a state snapshot
 * and hands its results to executeDeleteListState.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.account.api.ICommonUserInfoDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.emitIfSuccess
import app.classmanagement.state.ClassManagementGroupState
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.GetClassGroupsReq
import com.zalvolia.android.ecp.model.GetClassGroupsResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.reflect.KProperty1

class ClassManagementGroupViewModel(initialState: ClassManagementGroupState) :
    ClassManagementSelectedViewModel<GetClassGroupsResp, Boolean, ConversationCoreInfo, ClassManagementGroupState>(initialState) {
    /**
     * The base class reads state through these property references, so each must point at the
     * matching state field; for example, deleteSelection maps to needDeleteList.
     */
    override val searchKey: KProperty1<ClassManagementGroupState, String?>
        get() {
            return ClassManagementGroupState::searchKey
        }

    override val showDelete: KProperty1<ClassManagementGroupState, Boolean>
        get() {
            return ClassManagementGroupState::showDelete
        }

    override val deleteRequest: KProperty1<ClassManagementGroupState, Async<Boolean>>
        get() {
            return ClassManagementGroupState::deleteReq
        }

    override val deleteSelection: KProperty1<ClassManagementGroupState, Set<ConversationCoreInfo>?>
        get() {
            return ClassManagementGroupState::needDeleteList
        }

    /**
     * The key is the string conversationDesc builds from the conversation.
     */
    override fun getUniqueKey(key: ConversationCoreInfo): String {
        return IClassManagementApi.ClassManagementUtils.conversationDesc(key)
    }

    override fun copyState(
        state: ClassManagementGroupState,
        allListReq: Async<GetClassGroupsResp>,
        listStatus: Int,
        allList: List<ConversationCoreInfo>?,
        needDeleteList: Set<ConversationCoreInfo>?,
        searchKey: String?,
        deleteReq: Async<Boolean>,
        isShowDelete: Boolean,
        isSilentLoading: Boolean
    ): ClassManagementGroupState {
        // The base's parameter names map onto differently named state fields: isShowDelete goes to
        // showDelete and isSilentLoading goes to silentLoading.
        return state.copy(
            allListReq = allListReq,
            listStatus = listStatus,
            allList = allList,
            needDeleteList = needDeleteList,
            searchKey = searchKey,
            showDelete = isShowDelete,
            deleteReq = deleteReq,
            silentLoading = isSilentLoading
        )
    }

    fun fetchClassManagementGroup() = withState { state ->
        val isSilent = isReadyToDisplay(state)
        // When isDeleteEnabled holds, the method returns without fetching or touching state.
        if (isDeleteEnabled(state)) {
            return@withState
        }
        LogDelegator.i("ClassManagementGroupViewModel", "fetchClassManagementGroup2: $isSilent")
        // The previous list job is cancelled before listJob is reassigned, so results from an
        // older request stop reaching the state.
        cancelListJob()
        // A missing classInfo becomes 0, which the id check below rejects.
        val classId = state.classInfo?.iD ?: 0L
        val orgId = ICommonUserInfoDelegator.currentOrgId()
        // 0 and -1 mark a missing organisation or class
        if (0L != orgId && -1L != orgId && 0L != classId && -1L != classId) {
            // flowOn moves the request onto the IO dispatcher, and Mavericks execute calls the
            // reducer with Loading, then Success for each emitted value or Fail if the flow
            // throws.
            listJob = flow<GetClassGroupsResp> {
                val req = GetClassGroupsReq()
                req.orgID = orgId
                req.classID = classId
                val resp = IMApi.getClassGroups(req)
                // The response may be null here, and emitIfSuccess receives both the response and
                // its baseResp.
                emitIfSuccess(resp, resp?.baseResp)
            }.flowOn(Dispatchers.IO).execute { async ->
                LogDelegator.i("ClassManagementGroupViewModel", "fetchClassManagementGroup3:  $async ")
                executeAllListState(this, async, isSilent)
            }
            return@withState
        }
        // For invalid ids the list fails at once; for example, orgId 5 and classId 0 give a Fail
        // whose message is "orgID: 5 , classID : 0".
        setState {
            applyLoadFailed(this, Fail(Throwable("orgID: $orgId , classID : $classId"), null), isSilent)
        }
    }

    fun dissolutionClassManagementGroup() = withState { oldState ->
        LogDelegator.i("ClassManagementGroupViewModel", "dissolutionClassManagementGroup2: ")
        cancelDeleteJob()
        // The job gets the state captured when this was called, so later selection changes do not
        // alter which group it dissolves.
        deleteJob = flow<Boolean> {
            DissolveGroupJob(oldState).run(this)
        }.flowOn(Dispatchers.IO).execute { async ->
            LogDelegator.i("ClassManagementGroupViewModel", "dissolutionClassManagementGroup3:  $async ")
            executeDeleteListState(this, async)
        }
    }

}
