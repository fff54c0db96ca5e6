package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.animation.toJsonSafe
import app.classmanagement.state.ClassManagementDetailResp
import app.classmanagement.state.ClassManagementDetailState
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.account.api.ICommonUserInfoDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementViewStatus
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.TaskId
import com.zalvolia.android.ecp.clazz.model.MGetTaskRecordStatReq
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.ParentGetClassDetailReq
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassDetailReq
import com.zalvolia.android.ecp.clazz.model.User
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.Dispatchers

/**
 * The class detail: the class itself, its members and its IM groups, each fetched from the class
 * service, and the task filter the detail's pages read.
 */
class ClassManagementDetailViewModel(
    initialState: ClassManagementDetailState
) : MavericksViewModel<ClassManagementDetailState>(initialState) {

    private var classId: Long? = initialState.classInfo?.iD

    /** The class's members, as the last member fetch answered (null before it or on failure). */
    @Volatile
    private var members: List<User>? = null

    fun onCreate(classId: String?) {
        LogDelegator.i(TAG, "onCreate: $classId")
        classId?.toLongOrNull()?.let { this.classId = it }
    }

    fun setClassInfo(classInfo: ManagementClass) {
        classId = classInfo.iD
        setState { copy(classInfo = classInfo) }
    }

    fun refreshClassDetail() = getClassDetailInfo()

    /** The page's state: 1 is the error page, 0 the class shown. */
    fun setPageState(pageState: Int) = setState { copy(errorSetNeedsLayout = pageState == 1) }

    fun refreshClassGroup() {
        val id = classId ?: return
        suspend {
            IClassManagementApi.getInstance()?.obtainIMGroupListSync(id).orEmpty()
        }.execute(Dispatchers.IO) { groups ->
            if (groups is Success) copy(classGroup = groups(), hasGroupAuthority = groups().isNotEmpty()) else this
        }
    }

    /** Filters the task pages by status: a teacher's by the sender's, a parent's by the receiver's. */
    fun filterTaskRecords(senderStatus: Int?, receiverStatus: Int?) {
        setState { copy(taskRecordStatus = taskRecordStatus.copy(status = if (isTeacher) senderStatus else receiverStatus, isFirstShow = false)) }
    }

    /** Loads the receivers' counts of those tasks (confirmed of received), by task. */
    fun fetchTaskRecordStats(ids: List<Long>?) {
        if (ids.isNullOrEmpty()) return
        suspend {
            val req = MGetTaskRecordStatReq()
            req.taskRecordIds = ids
            req.orgId = ICommonUserInfoDelegator.currentOrgId()
            req.memberType = (UserInfoDelegate.currentMemberInfo()?.memberType ?: 0).toLong()
            req.userId = UserInfoDelegate.currentSelfUserInfo()?.userID ?: 0L
            val resp = IClassManagementApi.getClassManagementService().getTaskRecordStats(req)
            if (resp.baseResp?.statusCode != ErrCode.Success.value) throw IllegalStateException("task record stats: ${resp.baseResp?.statusMessage}")
            resp.stats.orEmpty()
        }.execute(Dispatchers.IO) { stats -> if (stats is Success) copy(receiverCountMap = stats()) else this }
    }

    /** Loads the class (as a teacher or a parent sees it), then its groups. */
    fun getClassDetailInfo() {
        val id = classId ?: return setState { copy(integrityError = true) }
        setState { copy(isRefreshing = ClassManagementViewStatus.LOADING) }
        val teacher = withState(this) { it.isTeacher }
        suspend {
            val orgId = ICommonUserInfoDelegator.currentOrgId()
            val memberType = (UserInfoDelegate.currentMemberInfo()?.memberType ?: 0).toLong()
            val userId = UserInfoDelegate.currentSelfUserInfo()?.userID ?: 0L
            val service = IClassManagementApi.getClassManagementService()
            val (base, info) = if (teacher) {
                val req = TeacherGetClassDetailReq()
                req.classID = id
                req.orgID = orgId
                req.memberType = memberType
                req.userID = userId
                service.getTeacherClassDetail(req).let { it.baseResp to it.classInfo }
            } else {
                val req = ParentGetClassDetailReq()
                req.classID = id
                req.orgID = orgId
                req.memberType = memberType
                req.userID = userId
                service.getParentClassDetail(req).let { it.baseResp to it.classInfo }
            }
            if (base?.statusCode != ErrCode.Success.value) throw IllegalStateException("class detail: ${base?.statusMessage}")
            ClassManagementDetailResp(info)
        }.execute(Dispatchers.IO) { req ->
            when (req) {
                is Success -> copy(
                    classManagementDetailReq = req,
                    classInfo = req().classInfo ?: classInfo,
                    errorSetNeedsLayout = false,
                    integrityError = req().classInfo == null,
                    isRefreshing = ClassManagementViewStatus.LOADED
                )
                is Fail -> copy(classManagementDetailReq = req, errorSetNeedsLayout = true, isRefreshing = ClassManagementViewStatus.LOADED)
                else -> copy(classManagementDetailReq = req)
            }
        }
        refreshClassGroup()
    }

    /** Loads the class's members (for the member list this screen opens). */
    fun getClassStudentList() {
        val id = classId ?: return
        suspend { IClassManagementApi.getInstance()?.obtainMemberListForClassSync(id) }
            .execute(Dispatchers.IO) { resp ->
                if (resp is Success) members = resp()
                this
            }
    }

    /** The members as JSON, null until they are loaded. */
    fun getClassMemberListMap(): String? = members?.toJsonSafe()

    /** Asks the page of that task list to reload its tasks. */
    fun fetchClassManagementMessage(taskId: TaskId?) {
        LogDelegator.i(TAG, "fetchClassManagementMessage: $taskId")
        setNeedRefreshFragmentTaskId(taskId?.id)
    }

    fun setNeedRefreshFragmentTaskId(taskId: Long?) {
        setState { copy(needRefreshFragmentTaskId = taskId) }
    }

    private companion object {
        const val TAG = "ClassManagementDetailViewModel"
    }
}
