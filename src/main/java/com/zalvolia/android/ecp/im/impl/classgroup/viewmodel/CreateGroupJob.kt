/*
 * Runs group creation for a view model. It posts Loading, builds the list of member ids, and then
 * either posts Fail or passes the list to the IM layer. The IM call gets success and failure
 * callbacks that post the final status. For class-and-grade groups the ids come from the selected
 * contacts. For other group types they are fetched with a direct, synchronous request to the class
 * management service, so the calling thread waits for that response.
 */
package com.zalvolia.android.ecp.im.impl.classgroup.viewmodel

import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberReq
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberResp
import com.zalvolia.android.ecp.im.api.CreateGroupType
import com.zalvolia.android.ecp.im.api.IMDelegator
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.MemberType
import common.livedata.postLiveDataValue
import im.classgroup.create.CreateGroupViewModel

internal const val TAG = "CreateClassGroupViewModel"

fun createGroupJob(viewModel: CreateGroupViewModel) {
    LogDelegator.i(TAG, "create Group starting")

    postLiveDataValue(viewModel.createGroupStatus, CreateGroupStatusEnum.Loading)

    val userIdList: List<Long>

    if (viewModel.createGroupType == CreateGroupType.ClassAndGradeGroup) {
        // 创建班级群
        userIdList = (viewModel.selectedContacts.map { contacts -> contacts.id })

    } else {
        // 创建师生群、家校群请求班级下的所有家长和老师
        // 获取班级下的所有 userId
        userIdList = fetchUserIdListByClassId(viewModel)
    }

    // An empty list, whether because no contacts were selected or because the fetch failed, ends
    // with Fail and no IM call.
    if (CollectionUtils.isEmpty(userIdList)) {
        LogDelegator.w(TAG, "create Group fail, userId is empty")
        postLiveDataValue(viewModel.createGroupStatus, CreateGroupStatusEnum.Fail)
        return
    }

    // 创建群
    IMDelegator.createGroupConversation(
        userIdList,
        viewModel.createGroupType,
        viewModel.groupName,
        viewModel.classGroupId,
        viewModel.gradeId,
        CreateGroupSuccessCallback(viewModel),
        CreateGroupFailureCallback(viewModel)
    )
}

private fun fetchUserIdListByClassId(viewModel: CreateGroupViewModel): List<Long> {
    LogDelegator.i(TAG, "start fetchUserIdListByClassId")

    // 只获取班级里的家长和老师
    val getTeacherClassMemberReq = TeacherGetClassMemberReq().apply {
        classID = viewModel.classGroupId
        // Students are left out, because only parent and staff members are requested.
        memberTypes = listOf(MemberType.Parent.value, MemberType.Staff.value)
    }

    val res: TeacherGetClassMemberResp = IClassManagementApi.getClassManagementService().getTeacherClassMembers(
        getTeacherClassMemberReq
    )

    // Any non-success status code gives an empty list, which the caller turns into Fail.
    return if (res.baseResp.statusCode == ErrCode.Success.value) {
        LogDelegator.i(TAG, "fetchUserIdListByClassId success")
        res.members.map { member -> member.iD }
    } else {
        LogDelegator.w(TAG, "fetchUserIdListByClassId fail, errorCode ${res.baseResp.statusCode}, " +
                "errorMsg ${res.baseResp.statusMessage}")
        listOf()
    }
}
