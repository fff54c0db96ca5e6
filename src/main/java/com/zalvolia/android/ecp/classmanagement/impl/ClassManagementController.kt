/*
 * Turns the current ClassManagementState into epoxy models, choosing the layout from listStatus.
 * The state comes from a weakly held view model. The list layout puts joined classes first, then
 * created classes, each under its own header, and then a bottom footer. buildInfoView builds each
 * class row, taking its text from the ManagementClass through ClassManagementUtils extensions and
 * deciding which separators appear between the fields. The error page's retry goes through
 * RefreshAction, which holds the fragment only weakly.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksViewModel
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.clazz.model.ClassType
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.modelview.LoadMoreView
import app.classmanagement.ClassListErrorRetryCallback
import app.client.android.core.classes.impl.CreatedClassAddMemberClickListener
import app.client.android.core.classes.impl.JoinedClassAddMemberClickListener
import app.classmanagement.epoxy.ClassInfoViewModel
import app.classmanagement.epoxy.FunctionOption
import app.classmanagement.epoxy.InfoViewClickHandler
import app.classmanagement.epoxy.NoticeClickHandler
import app.classmanagement.epoxy.QuestionnaireClickHandler
import app.classmanagement.state.ClassManagementState
import app.epoxy.CommonEmptyViewModel
import app.ui.model.LoadMoreViewModel
import app.ui.model.LoadingViewModel
import app.animation.toJsonSafe
import com.airbnb.mvrx.withState
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.classCountText
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.classIdDesc
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.getClassTitle
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.getDirectorInfo
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils.getTaskCntForClass
import java.lang.ref.WeakReference

/**
 * Builds the epoxy models of the class management list from the current view model state.
 */
