package com.zalvolia.android.ecp.classmanagement.impl

import android.os.Bundle
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity

/**
 * 班级管理-班级群Activity: holds the group list, whose class and groups come with the route's
 * "class_management_group_class_group".
 */
class ClassManagementGroupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ecp_class_management_impl_class_management_member_activity)
        if (savedInstanceState == null) {
            val fragment = ClassManagementGroupFragment()
            // Mavericks reads its fragment argument from the "mavericks:arg" key
            fragment.arguments = intent.extras?.apply {
                putParcelable("mavericks:arg", getParcelable("class_management_group_class_group"))
            }
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commitNow()
        }
    }
}
