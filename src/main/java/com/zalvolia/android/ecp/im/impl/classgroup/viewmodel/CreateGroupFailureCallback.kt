/*
 * Failure callback for group creation: it logs the exception message at warn level and posts Fail
 * to the view model's creation status LiveData.
 */
package com.zalvolia.android.ecp.im.impl.classgroup.viewmodel

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.im.api.exception.IMException
import common.livedata.postLiveDataValue
import im.classgroup.create.CreateGroupViewModel

class CreateGroupFailureCallback(
    private val viewModel: CreateGroupViewModel
) : (IMException) -> Unit {
    override fun invoke(exception: IMException) {
        LogDelegator.w(TAG, "create group fail, errorMsg: ${exception.message}")
        postLiveDataValue(viewModel.createGroupStatus, CreateGroupStatusEnum.Fail)
    }
}
