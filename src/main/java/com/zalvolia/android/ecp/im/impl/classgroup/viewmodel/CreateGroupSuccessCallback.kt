/*
 * Success callback for group creation: it logs the event and posts Success to the view model's
 * creation status LiveData.
 */
package com.zalvolia.android.ecp.im.impl.classgroup.viewmodel

import com.bytedance.edu.log.api.LogDelegator
import common.livedata.postLiveDataValue
import im.classgroup.create.CreateGroupViewModel

class CreateGroupSuccessCallback (
    private val viewModel: CreateGroupViewModel
) : () -> Unit {
    override fun invoke() {
        LogDelegator.w(TAG, "create group success")
        postLiveDataValue(viewModel.createGroupStatus, CreateGroupStatusEnum.Success)
    }
}
