/*
 * A bottom sheet lists the activity-shared MainViewModel's additionalSideBarList as a four-column
 * grid of icon-and-name cells, or shows an empty-state text when the list is null or empty.
 * onViewCreated collects the list while the fragment is at least STARTED, and each emission
 * replaces the adapter, layout manager and spacing decoration. A tap on a cell goes to
 * MoreManageItemClickListener with this fragment and that cell's item, and the manage view gets
 * MoreManageCloseListener. The view binding exists only between onCreateView and onDestroyView.
 */
package com.zalvolia.android.ecp.main.frame.impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.MainViewModel
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment
import com.zalvolia.android.ecp.ui.extension.getDrawable
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import app.support.utils.AppUtils as DisplayHelper
import app.main.frame.tabs.GridSpacingDecoration
import app.main.frame.tabs.MoreManageCloseListener
import app.main.frame.tabs.MoreManageItemClickListener
import app.navigation.model.NavigationBarModel
import app.ui.binding2.DialogMoreManagerBinding
import app.ui.binding2.MoreRvItemBinding
import kotlinx.coroutines.launch

class MoreManageDialogFragment: RoundTopBottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so this dialog reads the same MainViewModel instance the
     * activity holds.
     */
    val viewModel by activityViewModels<MainViewModel>()

    /** Width of one of the four grid columns, leaving three 4dp gaps between them. */
    private val itemWidth by lazy {
        (ScreenUtils.getScreenWidth(context) -
            (DisplayHelper.getDisplayMetrics(AppConfigDelegate).density * 4 * getScale() + 0.5f) * 3) / 4
    }

    private var viewBinding: DialogMoreManagerBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because viewBinding is null
     * outside that window.
     */
    private val binding get() = viewBinding!!

    var dismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogMoreManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view hierarchy.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.manageTitleView.text = R.string.more.getString()
        binding.manage.setOnClickListener(MoreManageCloseListener(this))
        val dataFlow = viewModel.additionalSideBarList

        lifecycleScope.launch {
            // Collection is cancelled whenever the lifecycle falls below STARTED and is launched
            // again on return, so this block can run several times for one view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dataFlow.collect { data ->
                    if (data.isNullOrEmpty()) {
                        // A null list and an empty list both lead to the empty-state text.
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyTextView.visibility = View.VISIBLE
                    } else {
                        binding.recyclerView.run {
                            visibility = View.VISIBLE
                            // Every emission builds a fresh adapter, so the whole grid is rebound
                            // rather than updated item by item.
                            adapter = ItemAdapter(data)
                            layoutManager = GridLayoutManager(context, 4)
                            // Collection restarts on every return to STARTED; drop the old spacing first
                            while (itemDecorationCount > 0) {
                                removeItemDecorationAt(0)
                            }
                            // The first argument, 4, matches the GridLayoutManager span count, and
                            // toInt truncates the spacing value to whole pixels.
                            addItemDecoration(
                                GridSpacingDecoration(
                                    4,
                                    DisplayHelper.multiplyAdd(
                                        DisplayHelper.getDisplayMetrics(AppConfigDelegate).density,
                                        14,
                                        getScale(),
                                        0.5f
                                    ).toInt(),
                                    0
                                )
                            )
                            binding.emptyTextView.visibility = View.GONE
                        }

                    }

                }
            }
        }
    }

    /**
     * Declared inner so that cells can read the fragment's itemWidth and pass the fragment to the
     * click listener.
     */
    inner class ItemAdapter(private val items: List<NavigationBarModel>) :
        RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val binding: MoreRvItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view =
                MoreRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            /**
             * The cell is itemWidth wide and 0.83 of that tall. For example, a 1080px screen at
             * density 3 and scale 1 gives (1080 − 12.5 × 3) / 4 = 260.625, so the cell is 260 by
             * 216 pixels.
             */
            view.root.layoutParams =
                ConstraintLayout.LayoutParams(itemWidth.toInt(), (itemWidth * 0.83).toInt())
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
            // A new listener is set on every bind, so a recycled holder always reports the item at
            // its current position.
            holder.binding.root.setOnClickListener(MoreManageItemClickListener(this@MoreManageDialogFragment, item))
            holder.binding.icon.background =
                item.iconDrawableRes.getDrawable()
            holder.binding.name.text = item.name

        }

        override fun getItemCount() = items.size
    }

    companion object {
        const val ZERO = 0
    }
}
