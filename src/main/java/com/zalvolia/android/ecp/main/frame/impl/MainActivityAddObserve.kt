/*
 * Collects the role status flow from roleViewModelOf() and drives one loading dialog, created on
 * the first CREATING and kept in mainTabListener: CREATING shows it, SUCCESS and FAIL dismiss it,
 * other states are ignored.
 */
package com.zalvolia.android.ecp.main.frame.impl

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.NormalGroupStatusEnum
import app.dialog.LoadingDialog

/**
 * 观察普通用户role信息状况
 */
suspend fun MainActivity.observeNormalGroupStatus() {
    roleViewModelOf().status.collect { status ->
        when(status) {
            NormalGroupStatusEnum.CREATING -> {
                if (mainTabListener == null) {
                    mainTabListener = LoadingDialog(this).also { dialog ->
                        dialog.setTip(R.string.ig_load_more)
                        // Cancelling the dialog also cancels the view model's job, if one is set.
                        dialog.setOnCancelListener {
                            roleViewModelOf().job?.cancel()
                        }
                    }
                }
                mainTabListener?.show()
            }
            NormalGroupStatusEnum.SUCCESS -> {
                mainTabListener?.dismiss()
            }
            NormalGroupStatusEnum.FAIL -> {
                mainTabListener?.dismiss()
            }
            else -> Unit
        }
    }
}
