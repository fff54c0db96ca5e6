/*
 * Loads the current teacher's or parent's classes into ClassManagementState, fetches a red-dot
 * count of unconfirmed task records, and adds contacts to a chosen class. fetchClassManagement
 * reads the state, decides whether the load may run silently and whether it may run at all, and
 * checks the org, member and user ids. It then starts a teacher or parent flow on Dispatchers.IO,
 * and every Async result of that flow goes through reduceMyClassResult. Each request kind keeps
 * its own Job and cancels the earlier one before starting again. addMember reads
 * clickManagementClass, so setClickClass has to be called first, and addMember clears that field
 * once results arrive.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.account.api.ICommonUserInfoDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.classIdDesc
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.emitIfSuccessClass
import app.classmanagement.state.ClassManagementResp
import app.classmanagement.state.ClassManagementState
import com.zalvolia.android.ecp.classmanagement.impl.utils.ClassManagementTechTracker
import com.zalvolia.android.ecp.clazz.model.GetReceiverUnconfirmedTaskRecordCountReq
import com.zalvolia.android.ecp.clazz.model.GetReceiverUnconfirmedTaskRecordCountResp
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.ParentGetMyClassReq
import com.zalvolia.android.ecp.clazz.model.ParentGetMyClassResp
import com.zalvolia.android.ecp.clazz.model.TeacherGetMyClassReq
import com.zalvolia.android.ecp.clazz.model.TeacherGetMyClassResp
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberReq
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberResp
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ClassManagementViewModel(
    initialState: ClassManagementState
) : MavericksViewModel<ClassManagementState>(initialState) {
    /**
     * Holds the running class-list load. It is replaced whenever fetchClassManagement gets past
     * its checks and cancelled by cancelFetchJob.
     */
    private var fetchJob: Job? = null
    private var unconfirmedTaskJob: Job? = null
    private var addJob: Job? = null

    /**
     * Set from outside and handed to ClassManagementTechTracker.finishScene. It may still be null
     * when the scene is reported.
     */
    var techTracker: ClassManagementTechTracker.UniqueItem? = null
    /**
     * Starts true and is set false on the first onSceneSuccess call. Later successes or failures
     * are then not reported.
     */
    @Volatile
    private var sceneReportPending = true

    internal fun fetchClassManagement(
        silent: Boolean,
        isTeacher: Boolean
    ) {
        withState { state ->
            val currentMemberId = UserInfoDelegate.currentMemberId()
            val switchMember = getSwitchMember(
                state,
                currentMemberId
            )
            // A silent request stays silent only when there is something to show: an earlier
            // Success or a non-empty list, and the same member. For example, silent=true after a
            // Success for the same member gives isSilent=true, but a member switch forces a
            // visible load.
            val isSilent =
                silent && (state.classManagementReq is Success<*> ||
                        !areBothListsEmpty(
                            state.joinClasses,
                            state.createdClasses
                        )) && !switchMember
            // A false result drops the call without touching state, for example while a visible
            // load is already running for the same member.
            val canRequest =
                getCanRequest(switchMember, isSilent, state)
            if (canRequest.not()) {
                return@withState
            }
            LogDelegator.i(TAG, "fetchClassManagement2: ")
            // The cancel runs before the id check, so a failure from missing ids also stops any
            // load still in flight.
            cancelFetchJob()
            val orgID = ICommonUserInfoDelegator.currentOrgId()
            val memberType = UserInfoDelegate.currentMemberInfo()?.memberType ?: 0
            val userID = UserInfoDelegate.currentSelfUserInfo()?.userID ?: 0L

            // Zero is the fallback when user info is null, and -1 is rejected too. Either one
            // yields a Fail state with no network call.
            if (orgID == 0L ||
                orgID == -1L ||
                memberType == 0 ||
                memberType == -1 ||
                userID == 0L ||
                userID == -1L
            ) {
                setState {
                    handleLoadFailure(
                        this,
                        isTeacher,
                        Fail(
                            Throwable("orgID: $orgID , memberType : $memberType , userID : $userID"),
                            null
                        ),
                        isSilent,
                        currentMemberId
                    )
                }
                return@withState
            }
            // The Job returned by execute is kept so that the next fetch can cancel it.
            fetchJob = if (isTeacher) {
                getTeacherFlow(
                    orgID,
                    memberType.toLong(),
                    userID,
                    isSilent,
                    switchMember,
                    currentMemberId
                )
            } else {
                getParentFlow(
                    orgID,
                    memberType.toLong(),
                    userID,
                    isSilent,
                    switchMember,
                    currentMemberId
                )
            }
        }
    }

    private fun cancelFetchJob() {
        // Skips the call when there is no job or it is already cancelled. This check only guards
        // the log line, since cancelling twice does nothing more.
        if (fetchJob == null || fetchJob!!.isCancelled) return
        LogDelegator.i(TAG, "cancelClassManagementJob: $fetchJob")
        fetchJob?.cancel()
    }

    private fun cancelUnconfirmedTaskJob() {
        if (unconfirmedTaskJob == null || unconfirmedTaskJob!!.isCancelled) return
        LogDelegator.i(TAG, "cancelUnconfirmedTaskRecordJob: $unconfirmedTaskJob")
        unconfirmedTaskJob?.cancel()
    }

    private fun cancelAddJob() {
        if (addJob == null || addJob!!.isCancelled) return
        LogDelegator.i(TAG, "cancelAddJob: $addJob")
        addJob?.cancel()
    }

    fun getUnconfirmedTaskRecordCount() {
        withState { state ->
            if (state.isTeacher) return@withState
            LogDelegator.i(TAG, "getUnconfirmedTaskRecordCount: ")
            cancelUnconfirmedTaskJob()

            // Created classes come first, then joined ones. A null entry or a null iD adds a null
            // id to the request.
            val classIds = ArrayList<Long?>()
            for (createdClass in state.createdClasses ?: emptyList()) {
                classIds.add(createdClass?.iD)
            }
            for (joinClass in state.joinClasses ?: emptyList()) {
                classIds.add(joinClass?.iD)
            }

            LogDelegator.i(
                TAG,
                "getUnconfirmedTaskRecordCount2: classIds: ${classIds.size} "
            )
            // The previous job has already been cancelled here, so with no classes nothing runs
            // and classRedDotCount keeps its old value.
            if (classIds.isEmpty()) return@withState
            unconfirmedTaskJob = flow<GetReceiverUnconfirmedTaskRecordCountResp> {
                val req = GetReceiverUnconfirmedTaskRecordCountReq()
                req.classIds = classIds
                val resp =
                    IClassManagementApi.getClassManagementService().getReceiverUnconfirmedTaskRecordCount(
                        req
                    )
                emitIfSuccessClass(resp, resp?.baseResp)
            }.flowOn(Dispatchers.IO).execute {
                LogDelegator.i(TAG, "getUnconfirmedTaskRecordCount3:  $it ")
                // Only Success changes state. A null classCount clears the red dot in the same way
                // as resetClassRedDotCount.
                when (it) {
                    is Uninitialized, is Loading -> copy()
                    is Fail -> copy()
                    is Success -> {
                        copy(classRedDotCount = it.invoke()?.classCount)
                    }
                }
            }
        }
    }

    internal fun addMember(list: List<ContactsOutputItem>) {
        withState { state ->
            LogDelegator.i(TAG, "addMember2: ")
            cancelAddJob()

            // With no class clicked, or a cleared click, the id becomes 0. That sets a Fail on
            // addMemberReq without sending a request.
            val classID = state.clickManagementClass?.iD ?: 0L
            if (0L == classID
                || -1L == classID
            ) {
                setState {
                    copy(
                        addMemberReq = Fail(
                            Throwable("classID : $classID"),
                            null
                        )
                    )
                }
                return@withState
            }
            addJob = flow<TeacherMAddClassMemberResp> {
                val req = TeacherMAddClassMemberReq()
                req.classID = classID
                val userIdList = ArrayList<Long>()
                val classIdList = ArrayList<Long>()
                val deptIdList = ArrayList<Long>()
                val groupIdList = ArrayList<Long>()
                // Sorts contacts by their type string. For example, types user, user, group give
                // two userIDs, one groupID and empty class and department lists. Any other type is
                // dropped.
                for (i in list) {
                    when (i.type) {
                        "user" -> {
                            userIdList.add(i.id)
                        }

                        "class" -> {
                            classIdList.add(i.id)
                        }

                        "department" -> {
                            deptIdList.add(i.id)
                        }

                        "group" -> {
                            groupIdList.add(i.id)
                        }
                    }
                }
                req.userIDs = userIdList
                req.classIDs = classIdList
                req.departmentIDs = deptIdList
                req.groupIDs = groupIdList
                val resp =
                    IClassManagementApi.addClassMembersSync(req)
                emitIfSuccessClass(resp, resp?.baseResp)
            }.flowOn(Dispatchers.IO).execute {
                LogDelegator.i(TAG, "addMember3:  $it ")
                // Every emission, Loading included, clears clickManagementClass. A second
                // addMember without a new setClickClass therefore fails with classID 0.
                copy(
                    clickManagementClass = null,
                    addMemberReq = it
                )
            }
        }
    }

    internal fun setClickClass(managementClass: ManagementClass) {
        setState {
            copy(
                clickManagementClass = managementClass
            )
        }
    }

    internal fun needLogin() {
        // Resetting classManagementReq to Uninitialized makes getCanRequest allow the next fetch,
        // whatever loading flags remain.
        setState {
            val result = copy(
                classManagementReq = Uninitialized,
                listStatus = 1
            )
            LogDelegator.i(TAG, "xyzrepeat .needLogin 721: $result")
            result
        }
    }

    internal fun resetClassRedDotCount() {
        setState {
            copy(
                classRedDotCount = null
            )
        }
    }

    /**
     * Builds the failure state and reports the failed scene if no scene result has been sent yet.
     * A silent failure keeps the earlier request result and lists and only clears silentLoading.
     */
    private fun handleLoadFailure(
        state: ClassManagementState,
        isTeacher: Boolean,
        apiErrorReq: Async<ClassManagementResp>,
        silent: Boolean,
        lastMemberId: String?
    ): ClassManagementState {
        onSceneSuccess(SCENE_RESULT_FAILED)
        val result = if (silent) {
            state.copy(
                silentLoading = false
            )
        } else {
            // Status 6 is used only when both lists are empty and the state is not already 5. For
            // example, status 5 with empty lists gives 7, and status 3 with empty lists gives 6.
            val listStatus =
                if (state.listStatus != 5
                    && areBothListsEmpty(state.joinClasses, state.createdClasses)
                ) {
                    6
                } else {
                    7
                }
            state.copy(
                classManagementReq = apiErrorReq,
                isTeacher = isTeacher,
                lastMemberId = lastMemberId,
                listStatus = listStatus,
                silentLoading = false
            )
        }
        LogDelegator.i(TAG, "xyzrepeat: .loadFailed 561: $result")
        return result
    }

    private fun getCanRequest(
        switchMember: Boolean,
        needSilentLoading: Boolean,
        state: ClassManagementState
    ): Boolean {
        // A first request (Uninitialized) is always allowed. While a visible Loading is running,
        // or a silent load is already in progress for a silent request, only a member switch may
        // start a new one. Any other case is allowed.
        var canRequest = false
        val firstIn = state.classManagementReq is Uninitialized
        LogDelegator.i(TAG, ".canRequest: $firstIn")
        if (firstIn) {
            canRequest = true
        } else {
            val loadingAction =
                (needSilentLoading && state.silentLoading)
                        || (state.classManagementReq is Loading<*>)
            LogDelegator.i(
                TAG,
                ".canRequest2: $needSilentLoading ${state.silentLoading} ${state.classManagementReq} $loadingAction"
            )
            if (loadingAction) {
                LogDelegator.i(TAG, ".canRequest3: $switchMember")
                if (switchMember) {
                    canRequest = true
                }
            } else {
                canRequest = true
            }
        }
        return canRequest
    }

    private fun getSwitchMember(
        state: ClassManagementState,
        currentMemberId: String?
    ): Boolean {
        val lastMemberId = state.lastMemberId
        LogDelegator.i(TAG, "switchMember: $lastMemberId $currentMemberId")
        // Two null ids count as the same member. A first fetch with a null lastMemberId and a
        // non-null current id counts as a switch.
        val switchMember = lastMemberId != currentMemberId
        return switchMember
    }

    /**
     * Runs the teacher request on IO. Its reducer passes Uninitialized in the parent slot of
     * reduceMyClassResult.
     */
    private fun getTeacherFlow(
        orgID: Long,
        memberType: Long,
        userID: Long,
        isSilent: Boolean,
        switchMember: Boolean,
        currentMemberId: String?
    ) = flow<TeacherGetMyClassResp> {
        LogDelegator.i(TAG, "getTeacherFlow: ${Thread.currentThread()}")
        val req = TeacherGetMyClassReq()
        req.orgID = orgID
        req.memberType = memberType
        req.userID = userID
        val resp =
            IClassManagementApi.getMyClassSync(req)
        emitIfSuccessClass(resp, resp?.baseResp)
    }.flowOn(Dispatchers.IO).execute {
        LogDelegator.i(TAG, "getTeacherFlow2:  $it ")
        reduceMyClassResult(
            this,
            true,
            it,
            Uninitialized,
            isSilent,
            switchMember,
            currentMemberId
        )
    }

    /**
     * Parent version of getTeacherFlow. Its result goes in the parent slot, and the teacher slot
     * is Uninitialized.
     */
    private fun getParentFlow(
        orgID: Long,
        memberType: Long,
        userID: Long,
        isSilent: Boolean,
        switchMember: Boolean,
        currentMemberId: String?
    ) = flow<ParentGetMyClassResp> {
        LogDelegator.i(TAG, "getParentFlow: ${Thread.currentThread()}")
        val req = ParentGetMyClassReq()
        req.orgID = orgID
        req.memberType = memberType
        req.userID = userID
        val resp =
            IClassManagementApi.getClassManagementService().getParentMyClass(req)
        emitIfSuccessClass(resp, resp?.baseResp)
    }.flowOn(Dispatchers.IO).execute {
        LogDelegator.i(TAG, "getParentFlow2:  $it ")
        reduceMyClassResult(
            this,
            false,
            Uninitialized,
            it,
            isSilent,
            switchMember,
            currentMemberId
        )
    }

    /**
     * Turns one Async result into the next state. The isTeacher flag picks which of the two Async
     * arguments counts, and the other is ignored.
     */
    private fun reduceMyClassResult(
        state: ClassManagementState,
        isTeacher: Boolean,
        apiResult: Async<*>,
        apiParentResult: Async<*>,
        silent: Boolean,
        switchMember: Boolean,
        lastMemberId: String?
    ): ClassManagementState {
        var joinedList: List<ManagementClass>? = null
        var createdList: List<ManagementClass>? = null
        // Invoking an Async that is not Success gives null, so both lists stay null until the data
        // arrives. Parents only fill the joined list.
        val result =
            if (isTeacher) {
                val teacherGetMyClassResp = apiResult() as TeacherGetMyClassResp?
                createdList = distinctClasses(teacherGetMyClassResp?.createdClasses)
                val teacherGetMyClassResp2 = apiResult() as TeacherGetMyClassResp?
                joinedList = distinctClasses(teacherGetMyClassResp2?.joinClasses)
                apiResult
            } else {
                val parentGetMyClassResp = apiParentResult() as ParentGetMyClassResp?
                joinedList = distinctClasses(parentGetMyClassResp?.classes)
                apiParentResult
            }
        return when (result) {
            is Uninitialized,
            is Loading -> {
                // A silent load only raises silentLoading and keeps the request result, status and
                // lists.
                if (silent) {
                    state.copy(
                        silentLoading = true
                    )
                } else {
                    // The joined and created lists are read into swapped local names, but each is
                    // written back to the field it came from, so no data moves.
                    var myClass: List<ManagementClass>?
                    var myJoin: List<ManagementClass>?

                    if (switchMember) {
                        myClass = null
                        myJoin = null
                    } else {
                        myClass = state.joinClasses
                        myJoin = state.createdClasses
                    }
                    // Status 3 is used when nothing is left to show during the load, and 4 when
                    // earlier lists stay visible.
                    val listStatus =
                        if (areBothListsEmpty(
                                myClass,
                                myJoin
                            )
                        ) 3 else 4

                    val loading = state.copy(
                        classManagementReq = Loading(),
                        isTeacher = isTeacher,
                        lastMemberId = lastMemberId,
                        listStatus = listStatus,
                        joinClasses = myClass,
                        createdClasses = myJoin,
                        silentLoading = false
                    )
                    LogDelegator.i(TAG, "xyzrepeat .loading 543: $loading")
                    loading
                }
            }
            is Fail -> {
                // Failure
                handleLoadFailure(state, isTeacher, Fail(result.error, null), silent, lastMemberId)
            }
            is Success -> {
                // Success
                val successApiResp = Success(
                    ClassManagementResp(
                        joinedList,
                        createdList
                    )
                )
                // The deduplicated lists are wrapped in a new ClassManagementResp, so for parents
                // createdClasses is always null.
                val classManagementResp = successApiResp.invoke()
                val joinClasses = classManagementResp?.joinClasses
                val createdClasses = classManagementResp?.createdClasses

                var sceneResult = SCENE_RESULT_SUCCESS_WITH_DATA
                // For example, a teacher with no created classes and two joined ones gives status
                // 5 and a success-with-data scene result. Both lists empty or null gives 0 and a
                // no-data result.
                val listStatus =
                    if (areBothListsEmpty(joinClasses, createdClasses)) {
                        sceneResult =
                            SCENE_RESULT_SUCCESS_NO_DATA
                        0
                    } else {
                        5
                    }
                // The call only takes effect if no earlier success or failure has been reported.
                onSceneSuccess(sceneResult)
                val success = state.copy(
                    classManagementReq = successApiResp,
                    isTeacher = isTeacher,
                    lastMemberId = lastMemberId,
                    listStatus = listStatus,
                    joinClasses = joinClasses,
                    createdClasses = createdClasses,
                    silentLoading = false
                )
                LogDelegator.i(TAG, "xyzrepeat .success 543: $success")
                success
            }
        }
    }

    /**
     * Keeps the first class for each classIdDesc key and preserves order. A null list returns null
     * and an empty one is returned as is. Entries whose key is null share one key, so only the
     * first of them is kept.
     */
    private fun distinctClasses(list: List<ManagementClass>?): List<ManagementClass>? {
        list?.let { source ->
            if (source.isEmpty()) return list
            val seen = LinkedHashSet<String?>()
            val result = ArrayList<ManagementClass>()

            for (mc in source) {
                val id = mc?.classIdDesc()
                if (seen.add(id)) {    // add 成功才加入（说明之前没出现过）
                    result.add(mc)
                }
            }
            return result
        }
        return null
    }

    /**
     * A null list and an empty list count the same here.
     */
    private fun areBothListsEmpty(
        list: List<ManagementClass>?,
        list1: List<ManagementClass>?
    ) = list.isNullOrEmpty() && list1.isNullOrEmpty()

    // Reports the scene result only once per view model.
    private fun onSceneSuccess(result: Int) {
        if (!sceneReportPending) return
        sceneReportPending = false
        LogDelegator.i(TAG, "$this.onSceneSuccess 95: $result")
        ClassManagementTechTracker.finishScene(techTracker) {
            it.put("class_management_scene_result", result)
        }
    }

    /**
     * The scene result codes are sent as class_management_scene_result. Success with data is 0,
     * failure is 1 and success without data is 2.
     */
    companion object {
        private const val TAG = "ClassManagementViewModel"

        private const val SCENE_RESULT_FAILED = 1
        private const val SCENE_RESULT_SUCCESS_NO_DATA = 2
        private const val SCENE_RESULT_SUCCESS_WITH_DATA = 0
    }
}
