package com.zalvolia.android.ecp.classmanagement.impl

import androidx.lifecycle.Observer

/**
 * Shows the chosen subject's name on the create screen.
 */
class GradeTextObserver(private val activity: CreateGradeActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.viewBinding.tvSelectSubjectResult.text = value
    }
}
