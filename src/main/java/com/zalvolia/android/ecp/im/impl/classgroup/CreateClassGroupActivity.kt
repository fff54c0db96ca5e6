/*
 * Hosts the class-group creation flow. It reads from the launching intent whether teacher-student
 * and family-school groups already exist, then adds either the group-type selection fragment or,
 * when both exist, the detail fragment preset to class-and-grade. Both fragments receive the
 * intent extras, so they see the same flags. The selection fragment shares this activity's view
 * model, whose selected-type updates are observed here.
 */
package com.zalvolia.android.ecp.im.impl.classgroup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.im.api.CreateGroupType
import app.classgroup.create.GroupTypeObserver
import app.im.ui.binding.ActivityCreateClassGroupBinding
import im.classgroup.create.CreateGroupViewModel

internal class CreateClassGroupActivity: BaseActivity() {

    companion object {
        const val defaultRequestCode = 0
    }

    private var hasTeacherStudentGroup: Boolean = false
    private var hasFamilySchoolGroup: Boolean = false

    private lateinit var viewBinding: ActivityCreateClassGroupBinding

    private val viewModel: CreateGroupViewModel by viewModels()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes each result on to every attached fragment, whatever the request code.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding =  ActivityCreateClassGroupBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.rootLayout)

        // Flags are read before initViews, which uses them to pick the fragment; observation
        // starts after the fragment is added.
        initData()
        initViews()
        initViewModels()
    }

    private fun initData() {
        hasTeacherStudentGroup = intent.getBooleanExtra("activity_params_has_teacher_student_group", false)
        hasFamilySchoolGroup = intent.getBooleanExtra("activity_params_has_family_school_group", false)
    }

    private fun initViews() {
        (if (hasTeacherStudentGroup && hasFamilySchoolGroup) {
            supportFragmentManager.beginTransaction().add(R.id.fl_select_fragment_container, CreateDetailFragment().apply {
                arguments = Bundle().apply {
                    putAll(intent.extras)
                    putSerializable("argument_params_group_type", CreateGroupType.ClassAndGradeGroup)
                }
            })
        } else {
            supportFragmentManager.beginTransaction().add(R.id.fl_detail_fragment_container, ClassGroupSelectFragment().apply {
                arguments = Bundle().apply {
                    putAll(intent.extras)
                }
            })
        }).commit()
    }

    private fun initViewModels() {
        viewModel.selectGroupTypeStatus.observe(this, GroupTypeObserver(this))
    }
}
