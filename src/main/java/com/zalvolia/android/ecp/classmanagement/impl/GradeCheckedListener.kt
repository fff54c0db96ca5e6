package com.zalvolia.android.ecp.classmanagement.impl

import com.zalvolia.android.ecp.ui.list.ListInfoItemLayout

/**
 * The family group switch of the create screen: whether the class gets a family group.
 */
class GradeCheckedListener(private val activity: CreateGradeActivity) : ListInfoItemLayout.ItemListener() {
    override fun onItemClick(id: Int) {}

    override fun onItemCheckedChanged(id: Int, checked: Boolean) {
        activity.getViewModel().gradeEnabled = checked
    }
}
