package com.zalvolia.android.ecp.classmanagement.impl

import android.os.Bundle
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity

/**
 * 班级管理-选择成员Activity: picks the member a class is handed to. The route's extras (the class,
 * whether the user leaves it too) are the fragment's arguments; the fragment sets the result.
 */
class ClassManagementMemberSelectedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ecp_class_management_impl_class_management_member_selected_activity)
        if (savedInstanceState == null) {
            val fragment = ClassManagementMemberSelectedFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commitNow()
        }
    }
}
