/*
 * Shows a PeriodTitleModel's periodDesc as the text of a section title in a diff-based list.
 */
package app.classmanagement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.viewbinding.BindingViewHolder
import app.classmanagement.databinding.GradeSelectTitleBinding
import app.classmanagement.gradesubject.PeriodTitleModel
import app.list.diff.BaseDiffAdapter

class GradeHeaderAdapter : BaseDiffAdapter() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = GradeSelectTitleBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder<GradeSelectTitleBinding>
        // Any item that is not a PeriodTitleModel throws ClassCastException here, so only title
        // entries may be routed to this adapter.
        item as PeriodTitleModel
        holder.binding.gradeTitleText.text = item.periodDesc
    }
}
