/*
 * Drives a screen where a teacher picks a staff member of a class to become its new admin teacher,
 * optionally leaving the class in the same step. setClassGroupInfo must run first, because
 * fetchClassManagementMember and transferMember read classId and needExit from state. Both start a
 * flow on Dispatchers.IO and pass each Async result to the generic base class. The fetch feeds the
 * list state and the transfer feeds the delete-request state, so selection and the delete UI are
 * reused for choosing the new admin.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementMemberSelectedState
import com.airbnb.mvrx.Async
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.emitIfSuccessClass
import com.airbnb.mvrx.Fail
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.tracker.ClassManagementTracker
import com.zalvolia.android.ecp.clazz.model.Err
import com.zalvolia.android.ecp.clazz.model.MemberType
import com.zalvolia.android.ecp.clazz.model.TeacherBriefInfo
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberReq
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberResp
import com.zalvolia.android.ecp.clazz.model.TeacherTransferAndLeaveClassReq
import com.zalvolia.android.ecp.clazz.model.TeacherTransferClassReq
import com.zalvolia.android.ecp.clazz.model.User
import com.zalvolia.android.ecp.model.ErrCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.reflect.KProperty1

class ClassManagementMemberSelectedViewModel(initialState: ClassManagementMemberSelectedState) :
    ClassManagementSelectedViewModel<TeacherGetClassMemberResp, Boolean, User, ClassManagementMemberSelectedState>(initialState) {

    /**
     * Maps the base class's generic field names onto this state (isShowDelete to showDelete,
     * isSilentLoading to silentLoading). Because it uses copy, fields the base class does not
     * know, such as classId, adminTeachers and needExit, are carried over unchanged.
     */
    override fun copyState(
        state: ClassManagementMemberSelectedState,
        allListReq: Async<TeacherGetClassMemberResp>,
        listStatus: Int,
        allList: List<User>?,
        needDeleteList: Set<User>?,
        searchKey: String?,
        deleteReq: Async<Boolean>,
        isShowDelete: Boolean,
        isSilentLoading: Boolean
    ): ClassManagementMemberSelectedState {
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

    /**
     * These property references are how the generic base class reads the delete request,
     * selection, search key and delete flag from this concrete state.
     */
    override val deleteRequest: KProperty1<ClassManagementMemberSelectedState, Async<Boolean>> =
        ClassManagementMemberSelectedState::deleteReq

    override val deleteSelection: KProperty1<ClassManagementMemberSelectedState, Set<User>?> =
        ClassManagementMemberSelectedState::needDeleteList

    override val searchKey: KProperty1<ClassManagementMemberSelectedState, String?> =
        ClassManagementMemberSelectedState::searchKey

    override val showDelete: KProperty1<ClassManagementMemberSelectedState, Boolean> =
        ClassManagementMemberSelectedState::showDelete

    override fun getUniqueKey(key: User): String =
        IClassManagementApi.description(key)

    /**
     * Turns the delete UI on together with the class context. needExit later decides whether
     * transferMember sends a plain transfer or a transfer-and-leave request.
     */
    fun setClassGroupInfo(classId: Long?, adminTeachers: List<TeacherBriefInfo>?, needExit: Boolean) {
        setState {
            copy(showDelete = true, classId = classId, adminTeachers = adminTeachers, needExit = needExit)
        }
    }

    fun fetchClassManagementMember() {
        withState { state ->
            val isSilent = isReadyToDisplay(state)
            if (isDeleteEnabled(state)) {
                return@withState
            }
            LogDelegator.i(
                "ClassManagementMemberSelectedViewModel", "fetchClassManagementMember2: $isSilent"
            )
            // Any running list job is cancelled before listJob is reassigned.
            cancelListJob()
            // A null classId becomes 0, and both 0 and -1 are rejected. For example, a null
            // classId skips the request and records a Fail with the message "classID : 0".
            val classID: Long = state.classId ?: 0L
            if (0L != classID && -1L != classID) {
                listJob = flow<TeacherGetClassMemberResp> {
                    val req = TeacherGetClassMemberReq()
                    req.classID = classID
                    // Only members of the Staff type are requested.
                    req.memberTypes = listOf(MemberType.Staff.value)
                    val resp = IClassManagementApi.getTeacherClassMembersSync(req)
                    emitIfSuccessClass(resp, resp?.baseResp)
                }.flowOn(Dispatchers.IO).execute { async ->
                    LogDelegator.i(
                        "ClassManagementMemberSelectedViewModel", "fetchClassManagementMember3:  $async "
                    )
                    // Every Async step of the fetch, not only the final one, is handed to the base
                    // list handling with the flag captured above.
                    executeAllListState(this, async, isSilent)
                }
                return@withState
            }
            setState {
                applyLoadFailed(this, Fail(Throwable("classID : " + classID), null), isSilent)
            }
        }
    }

    fun transferMember() {
        withState { state ->
            LogDelegator.i("ClassManagementMemberSelectedViewModel", "transferMember2: ")
            cancelDeleteJob()
            val classID: Long = state.classId ?: 0L
            // The new admin is the first user in the selection set, in that set's iteration order.
            // An empty or null selection gives 0, which fails the check below.
            val newAdminTeacherID = state.needDeleteList?.firstOrNull()?.iD ?: 0L
            if (0L != classID && -1L != classID && 0L != newAdminTeacherID && -1L != newAdminTeacherID) {
                deleteJob = flow<Boolean> {
                    // state is the snapshot taken by withState, so needExit is fixed when the
                    // transfer starts.
                    if (!state.needExit) {
                        val req = TeacherTransferClassReq()
                        req.classID = classID
                        req.newAdminTeacherID = newAdminTeacherID
                        val resp = IClassManagementApi.getClassManagementService().transferClass(req)
                        // The plain transfer path emits false through emitIfSuccessClass. The
                        // transfer-and-leave path below emits true on success.
                        emitIfSuccessClass(false, resp?.baseResp)
                        ClassManagementTracker.beginEditScene(5)
                    } else {
                        val req = TeacherTransferAndLeaveClassReq()
                        req.classID = classID
                        req.newAdminTeacherID = newAdminTeacherID
                        val resp = IClassManagementApi.getClassManagementService().transferAndLeaveClass(req)
                        // The status code decides the result: Success emits true and
                        // Err.LeaveClass emits false. Any other code throws, including a null
                        // response, whose statusCode reads as null.
                        if (ErrCode.Success.value == resp?.baseResp?.statusCode) {
                            emit(true)
                        } else if (Err.LeaveClass.value == resp?.baseResp?.statusCode) {
                            emit(false)
                        } else {
                            throw ExitThrowable(
                                "statusCode: ${resp?.baseResp?.statusCode} , statusMessage : ${resp?.baseResp?.statusMessage}"
                            )
                        }
                        // Reached only when no exception was thrown above, so scene 7 is recorded
                        // only on a handled status.
                        ClassManagementTracker.beginEditScene(7)
                    }
                }.flowOn(Dispatchers.IO).execute { async ->
                    LogDelegator.i(
                        "ClassManagementMemberSelectedViewModel",
                        "transferMember3: ${Thread.currentThread()} $async "
                    )
                    // The Fail value is true only when the error is an ExitThrowable. An exception
                    // from the service call itself yields false.
                    if (async is Fail) {
                        // The message falls back to an empty string when the error has none.
                        ClassManagementTracker.reportFailure(-1, async.error.message ?: "")
                        executeDeleteListState(
                            this,
                            Fail(async.error, async.error is ExitThrowable)
                        )
                    } else {
                        ClassManagementTracker.reportSuccess()
                        executeDeleteListState(this, async)
                    }
                }
                return@withState
            }
            setState {
                // In the invalid-input case, the Fail value is needExit rather than the error
                // type.
                executeDeleteListState(
                    this,
                    Fail(
                        Throwable("newAdminTeacherID : $newAdminTeacherID , classID : $classID"),
                        state.needExit
                    )
                )
            }
        }
    }

    /**
     * Its type alone marks a status-code failure from the transfer-and-leave call, and the handler
     * above checks for that type.
     */
    inner class ExitThrowable(message: String) : Throwable(message)
}
