/*
 * Binds each GradeSelectModel into the shared grade-and-subject cell: the grade name becomes the
 * text, isSelect sets the selected state and a primary bold or grey normal style, and the cell
 * gets an ItemClickListener built from this adapter and the item.
 */
package app.classmanagement.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.viewbinding.BindingViewHolder
import app.classmanagement.databinding.GradeAndSubjectItemBinding
import app.classmanagement.gradesubject.GradeSelectModel
import app.list.diff.BaseDiffAdapter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor

class GradeItemAdapter : BaseDiffAdapter() {
    /**
     * Optional grade click handler; it stays null until a caller assigns it.
     */
    var onGradeClick: ((GradeSelectModel) -> Unit)? = null
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = GradeAndSubjectItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder<GradeAndSubjectItemBinding>
        // Unchecked cast: items of any other type throw ClassCastException.
        item as GradeSelectModel
        holder.binding.gradeText.text = item.gradeInfo.name
        holder.binding.rootView.isSelected = item.isSelect
        // Style is set in both branches, since a recycled holder would otherwise keep the previous
        // item's colour and weight.
        if (item.isSelect) {
            holder.binding.gradeText.setTextColor(getColor(R.color.ecp_common_primary_6))
            holder.binding.gradeText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.binding.gradeText.setTextColor(getColor(R.color.c_4A4F59))
            holder.binding.gradeText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        holder.binding.rootView.setOnClickListener(ItemClickListener(this, item))

    }
}
