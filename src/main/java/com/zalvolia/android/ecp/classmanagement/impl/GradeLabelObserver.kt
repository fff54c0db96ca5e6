package com.zalvolia.android.ecp.classmanagement.impl

import androidx.lifecycle.Observer

/**
 * Shows the chosen grade's name on the create screen.
 */
class GradeLabelObserver(private val activity: CreateGradeActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.viewBinding.tvSelectGradeResult.text = value
    }
}
