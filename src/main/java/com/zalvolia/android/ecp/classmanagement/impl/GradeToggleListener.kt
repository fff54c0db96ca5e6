package com.zalvolia.android.ecp.classmanagement.impl

import com.zalvolia.android.ecp.ui.list.ListInfoItemLayout

/**
 * The teacher group switch of the create screen: whether the class gets its second group.
 */
class GradeToggleListener(private val activity: CreateGradeActivity) : ListInfoItemLayout.ItemListener() {
    override fun onItemClick(id: Int) {}

    override fun onItemCheckedChanged(id: Int, checked: Boolean) {
        activity.getViewModel().subjectEnabled = checked
    }
}
