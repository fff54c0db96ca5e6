package com.zalvolia.android.ecp.classmanagement.impl

import android.content.Intent
import android.os.Bundle
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity

/**
 * 班级管理-班级成员Activity: holds the member list, whose class comes with the route's
 * "class_management_management_class".
 */
class ClassManagementMemberActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ecp_class_management_impl_class_management_member_activity)
        if (savedInstanceState == null) {
            val fragment = ClassManagementMemberFragment()
            // Mavericks reads its fragment argument from the "mavericks:arg" key
            fragment.arguments = intent.extras?.apply {
                putSerializable("mavericks:arg", getSerializable("class_management_management_class"))
            }
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commitNow()
        }
    }

    /** The contacts picker is opened from this activity; its answer goes to the member list. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.flContainer)?.onActivityResult(requestCode, resultCode, data)
    }
}
