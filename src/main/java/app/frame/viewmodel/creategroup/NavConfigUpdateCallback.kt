/*
 * Handles the RPC reply to saving an edited navigation-bar config. An RPC exception, a null reply
 * and a non-success status all go through reportUpdateFail. That method logs, reports failure to
 * quality stats, clears the tab-bar tracker, hides loading and posts the error toast. On success
 * it reports success and copies the current member's calendar config into the edited config. It
 * then stores that config for the current member, refreshes the navigation bar data, hides loading
 * and posts the success event.
 */
package app.frame.viewmodel.creategroup

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.quality.api.QualityStatDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.tracker.MainFrameTracker
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.NavigationBarEditViewModel
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.UpdateUserConfigResp
import com.zalvolia.android.ecp.model.UserConfig
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.tracker.api.ErrorInfo
import app.rpc.invoke.RpcCallback
import app.quality.stat.ext.reportFailure
import app.quality.stat.ext.reportSuccess

class NavConfigUpdateCallback(
    private val config: UserConfig,
    private val viewModel: NavigationBarEditViewModel
) : RpcCallback<UpdateUserConfigResp> {

    /**
     * errTips becomes an empty string when the message is null, as with a null reply.
     */
    private class UpdateFailure(private val errorCode: Int, private val errorMsg: String?) :
        ErrorInfo {
        override val errNo: Int
            get() = errorCode
        override val errTips: String
            get() = errorMsg ?: ""
    }

    override fun onFailure(error: RpcException) {
        reportUpdateFail(error.code, error.message)
    }

    private fun reportUpdateFail(code: Int, errorMsg: String?) {
        LogDelegator.i(
            "NavigationBarEditViewModel",
            "updateUserConfigAsync fail, error code $code, error Msg $errorMsg"
        )
        QualityStatDelegator.reportFailure(
            MainFrameTracker.getMainTabBarTracker(MainFrameTracker.MainTabBarScene.EditTabs),
            UpdateFailure(code, errorMsg)
        )
        // The tracker is cleared after every report, on both the failure and the success path.
        MainFrameTracker.mainTabBarTracker = null
        NavigationBarEditViewModel.hideLoading(viewModel)
        viewModel.postToastEvent(getString(R.string.navigation_edit_error_tip))
    }

    override fun onSuccess(data: UpdateUserConfigResp?) {
        // A null response is treated as a failure and goes to reportUpdateFail.
        val resp = data ?: return reportUpdateFail(-1, null)
        // Success is judged by baseResp.statusCode alone. Any other code is reported as a failure
        // together with its status message; a null reply is reported with code -1.
        if (resp.baseResp.statusCode == ErrCode.Success.value) {
            LogDelegator.i("NavigationBarEditViewModel", "updateUserConfigAsync success}")
            QualityStatDelegator.reportSuccess(
                MainFrameTracker.getMainTabBarTracker(MainFrameTracker.MainTabBarScene.EditTabs)
            )
            MainFrameTracker.mainTabBarTracker = null
            val userConfig = UserInfoDelegate
            val userId = userConfig.currentMemberId()
            // Keep the member's calendar settings when storing the edited navigation config
            config.calendarConfig = userConfig.currentMemberCalendarConfig()
            // Stored under the member id read above, after the calendar config has been set on it.
            userConfig.updateUserConfigByRole(userId, config)
            viewModel.mainViewModel.refreshNavigationBarData()
            NavigationBarEditViewModel.hideLoading(viewModel)
            // The success event is posted only after the refresh has been requested and loading is
            // hidden.
            viewModel.postNavigationEditRequestSuccessEvent()
        } else {
            val baseResp = resp.baseResp
            reportUpdateFail(baseResp.statusCode, baseResp.statusMessage)
        }
    }
}
