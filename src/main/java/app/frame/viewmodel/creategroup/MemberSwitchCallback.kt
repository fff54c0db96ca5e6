/*
 * Receives the result of a member switch and reports it to quality stats under the
 * UserChangeMember tracker. Success only reports. Failure first refreshes user data and shows the
 * switch-fail toast, then reports the error code and message. Both paths clear
 * MainFrameTracker.changeMemberTracker once the report is made.
 */
package app.frame.viewmodel.creategroup

import com.bytedance.edu.quality.api.QualityStatDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.tracker.MainFrameTracker
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.MainViewModel
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.tracker.api.ErrorInfo
import app.chatter.callback.MemberInfoCallback
import app.quality.stat.ext.reportFailure
import app.quality.stat.ext.reportSuccess

class MemberSwitchCallback(private val mainViewModel: MainViewModel) : MemberInfoCallback {

    /**
     * Wraps the failure code and message as the ErrorInfo that reportFailure takes.
     */
    private class SwitchFailure(private val errorCode: Int, private val errorMsg: String) :
        ErrorInfo {
        override val errNo: Int
            get() = errorCode
        override val errTips: String
            get() = errorMsg
    }

    override fun onSuccess(memberInfo: MemberInfo) {
        QualityStatDelegator.reportSuccess(
            MainFrameTracker.getChangeMemberTracker(MainFrameTracker.ChangeMemberScene.UserChangeMember)
        )
        MainFrameTracker.changeMemberTracker = null
    }

    override fun onFail(errorCode: Int, errorMsg: String) {
        mainViewModel.refreshUserData()
        // The toast uses a fixed string resource; the server's errorMsg goes only to the stats
        // report.
        CenterToast.showTopResToast(R.string.switch_role_fail)
        QualityStatDelegator.reportFailure(
            MainFrameTracker.getChangeMemberTracker(MainFrameTracker.ChangeMemberScene.UserChangeMember),
            SwitchFailure(errorCode, errorMsg)
        )
        MainFrameTracker.changeMemberTracker = null
    }
}
