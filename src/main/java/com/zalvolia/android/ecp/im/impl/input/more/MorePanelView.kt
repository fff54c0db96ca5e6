/*
 * Builds a four-column grid of input shortcut icons. initView inflates the layout and attaches a
 * GridLayoutManager, a spacing decoration and a MoreItemAdapter. initData then submits a fixed
 * list of eight items through the adapter's diff. The order in init matters: initData reaches the
 * adapter through a nullable field and would submit nothing if it ran first.
 * setOnMoreItemClickListener forwards the click listener to the adapter and likewise does nothing
 * while the adapter is null.
 */
package com.zalvolia.android.ecp.im.impl.input.more

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvolia.android.ecp.R
import app.im.ui.binding.ViewMorePanelBinding
import app.im.input.icon.InputIconBean
import com.zalvolia.android.ecp.im.impl.input.icon.InputIconId
import app.recycler.scroll.SpacingItemDecoration
import app.im.input.more.OnMoreItemClickListener

/**
 * 快捷输入面板
 */
class MorePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    /**
     * This is null only until initView assigns it during init.
     */
    private var moreItemAdapter: MoreItemAdapter? = null

    init {
        initView()
        initData()
    }

    /**
     * The first four entries carry an InputIconId value. The last four share the placeholder
     * title, use distinct placeholder icons and take InputIconBean's defaults for the omitted
     * fields. With four columns, the eight items fill two rows of four.
     */
    private fun initData() {
        moreItemAdapter
            ?.diff(
                mutableListOf(
                    InputIconBean(
                        InputIconId.ICON_INPUT_ID_FILE.value,
                        R.string.im_input_more_file,
                        R.drawable.ic_im_input_more_file
                    ),
                    InputIconBean(
                        InputIconId.ICON_INPUT_ID_VOICE.value,
                        R.string.im_input_more_voice,
                        R.drawable.ic_im_input_more_voice
                    ),
                    InputIconBean(
                        InputIconId.ICON_INPUT_ID_VIDEO.value,
                        R.string.im_input_more_video,
                        R.drawable.ic_im_input_more_video
                    ),
                    InputIconBean(
                        InputIconId.ICON_INPUT_ID_ONLINE_CLASSROOM.value,
                        R.string.im_input_more_online_classroom,
                        R.drawable.ic_im_input_more_online_classroom
                    ),
                    InputIconBean(
                        titleRes = R.string.im_input_more_online_placeholder,
                        resId = R.drawable.ic_im_input_more_placeholder_one
                    ),
                    InputIconBean(
                        titleRes = R.string.im_input_more_online_placeholder,
                        resId = R.drawable.ic_im_input_more_placeholder_two
                    ),
                    InputIconBean(
                        titleRes = R.string.im_input_more_online_placeholder,
                        resId = R.drawable.ic_im_input_more_placeholder_three
                    ),
                    InputIconBean(
                        titleRes = R.string.im_input_more_online_placeholder,
                        resId = R.drawable.ic_im_input_more_placeholder_four
                    )
                )
            )
    }

    private fun initView() {
        // Inflating with this view as root attaches the layout to it and returns this view, which
        // bind then wraps to reach the child views.
        val binding = ViewMorePanelBinding.bind(inflate(context, R.layout.view_more_panel, this))
        binding.rvPanel.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, MORE_PANEL_COLUMN)
            recyclerView.addItemDecoration(MoreItemSpacingDecoration())
            moreItemAdapter = MoreItemAdapter()
            recyclerView.adapter = moreItemAdapter
        }
    }


    /**
     * Passes 0f and 14f to SpacingItemDecoration. The override only delegates to super, so the
     * offsets are whatever that class derives from those two values.
     */
    class MoreItemSpacingDecoration : SpacingItemDecoration(0f, 14f) {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    /**
     * This has no effect while the adapter is null, which is never the case once init has
     * finished.
     */
    fun setOnMoreItemClickListener(listener: OnMoreItemClickListener) {
        moreItemAdapter?.clickListener = listener
    }

    companion object {
        /**
         * Eight items divided over 4 columns gives 2 rows.
         */
        private const val MORE_PANEL_COLUMN = 4
    }
}
