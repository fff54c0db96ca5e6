/*
 * Bottom sheet that lets the user reorder an application card's apps in a four-column grid by
 * long-press dragging. The card passed in feeds an AppCardDataProvider, which backs a
 * DraggableAppsAdapter. That adapter is wrapped by a RecyclerViewDragDropManager before it reaches
 * the grid. The cancel and complete buttons hand the dialog itself to dismiss and save listeners.
 * onViewCreated creates the drag manager and stores it, and onDestroyView releases it and detaches
 * the grid's adapter and animator before the view goes away.
 */
package com.zalvolia.android.ecp.home.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager

class AppsManageSheetDialog(val card: ApplicationCard) : RoundTopBottomSheetDialogFragment() {


    /**
     * Item spacing in pixels for the grid decoration, derived from display density and getScale().
     * It is computed on first use in onViewCreated and truncated to Int.
     */
    private val space: Int by lazy {
        val scale = getScale()
        AppUtils.multiplyAdd(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 6, scale, 0.5f).toInt()
    }

    @JvmField
    val appsModel = AppCardDataProvider(card)
    /**
     * Holds the same reference that was passed as card.
     */
    val originalCard = card
    var loadingDialog: LoadingDialog? = null

    private val spanCount = 4


    @JvmField
    var adapter: DraggableAppsAdapter? = null

    /**
     * Kept only so onDestroyView can release the manager created in onViewCreated.
     */
    private var dragDropManager: RecyclerViewDragDropManager? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_manage_sheet, container)
    }

    override fun onDestroyView() {
        // Release and clear the manager first, so a recreated view gets a fresh one.
        dragDropManager?.release()
        dragDropManager = null

        // Checks the nullable view before using requireView, which throws when no view exists.
        if (view?.findViewById<RecyclerView>(R.id.mangeGridView) != null) {
            // Clearing the adapter and animator drops the grid's references to them once the view
            // is destroyed.
            requireView().findViewById<RecyclerView>(R.id.mangeGridView).adapter = null
            requireView().findViewById<RecyclerView>(R.id.mangeGridView).itemAnimator = null
        }
        super.onDestroyView()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        requireView().findViewById<TextView>(R.id.mangeTitle).text =
            CalendarUtils.getString2(R.string.ecp_common_app_management_title)

        run {

            // Vertical grid with spanCount columns, not reversed.
            val gridLayoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)

            val mRecyclerViewDragDropManager = RecyclerViewDragDropManager()
            // Dragging starts only after a 750 ms long press, never from a plain move. The lifted
            // item is drawn without a shadow, at 80% opacity and 120% size, with a 200 ms start
            // animation.
            mRecyclerViewDragDropManager.setDraggingItemShadowDrawable(null)
            mRecyclerViewDragDropManager.setInitiateOnLongPress(true)
            mRecyclerViewDragDropManager.setInitiateOnMove(false)
            mRecyclerViewDragDropManager.setLongPressTimeout(750)
            mRecyclerViewDragDropManager.setDragStartItemAnimationDuration(200)
            mRecyclerViewDragDropManager.setDraggingItemAlpha(0.8f)
            mRecyclerViewDragDropManager.setDraggingItemScale(1.2f)

            val draggableAdapter = DraggableAppsAdapter(appsModel)

            adapter = draggableAdapter

            // wrap the adapter so the drag manager can reorder items (it needs stable ids)
            val wrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(draggableAdapter)

            requireView().findViewById<RecyclerView>(R.id.mangeGridView).layoutManager =
                gridLayoutManager
            // The grid gets the wrapped adapter, not draggableAdapter, so the drag manager sits
            // between grid and adapter.
            requireView().findViewById<RecyclerView>(R.id.mangeGridView).adapter =
                wrappedAdapter

            (requireView().findViewById<RecyclerView>(R.id.mangeGridView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false


            requireView().findViewById<RecyclerView>(R.id.mangeGridView).addItemDecoration(
                GridSpacingDecoration(
                    spanCount = spanCount, spacing = space
                )
            )

            // attach the drag manager to the grid
            mRecyclerViewDragDropManager.attachRecyclerView(requireView().findViewById<RecyclerView>(R.id.mangeGridView))
            // Stored only after being attached, which happens after the layout manager, wrapped
            // adapter and decoration are all in place.
            dragDropManager = mRecyclerViewDragDropManager
        }

        run {
            // Both listeners receive this dialog, so they can reach its model, adapter and
            // loadingDialog.
            requireView().findViewById<TextView>(R.id.cancel)
                .setOnClickListener(ManageSheetDismissClickListener(this))

            requireView().findViewById<TextView>(R.id.complete)
                .setOnClickListener(SaveClickListener(this))
        }


    }
}
