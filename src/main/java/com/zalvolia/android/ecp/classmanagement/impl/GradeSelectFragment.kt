/*
 * Shows a bottom sheet where the user picks one grade from a three-column grid, with the grades
 * grouped under period titles. onCreateView inflates the binding, then initConfig fills the view
 * model, then initView wires the buttons and the list, and observeUI attaches the observer.
 * initConfig reads the current member's cached grades and any pre-selected grade id from the
 * arguments. It builds a flat list of title and grade models and publishes it through gradeItems,
 * which GradeListObserver consumes. Grade taps only change the selection held in the view model.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.classmanagement.adapter.ClassDiffCallback
import app.classmanagement.adapter.GradeHeaderAdapter
import app.classmanagement.adapter.GradeItemAdapter
import app.classmanagement.adapter.ItemSpacingDecoration
import app.classmanagement.databinding.GradeSelectBinding
import app.classmanagement.gradesubject.GradeSelectModel
import app.classmanagement.gradesubject.GradeSubjectPuller
import app.classmanagement.gradesubject.PeriodTitleModel
import app.classmanagement.GradeSelectClickListener
import app.classmanagement.GradeSelectDismissClickListener
import app.classmanagement.GradeSpanSizeLookup
import app.classmanagement.GradeListObserver
import app.classmanagement.viewmodel.GradeListViewModel
import common.livedata.postLiveDataValue
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.clazz.model.GradeInfo
import com.zalvolia.android.ecp.model.PeriodValue
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment
import com.zalvolia.android.ecp.ui.extension.getString as getStringRes
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

class GradeSelectFragment : RoundTopBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, since it is lateinit.
     */
    private lateinit var gradleSelectViewBinding: GradeSelectBinding
    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * explicit getViewModel() below.
     */
    @get:JvmName("viewModelDelegate") private val viewModel by viewModels<GradeListViewModel>()
    /**
     * Assigned in initRecyclerView.
     */
    lateinit var adapter: ClassDiffCallback

    @JvmField var gradeSelectListener: ((GradeInfo) -> Unit)? = null;
    fun getViewModel(): GradeListViewModel {
        return viewModel;
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initView touches its views; initConfig publishes the list
        // before observeUI attaches, and LiveData hands the latest value to the observer once it
        // becomes active.
        gradleSelectViewBinding = GradeSelectBinding.inflate(inflater, container, false)
        initConfig()
        initView()
        observeUI()
        return gradleSelectViewBinding.rootView
    }

    private fun initConfig() {
        // Bundle.getLong returns 0 for a missing key, so selectGrade(0) runs whenever arguments
        // exist without this key.
        this.arguments?.getLong("params_has_select_grade")?.let { gradeId ->
            getViewModel().selectGrade(gradeId)
        }
        val viewModel = getViewModel()

        // Titles shown above each group of grades, keyed by period value
        viewModel.gradeItemMap[PeriodValue.Primary.value] =
                PeriodTitleModel(PeriodValue.Primary, getStringRes(R.string.ecp_class_management_impl_primary))
        viewModel.gradeItemMap[PeriodValue.Junior.value] =
                PeriodTitleModel(PeriodValue.Junior, getStringRes(R.string.ecp_class_management_impl_junior))
        viewModel.gradeItemMap[PeriodValue.Senior.value] =
                PeriodTitleModel(PeriodValue.Senior, getStringRes(R.string.ecp_class_management_impl_senior_high))
        viewModel.gradeItemMap[PeriodValue.Unknown.value] =
                PeriodTitleModel(PeriodValue.Unknown, getStringRes(R.string.ecp_class_management_impl_other))

        // Grades cached for the current member
        val gradeMap = GradeSubjectPuller.gradeCache
        // Copies the list while holding the cache's lock so later filtering works on a snapshot; a
        // member with no entry gets an empty list.
        val grades = synchronized(gradeMap) {
            gradeMap[UserInfoDelegate.currentMemberId()]?.let { ArrayList(it) } ?: emptyList()
        }
        // Clears first because the view model outlives the view, and a recreated view would
        // otherwise append duplicates.
        viewModel.grades.clear()
        viewModel.items.clear()
        viewModel.grades.addAll(grades)

        // Each non-empty period gets its title followed by its grades
        listOf(PeriodValue.Primary, PeriodValue.Junior, PeriodValue.Senior, PeriodValue.Unknown).forEach { period ->
            val periodGrades = viewModel.grades.filter { it.periodValue == period.value }
            if (periodGrades.isNotEmpty()) {
                // All four period keys are set just above, so this lookup is non-null.
                viewModel.items.add(viewModel.gradeItemMap[period.value]!!)
                for (info in periodGrades) {
                    // The selected flag is fixed here from selectedGradeId at build time.
                    viewModel.items.add(GradeSelectModel(info, viewModel.selectedGradeId == info.gradeID))
                }
            }
        }
        postLiveDataValue(viewModel.gradeItems, viewModel.items)
    }

    private fun initView() {
        gradleSelectViewBinding.tvCancel.setOnClickListener(GradeSelectDismissClickListener(this))
        gradleSelectViewBinding.tvSave.setOnClickListener(GradeSelectClickListener(this))

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Bottom padding is the navigation bar height plus 8dp, so the last row stays clear of the
        // bar.
        gradleSelectViewBinding.rlGradeList.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(activity) + 8.toPx())
        this@GradeSelectFragment.adapter = ClassDiffCallback()
        // Each model class is mapped to the adapter that renders it.
        adapter.register(PeriodTitleModel::class.java as Class<Any>, GradeHeaderAdapter())
        adapter.register(GradeSelectModel::class.java as Class<Any>, GradeItemAdapter().apply {
            onGradeClick = {
                this@GradeSelectFragment.getViewModel().selectGrade(it.gradeInfo.gradeID)
            }
        })

        gradleSelectViewBinding.rlGradeList.adapter = adapter
        // The decoration gets the same span count and lookup as the layout manager, so spacing
        // follows the actual spans.
        val manager = GridLayoutManager(context, 3)
        manager.spanSizeLookup = GradeSpanSizeLookup(this)
        gradleSelectViewBinding.rlGradeList.layoutManager = manager
        gradleSelectViewBinding.rlGradeList.addItemDecoration(ItemSpacingDecoration(3, 12.toPx(), 12.toPx(), manager.spanSizeLookup))
    }

    private fun observeUI() {
        getViewModel().gradeItems.observe(this, GradeListObserver(this));
    }

    // Converts dp to px using the screen density and the UI scale
    private fun Int.toPx(): Int {
        // Example: density 3.0, value 8 and scale 1.0 give 24 + 0.5, which truncates to 24; adding
        // 0.5 rounds positive results to the nearest pixel.
        val scale = getScale()
        return (AppConfigDelegate.getContext().resources.displayMetrics.density * this * scale + 0.5f).toInt()
    }
}
