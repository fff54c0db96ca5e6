/*
 * Holds the state and network calls behind a class settings screen: editing class details or
 * avatar, dissolving the class, and leaving it. Each action launches a coroutine in viewModelScope
 * on Dispatchers.IO and calls the class management service. It then compares baseResp.statusCode
 * with ErrCode.Success, posts a status to LiveData and reports the outcome to
 * ClassManagementTracker. The shared classInfo field is replaced after a successful edit and read
 * by dissolve, quit and the admin check, so it must be set before those run.
 */
package com.zalvolia.android.ecp.classmanagement.impl.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.common.livedata.SingleLiveEvent
import app.common.livedata.emit as postLiveDataValue
import app.classmanagement.viewmodel.DissolveClassExceptionHandler
import app.classmanagement.viewmodel.QuitClassExceptionHandler

import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.tracker.ClassManagementTracker
import com.zalvolia.android.ecp.clazz.model.GradeInfo
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.ParentLeaveClassReq
import com.zalvolia.android.ecp.clazz.model.SubjectInfo
import com.zalvolia.android.ecp.clazz.model.TeacherBriefInfo
import com.zalvolia.android.ecp.clazz.model.TeacherDismissClassReq
import com.zalvolia.android.ecp.clazz.model.TeacherLeaveClassReq
import com.zalvolia.android.ecp.clazz.model.TeacherModifyClassReq
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.MemberRole
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditClassInfoViewModel : ViewModel() {
    /**
     * Carries EDITING, then SUCCESS or FAIL, but only for edits made with isEditAvatar false.
     */
    val editStatus: MutableLiveData<EditStatusEnum> = MutableLiveData()
    val dissolveStatus: MutableLiveData<OperationStatusEnum> = MutableLiveData()
    val quitStatus: MutableLiveData<OperationStatusEnum> = MutableLiveData()
    /**
     * Avatar edits post only SUCCESS or FAIL here; no EDITING value is sent for them.
     */
    val avatarEditStatus: SingleLiveEvent<EditStatusEnum> = SingleLiveEvent()

    /**
     * Posted only after a successful avatar edit, with an empty string when the avatar or its URL
     * is null.
     */
    val avatarUrl: MutableLiveData<String> = MutableLiveData()

    /**
     * While null, dissolve and quit send class id 0 and isCurrentUserAdminTeacher returns false.
     */
    var classInfo: ManagementClass? = null

    // Returns a copy whose grade, subject and admin teacher lists are independent of the original.
    fun copyClassInfo(classInfoParam: ManagementClass): ManagementClass {
        // The lists are new, but they hold the same element objects, and avatar is assigned by
        // reference, so those objects are still shared with the source.
        return ManagementClass().apply {
            this.orgID = classInfoParam.orgID
            this.iD = classInfoParam.iD
            this.name = classInfoParam.name
            this.avatar = classInfoParam.avatar
            this.grades = ArrayList<GradeInfo>().apply {
                if (!CollectionUtils.isEmpty(classInfoParam.grades)) {
                    addAll(classInfoParam.grades)
                }
            }
            this.type = classInfoParam.type
            this.subjects = ArrayList<SubjectInfo>().apply {
                if (!CollectionUtils.isEmpty(classInfoParam.subjects)) {
                    addAll(classInfoParam.subjects)
                }
            }
            this.adminTeachers = ArrayList<TeacherBriefInfo>().apply {
                if (!CollectionUtils.isEmpty(classInfoParam.adminTeachers)) {
                    addAll(classInfoParam.adminTeachers)
                }
            }
            this.memberCnt = classInfoParam.memberCnt
            this.studentCnt = classInfoParam.studentCnt
            this.parentCnt = classInfoParam.parentCnt
            this.teacherCnt = classInfoParam.teacherCnt
            this.currentUserRole = classInfoParam.currentUserRole
            this.createTime = classInfoParam.createTime
        }
    }

    /**
     * isEditAvatar decides which stream gets the result: false uses editStatus, true uses
     * avatarEditStatus and avatarUrl.
     */
    fun updateClassInfo(classInfoParam: ManagementClass, isEditAvatar: Boolean = false) {
        LogDelegator.i(TAG, "start edit classInfo")
        // Exceptions thrown inside the coroutine, such as a failed service call, end here, so the
        // screen gets FAIL just as for a non-success status code; no tracker report is made on
        // this path.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            LogDelegator.e(TAG, throwable, throwable.message ?: "")
            if (!isEditAvatar) {
                editStatus.postLiveDataValue(EditStatusEnum.FAIL)
            } else {
                avatarEditStatus.postLiveDataValue(EditStatusEnum.FAIL)
            }
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            if (!isEditAvatar) {
                editStatus.postLiveDataValue(EditStatusEnum.EDITING)
            }

            // Only id, name, avatar, grade ids and subject codes are sent. For example, grades
            // with ids 3 and 4 become gradeIDs [3, 4]. Type, counts and admin teachers are not
            // sent.
            val req = TeacherModifyClassReq().apply {
                classID = classInfoParam.iD
                name = classInfoParam.name
                avatar = classInfoParam.avatar
                gradeIDs = classInfoParam.grades.map { it.gradeID }
                subjects = classInfoParam.subjects.map { it.subject }
            }
            val result = IClassManagementApi.getClassManagementService().modifyClass(req)
            if (result.baseResp.statusCode == ErrCode.Success.value) {
                LogDelegator.i(TAG, "editClassInfo success")
                // Stores the passed object itself, not a copy, so later changes the caller makes
                // to it also appear in classInfo.
                classInfo = classInfoParam
                if (!isEditAvatar) {
                    editStatus.postLiveDataValue(EditStatusEnum.SUCCESS)
                } else {
                    avatarEditStatus.postLiveDataValue(EditStatusEnum.SUCCESS)
                    // Read from classInfo just assigned above, so the posted URL matches the
                    // avatar that was saved.
                    avatarUrl.postLiveDataValue(classInfo?.avatar?.uRL.orEmpty())
                }
                ClassManagementTracker.reportSuccess()
            } else {
                LogDelegator.e(TAG, "editClassInfo fail errorCode is ${result.baseResp.statusCode}, errorMsg ${result.baseResp.statusMessage}")
                if (!isEditAvatar) {
                    editStatus.postLiveDataValue(EditStatusEnum.FAIL)
                } else {
                    avatarEditStatus.postLiveDataValue(EditStatusEnum.FAIL)
                }
                ClassManagementTracker.reportFailure(
                    result.baseResp.statusCode,
                    result.baseResp.statusMessage
                )
            }
        }
    }

    /**
     * Posts LOADING first, then SUCCESS or FAIL according to the status code of the dismiss call.
     */
    fun dissolveClass() {
        viewModelScope.launch(Dispatchers.IO + DissolveClassExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            LogDelegator.i(TAG, "start dissolveClass")
            dissolveStatus.postLiveDataValue(OperationStatusEnum.LOADING)
            val req = TeacherDismissClassReq().apply {
                // Falls back to id 0 when classInfo has not been set.
                classID = classInfo?.iD ?: 0
            }
            val result = IClassManagementApi.getClassManagementService().dismissClass(req)
            if (result.baseResp.statusCode == ErrCode.Success.value) {
                LogDelegator.i(TAG, "dissolveClass success")
                dissolveStatus.postLiveDataValue(OperationStatusEnum.SUCCESS)
                ClassManagementTracker.reportSuccess()
            } else {
                LogDelegator.e(TAG, "dissolveClass fail, errorCode ${result.baseResp.statusCode}, errorMsg ${result.baseResp.statusMessage}")
                dissolveStatus.postLiveDataValue(OperationStatusEnum.FAIL)
                ClassManagementTracker.reportFailure(result.baseResp.statusCode, result.baseResp.statusMessage)
            }
        }
    }

    /**
     * Chooses the teacher or parent leave request by the current user role, and reports through
     * quitStatus as LOADING, then SUCCESS or FAIL.
     */
    fun quitClass() {
        viewModelScope.launch(Dispatchers.IO + QuitClassExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            quitStatus.postLiveDataValue(OperationStatusEnum.LOADING)
            val currentRole = UserInfoDelegate.currentRole()
            // Only a role equal to MemberRole.Teacher.value takes the teacher path; a null role or
            // any other role leaves as a parent.
            if (currentRole != null && currentRole == MemberRole.Teacher.value) {
                LogDelegator.i(TAG, "teacher start quit class")
                val req = TeacherLeaveClassReq().apply {
                    classID = classInfo?.iD ?: 0
                }
                val result = IClassManagementApi.getClassManagementService().leaveClassAsTeacher(req)
                if (result.baseResp.statusCode == ErrCode.Success.value) {
                    LogDelegator.i(TAG, "teacher start quit class success")
                    quitStatus.postLiveDataValue(OperationStatusEnum.SUCCESS)
                    ClassManagementTracker.reportSuccess()
                } else {
                    LogDelegator.e(TAG, "teacher start quit class fail, errorCode ${result.baseResp.statusCode}, msg ${result.baseResp.statusMessage}")
                    quitStatus.postLiveDataValue(OperationStatusEnum.FAIL)
                    ClassManagementTracker.reportFailure(result.baseResp.statusCode, result.baseResp.statusMessage)
                }
            } else {
                LogDelegator.i(TAG, "parent start quit class")
                val req = ParentLeaveClassReq().apply {
                    // Same id-0 fallback as the teacher branch when classInfo is null.
                    classID = classInfo?.iD ?: 0
                }
                val result = IClassManagementApi.getClassManagementService().leaveClassAsParent(req)
                if (result.baseResp.statusCode == ErrCode.Success.value) {
                    LogDelegator.i(TAG, "parent start quit class success")
                    quitStatus.postLiveDataValue(OperationStatusEnum.SUCCESS)
                    ClassManagementTracker.reportSuccess()
                } else {
                    LogDelegator.e(TAG, "parent start quit class fail, errorCode ${result.baseResp.statusCode}, msg: ${result.baseResp.statusMessage}")
                    quitStatus.postLiveDataValue(OperationStatusEnum.FAIL)
                    ClassManagementTracker.reportFailure(result.baseResp.statusCode, result.baseResp.statusMessage)
                }
            }
        }
    }

    /**
     * Both conditions must hold: some admin teacher id equals the passport user id, and the
     * current role is Teacher. For example, a matching id with a parent role gives false.
     */
    fun isCurrentUserAdminTeacher(): Boolean {
        val adminTeacher = classInfo?.adminTeachers?.firstOrNull { it.iD == IAccountInfoDelegator.getPassportUserId() }
        return adminTeacher != null && UserInfoDelegate.currentRole() == MemberRole.Teacher.value
    }

    companion object {
        /**
         * Tag used for every log line in this view model.
         */
        private const val TAG = "EditClassInfoViewModel"
    }
}
