/*
 * Loads the contacts home screen for the current institution and publishes it through two flows.
 * loadContactsEntryData puts Loading into entryStateFlow, fetches the root department, joined
 * departments, school, interest classes and quick-entry classes at the same time, then stores the
 * full result as Success. expandDataFlow combines that full state with the two expand flags and
 * trims long lists, adding expand or shrink markers. A member-switch listener is registered at
 * creation and removed in onCleared; when it fires, it swaps the repository and reloads.
 */
package com.zalvolia.android.ecp.contact.impl.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.model.item.CatalogHolder
import app.contact.model.item.ClassEntry
import app.contact.model.item.DepartmentItem
import app.contact.model.item.InterestClassEntry
import app.contact.model.item.SingleNode
import app.friends.data.remote.InstitutionRemoteDataSource
import app.contact.model.result.DataState
import app.contacts.home.ContactsHomeState
import app.contact.list.item.ExpandClassState
import app.contact.list.item.ExpandDepartmentState
import app.contact.list.item.ShrinkFooter
import app.contact.list.item.ShrinkHeader
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.Org
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ContactsHomeViewModel(
    var repository: InstitutionRepository
) : ViewModel() {
    /**
     * Starts false, so departments begin collapsed; only onExpandDepartments changes it.
     */
    val departmentsExpandedFlow = MutableStateFlow(false)
    val classesExpandedFlow = MutableStateFlow(false)
    /**
     * Always holds the untrimmed state; trimming happens only in expandDataFlow, so toggling a
     * flag never needs a reload.
     */
    val entryStateFlow =
        MutableStateFlow<DataState<ContactsHomeState>>(DataState.Loading)
    /**
     * Runs again whenever any of the three flows changes; Loading and Error pass through
     * unchanged.
     */
    val expandDataFlow: Flow<DataState<ContactsHomeState>> =
        combine(entryStateFlow, departmentsExpandedFlow, classesExpandedFlow) { item, departmentExpanded, classExpanded ->
            if (item is DataState.Success) {
                val departments = ArrayList<DepartmentItem>()
                var shrinkDepartment: ShrinkFooter? = null
                var expandDepartment: ExpandDepartmentState? = null
                // With 7 departments collapsed, the first 3 are shown and ExpandDepartmentState(4)
                // counts the hidden ones; with exactly 3, neither marker is set.
                if (item.data.departments.size > 3) {
                    if (departmentExpanded) {
                        departments += item.data.departments
                        shrinkDepartment = ShrinkFooter()
                    } else {
                        departments += item.data.departments.subList(0, 3)
                        expandDepartment = ExpandDepartmentState(item.data.departments.size - 3)
                    }
                } else {
                    item.data.also { departments += it.departments }
                }
                // Both department markers are set here, so any values in the incoming state are
                // replaced.
                val departmentState = item.data.copy(
                    departments = departments,
                    shrinkDepartment = shrinkDepartment,
                    expandDepartment = expandDepartment
                )
                val classes = ArrayList<ClassEntry>()
                // 兴趣班入口也占用一个展示位置
                val interestEntryCount = if (departmentState.interestClassEntry == null) 0 else 1
                // A non-null interest entry counts as one slot. With 6 classes plus the entry,
                // mainSize is 7.
                val mainSize = departmentState.classes.size + interestEntryCount
                var shrinkClass: ShrinkHeader? = null
                var expandClass: ExpandClassState? = null
                if (mainSize > 5) {
                    if (classExpanded) {
                        classes += departmentState.classes
                        shrinkClass = ShrinkHeader()
                    } else {
                        // Leaves room for the interest entry: in the 7-slot example, 4 classes
                        // plus the entry fill the 5 slots. Because mainSize > 5, classes.size is
                        // greater than 5 - interestEntryCount, so the sublist end stays within the
                        // list.
                        classes += departmentState.classes.subList(
                            0, 5 - interestEntryCount
                        )
                        // Counts hidden slots, which is 2 in the example above.
                        expandClass = ExpandClassState(mainSize - 5)
                    }
                } else {
                    classes += departmentState.classes
                }
                DataState.Success(
                    departmentState.copy(
                        classes = classes,
                        shrinkClass = shrinkClass,
                        expandClass = expandClass
                    )
                )
            } else {
                item
            }
        }

    /**
     * Ignores both arguments. It rebuilds the repository for the current institution's orgID,
     * which may be null, and then reloads.
     */
    val memberSwitchListener: (MemberInfo?, Boolean) -> Unit = { _, _ ->
        repository = InstitutionRepository.getOrCreate(
            UserInfoDelegate.currentInstitution()?.orgID,
            InstitutionRemoteDataSource
        )
        loadContactsEntryData()
    }

    /**
     * Holds the latest load so that a new call can cancel the previously launched one.
     */
    private var loadJob: Job? = null

    init {
        UserinfoManagerDelegate.registerMemberSwitchListener(memberSwitchListener)
        loadContactsEntryData()
    }

    fun loadContactsEntryData() {
        loadJob?.cancel()
        // An uncaught failure in this coroutine is sent to LoadExceptionHandler, which turns it
        // into DataState.Error.
        loadJob = viewModelScope.launch(LoadExceptionHandler(this)) {
            entryStateFlow.emit(DataState.Loading)
            // 初始化基础数据
            val currentOrg =
                UserInfoDelegate.currentSelfUserInfo()?.sortedOrgList
                    ?.find { repository.orgId == it.orgID } ?: Org()
        // All five requests start before the first await, so the total wait is about that of the
        // slowest one. A null root department gives a null catalogHolder.
        val catalogHolderAsync = viewModelScope.async { repository.getRootDepartment()?.let { CatalogHolder(it) } }
        val departmentsAsync = viewModelScope.async { repository.getJoinedDepartments() }
        val classAsync = viewModelScope.async { repository.getSchool() }
        val interestClassesAsync = viewModelScope.async {
            val classes = repository.getInterestClasses()
            // An empty interest-class list gives a null entry, which the class trimming counts as
            // zero slots.
            if (classes.isNotEmpty()) {
                InterestClassEntry(repository.orgId, classes)
            } else {
                null
            }
        }
        val quicksEntriesAsync = viewModelScope.async { repository.getQuickEntryClasses() }

        val catalogHolder = catalogHolderAsync.await()
        val departments = departmentsAsync.await()
        val school = classAsync.await()
        val interestClasses = interestClassesAsync.await()
        val quickEntries = quicksEntriesAsync.await()

        // 我的朋友
        val myFriendsEntry = SingleNode(
            0, getString(R.string.my_friends), R.drawable.ic_my_friends
        )
        // 我的群组
        val myGroupEntry = SingleNode(
            1, getString(R.string.my_groups), R.drawable.ic_my_groups
        )
        // 其他机构
        val otherInstitutionEntry = SingleNode(
            2, getString(R.string.other_org), R.drawable.ic_other_org
        )
            // The expand and shrink markers start null; only expandDataFlow fills them in. The
            // quick-entry classes fill the classes field.
            val contactsHomeState = ContactsHomeState(
                institution = currentOrg,
                rootDepartment = catalogHolder,
                departments = departments,
                shrinkDepartment = null,
                expandDepartment = null,
                school = school,
                interestClassEntry = interestClasses,
                classes = quickEntries,
                shrinkClass = null,
                expandClass = null,
                friendsEntry = myFriendsEntry,
                groupsEntry = myGroupEntry,
                othersEntry = otherInstitutionEntry
            )
            entryStateFlow.emit(DataState.Success(contactsHomeState))
        }
    }

    /**
     * 展开或收起班级
     */
    fun onExpandClasses(expand: Boolean) {
        // MutableStateFlow ignores a value equal to the current one, so repeating the same flag
        // does not recompute expandDataFlow.
        viewModelScope.launch {
            classesExpandedFlow.emit(expand)
        }
    }

    /**
     * 展开或收起部门
     */
    fun onExpandDepartments(expand: Boolean) {
        viewModelScope.launch {
            departmentsExpandedFlow.emit(expand)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The delegate keeps a reference to this listener, so removing it stops reloads into a
        // cleared view model.
        UserinfoManagerDelegate.unRegisterMemberSwitchListener(memberSwitchListener)
    }

    /**
     * Keyed as CoroutineExceptionHandler through AbstractCoroutineContextElement, so it can be
     * passed straight to launch as context.
     */
    private class LoadExceptionHandler(
        val model: ContactsHomeViewModel
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogDelegator.e("ContactsHomeViewModel", exception, "")
            // Emits from a new coroutine because the failing one has already finished.
            model.viewModelScope.launch {
                model.entryStateFlow.emit(DataState.Error(exception))
            }
        }
    }
}
