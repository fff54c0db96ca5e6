/*
 * Handles the result of deleting an event from the day event detail screen. On success it
 * dismisses the activity's event dialog and shows a success toast on the activity beneath the top
 * one. It then finishes the detail activity and removes the event's entry from a
 * shared-preferences file named by the activity's eventSendNotificationKey. Failures either open a
 * notice dialog naming the event's organization or show a warning toast, and errors show a fixed
 * network warning. Each method first asks the hotfix proxy and returns early when it reports the
 * call as handled.
 */
package app.calendar.eventdetail.callback

import android.content.Context
import app.calendar.dialog.NoticeDialogFragment
import app.support.utils.AppUtils
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.ui.activity.DayEventDetailActivity
import com.zalvolia.android.ecp.calendar.impl.vm.DayEventDetailViewModel
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable

class DeleteEventCallback(private val activity: DayEventDetailActivity) :
    DayEventDetailViewModel.ActionCallback {
    override fun onSuccess() {
        // When the hotfix proxy reports the call as supported, the whole body below is skipped.
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                null,
                false,
                2049
            ).isSupported
        ) {
            return
        }
        activity.eventDialog?.dismiss()
        // The toast goes to the activity below the top one, so it stays visible after this detail
        // activity finishes; with no top or previous activity, no toast is shown.
        EduActivityStack.getTopActivity()?.let {
            val previousActivity = EduActivityStack.getPreviousActivity(it)
            previousActivity?.let { activity ->
                CenterToast.showToast(
                    activity, "日程已删除", ToastDrawable.TYPE_SUCCESS
                )
            }
        }
        activity.finish()
        // The removed key is the event ID as a string; commit writes synchronously, so the entry
        // is gone before onSuccess returns.
        AppConfigDelegate.getContext().getSharedPreferences(activity.eventSendNotificationKey, Context.MODE_PRIVATE)
            .edit()
            .remove(activity.event.eventID.toString())
            .commit()
    }

    override fun onFail(code: Int, errorMsg: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(code, errorMsg),
                this,
                null,
                false,
                2051
            ).isSupported
        ) {
            return
        }

        // Only an exact match against this fixed server message selects the notice dialog, whose
        // title text includes the event's orgName; any other message ends in a toast.
        if (errorMsg == "该日历未被当前组织订阅") {
            val msg =  "当前日程为“${activity.event.orgName}”添加的日程，需切换至该机构才可进行操作"
            NoticeDialogFragment().apply {
                arguments = AppUtils.newBundleWithString("title", msg)
            }.show(activity.supportFragmentManager, "NoticeDialogFragment")
        } else {
            // A null message falls back to a fixed warning text, while a non-null one is shown as
            // received.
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
                2050
            ).isSupported
        ) {
            return
        }
        CenterToast.showTopToast("网络异常，请重试", ToastDrawable.TYPE_WARNING)
    }
}
