/*
 * Loads the teacher's created and joined classes for a class picker, and opens the class-group
 * creation page for a picked class. Each action reports its progress through a private
 * MutableStateFlow, exposed read-only as a StateFlow. loadData starts from init on the IO
 * dispatcher and fills managementClasses; LoadFailHandler turns exceptions thrown there into Fail.
 * enterCreateGroup fetches the class's IM groups before opening the page, so the page knows
 * whether a home-school group exists.
 */
package com.zalvolia.android.ecp.main.frame.impl.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TeacherGetMyClassReq
import com.zalvolia.android.ecp.im.api.IMDelegator
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.GroupType
import calendar.util.emitInScope
import app.frame.viewmodel.creategroup.ClassGradeExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ClassGradeSelectViewModel : ViewModel() {

    private val loadStatus = MutableStateFlow(LoadDataStatusEnum.Normal)
    val loadStatusFlow: StateFlow<LoadDataStatusEnum> = loadStatus

    internal val createGroupStatus = MutableStateFlow(LoadDataStatusEnum.Normal)
    val createGroupStatusFlow: StateFlow<LoadDataStatusEnum> = createGroupStatus

    /**
     * Filled only after a successful load, so read it once loadStatusFlow reports Success.
     */
    val managementClasses = mutableListOf<ManagementClass>()

    init {
        loadData()
    }

    fun loadData() {
        // Loading is set before the request is launched, and any exception thrown by the request
        // goes to LoadFailHandler.
        loadStatus.emitInScope(viewModelScope, value = LoadDataStatusEnum.Loading)
        viewModelScope.launch(Dispatchers.IO + LoadFailHandler(this)) {
            val resp = IClassManagementApi.getMyClassSync(TeacherGetMyClassReq())
            // A null response is treated as a failure, the same as a non-success status code.
            if (resp == null) {
                loadStatus.emit(LoadDataStatusEnum.Fail)
                return@launch
            }
            if (resp.baseResp.statusCode == ErrCode.Success.value) {
                LogDelegator.i(TAG, "load data success")
                // Created classes are added first, then joined ones, and Success is emitted only
                // after both are in the list.
                resp.createdClasses.run { managementClasses.addAll(this) }
                resp.joinClasses.run { managementClasses.addAll(this) }
                loadStatus.emit(LoadDataStatusEnum.Success)
            } else {
                LogDelegator.w(TAG, "load data fail, errorCode ${resp.baseResp.statusCode}, e")
                loadStatus.emit(LoadDataStatusEnum.Fail)
            }
        }
    }

    fun enterCreateGroup(context: Context, classInfo: ManagementClass) {
        viewModelScope.launch(ClassGradeExceptionHandler(CoroutineExceptionHandler, this)) {
            createGroupStatus.emit(LoadDataStatusEnum.Loading)
            // The group list is fetched on IO; if getInstance() returns null, groups is null and
            // hasFamilySchoolGroup becomes false.
            val groups = withContext(Dispatchers.IO) {
                IClassManagementApi.getInstance()?.obtainIMGroupListSync(classInfo.iD)
            }
            IMDelegator.enterCreateClassGroupPage(
                context = context,
                classId = classInfo.iD,
                className = classInfo.name,
                memberCount = classInfo.parentCnt + classInfo.teacherCnt,
                hasTeacherStudentGroup = true,
                hasFamilySchoolGroup = hasCreatedHomeSchoolGroup(groups),
                orgId = classInfo.orgID,
            )
            // Success is emitted only after enterCreateClassGroupPage returns.
            createGroupStatus.emit(LoadDataStatusEnum.Success)
        }
    }

    // True when the class already has a home-school group among its IM groups.
    private fun hasCreatedHomeSchoolGroup(groups: List<ConversationCoreInfo>?): Boolean {
        // A null list, or a list with no group of the HomeSchool type, yields false.
        return groups?.find {
            it.groupType == GroupType.HomeSchool.value
        } != null
    }

    /**
     * Keyed as a CoroutineExceptionHandler, so the launch in loadData sends its uncaught
     * exceptions here.
     */
    class LoadFailHandler(
        private val model: ClassGradeSelectViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // handleException is not a suspending function, so the Fail state is emitted through
            // viewModelScope.
            model.loadStatus.emitInScope(model.viewModelScope, value = LoadDataStatusEnum.Fail)
            LogDelegator.w(TAG, "load data fail, message ${exception.message}")
        }
    }

    companion object {
        private const val TAG = "ClassGradeSelectViewModel"
    }
}
