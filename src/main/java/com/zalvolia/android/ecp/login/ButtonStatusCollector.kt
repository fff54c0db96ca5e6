/*
 * Mirrors each button state emitted to this collector onto the activity's confirm button: Enable
 * enables it and Disable disables it. It reads activity.viewBinding, so it must only collect after
 * onCreate has assigned the binding.
 */
package com.zalvolia.android.ecp.login

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.login.viewmodel.ButtonStatusEnum
import kotlinx.coroutines.flow.FlowCollector

class ButtonStatusCollector(val activity: PersonalSettingActivity) :
    FlowCollector<ButtonStatusEnum> {
    override suspend fun emit(value: ButtonStatusEnum) {
        if (PatchProxy.proxy(arrayOf<Any>(value), this, null, false, 11594).isSupported) {
            return
        }
        when (value) {
            ButtonStatusEnum.Disable -> {
                activity.viewBinding.confirmText.isEnabled = false
            }
            ButtonStatusEnum.Enable -> {
                activity.viewBinding.confirmText.isEnabled = true
            }
        }

    }

}
