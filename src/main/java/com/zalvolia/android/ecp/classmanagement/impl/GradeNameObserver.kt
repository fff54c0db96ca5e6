package com.zalvolia.android.ecp.classmanagement.impl

import androidx.lifecycle.Observer

/**
 * Shows the summary of the chosen members on the create screen.
 */
class GradeNameObserver(private val activity: CreateGradeActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.viewBinding.tvAddMemberResult.text = value
    }
}
