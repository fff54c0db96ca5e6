package com.zalvolia.android.ecp.classmanagement.impl

import base.viewmodel.runBlockOnViewModel

suspend fun ClassManagementDetailSubFragment.handleNeedRefreshTaskId(needRefreshTaskId: Long?) {
  val state = getSubViewModel().runBlockOnViewModel { it }
  // Only the fragment whose taskId matches reacts, and it clears the pending id before refetching
  // without the loading view.
  if (needRefreshTaskId != null && state.taskId == needRefreshTaskId) {
    // 清除待刷新的任务id
    getClassManagementDetailViewModel().setNeedRefreshFragmentTaskId(null)
    fetchClassManagementTask(showLoadingView = false, triggerUpdateUnReadCount = false)
  }
}
