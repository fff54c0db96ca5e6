package calendar.settings.viewmodel

import app.rpc.invoke.RpcCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.app.settings.impl.viewmodel.ShowToastProvider
import com.zalvolia.android.ecp.app.settings.impl.viewmodel.postEvent
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.UpdateUserConfigResp
import com.zalvolia.android.ecp.model.UserConfig
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

/**
 * Handles a calendar settings update. config is what was sent; its calendar config is stored in the
 * member's user config and applied to the view model only on success. The loading dialog shows
 * from the moment the update is sent until its answer.
 */
class UpdateUserConfigCallback(
    private val viewModel: CalendarViewModel,
    private val config: UserConfig
) : RpcCallback<UpdateUserConfigResp> {

    init {
        viewModel.showLoading(getString(R.string.global_loading))
    }

    override fun onFailure(error: RpcException) {
        fail(error.code, error.message)
    }

    override fun onSuccess(data: UpdateUserConfigResp?) {
        val baseResp = data?.baseResp
        if (baseResp == null || baseResp.statusCode != ErrCode.Success.value) {
            fail(baseResp?.statusCode ?: -1, baseResp?.statusMessage)
            return
        }
        LogDelegator.i("CalendarViewModel", "updateUserConfigAsync success")
        val calendarConfig = config.calendarConfig
        // The other settings of the stored config stay; the whole config is saved again.
        UserInfoDelegate.currentMemberUserConfig()?.let { stored ->
            stored.calendarConfig = calendarConfig
            UserInfoDelegate.updateUserConfigByRole(UserInfoDelegate.currentMemberId(), stored)
        }
        viewModel.hideLoading()
        viewModel.applyConfig(calendarConfig)
    }

    private fun fail(code: Int, message: String?) {
        LogDelegator.i("CalendarViewModel", "updateUserConfigAsync fail, error code $code, error msg $message")
        viewModel.hideLoading()
        viewModel.postEvent(ShowToastProvider(getString(R.string.global_update_fail))())
    }
}
