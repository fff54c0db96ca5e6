/*
 * Turns the two notification switches into a user-config update request that runs on an IO
 * coroutine. Each setter posts Updating to updateResultLiveData, then launches a job with its own
 * exception handler and hands off to an imported helper. updateNotification builds the request and
 * suspends until UpdateNoticeCallback resumes it with true or false. The sound switch is copied
 * from the cached member config, so the request leaves that setting unchanged.
 */
package app.settings.notification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.util.CalendarUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.app.settings.impl.ui.notification.UpdateNotificationResultEnum
import com.zalvolia.android.ecp.app.settings.impl.ui.notification.setOpenNotification
import com.zalvolia.android.ecp.app.settings.impl.ui.notification.setShowNotificationDetail
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.MessageNotification
import com.zalvolia.android.ecp.model.MessageNotificationContent
import com.zalvolia.android.ecp.model.NoticeConfig
import com.zalvolia.android.ecp.model.UpdateUserConfigReq
import com.zalvolia.android.ecp.model.UserConfig
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class NotificationSettingsViewModel : ViewModel() {

    /**
     * Holds the latest job launched by either setter; every call replaces the reference.
     */
    var updateJob: Job? = null

    val openNotificationLiveData = MutableLiveData<Boolean>()

    val showDetailLiveData = MutableLiveData<Boolean>()

    /**
     * Both setters set this to Updating before their job is launched; this class posts no other
     * value.
     */
    val updateResultLiveData = MutableLiveData<UpdateNotificationResultEnum>()

    fun setOpenNotification(isOpenNotification: Boolean) {
        // hotfix hook: a loaded patch may take over this call
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isOpenNotification) 1 else 0).toByte()),
                this, null, false, 412
            ).isSupported
        ) return

        CalendarUtils.postLiveDataValue(updateResultLiveData, UpdateNotificationResultEnum.Updating)
        // Dispatchers.IO keeps the request off the main thread. The handler in the context
        // receives any exception that escapes this job, so it is logged instead of going to the
        // default handler.
        updateJob = viewModelScope.launch(
            Dispatchers.IO + OpenNotificationExceptionHandler(CoroutineExceptionHandler.Key)
        ) {
            // The request carries both flags, so the current detail value is sent again.
            setOpenNotification(this@NotificationSettingsViewModel, isOpenNotification)
        }
    }

    fun setShowNotificationDetail(isShowNotificationDetail: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isShowNotificationDetail) 1 else 0).toByte()),
                this, null, false, 411
            ).isSupported
        ) return

        CalendarUtils.postLiveDataValue(updateResultLiveData, UpdateNotificationResultEnum.Updating)
        // Same flow as the open switch, but failures are logged by ShowDetailExceptionHandler.
        updateJob = viewModelScope.launch(
            Dispatchers.IO + ShowDetailExceptionHandler(CoroutineExceptionHandler.Key)
        ) {
            setShowNotificationDetail(this@NotificationSettingsViewModel, isShowNotificationDetail)
        }
    }

    internal suspend fun updateNotification(isOpenNotification: Boolean, needShowDetail: Boolean): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>((if (isOpenNotification) 1 else 0).toByte(),
                (if (needShowDetail) 1 else 0).toByte()),
            this, null, false, 413
        )
        if (proxyResult.isSupported) return proxyResult.result as Boolean

        // Suspends until UpdateNoticeCallback resumes: true only when the server reports success,
        // false on an RPC failure or any other status code.
        return suspendCancellableCoroutine { continuation ->
            val noticeConfig = NoticeConfig()
            // With no cached member config, the sound switch is sent as false.
            noticeConfig.messageSoundNotificationSwitch =
                UserInfoDelegate.currentMemberUserConfig()?.noticeConfig?.messageSoundNotificationSwitch ?: false
            // Each boolean maps to its enum's value; for example, isOpenNotification = true sends
            // MessageNotification.Open.value.
            noticeConfig.messageNotification =
                (if (isOpenNotification) MessageNotification.Open else MessageNotification.Close).value
            noticeConfig.messageNotificationContent =
                (if (needShowDetail) MessageNotificationContent.DisplayMessageDetail else MessageNotificationContent.NotDisplayMessageDetail).value

            val userConfig = UserConfig()
            userConfig.noticeConfig = noticeConfig

            val req = UpdateUserConfigReq()
            req.userConfig = userConfig
            LogDelegator.i("NotificationViewModel", "updateNotification isOpenNotification $isOpenNotification, isShowNotificationDetail $needShowDetail")
            // The callback keeps noticeConfig so that, once the server accepts it, exactly what
            // was sent becomes the cached config.
            IMApi.IMApiHelper.updateUserConfig(req, UpdateNoticeCallback(continuation, noticeConfig))
        }
    }
}
