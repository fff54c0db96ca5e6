package com.app.android.base.ui.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows fall into sections: the rows of one section share a header id, and the
 * header view is made and bound apart from the rows.
 */
interface SectionHeaderAdapter<VH : RecyclerView.ViewHolder> {
    fun getHeaderId(position: Int): Long

    fun onCreateHeaderViewHolder(parent: ViewGroup?): VH

    fun onBindHeaderViewHolder(holder: VH, position: Int)
}
