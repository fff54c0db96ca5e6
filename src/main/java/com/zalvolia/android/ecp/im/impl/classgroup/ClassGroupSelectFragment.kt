/*
 * Presents the group types a user can still create, hiding the family-school and teacher-student
 * entries when the hosting arguments say one already exists, and reports a tap by posting the
 * chosen type to a view model shared with the hosting activity. Arguments are read into two flags
 * before the views are configured, so the flags decide visibility on first layout. The
 * class-and-grade entry is never hidden.
 */
package com.zalvolia.android.ecp.im.impl.classgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseContentFragment
import im.classgroup.create.CreateGroupViewModel
import app.im.ui.binding.ClassGroupSelectBinding
import app.animation.setDebouncedClick
import com.zalvolia.android.ecp.im.impl.classgroup.viewmodel.SelectGroupTypeEnum

class ClassGroupSelectFragment : BaseContentFragment() {
    private var hasTeacherStudentGroup: Boolean = false
    private var hasFamilySchoolGroup: Boolean = false

    private lateinit var viewBinding: ClassGroupSelectBinding

    /**
     * Scoped to the activity, so the instance the host observes receives the selection posted
     * here.
     */
    private val viewModel: CreateGroupViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        viewBinding = ClassGroupSelectBinding.inflate(inflater, container, false)

        // Flags must be loaded before initView reads them; with no arguments both stay false and
        // every entry is shown.
        initData()
        initView()

        return viewBinding.root
    }

    private fun initData() {
        hasTeacherStudentGroup = arguments?.getBoolean("activity_params_has_teacher_student_group") ?: false
        hasFamilySchoolGroup = arguments?.getBoolean("activity_params_has_family_school_group") ?: false
    }

    private fun initView() {
        if (hasFamilySchoolGroup) {
            viewBinding.familySchoolGroup.visibility = View.GONE
        }

        if (hasTeacherStudentGroup) {
            viewBinding.teacherStudentGroup.visibility = View.GONE
        }

        viewBinding.familySchoolGroup.setDebouncedClick {
            viewModel.postSelectGroupType(SelectGroupTypeEnum.FamilySchoolGroup)
        }

        viewBinding.teacherStudentGroup.setDebouncedClick {
            viewModel.postSelectGroupType(SelectGroupTypeEnum.TeacherStudentGroup)
        }

        viewBinding.classGroup.setDebouncedClick {
            viewModel.postSelectGroupType(SelectGroupTypeEnum.ClassAndGradeGroup)
        }
    }
}
