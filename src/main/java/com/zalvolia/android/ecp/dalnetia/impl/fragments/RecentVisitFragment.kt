/*
 * Shows a recent-visit screen as an Epoxy list driven by three fragment-scoped Mavericks view
 * models. The controller's build block ignores their state and adds the same two rows on every
 * build: a list model wired to click listeners, then a footer model. onCreateView inflates the
 * view binding, and onViewCreated then sets up system bar drawing for the host activity.
 */
package com.zalvolia.android.ecp.dalnetia.impl.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.simpleController
import app.dalnetia.databinding.RecentVisitBinding as FragmentRecentVisitBinding
import app.dalnetia.recentvisit.model.VisitFilesLayoutModel as RecentVisitFooterModel
import app.dalnetia.recentvisit.model.TopNavigationLayoutModel as RecentVisitListModel
import app.dalnetia.click.EmptyClickListener as DefaultClickListener
import app.dalnetia.click.EmptyTeamClickListener
import app.dalnetia.click.MySpaceClickListener as FileClickListener
import app.dalnetia.click.EmptyRecentClickListener as MoreClickListener
import app.visit.viewmodel.MoreVisitViewModel as MoreVisitFileViewModel
import app.visit.viewmodel.VisitFileViewModel as RecentVisitViewModel
import app.visit.viewmodel.UpRefreshViewModel
import com.zalvolia.android.ecp.common.ext.setDrawsSystemBarBackgrounds
import home.tabs.LayoutFragment

class RecentVisitFragment : LayoutFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRecentVisitBinding

    private val recentVisitViewModel: RecentVisitViewModel by fragmentViewModel()

    private val upRefreshViewModel: UpRefreshViewModel by fragmentViewModel()

    private val moreVisitFileViewModel: MoreVisitFileViewModel by fragmentViewModel()

    override fun createEpoxyController(): MavericksEpoxyController {
        // The build lambda receives the controller and the three view models' current states; the
        // states are unused, so the rows never change with state.
        val epoxyController = simpleController(
            recentVisitViewModel,
            upRefreshViewModel,
            moreVisitFileViewModel
        ) { controller, _, _, _ ->
            val listModel = RecentVisitListModel()
            // The fixed ids 1000 and 2000 keep the two models distinct and stable, so Epoxy can
            // diff them across rebuilds instead of treating them as new rows.
            listModel.id(1000L)
            // Only this listener is given the fragment; the others use shared singleton instances.
            listModel.onClickMySpace(FileClickListener(this))
            listModel.onClickTeamSpace(EmptyTeamClickListener.INSTANCE)
            listModel.onClickRecyclerSpaceView(MoreClickListener.INSTANCE)
            listModel.onClickTeamSpace(DefaultClickListener.INSTANCE)
            listModel.addTo(controller)

            val footerModel = RecentVisitFooterModel()
            footerModel.id(2000L)
            footerModel.addTo(controller)
        }

        return epoxyController
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentRecentVisitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initStatusBar()
        initView()
    }

    private fun initStatusBar() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        setDrawsSystemBarBackgrounds(requireActivity())
    }

    private fun initView() {
    }
}
