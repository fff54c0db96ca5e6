/*
 * Shows a list of classes to choose from, driven by a view model shared with the host activity.
 * onCreateView inflates the binding, sets up the list adapter and the empty view's retry listener,
 * then starts two coroutine collectors. The first collector switches between the loading view, the
 * list and the empty view as the class list loads. The second shows or hides the activity's
 * loading indicator while a group is being created for a tapped class.
 */
package com.zalvolia.android.ecp.main.frame.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.frame.actions.GradeSelectClickListener
import app.main.frame.actions.ItemSpacingDecoration
import app.switchrole.dialog.ClassItemBinder
import app.ui.binding2.HomeFrameFragmentClassListBinding
import app.ui.base.BaseContentFragment
import app.list.diff.DiffListAdapter
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.ClassGradeSelectViewModel
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.LoadDataStatusEnum
import com.zalvolia.android.ecp.ui.toast.CenterToast
import kotlinx.coroutines.launch

internal class ClassGradeSelectFragment : BaseContentFragment() {
    /**
     * Because the view model comes from activityViewModels, it is scoped to the host activity, so
     * its state is shared with other fragments of that activity.
     */
    val viewModel by activityViewModels<ClassGradeSelectViewModel>()

    lateinit var viewBinding: HomeFrameFragmentClassListBinding

    /**
     * Assigned only in initView, which is why the Success branch calls it with a safe call.
     */
    private var adapter: DiffListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = HomeFrameFragmentClassListBinding.inflate(inflater, container, false)
        initView()
        addObserve()
        return viewBinding.root
    }

    private fun initView() {
        val diffAdapter = DiffListAdapter().apply {
            // Tapping a ManagementClass row passes it to enterCreateGroup; the progress of that
            // call is reported back through createGroupStatusFlow.
            register(ManagementClass::class.java, ClassItemBinder { view, managementClass ->
                viewModel.enterCreateGroup(requireContext(), managementClass)
            })
        }
        adapter = diffAdapter
        viewBinding.classGradeList.adapter = diffAdapter
        viewBinding.classGradeList.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.classGradeList.addItemDecoration(ItemSpacingDecoration())
        // The retry listener receives this fragment, so retrying from the empty view is handled
        // against this screen.
        viewBinding.emptyView.setRetryListener(GradeSelectClickListener(this))
    }

    private fun addObserve() {
        lifecycleScope.launch {
            viewModel.loadStatusFlow.collect { ldse ->
                LogDelegator.i("ClassGradeSelectFragment", "state is $ldse")
                when (ldse) {
                    // Loading hides both the list and the empty view, leaving only the spinner
                    // visible.
                    LoadDataStatusEnum.Loading -> {
                        viewBinding.loadingView.showLoading()
                        viewBinding.classGradeList.visibility = View.GONE
                        viewBinding.emptyView.visibility = View.GONE
                    }
                    LoadDataStatusEnum.Success -> {
                        viewBinding.loadingView.hideLoading()
                        LogDelegator.i("ClassGradeSelectFragment", "list size is ${viewModel.managementClasses.size}")
                        // An empty result shows the empty view instead of the list, and nothing is
                        // submitted to the adapter in that case.
                        if (viewModel.managementClasses.isNotEmpty()) {
                            viewBinding.classGradeList.visibility = View.VISIBLE
                            adapter?.submitList(viewModel.managementClasses)
                        } else {
                            viewBinding.classGradeList.visibility = View.GONE
                            viewBinding.emptyView.visibility = View.VISIBLE
                        }
                    }
                    // Fail reuses the empty view, which carries the retry listener set in
                    // initView.
                    LoadDataStatusEnum.Fail -> {
                        viewBinding.classGradeList.visibility = View.GONE
                        viewBinding.loadingView.hideLoading()
                        viewBinding.emptyView.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
        // This collector follows group creation rather than list loading and drives the
        // activity-level loading overlay; when baseActivity is null, the calls are skipped.
        lifecycleScope.launch {
            viewModel.createGroupStatusFlow.collect { ldse ->
                LogDelegator.i("ClassGradeSelectFragment", "enterClassPage is ${ldse}")
                when (ldse) {
                    LoadDataStatusEnum.Loading -> {
                        baseActivity?.startLoading()
                    }
                    LoadDataStatusEnum.Success -> {
                        baseActivity?.stopLoading()
                    }
                    LoadDataStatusEnum.Fail -> {
                        baseActivity?.stopLoading()
                        // Failure stops the overlay first and then tells the user with a top
                        // toast.
                        CenterToast.showTopToast("加载失败")
                    }
                    else -> {}
                }
            }
        }
    }
}
