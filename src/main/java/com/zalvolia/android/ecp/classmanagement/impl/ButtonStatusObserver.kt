package com.zalvolia.android.ecp.classmanagement.impl

import androidx.lifecycle.Observer
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.ButtonStatusEnum

/**
 * The confirm button of the create screen takes clicks only in the NORMAL state.
 */
class ButtonStatusObserver(private val activity: CreateGradeActivity) : Observer<ButtonStatusEnum> {
    override fun onChanged(value: ButtonStatusEnum) {
        val enabled = value == ButtonStatusEnum.NORMAL
        activity.viewBinding.flConfirm.isEnabled = enabled
        activity.viewBinding.flConfirm.alpha = if (enabled) 1f else 0.4f
    }
}
