/*
 * Shows the current member's subjects as a three-column grid in a rounded bottom sheet and lets
 * the user pick one. onCreateView builds the item list into the view model, wires the cancel and
 * save buttons, sets up the grid, and then starts observing the emitted items. Grid clicks and the
 * argument passed in both reach SubjectListViewModel.selectSubject, which holds the selection
 * across the dialog.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvolia.android.ecp.clazz.model.SubjectInfo
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.classmanagement.BottomSpacingDecoration
import app.classmanagement.SubjectListObserver
import app.classmanagement.SubjectSelectConfirmListener
import app.classmanagement.SubjectSelectDismissListener
import app.classmanagement.databinding.SubjectSelectBinding
import app.classmanagement.adapter.ClassDiffCallback
import app.classmanagement.adapter.ClassItemAdapter
import app.classmanagement.gradesubject.GradeSubjectPuller
import app.classmanagement.gradesubject.SubjectSelectModel
import app.classmanagement.viewmodel.SubjectListViewModel
import app.common.livedata.emit
import java.util.Collections

class SubjectSelectFragment : RoundTopBottomSheetDialogFragment() {

    lateinit var viewBinding: SubjectSelectBinding

    @JvmField var subjectAdapter: ClassDiffCallback? = null

    @JvmField var onSubjectSelected: ((SubjectInfo) -> Unit)? = null

    /**
     * JvmName gives the delegated property's getter a different JVM name, so it does not clash
     * with the explicit getViewModel below.
     */
    @get:JvmName("viewModelDelegate") private val viewModel: SubjectListViewModel by viewModels()

    fun getViewModel() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = SubjectSelectBinding.inflate(inflater, container, false)
        // initData emits the item list before initObserver registers the observer, so the list
        // already exists when observing starts.
        initData()
        initEvent()
        initRecycleView()
        initObserver()
        return viewBinding.rootView
    }

    private fun initData() {
        // With no arguments or no key, the selection starts at subject 0.
        viewModel.selectSubject(arguments?.getInt("params_has_select_subject") ?: 0)
        // Build the selectable items from the current member's cached subjects
        val subjectMap = GradeSubjectPuller.subjectCache
        // The shared cache is read under its own lock and copied. A member with no entry gets an
        // empty list, which leaves the grid empty.
        val subjects: List<SubjectInfo> = synchronized(subjectMap) {
            subjectMap[UserInfoDelegate.currentMemberId()]?.let { ArrayList(it) } ?: Collections.emptyList()
        }
        // The view model outlives the view, so without clearing, a recreated view would append
        // duplicate items.
        viewModel.items.clear()
        for (info in subjects) {
            viewModel.items.add(SubjectSelectModel(info, info.subject == viewModel.selectedSubjectId))
        }
        viewModel.subjectItems.emit(viewModel.items)
    }

    private fun initEvent() {
        viewBinding.cancelButton.setOnClickListener(SubjectSelectDismissListener(this))
        viewBinding.saveButton.setOnClickListener(SubjectSelectConfirmListener(this))
    }

    private fun initRecycleView() {
        val classDiffCallback = ClassDiffCallback()
        val classItemAdapter = ClassItemAdapter()
        classItemAdapter.onClassClick = {
            viewModel.selectSubject(it.subjectInfo.subject)
        }
        // The cast matches register's Class<Any> parameter, so SubjectSelectModel items are drawn
        // by classItemAdapter.
        classDiffCallback.register(SubjectSelectModel::class.java as Class<Any>, classItemAdapter)
        subjectAdapter = classDiffCallback
        viewBinding.subjectList.adapter = classDiffCallback
        viewBinding.subjectList.layoutManager = GridLayoutManager(context, 3)
        viewBinding.subjectList.addItemDecoration(BottomSpacingDecoration())
    }

    private fun initObserver() {
        viewModel.subjectItems.observe(this, SubjectListObserver(this))
    }

    companion object {
        const val DEFAULT_SUBJECT_POSITION = 0
    }

}
