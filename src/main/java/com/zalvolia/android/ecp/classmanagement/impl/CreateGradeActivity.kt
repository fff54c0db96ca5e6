/*
 * Runs the screen for creating a class with a grade, a subject, members and two group switches;
 * initViews and initViewModelListener both use viewBinding, so onCreate inflates it before calling
 * them. The grade and subject picker fragments and the contacts picker all write their choices
 * into CreateGradeViewModel, which then posts LiveData text. Observers registered in
 * initViewModelListener push that text, the button status and the create result back onto the
 * views. The confirm button hands the request to viewModel.createClassAndGrade, and each call to
 * finish that runs past its guard reports RESULT_OK to the caller.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import app.classmanagement.databinding.CreateClassAndGradeBinding
import app.classmanagement.gradesubject.GradeSubjectPuller
import app.classmanagement.viewmodel.CreateGradeViewModel
import app.classmanagement.CreateResultObserver
import com.zalvolia.android.ecp.clazz.model.GradeInfo
import com.zalvolia.android.ecp.clazz.model.SubjectInfo
import app.animation.setDebouncedClick
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.contact.api.ContactsSelectedInputItem
import app.contact.selection.ContactSelection
import com.zalvolia.android.ecp.ui.extension.getString as getStringRes
import common.livedata.postLiveDataValue

class CreateGradeActivity : BaseActivity() {

  private val gradeViewModel: CreateGradeViewModel by viewModels()

  @JvmField var dialog: Dialog? = null

  lateinit var viewBinding: CreateClassAndGradeBinding

  override fun finish() {
    // Here and in most methods below, when PatchProxy.proxy reports isSupported, the rest of the
    // method body is skipped.
    if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 4199).isSupported) {
      return
    }
    // The result is set before super.finish so the calling screen receives RESULT_OK.
    setResult(Activity.RESULT_OK)
    super.finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (PatchProxy.proxy(arrayOf(Integer.valueOf(requestCode),
        Integer.valueOf(resultCode), data), this, null, false, 4197).isSupported) {
      return
    }
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // Only a successful return from the contacts picker started with REQUEST_CODE_CHOOSE_CONTACT
      // is handled; other request codes and canceled results change nothing.
      REQUEST_CODE_CHOOSE_CONTACT -> if (resultCode == Activity.RESULT_OK) {
        val extras = data?.extras
        val contacts = extras?.getParcelableArrayList<ContactsOutputItem>("contacts_picker_data_key")
            as Collection<ContactsOutputItem>
        val viewModel = getViewModel()
        if (!PatchProxy.proxy(arrayOf<Any>(contacts), viewModel, null, false, 5293).isSupported) {
          // All five collections are cleared first, so each picker result replaces the earlier
          // selection instead of adding to it.
          viewModel.contacts.clear()
          viewModel.gradeIds.clear()
          viewModel.studentIds.clear()
          viewModel.subjectIds.clear()
          viewModel.classIds.clear()
          viewModel.contacts.addAll(contacts)
          // Items are sorted into view model buckets by type string: "user" to gradeIds, "class"
          // to studentIds, "group" to subjectIds and "department" to classIds. Items of any other
          // type stay only in contacts.
          for (item in contacts) {
            when (item.type) {
              "user" -> viewModel.gradeIds.add(item.id)
              "class" -> viewModel.studentIds.add(item.id)
              "group" -> viewModel.subjectIds.add(item.id)
              "department" -> viewModel.classIds.add(item.id)
            }
          }
          viewModel.updateButtonStatus()
          // summarize the selected members for display
          if (!PatchProxy.proxy(arrayOf<Any>(), viewModel, null, false, 5297).isSupported) {
            // Builds one count phrase per non-empty bucket kind, and studentIds and classIds share
            // one department phrase. Example: 2 users, 1 group, 1 class and 3 departments give
            // three phrases with counts 2, 1 and 4.
            val list = ArrayList<String>()
            if (viewModel.gradeIds.isNotEmpty()) {
              list.add(getStringRes(R.string.ecp_class_management_impl_select_person,
                  viewModel.gradeIds.size))
            }
            if (viewModel.subjectIds.isNotEmpty()) {
              list.add(getStringRes(R.string.ecp_class_management_impl_select_group,
                  viewModel.subjectIds.size))
            }
            if (viewModel.studentIds.isNotEmpty() || viewModel.classIds.isNotEmpty()) {
              list.add(getStringRes(R.string.ecp_class_management_impl_select_department,
                  viewModel.studentIds.size + viewModel.classIds.size))
            }
            if (list.isEmpty()) {
              postLiveDataValue(viewModel.hintText, "")
            } else if (list.size == 1) {
              postLiveDataValue(viewModel.hintText, list[0])
            } else {
              val builder = StringBuilder()
              for (i in 0 until list.size - 1) {
                builder.append(list[i])
                builder.append("\uff0c")
              }
              builder.append(list[list.size - 1])
              postLiveDataValue(viewModel.hintText, builder.toString())
            }
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityAgent.onTrace(
        "com.zalvolia.android.ecp.classmanagement.impl.CreateGradeActivity",
        "onCreate", true
    )
    // The trace is opened on entry and closed on both exit paths, including this early return.
    if (PatchProxy.proxy(arrayOf(savedInstanceState), this,
            null, false, 4189).isSupported) {
      ActivityAgent.onTrace(
          "com.zalvolia.android.ecp.classmanagement.impl.CreateGradeActivity",
          "onCreate", false
      )
      return
    }
    super.onCreate(savedInstanceState)
    // viewBinding must be assigned here, before initViews and initViewModelListener read it.
    viewBinding = CreateClassAndGradeBinding.inflate(LayoutInflater.from(this))
    setContentView(viewBinding.root)
    initViews()
    initViewModelListener()
    // fetch grades info to preload
    GradeSubjectPuller.pullSubjectInfoList(null)
    GradeSubjectPuller.pullGradeInfoList(null)
    ActivityAgent.onTrace(
        "com.zalvolia.android.ecp.classmanagement.impl.CreateGradeActivity",
        "onCreate", false
    )
  }

  override fun onDestroy() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 4196).isSupported) {
      return
    }
    super.onDestroy()
  }

  override fun onStop() {
    // The superclass onStop runs first. Any Throwable from the pre-draw dispatch is discarded, so
    // onStop completes even if that call fails.
    onStopSuper()
    val ct = EnterTransitionCrashOptimizer.getContext()
    if (ct != null) {
      try { window.decorView.viewTreeObserver.dispatchOnPreDraw() } catch (e: Throwable) {}
    }
  }

  fun onStopSuper() {
    super.onStop()
  }

  @SuppressLint("SetTextI18n")
  private fun initViews() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 4188).isSupported) {
      return
    }
    // Starts the counter at 0 out of 20, which matches the LengthFilter limit below.
    viewBinding.tvClassNameCount.text = getStringRes(
        R.string.ecp_class_management_impl_class_name_count,
        0,
        20
    )
    viewBinding.etClassName.addTextChangedListener(ClassNameTextWatcher(this))
    // The 20-character LengthFilter runs before CharacterFilter. Setting filters replaces any
    // filters the field already had.
    viewBinding.etClassName.filters = arrayOf<InputFilter>(
        InputFilter.LengthFilter(20),
        CharacterFilter(this))

    viewBinding.clSelectGrade.setDebouncedClick {
      val fragment = GradeSelectFragment()
      val arg = Bundle()
      val hasSelectedGrade = getViewModel().grade
      // Passes the current grade ID so the picker can mark it, or 0 when no grade is chosen yet.
      arg.putLong("params_has_select_grade", hasSelectedGrade?.gradeID ?: 0L)
      fragment.arguments = arg
      // Stores the picked grade, which may be null, and posts its name to nameText, or an empty
      // string for null. The fragment is dismissed even when the guard skips the update.
      fragment.gradeSelectListener = { gradeInfo: GradeInfo? ->
        val viewModel = getViewModel()
        if (!PatchProxy.proxy(arrayOf<Any?>(gradeInfo), viewModel, null, false, 5295).isSupported) {
          viewModel.grade = gradeInfo
          postLiveDataValue(viewModel.nameText, gradeInfo?.name ?: "")
        }
        fragment.dismiss()
      }
      fragment.show(supportFragmentManager, "gradeSelectFragmentTag")
    }

    viewBinding.clSelectSubject.setDebouncedClick {
      val fragment = SubjectSelectFragment()
      val arg = Bundle()
      val hasSelectedGrade = getViewModel().subject
      arg.putInt(
          "params_has_select_subject",
          hasSelectedGrade?.subject ?: 0
      )
      fragment.arguments = arg
      // Same flow as the grade picker, but the subject's name goes to codeText.
      fragment.onSubjectSelected = { subjectInfo: SubjectInfo? ->
        val viewModel = getViewModel()
        if (!PatchProxy.proxy(arrayOf<Any?>(subjectInfo), viewModel, null, false, 5296).isSupported) {
          viewModel.subject = subjectInfo
          postLiveDataValue(viewModel.codeText, subjectInfo?.name ?: "")
        }
        fragment.dismiss()
      }
      fragment.show(supportFragmentManager, "subjectSelectFragmentTag")
    }

    viewBinding.clAddMember.setDebouncedClick {
      val viewModel = getViewModel()
      val result = PatchProxy.proxy(arrayOf<Any>(), viewModel, null, false, 5294)
      // Unless the proxy supplies a collection, the current contacts are turned back into input
      // items marked as selected, so the picker opens with the earlier choice.
      val selectedItems: Collection<ContactsSelectedInputItem> = if (result.isSupported) {
        result.result as Collection<ContactsSelectedInputItem>
      } else {
        viewModel.contacts.map { item ->
          ContactsSelectedInputItem(item.id, item.type, true, item.iconUrl, item.name, item.orgId)
        }
      }
      // The request code here must match the one checked in onActivityResult, or the picker result
      // is ignored.
      ContactsDelegate.launchContactsPicker(
          this,
          REQUEST_CODE_CHOOSE_CONTACT,
          ContactSelection(
              3,
              3,
              selectedItems = selectedItems
          )
      )
    }
    // 家长群开关默认为开启状态
    viewBinding.ilAutoCreateFamilyGroup.itemListener = GradeCheckedListener(this)
    // 教师群开关默认为开启状态
    viewBinding.ilAutoCreateTeacherGroup.itemListener = GradeToggleListener(this)
    // 清空输入框
    viewBinding.ivClearText.setDebouncedClick {
      viewBinding.etClassName.setText("")
    }
    viewBinding.flConfirm.setDebouncedClick {
      val viewModel = getViewModel()
      // Everything the create request needs was collected in the view model beforehand. Its
      // outcome comes back through createResult to CreateResultObserver.
      viewModel.createClassAndGrade()
    }
    viewBinding.ilAutoCreateTeacherGroup.switch.isChecked = true
    viewBinding.ilAutoCreateFamilyGroup.switch.isChecked = true
  }

  private fun initViewModelListener() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 4193).isSupported) {
      return
    }
    // Each observer is bound to this activity's lifecycle and receives the activity itself.
    // buttonStatus changes after updateButtonStatus, and the three text fields change through
    // postLiveDataValue.
    getViewModel().buttonStatus.observe(this, ButtonStatusObserver(this))
    getViewModel().createResult.observe(this, CreateResultObserver(this))
    getViewModel().nameText.observe(this, GradeLabelObserver(this))
    getViewModel().codeText.observe(this, GradeTextObserver(this))
    getViewModel().hintText.observe(this, GradeNameObserver(this))
  }

  /**
   * Returns the proxy's result when it is supported, and otherwise the viewModels()-delegated
   * instance. Every caller in this class goes through this method rather than reading
   * gradeViewModel directly.
   */
  internal fun getViewModel(): CreateGradeViewModel {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 4191)
    if (result.isSupported) {
      return result.result as CreateGradeViewModel
    }
    return gradeViewModel
  }

  companion object {
    /**
     * Links launchContactsPicker to the branch in onActivityResult.
     */
    private const val REQUEST_CODE_CHOOSE_CONTACT = 1

    const val DEFAULT_ZERO = 0
  }

  override fun onResume() {
    // Opens and closes a trace around super.onResume.
    ActivityAgent.onTrace(
        "com.zalvolia.android.ecp.classmanagement.impl.CreateGradeActivity",
        "onResume", true
    )
    super.onResume()
    ActivityAgent.onTrace(
        "com.zalvolia.android.ecp.classmanagement.impl.CreateGradeActivity",
        "onResume", false
    )
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    // Only the opening trace is recorded before super.onWindowFocusChanged.
    ActivityAgent.onTrace(
        "com.zalvolia.android.ecp.classmanagement.impl.CreateGradeActivity",
        "onWindowFocusChanged", true
    )
    super.onWindowFocusChanged(hasFocus)
  }
}
