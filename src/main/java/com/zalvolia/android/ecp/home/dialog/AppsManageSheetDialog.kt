package com.zalvolia.android.ecp.home.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dialog.LoadingDialog
import app.grid.decoration.GridSpacingDecoration
import app.home.apps.manage.ManageSheetDismissClickListener
import app.home.apps.manage.SaveClickListener
import app.home.card.AppCardDataProvider
import app.home.card.DraggableAppsAdapter
import app.support.utils.AppUtils
import calendar.util.CalendarUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.ApplicationCard
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment
import com.zalvolia.android.ecp.ui.getScale
import com.facebook.imagepipeline.producers.JobScheduler
import g.m.a.a.a.c.g_2
import g.m.a.a.a.c.l_2
import g.m.a.a.a.c.m_2
import g.m.a.a.a.c.o_2

/**
 * Bottom sheet for reordering the apps of card in a four-column draggable grid.
 */
class AppsManageSheetDialog(val card: ApplicationCard) : RoundTopBottomSheetDialogFragment() {


    /**
     * Lazy, so it is computed on first use, when onViewCreated builds the grid decoration.
     */
    private val space: Int by lazy {
        val scale = getScale()
        AppUtils.multiplyAdd(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 6, scale, 0.5f).toInt()
    }

    private val appsModel = AppCardDataProvider(card)
    private var dialog: LoadingDialog? = null

    private val spanCount = 4


    private var adapter: DraggableAppsAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_manage_sheet, container)
    }

    override fun onDestroy() {
        super.onDestroy()

        // requireView throws once the view is gone, so view is checked first; clearing the adapter
        // and animator drops the grid's references to them.
        if (view?.findViewById<RecyclerView>(R.id.mangeGridView) != null) {
            requireView().findViewById<RecyclerView>(R.id.mangeGridView).adapter = null
            requireView().findViewById<RecyclerView>(R.id.mangeGridView).itemAnimator = null
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        requireView().findViewById<TextView>(R.id.mangeTitle).text =
            CalendarUtils.getString(R.string.ecp_common_app_management_title)

        run {

            val gridLayoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)

            val mRecyclerViewDragDropManager =
                m_2()

            mRecyclerViewDragDropManager.b_3 = null
            mRecyclerViewDragDropManager.m = true
            mRecyclerViewDragDropManager.n = false
            mRecyclerViewDragDropManager.o = 750
            val draggingItemEffects = mRecyclerViewDragDropManager.w
            draggingItemEffects.a = 200
            draggingItemEffects.c = 0.8f
            draggingItemEffects.b = 1.2f

            val baseAdapter2 = DraggableAppsAdapter(appsModel)

            adapter = baseAdapter2

            // wrap the adapter so the drag manager can reorder items
            if (!baseAdapter2.hasStableIds()) {
                // Drag wrapping requires stable IDs; an adapter without them fails here, before
                // anything is attached.
                throw IllegalArgumentException("The passed adapter does not support stable IDs")
            }
            // Each manager wraps only one adapter; a second wrap throws.
            if (mRecyclerViewDragDropManager.x != null) {
                throw IllegalStateException("already have a wrapped adapter")
            }
            val wrappedAdapter = g_2(mRecyclerViewDragDropManager, baseAdapter2)
            mRecyclerViewDragDropManager.x = wrappedAdapter

            requireView().findViewById<RecyclerView>(R.id.mangeGridView).layoutManager =
                gridLayoutManager
            // The grid gets the wrapped adapter, not baseAdapter2, so the drag manager sits
            // between grid and adapter.
            requireView().findViewById<RecyclerView>(R.id.mangeGridView).adapter =
                wrappedAdapter

            (requireView().findViewById<RecyclerView>(R.id.mangeGridView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false


            // Uses the same spanCount as the layout manager so spacing lines up with the columns.
            requireView().findViewById<RecyclerView>(R.id.mangeGridView).addItemDecoration(
                GridSpacingDecoration(
                    spanCount = spanCount, spacing = space
                )
            )


            // attach the drag manager to the grid
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.mangeGridView)
            if (mRecyclerViewDragDropManager.d_4 == null) {
                throw IllegalStateException("Accessing released object")
            }
            // One RecyclerView per manager; attaching a second throws.
            if (mRecyclerViewDragDropManager.a != null) {
                throw IllegalStateException("RecyclerView instance has already been set")
            }
            mRecyclerViewDragDropManager.a = recyclerView
            recyclerView.addOnScrollListener(mRecyclerViewDragDropManager.e)
            mRecyclerViewDragDropManager.a.addOnItemTouchListener(mRecyclerViewDragDropManager.d_4)
            mRecyclerViewDragDropManager.g_4 = mRecyclerViewDragDropManager.a.resources.displayMetrics.density
            mRecyclerViewDragDropManager.h = ViewConfiguration.get(mRecyclerViewDragDropManager.a.context).scaledTouchSlop
            // Touch slop times 1.5, rounded: a slop of 8 px gives 12.5, truncated to 12.
            mRecyclerViewDragDropManager.i = (mRecyclerViewDragDropManager.h * 1.5f + 0.5f).toInt()
            mRecyclerViewDragDropManager.T = m_2.e_2(mRecyclerViewDragDropManager)
            // Only results 0 and 1 pick a decorator; any other value leaves f as it was.
            when (JobScheduler.d_2.N0(mRecyclerViewDragDropManager.a)) {
                0 -> mRecyclerViewDragDropManager.f = l_2(mRecyclerViewDragDropManager.a)
                1 -> mRecyclerViewDragDropManager.f = o_2(mRecyclerViewDragDropManager.a)
            }
            val edgeEffectDecorator = mRecyclerViewDragDropManager.f
            // The d_4 flag keeps the decoration from being added twice; a null f skips this block.
            if (edgeEffectDecorator != null && !edgeEffectDecorator.d_4) {
                edgeEffectDecorator.e = edgeEffectDecorator.g(0)
                edgeEffectDecorator.f = edgeEffectDecorator.g(1)
                edgeEffectDecorator.a.addItemDecoration(edgeEffectDecorator)
                edgeEffectDecorator.d_4 = true
            }
            // Set only after all the attachment steps above have run.
            mRecyclerViewDragDropManager.p = true


        }

        run {
            // Both buttons' listeners are given this dialog instance.
            requireView().findViewById<TextView>(R.id.cancel)
                .setOnClickListener(ManageSheetDismissClickListener(this))

            requireView().findViewById<TextView>(R.id.complete)
                .setOnClickListener(SaveClickListener(this))
        }


    }
}
