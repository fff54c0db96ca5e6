/*
 * Handles the result of leaving an event from the day event detail screen. Success shows a toast
 * on the activity below the top one and finishes the detail activity; unlike the delete callback,
 * it dismisses no dialog and clears no stored preference. A failure whose message matches one
 * fixed server text opens a notice dialog naming the event's organization. Other failures show the
 * message, or a fixed fallback, as a warning toast, and errors show a fixed network warning. Each
 * method returns early if the hotfix proxy reports it handled.
 */
package app.calendar.eventdetail.callback

import app.calendar.dialog.NoticeDialogFragment
import app.support.utils.AppUtils
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.ui.activity.DayEventDetailActivity
import com.zalvolia.android.ecp.calendar.impl.vm.DayEventDetailViewModel
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable

class ExitEventCallback(private val activity: DayEventDetailActivity) :
    DayEventDetailViewModel.ActionCallback {
    override fun onSuccess() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                null,
                false,
                2053
            ).isSupported
        ) {
            return
        }
        // Toasting on the previous activity keeps the message visible once finish removes this
        // screen; with no top or previous activity, the toast is skipped.
        EduActivityStack.getTopActivity()?.let {
            val previousActivity = EduActivityStack.getPreviousActivity(it)
            previousActivity?.let { activity ->
                CenterToast.showToast(
                    activity, "已退出日程", ToastDrawable.TYPE_SUCCESS
                )
            }
        }
        activity.finish()
    }

    override fun onFail(code: Int, errorMsg: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(code, errorMsg),
                this,
                null,
                false,
                2055
            ).isSupported
        ) {
            return
        }
        // Only this exact message selects the dialog; its text is placed in the argument bundle
        // under the key "title".
        if (errorMsg == "该日历未被当前组织订阅") {
            val msg =  "当前日程为“${activity.event.orgName}”添加的日程，需切换至该机构才可进行操作"
            NoticeDialogFragment().apply {
                arguments = AppUtils.newBundleWithString("title", msg)
            }.show(activity.supportFragmentManager, "NoticeDialogFragment")
        } else {
            // A null message gets a fixed fallback text instead of an empty toast.
            if (errorMsg == null) {
                CenterToast.showTopToast("服务异常，请重试", ToastDrawable.TYPE_WARNING)
            } else {
                CenterToast.showTopToast(errorMsg, ToastDrawable.TYPE_WARNING)
            }
        }
    }

    override fun onError(errorMsg: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(errorMsg),
                this,
                null,
                false,
                2054
            ).isSupported
        ) {
            return
        }
        CenterToast.showTopToast("网络异常，请重试", ToastDrawable.TYPE_WARNING)
    }
}