class ClassManagementController(
  private val weakFragment: WeakReference<ExMavericksBaseFragment>,
  private val weakViewModel: WeakReference<MavericksViewModel<*>?>
) : (EpoxyController) -> Unit {
  /**
   * Nothing is added if the fragment is collected, has no view, is being removed or is not a
   * ClassManagementFragment, or if the view model is collected.
   */
  override fun invoke(epoxyController: EpoxyController) {
    val fragment = weakFragment.get() ?: return
    val viewModel = weakViewModel
    // Models are only built while the fragment still has a view and is not being removed
    if (fragment.view == null || fragment.isRemoving) return
    // withState hands back the current state at once. The view model's state must be a
    // ClassManagementState, or the cast throws.
    val state = withState(viewModel.get() ?: return) { it } as ClassManagementState
    // RefreshAction receives only a weak reference, so the retry callback on the error page does
    // not hold the fragment strongly.
    val ref = WeakReference(fragment)
    val classFragment = fragment as? ClassManagementFragment ?: return
    LogDelegator.i("ClassManagementFragment", "$classFragment.epoxyController: 330 $state")
    // listStatus: 0 empty page, 1 nothing, 3 loading item, 6 error page, anything else the class lists
    when (state.listStatus) {
      0 -> {
        val emptyModel = CommonEmptyViewModel()
        emptyModel.id(R.id.ecp_common_ui_empty_page.toLong())
        emptyModel.setEmptyText(R.string.ecp_class_management_impl_text_no_data)
        emptyModel.setEmptyImage(R.drawable.ecp_common_ui_ic_no_task)
        epoxyController.add(emptyModel)
      }
      // Status 1 adds no models, so the list shows nothing.
      1 -> {
      }
      3 -> {
        epoxyController.add(LoadingViewModel().apply { id(R.id.ecp_common_ui_loading_item) })
      }
      6 -> {
        val refresh = RefreshAction(ref)
        errorEmptyView(epoxyController, refresh)
      }
      else -> {
        // A null or empty list adds neither a header nor any rows.
        if (!state.joinClasses.isNullOrEmpty()) {
          IClassManagementApi.ClassManagementUtils.addSectionHeader(
            epoxyController, getString(R.string.ecp_class_management_impl_join_classes)
          )
        }
        // Null entries still produce a row; buildInfoView leaves every field null for them. The
        // index is only logged.
        state.joinClasses?.forEachIndexed { index: Int, managementClass: ManagementClass? ->
          val infoView = buildInfoView(index, managementClass, state.classRedDotCount)
          // Joined rows and created rows differ only in which add-member listener they get.
          infoView.setOnAddMemberClick(JoinedClassAddMemberClickListener(classFragment))
          epoxyController.add(infoView)
        }

        if (!state.createdClasses.isNullOrEmpty()) {
          IClassManagementApi.ClassManagementUtils.addSectionHeader(
            epoxyController, getString(R.string.ecp_class_management_impl_created_classes)
          )
        }
        state.createdClasses?.forEachIndexed { index: Int, managementClass: ManagementClass? ->
          val infoView = buildInfoView(index, managementClass, state.classRedDotCount)
          infoView.setOnAddMemberClick(CreatedClassAddMemberClickListener(classFragment))
          epoxyController.add(infoView)
        }

        // In this branch the footer is always added, even when both class lists are null or empty.
        LoadMoreViewModel().let { loadMoreViewModel ->
          loadMoreViewModel.idFromNumbers(arrayOf(R.id.ecp_common_ui_bottom_item))
          loadMoreViewModel.setLoadMoreListener(
            LoadMoreView.LoadMoreState(
              2,
              getString(R.string.ecp_class_management_impl_class_bottom_text),
              false
            )
          )

          epoxyController.add(loadMoreViewModel)
        }
      }
    }
  }

  /**
   * Builds one row. Every field falls back to null when managementClass is null.
   */
  private fun buildInfoView(
    index: Int,
    managementClass: ManagementClass?,
    redDotCount: Map<Long, Int>?
  ): ClassInfoViewModel {
    val classId = managementClass?.let {
      it.classIdDesc()
    }
    // The count is null when the red-dot map is null. Otherwise it is looked up by the class iD,
    // which may itself be null.
    val messageNumber = redDotCount?.let {
      it.getTaskCntForClass(managementClass?.iD)
    }
    return ClassInfoViewModel().apply {
      LogDelegator.i(
        "ClassInfoView",
        "buildInfoView: $index $classId $messageNumber ${managementClass.toJsonSafe()}"
      )
      this.setIdentifier(classId)
      this.setClassInfo(managementClass)
      this.setIcon(managementClass?.avatar?.uRL)
      this.setTitle(managementClass?.let {
        it.getClassTitle()
      })
      // Only the first grade and the first subject are shown.
      val grade = managementClass?.grades?.firstOrNull()?.name
      val subject = managementClass?.subjects?.firstOrNull()?.name
      val member = managementClass?.let {
        it.classCountText()
      }
      val directorInfo = managementClass?.let {
        it.getDirectorInfo()
      }
      // The first element of directorInfo is shown as the job; the second is used below for
      // isHuman.
      val job = directorInfo?.first
      this.setGrade(grade)
      this.setSubject(subject)
      this.setMember(member)
      this.setJob(job)
      LogDelegator.i("ClassInfoView", "buildInfoView: $job")
      this.setMessageNumber(messageNumber)
      val isNotBlankGrade = !grade.isNullOrBlank()
      val isNotBlankSubject = !subject.isNullOrBlank()
      val isNotBlankMember = !member.isNullOrBlank()
      val isNotBlankJob = !job.isNullOrBlank()
      // Each separator shows only when there is text on both sides of it. For example, grade "G1",
      // blank subject, member "30" and null job give subDivide true, subDivide2 false and
      // subDivide3 false.
      this.setSubDivide(isNotBlankGrade && (isNotBlankSubject || isNotBlankMember || isNotBlankJob))
      this.setSubDivide2(isNotBlankSubject && (isNotBlankMember || isNotBlankJob))
      this.setSubDivide3(isNotBlankMember && isNotBlankJob)
      // A null from isTeacherRole counts as not a teacher.
      val isTeacherRole = IClassManagementApi.ClassManagementUtils.isTeacherRole() ?: false
      // True only when the type matches ClassType.Interest.value and the director flag is true. A
      // null class gives false.
      val isHuman =
        managementClass?.type == ClassType.Interest.value && directorInfo?.second == true
      FunctionOption(isTeacherRole, isHuman).let {
        this.setFunctionOption(it)
      }
      this.setOnClick(InfoViewClickHandler())
      this.setOnNoticeClick(NoticeClickHandler())
      this.setOnQuestionnaireClick(QuestionnaireClickHandler())
    }
  }

  /**
   * Built like the empty page but with the error id, the error text and image, and a retry
   * listener that wraps refresh.
   */
  private fun errorEmptyView(epoxyController: EpoxyController, refresh: () -> Unit) {
    val errorModel = CommonEmptyViewModel()
    errorModel.id(R.id.ecp_common_ui_error_page.toLong())
    errorModel.setEmptyText(R.string.ui_empty_net_error)
    errorModel.setEmptyImage(R.drawable.ecp_common_ui_ic_load_fail)
    errorModel.setRetryListener(ClassListErrorRetryCallback(refresh))
    epoxyController.add(errorModel)
  }
}

