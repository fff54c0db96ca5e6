/*
 * Shows a class's avatar, name, subject and grade together with quit, transfer and dissolve
 * entries, letting admin teachers edit what other users can mostly only view. onCreate inflates
 * the binding, reads the ManagementClass from the intent into both the activity and the view
 * model, binds the views, and then registers observers on the view model's edit, avatar, dissolve
 * and quit LiveData. Subject and grade edits open dialog fragments whose callbacks copy the view
 * model's class info, keep only the chosen item and pass the copy to updateClassInfo. Avatar and
 * name edits open fragments in fl_fragment_container on the back stack. Quit, transfer and
 * dissolve show ActionDialogs whose buttons hand off to listener objects, and a RESULT_OK result
 * for request code 1 rebinds the returned class.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.tracker.ClassManagementTracker
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditClassInfoViewModel
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditStatusEnum
import com.zalvolia.android.ecp.clazz.model.ClassType
import com.zalvolia.android.ecp.clazz.model.GradeInfo
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.SubjectInfo
import com.zalvolia.android.ecp.ui.extension.getColor as getResColor
import com.zalvolia.android.ecp.ui.extension.getString as getResString
import app.classmanagement.databinding.EditClassInfoBinding
import app.classmanagement.gradesubject.GradeSubjectPuller
import app.animation.setDebouncedClick as setDebouncedOnclickListener
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.classmanagement.CoverImageObserver
import app.classmanagement.DissolveClassObserver
import app.classmanagement.EditClassBackClickListener
import app.classmanagement.EditClassInfoCancelDialogListener
import app.classmanagement.EditClassInfoDiscardDialogListener
import app.classmanagement.EditClassInfoRetryDialogListener
import app.classmanagement.EditInfoStatusObserver
import app.classmanagement.DismissClassDialogListener
import app.classmanagement.DismissClassConfirmListener
import app.classmanagement.DissolveClassConfirmListener
import app.classmanagement.MemberSelectionListener
import app.classmanagement.QuitClassConfirmListener
import app.classmanagement.QuitClassObserver
import common.livedata.postLiveDataValue as setValueSafely

class EditClassInfoActivity : BaseActivity() {

    /**
     * Assigned first thing in onCreate; every view access in this class goes through it.
     */
    lateinit var viewBinding: EditClassInfoBinding
    /**
     * Activity-side class copy, read by the quit and transfer handlers for teacherCnt and by
     * onBackPressed. The subject and grade callbacks read viewModel.classInfo, not this field.
     */
    lateinit var classInfo: ManagementClass

    /**
     * Created lazily on first access, which happens in initIntentData.
     */
    val viewModel by viewModels<EditClassInfoViewModel>()

    /**
     * Replaced by a new instance on every subject click; the field only holds the latest dialog.
     */
    private var subjectSelectFragment: SubjectSelectFragment? = null
    private var gradeSelectFragment: GradeSelectFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = EditClassInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)
        // Must run before initView, which reads the lateinit classInfo and would throw if it were
        // still unset.
        initIntentData()
        initView()
        // Observers use this activity as lifecycle owner, so LiveData stops delivering to them
        // once it is destroyed.
        initObserver()
    }

    private fun initIntentData() {
        // A missing extra or one of another type makes this cast throw, so onCreate does not get
        // past here.
        classInfo = intent.getSerializableExtra("CLASS_MANAGEMENT_CLASS_INFO_INTENT_PARAMS") as ManagementClass
        viewModel.classInfo = classInfo
        // Both lists are requested with a null argument before any select dialog can be opened.
        GradeSubjectPuller.pullGradeInfoList(null)
        GradeSubjectPuller.pullSubjectInfoList(null)
    }

    private fun initObserver() {
        viewModel.editStatus.observe(this, EditInfoStatusObserver(this))
        viewModel.avatarUrl.observe(this, CoverImageObserver(this))
        viewModel.dissolveStatus.observe(this, DissolveClassObserver(this))
        viewModel.quitStatus.observe(this, QuitClassObserver(this))
    }

    private fun initView() {
        // Only interest classes go through bindClassInfo, where admin teachers can edit subject
        // and grade; every other type gets the read-only binding.
        if (classInfo.type == ClassType.Interest.value) {
            bindClassInfo(classInfo)
        } else {
            bindNonInterestClassInfo(classInfo)
        }
        viewBinding.titleBar.setBackClickListener(
            EditClassBackClickListener(this)
        )
        viewBinding.flClassAvatar.setDebouncedOnclickListener {
            // Clears any editor already in the container first, so the new one is not layered over
            // an old one. The add is put on the back stack so that Back pops it.
            removeCurrentFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_fragment_container, EditClassAvatarFragment())
                .addToBackStack(null)
                .commit()
        }
        viewBinding.clClassName.setDebouncedOnclickListener {
            removeCurrentFragment()
            // Same flow as the avatar editor, with slide-in and slide-out animations on enter and
            // on pop exit.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.amin_activity_slide_in, R.anim.anim_base_hold, R.anim.anim_base_hold, R.anim.anim_activity_slide_out)
                .add(R.id.fl_fragment_container, EditClassNameFragment())
                .addToBackStack(null)
                .commit()
        }
        viewBinding.ilEditSubject.setDebouncedOnclickListener {
            // The preselected subject passed in arguments is the first subject's id, or 0 when
            // classInfo is null or has no subjects. For example, subjects [math(id 5), art] gives
            // 5.
            subjectSelectFragment = SubjectSelectFragment().apply {
                val currentClassInfo = this@EditClassInfoActivity.viewModel.classInfo
                arguments = Bundle().apply {
                    putInt(
                        "params_has_select_subject",
                        if (currentClassInfo != null && !currentClassInfo.subjects.isNullOrEmpty()) currentClassInfo.subjects[0].subject else 0
                    )
                }
                // A null subjectInfo still starts the edit scene but changes nothing. Otherwise
                // the class info is copied, the copy's subject list is cut down to the one chosen
                // subject, and the copy goes to updateClassInfo. A null subject list on the copy
                // is passed on as it is.
                onSubjectSelected = { subjectInfo: SubjectInfo? ->
                    val model = this@EditClassInfoActivity.viewModel
                    if (model.classInfo == null) {
                        // With no class info there is nothing to copy, so FAIL is posted to
                        // editStatus, where EditInfoStatusObserver receives it.
                        setValueSafely(model.editStatus, EditStatusEnum.FAIL)
                        LogDelegator.w("EditClassInfoViewModel", "classInfo is empty")
                    } else {
                        ClassManagementTracker.beginEditScene(3)
                        if (subjectInfo != null) {
                            val newClassInfo = model.copyClassInfo(model.classInfo!!)
                            newClassInfo.subjects?.apply {
                                clear()
                                add(subjectInfo)
                            }
                            model.updateClassInfo(newClassInfo)
                        }
                    }
                }
            }
            subjectSelectFragment?.show(
                supportFragmentManager,
                "subject_select_fragment_tag"
            )
        }
        viewBinding.ilEditGrade.setDebouncedOnclickListener {
            // Mirrors the subject flow, but gradeID is a Long, so the no-selection argument is 0L.
            gradeSelectFragment = GradeSelectFragment().apply {
                val currentClassInfo = this@EditClassInfoActivity.viewModel.classInfo
                arguments = Bundle().apply {
                    putLong(
                        "params_has_select_grade",
                        if (currentClassInfo == null || currentClassInfo.grades.isNullOrEmpty()) 0L else currentClassInfo.grades[0].gradeID
                    )
                }
                // Same rules as the subject callback: a null gradeInfo changes nothing, and a
                // chosen one becomes the copy's only grade.
                gradeSelectListener = { gradeInfo: GradeInfo? ->
                    val model = this@EditClassInfoActivity.viewModel
                    if (model.classInfo == null) {
                        setValueSafely(model.editStatus, EditStatusEnum.FAIL)
                        LogDelegator.w("EditClassInfoViewModel", "classInfo is empty")
                    } else {
                        ClassManagementTracker.beginEditScene(2)
                        if (gradeInfo != null) {
                            val newClassInfo = model.copyClassInfo(model.classInfo!!)
                            newClassInfo.grades?.apply {
                                clear()
                                add(gradeInfo)
                            }
                            model.updateClassInfo(newClassInfo)
                        }
                    }
                }
            }
            gradeSelectFragment?.show(
                supportFragmentManager,
                "grade_select_fragment_tag"
            )
        }

        viewBinding.flQuitClass.setDebouncedOnclickListener {
            // Admin teachers cannot quit directly. With teacherCnt 2 or more the dialog offers
            // cancel or a role transfer through MemberSelectionListener. With teacherCnt 1 or 0 it
            // shows the invite message with a single confirm button. Other users get a cancel/quit
            // confirmation whose quit button goes to QuitClassConfirmListener.
            if (viewModel.isCurrentUserAdminTeacher()) {
                if (classInfo.teacherCnt > 1) {
                    ActionDialog.Builder(this).apply {
                        setTitle(R.string.ecp_class_management_impl_cannot_quit_class_desc)
                        setMessage(R.string.ecp_class_management_impl_cannot_quit_class_should_transfer)
                        addActionRes(
                            R.string.global_cancle,
                            ButtonStyle.WHITE_LEFT_BOTTOM_ALT,
                            EditClassInfoDiscardDialogListener()
                        )
                        addActionRes(
                            R.string.ecp_class_management_impl_transfer_role,
                            TransferRoleButtonStyle(),
                            MemberSelectionListener(this@EditClassInfoActivity)

                        )
                    }.create().show()
                } else {
                    ActionDialog.Builder(this).apply {
                        setTitle(R.string.ecp_class_management_impl_cannot_quit_class_desc)
                        setMessage(R.string.ecp_class_management_impl_cannot_quit_class_should_invite)
                        addActionRes(
                            R.string.global_confirm,
                            ButtonStyle.WHITE_BOTTOM,
                            EditClassInfoCancelDialogListener()
                        )
                    }.create().show()
                }
            } else {
                ActionDialog.Builder(this).apply {
                    setTitle(R.string.ecp_class_management_impl_quit_class_title_desc)
                    setMessage(R.string.ecp_class_management_impl_class_member_selected_exit_dialog_content)
                    addActionRes(
                        R.string.global_cancle,
                        ButtonStyle.WHITE_LEFT_BOTTOM_SECOND,
                        EditClassInfoRetryDialogListener()
                    )
                    addActionRes(
                        R.string.global_quit,
                        QuitButtonStyle(),
                        QuitClassConfirmListener(this@EditClassInfoActivity)
                    )
                }.create().show()
            }
        }
        viewBinding.flTransferClass.setDebouncedOnclickListener {
            // With more than one teacher, member selection opens through IClassManagementApi, and
            // ?. skips it when getInstance returns null. A lone teacher only sees the invite
            // notice.
            if (classInfo.teacherCnt > 1) {
                IClassManagementApi.getInstance()?.enterClassMemberSelected(
                    this,
                    1,
                    this.classInfo,
                    false,
                    false
                )
            } else {
                ActionDialog.Builder(this).apply {
                    setTitle(R.string.ecp_class_management_impl_cannot_quit_class_desc)
                    setMessage(R.string.ecp_class_management_impl_cannot_quit_class_should_invite)
                    addActionRes(
                        R.string.global_confirm,
                        ButtonStyle.WHITE_RIGHT_BOTTOM,
                        DismissClassDialogListener()
                    )
                }.create().show()
            }
        }
        viewBinding.flDissolveClass.setDebouncedOnclickListener {
            // No role or teacherCnt check is made here; the class is dissolved only through the
            // confirm button's DissolveClassConfirmListener.
            ActionDialog.Builder(this).apply {
                setTitle(R.string.ecp_class_management_impl_dissolve_class)
                setMessage(R.string.ecp_class_management_impl_dissolve_class_confirm_desc)
                addActionRes(
                    R.string.global_cancle,
                    ButtonStyle.WHITE_LEFT_BOTTOM_ALT,
                    DismissClassConfirmListener()
                )
                addActionRes(
                    R.string.ecp_class_management_impl_class_group_dialog_sure,
                    DissolveButtonStyle(),
                    DissolveClassConfirmListener(this@EditClassInfoActivity)
                )

            }.create().show()
        }
    }

    /**
     * Admin teachers get subject and grade as labels, with the select prompt when a list is null
     * or empty. Other users get the same text in the right-hand slot, with avatar, subject and
     * grade disabled and not clickable, and dissolve, transfer, divider and arrow hidden. Only the
     * first subject and grade are ever shown.
     */
    fun bindClassInfo(mc: ManagementClass) {
        viewBinding.ivAvatar.setImageURI(mc.avatar.uRL)
        viewBinding.tvClassName.text = mc.name
        if (viewModel.isCurrentUserAdminTeacher()) {
            if (!mc.subjects.isNullOrEmpty()) {
                viewBinding.ilEditSubject.label = mc.subjects[0].name
            } else {
                viewBinding.ilEditSubject.label = getResString(R.string.ecp_class_management_impl_select)
            }

            if (!mc.grades.isNullOrEmpty()) {
                viewBinding.ilEditGrade.label = mc.grades[0].name
            } else {
                viewBinding.ilEditGrade.label = getResString(R.string.ecp_class_management_impl_select)
            }

            // The quit text color differs by role: ecp_common_N11 for admin teachers, c_DA5249
            // otherwise.
            viewBinding.tvQuitClass.setTextColor(getResColor(R.color.ecp_common_N11))
        } else {
            viewBinding.flClassAvatar.isEnabled = false
            viewBinding.ilEditSubject.isEnabled = false
            viewBinding.ilEditGrade.isEnabled = false

            if (!mc.subjects.isNullOrEmpty()) {
                viewBinding.ilEditSubject.textRight = mc.subjects[0].name
            } else {
                viewBinding.ilEditSubject.textRight = getResString(R.string.ecp_class_management_impl_select)
            }

            if (!mc.grades.isNullOrEmpty()) {
                viewBinding.ilEditGrade.textRight = mc.grades[0].name
            } else {
                viewBinding.ilEditGrade.textRight = getResString(R.string.ecp_class_management_impl_select)
            }

            viewBinding.flDissolveClass.visibility = View.GONE
            viewBinding.flTransferClass.visibility = View.GONE
            viewBinding.divider.visibility = View.GONE
            viewBinding.tvQuitClass.setTextColor(getResColor(R.color.c_DA5249))
            viewBinding.flClassAvatar.isClickable = false
            viewBinding.ivArrow.visibility = View.GONE
            viewBinding.ilEditGrade.isClickable = false
            // Subject and grade switch to itemType 2 together with moving their text to textRight.
            viewBinding.ilEditGrade.itemType = 2
            viewBinding.ilEditSubject.isClickable = false
            viewBinding.ilEditSubject.itemType = 2
        }
    }

    // 非兴趣班：科目年级只读，隐藏退出、转让、解散入口
    private fun bindNonInterestClassInfo(mc: ManagementClass) {
        // Unlike bindClassInfo, an empty subject or grade shows the not-set string, and role only
        // affects the avatar entry.
        viewBinding.ivAvatar.setImageURI(mc.avatar.uRL)
        viewBinding.tvClassName.text = mc.name
        if (!mc.subjects.isNullOrEmpty()) {
            viewBinding.ilEditSubject.textRight = mc.subjects[0].name
        } else {
            viewBinding.ilEditSubject.textRight = getResString(R.string.ecp_class_management_impl_not_set)
        }

        if (!mc.grades.isNullOrEmpty()) {
            viewBinding.ilEditGrade.textRight = mc.grades[0].name
        } else {
            viewBinding.ilEditGrade.textRight = getResString(R.string.ecp_class_management_impl_not_set)
        }

        viewBinding.ilEditGrade.isEnabled = false
        viewBinding.ilEditGrade.itemType = 2
        viewBinding.ilEditSubject.isEnabled = false
        viewBinding.ilEditSubject.itemType = 2
        viewBinding.flDissolveClass.visibility = View.GONE
        viewBinding.flTransferClass.visibility = View.GONE
        viewBinding.flQuitClass.visibility = View.GONE
        viewBinding.divider.visibility = View.GONE
        // 仅管理员老师可修改班级头像
        if (viewModel.isCurrentUserAdminTeacher()) {
            viewBinding.flClassAvatar.isEnabled = true
            viewBinding.ivArrow.visibility = View.VISIBLE
        } else {
            viewBinding.flClassAvatar.isEnabled = false
            viewBinding.ivArrow.visibility = View.GONE
        }
    }

    /**
     * 刷新班级信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intentParams: Intent?) {
        super.onActivityResult(requestCode, resultCode, intentParams)
        // A missing extra, or one that is not a ManagementClass, fails the is check and leaves the
        // current class in place. A match replaces both the field and viewModel.classInfo, and
        // bindClassInfo is used whatever the class type.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val classinfo = intentParams?.getSerializableExtra("class_management_management_class")
            if (classinfo is ManagementClass) {
                this.classInfo = classinfo
                viewModel.classInfo = classInfo
                bindClassInfo(classInfo)
            }
        }
    }

    // 销毁fragment
    private fun removeCurrentFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_fragment_container)
        // The isAdded check skips fragments that are not attached. FragmentManager runs committed
        // transactions in order, so this removal happens before the add that the caller commits
        // next.
        if (fragment != null && fragment.isAdded) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    override fun onBackPressed() {
        // An open editor fragment is popped first. Only with an empty back stack is
        // onBackPressedCompat asked, and when it returns false the class detail page opens for the
        // current classInfo; super is not called on that path.
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            if (!onBackPressedCompat()) {
                IClassManagementApi.getInstance()?.enterClassDetail(this, this.classInfo)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs only when EnterTransitionCrashOptimizer has a context. It forces a pre-draw
        // dispatch on the decor view, and any Throwable is caught, so this step cannot make onStop
        // throw.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // ignore
            }
        }
    }

    companion object {
        const val NO_SELECTION_VALUE = 0
    }
}
