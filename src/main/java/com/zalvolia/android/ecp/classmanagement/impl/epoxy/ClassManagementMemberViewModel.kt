/*
 * Drives the class member screen: it loads a class's members, adds members picked in a contacts
 * selector, and removes the members marked for deletion. Each action runs a request in a flow on
 * Dispatchers.IO and folds the resulting Async into ClassManagementMemberState. The shared
 * selection, delete and list handling sits in ClassManagementSelectedViewModel, and this subclass
 * supplies the state properties and copy functions it works through. Each action reads the class
 * id from state first and records a Fail without sending any request when the id is missing, 0 or
 * -1. Loaded members are mirrored into contactsSelectedInputItems, and deleted members are taken
 * out of it again.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementMemberState
import app.classmanagement.state.GetClassMemberResp
import com.airbnb.mvrx.Async
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.emitIfSuccessClass
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.clazz.model.BaseResp
import com.zalvolia.android.ecp.clazz.model.ParentGetClassMemberReq
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberReq
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberReq
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberResp
import com.zalvolia.android.ecp.clazz.model.TeacherMRemoveClassMemberReq
import com.zalvolia.android.ecp.clazz.model.TeacherMRemoveClassMemberResp
import com.zalvolia.android.ecp.clazz.model.User
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.contact.api.ContactsSelectedInputItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.reflect.KProperty1

class ClassManagementMemberViewModel(initialState: ClassManagementMemberState) :
    ClassManagementSelectedViewModel<GetClassMemberResp, TeacherMRemoveClassMemberResp, User, ClassManagementMemberState>(initialState) {

    /**
     * Holds the running add request so that a later addMember call can cancel it. It is kept apart
     * from the list and delete jobs used by the other two actions.
     */
    private var addMemberJob: Job? = null

    /**
     * Members are keyed by the string that ClassManagementUtils.description builds from the User.
     */
    override fun getUniqueKey(key: User): String = IClassManagementApi.ClassManagementUtils.description(key)

    override val deleteSelection: KProperty1<ClassManagementMemberState, Set<User>?>
        get() = ClassManagementMemberState::needDeleteList

    override val deleteRequest: KProperty1<ClassManagementMemberState, Async<TeacherMRemoveClassMemberResp>>
        get() = ClassManagementMemberState::deleteReq

    override val showDelete: KProperty1<ClassManagementMemberState, Boolean>
        get() = ClassManagementMemberState::showDelete

    override val searchKey: KProperty1<ClassManagementMemberState, String?>
        get() = ClassManagementMemberState::searchKey

    /**
     * Passes values to the data class copy by position, and isShowDelete comes before deleteReq
     * here, unlike in this method's own parameters. The argument order must therefore follow
     * ClassManagementMemberState's constructor, not the names used here.
     */
    override fun copyState(
        state: ClassManagementMemberState,
        allListReq: Async<GetClassMemberResp>,
        listStatus: Int,
        allList: List<User>?,
        needDeleteList: Set<User>?,
        searchKey: String?,
        deleteReq: Async<TeacherMRemoveClassMemberResp>,
        isShowDelete: Boolean,
        isSilentLoading: Boolean
    ): ClassManagementMemberState =
        state.copy(allListReq, listStatus, allList, needDeleteList, searchKey, isShowDelete, deleteReq, isSilentLoading)

    /**
     * Only addReq changes. Every add outcome goes through this, including loading and success, not
     * just errors.
     */
    private fun copyWithError(
        state: ClassManagementMemberState,
        async: Async<TeacherMAddClassMemberResp>
    ): ClassManagementMemberState = state.copy(addReq = async)

    fun addMember(list: List<ContactsOutputItem?>?) = withState { state ->
        LogDelegator.i("ClassManagementMemberViewModel", "addMember2: ")
        // A new add supersedes an unfinished one, so an older response cannot overwrite addReq
        // afterwards.
        addMemberJob?.let { job ->
            if (!job.isCancelled) {
                LogDelegator.i("ClassManagementMemberViewModel", "cancelAddJob: $job")
                job.cancel()
            }
        }
        // A null classId becomes 0, so a missing id is rejected by the same check as 0 and -1.
        val classID = state.classId ?: 0L
        // 0 and -1 are not valid class ids
        if (classID == 0L || classID == -1L) {
            setState {
                copyWithError(
                    this,
                    Fail(Throwable("classID : $classID"), null)
                )
            }
            return@withState
        }
        // Whether anything is emitted is decided by emitIfSuccessClass on the response and its
        // baseResp. execute maps each Async state into addReq through copyWithError.
        addMemberJob = flow {
            val addMemberReq = TeacherMAddClassMemberReq().apply {
                this.classID = classID
            }
            val userIDs = mutableListOf<Long>()
            val classIDs = mutableListOf<Long>()
            val departmentIDs = mutableListOf<Long>()
            val groupIDs = mutableListOf<Long>()
            // Null entries are skipped, and types other than these four are dropped without
            // notice. For example, [user 5, group 9, null] gives userIDs [5] and groupIDs [9],
            // with the class and department lists empty.
            list?.forEach {
                it ?: return@forEach
                when (it.type) {
                    "user" -> userIDs.add(it.id)
                    "class" -> classIDs.add(it.id)
                    "group" -> groupIDs.add(it.id)
                    "department" -> departmentIDs.add(it.id)
                }
            }
            // All four id lists are set on every request, even when they are empty.
            addMemberReq.userIDs = userIDs
            addMemberReq.classIDs = classIDs
            addMemberReq.departmentIDs = departmentIDs
            addMemberReq.groupIDs = groupIDs
            val resp = IClassManagementApi.ClassManagementUtils.addClassMembersSync(addMemberReq)
            val base = resp?.baseResp
            emitIfSuccessClass(resp, base)
        }.flowOn(Dispatchers.IO).execute { async ->
            LogDelegator.i("ClassManagementMemberViewModel", "addMember3:  $async ")
            copyWithError(this, async)
        }
    }

    fun dissolutionMember() = withState { oldState ->
        LogDelegator.i("ClassManagementMemberViewModel", "dissolutionMember2: ")
        // Cancels any delete still running before a new one starts.
        cancelDeleteJob()
        val classID = oldState.classId ?: 0L
        if (classID == 0L || classID == -1L) {
            setState {
                executeDeleteListState(
                    this,
                    Fail(Throwable("classID : $classID"), null)
                )
            }
            return@withState
        }
        deleteJob = flow {
            val delReq = TeacherMRemoveClassMemberReq().apply {
                this.classID = classID
            }
            // Collects the iD of each member marked for deletion and skips null users. With no
            // selection, the request carries an empty userIDs list.
            val userIds = oldState.needDeleteList?.run {
                mutableListOf<Long>().apply {
                    this@run.forEach {
                        it?.let { user -> add(user.iD) }
                    }
                }
            }
            delReq.userIDs = userIds ?: mutableListOf<Long>()
            val data =
                IClassManagementApi.ClassManagementUtils.getClassManagementService().removeClassMembers(delReq)
            val base = data?.baseResp
            emitIfSuccessClass(data, base)
        }.flowOn(Dispatchers.IO).execute { async ->
            LogDelegator.i("ClassManagementMemberViewModel", "dissolutionMember3:  $async ")
            // Besides the base delete-state update, drops every deleted user from
            // contactsSelectedInputItems, matching only entries of type "user" by id. For example,
            // deleting {7} from [(7,"user"), (3,"user")] leaves [(3,"user")].
            executeDeleteListState(this, async) { state, set ->
                val list = state.contactsSelectedInputItems?.toMutableList()
                set?.forEach { user ->
                    list?.removeAll {
                        "user" == it.type && user?.iD == it.id
                    }
                }
                state.copy(contactsSelectedInputItems = list)
            }
        }
    }

    fun fetchClassManagementMember(isTeacher: Boolean) = withState { state ->
        val isSilent = isReadyToDisplay(state)
        // Nothing is refreshed while isDeleteEnabled reports true for the state.
        if (isDeleteEnabled(state)) {
            return@withState
        }
        LogDelegator.i("ClassManagementMemberViewModel", "fetchClassManagementMember2: $isSilent $isTeacher")
        cancelListJob()
        val classID = state.classId ?: 0L
        if (classID == 0L || classID == -1L) {
            setState {
                applyLoadFailed(
                    this,
                    Fail(Throwable("classID : $classID"), null),
                    isSilent
                )
            }
            return@withState
        }
        // The teacher request fills the first slot of GetClassMemberResp and the parent request
        // fills the second, with the flag recording which one was used. Both requests send an
        // empty memberTypes list. base is taken from whichever response arrived so that
        // emitIfSuccessClass can judge it.
        listJob = flow {
            var base: BaseResp? = null
            val memberResp = if (isTeacher) {
                TeacherGetClassMemberReq().apply {
                    this.classID = classID
                    this.memberTypes = mutableListOf()
                }.run {
                    IClassManagementApi.ClassManagementUtils.getTeacherClassMembersSync(this).apply {
                        base = this?.baseResp
                    }.run {
                        GetClassMemberResp(this, null, true)
                    }
                }
            } else ParentGetClassMemberReq().apply {
                this.classID = classID
                this.memberTypes = mutableListOf()
            }.run {
                IClassManagementApi.ClassManagementUtils.getClassManagementService().getParentClassMembers(this)
                    .apply {
                        base = this?.baseResp
                    }.run {
                        GetClassMemberResp(null, this, false)
                    }
            }
            emitIfSuccessClass(memberResp, base)
        }.flowOn(Dispatchers.IO).execute { async ->
            LogDelegator.i("ClassManagementMemberViewModel", "fetchClassManagementMember3:  $async ")
            // After the base list update, addReq is reset to Success(null), and
            // contactsSelectedInputItems is rebuilt from allList as "user" items. A list with no
            // members becomes null rather than an empty list.
            executeAllListState(this, async, isSilent) {
                it.copy(
                    addReq = Success(null),
                    contactsSelectedInputItems = it.allList?.mapNotNull { user ->
                        user?.let { member -> ContactsSelectedInputItem(member.iD, "user") }
                    }?.takeIf { items ->
                        items.isNotEmpty()
                    }
                )
            }
        }
    }
}
