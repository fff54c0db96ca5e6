/*
 * Turns message detail on or off while keeping the current notification switch from the member's
 * notice config. Success posts the result and the new detail value. Failure posts only Fail,
 * leaving showDetailLiveData untouched.
 */
package com.zalvolia.android.ecp.app.settings.impl.ui.notification

import app.settings.notification.viewmodel.NotificationSettingsViewModel
import calendar.util.CalendarUtils
import com.zalvolia.android.ecp.model.MessageNotification
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

suspend fun setShowNotificationDetail(viewModel: NotificationSettingsViewModel, isShowNotificationDetail: Boolean) {
  // Missing config counts as closed, so enabling detail also sends isOpenNotification=false.
  val containOpenNotification = UserInfoDelegate.currentMemberUserConfig()?.noticeConfig?.let {
    it.messageNotification == MessageNotification.Open.value
  } ?: false
  if (viewModel.updateNotification(
      isOpenNotification = containOpenNotification,
      needShowDetail = isShowNotificationDetail
    )
  ) {
    CalendarUtils.postLiveDataValue(viewModel.updateResultLiveData, UpdateNotificationResultEnum.Success)
    CalendarUtils.postLiveDataValue(viewModel.showDetailLiveData, isShowNotificationDetail)
  } else {
    CalendarUtils.postLiveDataValue(viewModel.updateResultLiveData, UpdateNotificationResultEnum.Fail)
  }
}
