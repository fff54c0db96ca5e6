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
import app.classmanagement.LoadMoreTopMarginBinder
import app.classmanagement.epoxy.ClassInfoViewModel
import app.classmanagement.epoxy.FunctionOption
import app.classmanagement.epoxy.InfoViewClickHandler
import app.classmanagement.epoxy.NoticeClickHandler
import app.classmanagement.epoxy.QuestionnaireClickHandler
import app.classmanagement.state.ClassManagementState
import app.epoxy.CommonEmptyViewModel
import app.ui.model.LoadMoreViewModel
import app.client.android.core.ui.util.addModelWithId
import app.client.android.core.ui.util.toJsonSafe
import mvrx.ext.withState
import java.lang.ref.WeakReference

/**
 * Builds the epoxy models of the class management list from the current view model state.
 */
class ClassManagementController(
  private val weakFragment: WeakReference<ExMavericksBaseFragment>,
  private val weakViewModel: WeakReference<MavericksViewModel<*>?>
) : (EpoxyController) -> Unit {
  /**
   * Adds nothing when the fragment or view model has already been released, so a late rebuild
   * after teardown leaves the list empty.
   */
  override fun invoke(epoxyController: EpoxyController) {
    val fragment = weakFragment.get() ?: return
    val viewModel = weakViewModel
    // Models are only built while the fragment still has a view and is not being removed
    if (fragment.view == null || fragment.isRemoving) return
    // Any other state type makes this cast throw, so the view model must hold a
    // ClassManagementState.
    val state = withState(viewModel.get() ?: return) { it } as ClassManagementState
    // The retry callback holds the fragment only weakly, so the error model does not keep a
    // destroyed fragment alive.
    val ref = WeakReference(fragment)
    // The add-member listeners need a ClassManagementFragment; any other fragment type produces no
    // models.
    val classFragment = fragment as? ClassManagementFragment ?: return
    LogDelegator.i("ClassManagementFragment", "$classFragment.epoxyController: 330 $state")
    // listStatus: 0 empty page, 1 nothing, 3 loading item, 6 error page, anything else the class lists
    when (state.listStatus) {
      0 -> {
        val emptyModel = CommonEmptyViewModel()
        emptyModel.id(R.id.ecp_common_ui_empty_page)
        emptyModel.emptyText(R.string.ecp_class_management_impl_text_no_data)
        emptyModel.emptyImage(R.drawable.ecp_common_ui_ic_no_task)
        epoxyController.add(emptyModel)
      }
      // Status 1 deliberately adds no models, leaving the list blank.
      1 -> {
      }
      3 -> {
        epoxyController.addModelWithId(R.id.ecp_common_ui_loading_item)
      }
      6 -> {
        val refresh = RefreshAction(ref)
        errorEmptyView(epoxyController, refresh)
      }
      else -> {
        // The header appears only when there is at least one joined class; a null list adds
        // neither header nor rows.
        if (!state.joinClasses.isNullOrEmpty()) {
          IClassManagementApi.ClassManagementUtils.addSectionHeader(
            epoxyController, getString(R.string.ecp_class_management_impl_join_classes)
          )
        }
        // Null entries still produce a row, with every field left null.
        state.joinClasses?.forEachIndexed { index: Int, managementClass: ManagementClass? ->
          val infoView = buildInfoView(index, managementClass, state.classRedDotCount)
          infoView.onAddMemberClick(JoinedClassAddMemberClickListener(classFragment))
          epoxyController.add(infoView)
        }

        if (!state.createdClasses.isNullOrEmpty()) {
          IClassManagementApi.ClassManagementUtils.addSectionHeader(
            epoxyController, getString(R.string.ecp_class_management_impl_created_classes)
          )
        }
        state.createdClasses?.forEachIndexed { index: Int, managementClass: ManagementClass? ->
          val infoView = buildInfoView(index, managementClass, state.classRedDotCount)
          infoView.onAddMemberClick(CreatedClassAddMemberClickListener(classFragment))
          epoxyController.add(infoView)
        }

        // The bottom footer is added in every list state, even when both class lists are empty.
        LoadMoreViewModel().let { loadMoreViewModel ->
          loadMoreViewModel.idFromNumbers(R.id.ecp_common_ui_bottom_item)
          loadMoreViewModel.setLoadMoreListener(
            LoadMoreView.LoadMoreState(
              2,
              getString(R.string.ecp_class_management_impl_class_bottom_text),
              false
            )
          )
          loadMoreViewModel.onBound(LoadMoreTopMarginBinder)

          epoxyController.add(loadMoreViewModel)
        }
      }
    }
  }

  private fun buildInfoView(
    index: Int,
    managementClass: ManagementClass?,
    redDotCount: Map<Long, Int>?
  ): ClassInfoViewModel {
    val classId = managementClass?.let {
      IClassManagementApi.ClassManagementUtils.getClassIdText(it)
    }
    // When no red-dot map is present, messageNumber stays null.
    val messageNumber = redDotCount?.let {
      IClassManagementApi.ClassManagementUtils.findCountForUser(it, managementClass?.iD)
    }
    return ClassInfoViewModel().apply {
      LogDelegator.i(
        "ClassInfoView",
        "buildInfoView: $index $classId $messageNumber ${managementClass.toJsonSafe()}"
      )
      this.identifier(classId)
      this.classInfo(managementClass)
      this.icon(managementClass?.avatar?.uRL)
      this.title(managementClass?.let {
        IClassManagementApi.ClassManagementUtils.getClassTitle(it)
      })
      val grade = managementClass?.grades?.firstOrNull()?.name
      val subject = managementClass?.subjects?.firstOrNull()?.name
      val member = managementClass?.let {
        IClassManagementApi.ClassManagementUtils.getMemberCountText(it)
      }
      val directorInfo = managementClass?.let {
        IClassManagementApi.ClassManagementUtils.getDirectorInfo(it)
      }
      val job = directorInfo?.first
      this.grade(grade)
      this.subject(subject)
      this.member(member)
      this.job(job)
      LogDelegator.i("ClassInfoView", "buildInfoView: $job")
      this.messageNumber(messageNumber)
      val isNotBlankGrade = !grade.isNullOrBlank()
      val isNotBlankSubject = !subject.isNullOrBlank()
      val isNotBlankMember = !member.isNullOrBlank()
      val isNotBlankJob = !job.isNullOrBlank()
      // Each divider is shown only when its field and some later field are both non-blank. With
      // grade and job set but subject and member blank, only subDivide is true, so a single
      // divider sits between grade and job.
      subDivide(isNotBlankGrade && (isNotBlankSubject || isNotBlankMember || isNotBlankJob))
      subDivide2(isNotBlankSubject && (isNotBlankMember || isNotBlankJob))
      subDivide3(isNotBlankMember && isNotBlankJob)
      // A null role answer is treated as not a teacher.
      val isTeacherRole = IClassManagementApi.ClassManagementUtils.isTeacherRole() ?: false
      // True only for Interest-type classes whose director info has true as its second value.
      val isHuman =
        managementClass?.type == ClassType.Interest.value && directorInfo?.second == true
      FunctionOption(isTeacherRole, isHuman).let {
        this.functionOption(it)
      }
      this.onClick(InfoViewClickHandler)
      this.onNoticeClick(NoticeClickHandler)
      this.onQuestionnaireClick(QuestionnaireClickHandler)
    }
  }

  /**
   * The retry button runs refresh, which reloads only while the fragment is still reachable.
   */
  private fun errorEmptyView(epoxyController: EpoxyController, refresh: () -> Unit) {
    val errorModel = CommonEmptyViewModel()
    errorModel.id(R.id.ecp_common_ui_error_page)
    errorModel.emptyText(R.string.ui_empty_net_error)
    errorModel.emptyImage(R.drawable.ecp_common_ui_ic_load_fail)
    errorModel.retryListener(ClassListErrorRetryCallback(refresh))
    epoxyController.add(errorModel)
  }
}
