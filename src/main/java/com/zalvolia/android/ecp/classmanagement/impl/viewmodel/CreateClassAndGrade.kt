/*
 * Creates an interest class from the state held by CreateGradeViewModel and publishes the outcome
 * through createResult. It posts CREATING, builds a TeacherCreateInterestClassReq, calls
 * createInterestClass once, and posts SUCCESS only when the response status code equals
 * ErrCode.Success.value, otherwise FAIL. Each outcome is logged and reported to
 * ClassManagementTracker. On failure, ErrorInfo wraps the response so the tracker gets its status
 * code and message.
 */
package com.zalvolia.android.ecp.classmanagement.impl.viewmodel

import app.classmanagement.viewmodel.CreateGradeViewModel
import common.livedata.postLiveDataValue
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils
import com.zalvolia.android.ecp.classmanagement.impl.tracker.ClassManagementTracker
import com.zalvolia.android.ecp.clazz.model.TeacherCreateInterestClassReq
import com.zalvolia.android.ecp.model.ErrCode

internal fun CreateGradeViewModel.createClassAndGradeSync() {
  postLiveDataValue(createResult, CreateResultEnum.CREATING)
  val clazzReq = TeacherCreateInterestClassReq().also {
    it.name = className
    // A null subject or subject value leaves the list empty instead of adding a null entry; the
    // grade list below works the same way.
    it.subjects = mutableListOf<Int>().also { list ->
      subject?.subject?.let { i -> list.add(i) }
    }
    it.gradeIDs = mutableListOf<Long>().also { list ->
      grade?.gradeID?.let { list.add(it) }
    }
    it.createFamilyGroup = gradeEnabled
    it.createStudentGroup = subjectEnabled
    it.userIDs = gradeIds
    it.classIDs = studentIds
    it.groupIDs = subjectIds
    it.departmentIDs = classIds
  }
  val clazzResp = ClassManagementUtils.getClassManagementService().createInterestClass(clazzReq)
  if (clazzResp.baseResp.statusCode == ErrCode.Success.value) {
    postLiveDataValue(createResult, CreateResultEnum.SUCCESS)
    LogDelegator.i("CreateGradeViewModel", "teacherCreateInterestClassSync success")
    ClassManagementTracker.reportSuccess()
  } else {
    postLiveDataValue(createResult, CreateResultEnum.FAIL)
    LogDelegator.i("CreateGradeViewModel", "teacherCreateInterestClassSync fail, error msg: ${clazzResp.baseResp.statusMessage}")
    val error = ErrorInfo(clazzResp)
    ClassManagementTracker.reportFailure(error.errNo, error.errTips)
  }
}
