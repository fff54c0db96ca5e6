/*
 * Turns notifications on or off while keeping the current detail setting from the member's notice
 * config. Success posts the result and the new switch value. Failure posts only Fail, so
 * openNotificationLiveData gets nothing.
 */
package com.zalvolia.android.ecp.app.settings.impl.ui.notification

import app.settings.notification.viewmodel.NotificationSettingsViewModel
import calendar.util.CalendarUtils
import com.zalvolia.android.ecp.model.MessageNotificationContent
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

suspend fun setOpenNotification(viewModel: NotificationSettingsViewModel, isOpenNotification: Boolean) {
  // With no member config or notice config, this is false, so the update also sends
  // needShowDetail=false.
  val containDetail = UserInfoDelegate.currentMemberUserConfig()?.noticeConfig?.let {
    it.messageNotificationContent == MessageNotificationContent.DisplayMessageDetail.value
  } ?: false
  if (viewModel.updateNotification(isOpenNotification = isOpenNotification, needShowDetail = containDetail)) {
    // The result is posted before the switch value.
    CalendarUtils.postLiveDataValue(viewModel.updateResultLiveData, UpdateNotificationResultEnum.Success)
    CalendarUtils.postLiveDataValue(viewModel.openNotificationLiveData, isOpenNotification)
  } else {
    CalendarUtils.postLiveDataValue(viewModel.updateResultLiveData, UpdateNotificationResultEnum.Fail)
  }
}
